/*
 * Connects bus actions for wish lists, trade lists, detail lists, list counts, totals and sync to
 * abstract handlers that a subclass implements, and provides send methods that build reply events
 * and post them. setup stores the context and registers with the bus. The InitializeAction
 * receiver posts a started notice, runs the subclass initialization, posts an initialized notice
 * and then sets a volatile flag. Every other receiver polls that flag before delegating, so
 * handlers run only after initialization. Dependencies default to singletons and can be replaced
 * through the setters.
 */
package com.cytevo.manager.business.manager.generated;

import android.content.Context;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.ManagerBase;
import com.cytevo.appbase.eventbus.action.InitializeAction;
import com.cytevo.appbase.eventbus.event.OnErrorEvent;
import com.cytevo.appbase.helper.BusHelper;
import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.manager.business.action.DeleteWishListCardAction;
import com.cytevo.manager.business.action.DeleteWishListCardsAction;
import com.cytevo.manager.business.action.GetCardsInDetailListsAction;
import com.cytevo.manager.business.action.GetCardsInTradeListAction;
import com.cytevo.manager.business.action.GetCardsInWishListAction;
import com.cytevo.manager.business.action.GetListsCountsAction;
import com.cytevo.manager.business.action.GetTotalCardsInListsAction;
import com.cytevo.manager.business.action.NewWishListCardAction;
import com.cytevo.manager.business.action.SyncNowAction;
import com.cytevo.manager.business.action.UpdateWishListCardQuantityAction;
import com.cytevo.manager.business.event.OnCardsInDetailListsEvent;
import com.cytevo.manager.business.event.OnCardsInTradeListEvent;
import com.cytevo.manager.business.event.OnCardsInWishListEvent;
import com.cytevo.manager.business.event.OnListsCountsEvent;
import com.cytevo.manager.business.event.OnResultGetTotalCardsInListsEvent;
import com.cytevo.manager.business.model.DetailListCardLayoutModel;
import com.cytevo.manager.business.model.FolderCardLayoutModel;
import com.cytevo.manager.business.model.ListsCountsModel;
import com.cytevo.manager.business.model.WishListCardLayoutModel;
import com.cytevo.manager.business.repository.AdvSearchDatabaseRepository;
import com.cytevo.manager.business.repository.DatabaseRepository;
import com.cytevo.manager.business.repository.VaultRepository;

import java.util.List;

/**
* Generated manager for auto-generated abstraction of event-driven bus communication
* Generated Class : ListsManagerGenerated
* NOTE: DO NOT CHANGE THIS FILE, THIS CLASS IS AUTO-GENERATED
* If you want to have customization on top of this class, create another abstract class and inherit from this class
* or create another class and inherit from this class.
*/
public abstract class ListsManagerGenerated extends ManagerBase {

	protected   BusHelper busHelper = BusHelper.getInstance();
	protected   LogHelper logHelper = LogHelper.getInstance();

	protected   DatabaseRepository databaseRepository = DatabaseRepository.getInstance();
	protected   AdvSearchDatabaseRepository advSearchDatabaseRepository = AdvSearchDatabaseRepository.getInstance();

	protected   VaultRepository vaultRepository = VaultRepository.getInstance();

	protected Context context;
	private static final String TAG = "ListsManagerGenerated";
	/**
	 * Volatile so that the write made by the initializing thread is visible to threads polling in
	 * checkInitialization; it is set to true once and never reset.
	 */
	protected volatile boolean isInitialized = false;

	protected ListsManagerGenerated(){
	}

	/**
	 * Swapping the helper after setup keeps the registration on the previous bus while later posts
	 * use this one, so set it before setup.
	 */
	public void setBusHelper(BusHelper busHelper){
		this.busHelper = busHelper;
	}

	public void setLogHelper(LogHelper logHelper){
		this.logHelper = logHelper;
	}

	public void setDatabaseRepository(DatabaseRepository databaseRepository){
		this.databaseRepository = databaseRepository;
	}

	public void setAdvSearchDatabaseRepository(AdvSearchDatabaseRepository advSearchDatabaseRepository){
		this.advSearchDatabaseRepository = advSearchDatabaseRepository;
	}

	public void setVaultRepository(VaultRepository vaultRepository){
		this.vaultRepository = vaultRepository;
	}


	public void setContext(Context context){
		this.context = context;
	}


	// set up the manager. injects the context and register it to be able to listen to events and post an event to the bus
	public void setup(Context context){

		this.setContext(context);
		// The context is assigned first, so receivers called right after registration do not see
		// it as null.
		busHelper.register(this);

	}


	public abstract void HandleInitializeAction();

	/**
	 * Order matters: started notice, subclass initialization, initialized notice, and then the
	 * flag. A throw from HandleInitializeAction leaves the flag false, so the waiting receivers
	 * never proceed.
	 */
	public void onEventAsync(InitializeAction action){

		sendOnInitializationStarted();
		HandleInitializeAction();
		sendOnInitializedEvent();
		isInitialized = true;

	}

	public abstract void HandleGetListsCountsAction(GetListsCountsAction action);

	/**
	 * Blocks the calling thread until initialization is done, then hands the action to the
	 * subclass handler, which replies with sendOnListsCountsEvent or sendOnErrorEvent; the other
	 * receivers follow the same steps.
	 */
	public void onEventAsync(GetListsCountsAction action){

		this.checkInitialization();

		HandleGetListsCountsAction(action);

	}

	public abstract void HandleGetCardsInWishListAction(GetCardsInWishListAction action);

	public void onEventAsync(GetCardsInWishListAction action){

		this.checkInitialization();

		HandleGetCardsInWishListAction(action);

	}

	public abstract void HandleGetCardsInTradeListAction(GetCardsInTradeListAction action);

	public void onEventAsync(GetCardsInTradeListAction action){

		this.checkInitialization();

		HandleGetCardsInTradeListAction(action);

	}

	public abstract void HandleNewWishListCardAction(NewWishListCardAction action);

	public void onEventAsync(NewWishListCardAction action){

		this.checkInitialization();

		HandleNewWishListCardAction(action);

	}

	public abstract void HandleUpdateWishListCardQuantityAction(UpdateWishListCardQuantityAction action);

	public void onEventAsync(UpdateWishListCardQuantityAction action){

		this.checkInitialization();

		HandleUpdateWishListCardQuantityAction(action);

	}

	public abstract void HandleDeleteWishListCardAction(DeleteWishListCardAction action);

	public void onEventAsync(DeleteWishListCardAction action){

		this.checkInitialization();

		HandleDeleteWishListCardAction(action);

	}

	public abstract void HandleDeleteWishListCardsAction(DeleteWishListCardsAction action);

	public void onEventAsync(DeleteWishListCardsAction action){

		this.checkInitialization();

		HandleDeleteWishListCardsAction(action);

	}

	public abstract void HandleGetCardsInDetailListsAction(GetCardsInDetailListsAction action);

	public void onEventAsync(GetCardsInDetailListsAction action){

		this.checkInitialization();

		HandleGetCardsInDetailListsAction(action);

	}

	public abstract void HandleGetTotalCardsInListsAction(GetTotalCardsInListsAction action);

	public void onEventAsync(GetTotalCardsInListsAction action){

		this.checkInitialization();

		HandleGetTotalCardsInListsAction(action);

	}

	public abstract void HandleSyncNowAction(SyncNowAction action);

	/**
	 * A sync request also waits for initialization, so it cannot start against repositories the
	 * subclass has not yet prepared.
	 */
	public void onEventAsync(SyncNowAction action){

		this.checkInitialization();

		HandleSyncNowAction(action);

	}

	// creates initialization event and posts to the bus
	public void sendOnInitializedEvent() {

		busHelper.OnInitialized();

	}

	// creates OnInitializationStarted event and posts to the bus
	public void sendOnInitializationStarted() {

		busHelper.onInitializationStarted();

	}

	// creates error event and posts to the bus
	public OnErrorEvent sendOnErrorEvent(ActionBase sender,int errorCode, String message) {

		// The failing action travels with the error code and message, so listeners can tie the
		// error to their request; the posted instance is returned to the caller.
		OnErrorEvent onError = new OnErrorEvent(sender,  errorCode, message);
		busHelper.post(onError);
		return onError;

	}

	// creates ListsCountsEvent event and posts to the bus
	public OnListsCountsEvent sendOnListsCountsEvent(ActionBase sender,ListsCountsModel listsCountsEvent) {

		OnListsCountsEvent onListsCountsEvent = new OnListsCountsEvent(sender,  listsCountsEvent);
		busHelper.post(onListsCountsEvent);
		return onListsCountsEvent;

	}

	// creates CardsInDetailListsEvent event and posts to the bus
	public OnCardsInDetailListsEvent sendOnCardsInDetailListsEvent(ActionBase sender,List<DetailListCardLayoutModel> cardsInDetailListsEvent) {

		OnCardsInDetailListsEvent onCardsInDetailListsEvent = new OnCardsInDetailListsEvent(sender,  cardsInDetailListsEvent);
		busHelper.post(onCardsInDetailListsEvent);
		return onCardsInDetailListsEvent;

	}

	// creates CardsInWishListEvent event and posts to the bus
	public OnCardsInWishListEvent sendOnCardsInWishListEvent(ActionBase sender,List<WishListCardLayoutModel> cardsInWishListEvent) {

		OnCardsInWishListEvent onCardsInWishListEvent = new OnCardsInWishListEvent(sender,  cardsInWishListEvent);
		busHelper.post(onCardsInWishListEvent);
		return onCardsInWishListEvent;

	}

	// creates CardsInTradeListEvent event and posts to the bus
	public OnCardsInTradeListEvent sendOnCardsInTradeListEvent(ActionBase sender,List<FolderCardLayoutModel> cardsInTradeListEvent) {

		// Trade-list cards use the folder card model, not a separate list model, so listeners of
		// this event read the same card type as folder views.
		OnCardsInTradeListEvent onCardsInTradeListEvent = new OnCardsInTradeListEvent(sender,  cardsInTradeListEvent);
		busHelper.post(onCardsInTradeListEvent);
		return onCardsInTradeListEvent;

	}

	// creates ResultGetTotalCardsInListsEvent event and posts to the bus
	public OnResultGetTotalCardsInListsEvent sendOnResultGetTotalCardsInListsEvent(ActionBase sender,int total) {

		// The total is a plain int, so the event carries no list, only a count.
		OnResultGetTotalCardsInListsEvent onResultGetTotalCardsInListsEvent = new OnResultGetTotalCardsInListsEvent(sender,  total);
		busHelper.post(onResultGetTotalCardsInListsEvent);
		return onResultGetTotalCardsInListsEvent;

	}

	// waits until initialization has finished before the handlers run
	protected void checkInitialization(){

		// Sleeps 10 ms between checks, so a receiver resumes at most about 10 ms after
		// initialization ends; a 1 second initialization means about 100 polls per waiting thread.
		while(!isInitialized){

			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				// Thread.sleep clears the interrupt when it throws, and the loop keeps waiting, so
				// an interrupt is only logged.
				logHelper.error(TAG, "initialization wait thread interrupted", e);
			}

		}

	}

}
