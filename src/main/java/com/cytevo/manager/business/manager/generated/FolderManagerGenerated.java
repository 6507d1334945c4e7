/*
 * Connects bus actions for folders, folder cards, trade cards, price labels and exports to
 * abstract handlers that a subclass implements, and gives those handlers helper methods that build
 * reply events and post them on the same bus. setup stores the context and registers the manager,
 * so the bus can call the onEventAsync receivers. An InitializeAction runs the subclass
 * initialization between a started and a finished notice, then sets a shared flag. Every other
 * receiver polls that flag and only calls its handler once initialization has completed. The bus,
 * log helper and repositories start as shared singletons and can be swapped through the setters.
 */
package com.cytevo.manager.business.manager.generated;

import android.content.Context;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.ManagerBase;
import com.cytevo.appbase.eventbus.action.InitializeAction;
import com.cytevo.appbase.eventbus.event.OnErrorEvent;
import com.cytevo.appbase.helper.BusHelper;
import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.manager.api.model.FolderCardModel;
import com.cytevo.manager.business.action.DeleteFolderAction;
import com.cytevo.manager.business.action.DeleteFolderCardAction;
import com.cytevo.manager.business.action.DeleteFolderCardMassScanAction;
import com.cytevo.manager.business.action.DeleteFolderCardsAction;
import com.cytevo.manager.business.action.DeleteTradeCardsAction;
import com.cytevo.manager.business.action.EditFolderAction;
import com.cytevo.manager.business.action.GetCardsInFolderAction;
import com.cytevo.manager.business.action.GetDashboardFoldersAction;
import com.cytevo.manager.business.action.GetExpandedCardsInFolderAction;
import com.cytevo.manager.business.action.GetFolderExportAction;
import com.cytevo.manager.business.action.GetFoldersAction;
import com.cytevo.manager.business.action.GetProviderPriceLabelsAction;
import com.cytevo.manager.business.action.GetTradelistExportAction;
import com.cytevo.manager.business.action.MoveFolderCardAction;
import com.cytevo.manager.business.action.MoveFolderCardsAction;
import com.cytevo.manager.business.action.NewFolderAction;
import com.cytevo.manager.business.action.NewFolderCardAction;
import com.cytevo.manager.business.action.NewFolderCardMassScanAction;
import com.cytevo.manager.business.action.UpdateFolderCardAction;
import com.cytevo.manager.business.action.UpdateFolderCardQuantityAction;
import com.cytevo.manager.business.action.UpdateFolderCardTradeQuantityAction;
import com.cytevo.manager.business.action.UpdateFolderCoverCardAction;
import com.cytevo.manager.business.action.UpdateFolderOrderAction;
import com.cytevo.manager.business.event.OnCardsInFolderEvent;
import com.cytevo.manager.business.event.OnDashboardFoldersEvent;
import com.cytevo.manager.business.event.OnDeleteFolderCardMassScanResponseEvent;
import com.cytevo.manager.business.event.OnDeleteFolderResponseEvent;
import com.cytevo.manager.business.event.OnDeleteTradeCardsResponseEvent;
import com.cytevo.manager.business.event.OnEditFolderResponseEvent;
import com.cytevo.manager.business.event.OnExpandedCardsInFolderEvent;
import com.cytevo.manager.business.event.OnFolderExportEvent;
import com.cytevo.manager.business.event.OnFoldersEvent;
import com.cytevo.manager.business.event.OnNewFolderCardMassScanResponseEvent;
import com.cytevo.manager.business.event.OnNewFolderCardResponseEvent;
import com.cytevo.manager.business.event.OnNewFolderResponseEvent;
import com.cytevo.manager.business.event.OnProviderPriceLabelsEvent;
import com.cytevo.manager.business.event.OnTradelistExportEvent;
import com.cytevo.manager.business.model.DashboardFolderLayoutModel;
import com.cytevo.manager.business.model.FolderCardLayoutModel;
import com.cytevo.manager.business.model.FolderLayoutModel;
import com.cytevo.manager.business.model.PriceFieldModel;
import com.cytevo.manager.business.repository.AdvSearchDatabaseRepository;
import com.cytevo.manager.business.repository.DatabaseRepository;
import com.cytevo.manager.business.repository.VaultRepository;

import java.util.List;

/**
* Generated manager for auto-generated abstraction of event-driven bus communication
* Generated Class : FolderManagerGenerated
* NOTE: DO NOT CHANGE THIS FILE, THIS CLASS IS AUTO-GENERATED
* If you want to have customization on top of this class, create another abstract class and inherit from this class
* or create another class and inherit from this class.
*/
public abstract class FolderManagerGenerated extends ManagerBase {

	/**
	 * Registration in setup and every post in the send methods go through this one field, so
	 * whichever helper is set here carries both the incoming actions and the outgoing replies.
	 */
	protected   BusHelper busHelper = BusHelper.getInstance();
	protected   LogHelper logHelper = LogHelper.getInstance();

	/**
	 * Protected so that subclass handlers can read and write data through the repositories; each
	 * defaults to its singleton until a setter replaces it.
	 */
	protected   DatabaseRepository databaseRepository = DatabaseRepository.getInstance();
	protected   AdvSearchDatabaseRepository advSearchDatabaseRepository = AdvSearchDatabaseRepository.getInstance();

	protected   VaultRepository vaultRepository = VaultRepository.getInstance();

	/**
	 * Remains null until setup or setContext runs, so handlers that read it depend on setup having
	 * been called first.
	 */
	protected Context context;
	private static final String TAG = "FolderManagerGenerated";
	/**
	 * Volatile so that the write made on the thread running the initialize receiver is seen by
	 * other threads polling in checkInitialization. Only the InitializeAction receiver sets it to
	 * true, and nothing here sets it back to false.
	 */
	protected volatile boolean isInitialized = false;

	/**
	 * Protected, so only a subclass can create an instance; the class is abstract anyway.
	 */
	protected FolderManagerGenerated(){
	}

	/**
	 * Calling this after setup leaves the manager registered on the earlier helper while replies
	 * go out through the new one, so swap it before setup.
	 */
	public void setBusHelper(BusHelper busHelper){
		this.busHelper = busHelper;
	}

	/**
	 * Only checkInitialization uses it here, to report an interrupted wait.
	 */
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

		// The context is stored before registering, so a receiver the bus calls right after
		// registration already sees a non-null context.
		this.setContext(context);
		busHelper.register(this);

	}


	/**
	 * The subclass does its setup work here. It runs after the started notice is posted and before
	 * the initialized notice, and no other action handler starts until it returns.
	 */
	public abstract void HandleInitializeAction();

	/**
	 * The flag is set only after the initialized notice has been posted, so an action sent by a
	 * listener reacting to that notice still waits one polling step in checkInitialization. If
	 * HandleInitializeAction throws, neither the notice nor the flag is reached, and every
	 * receiver that is waiting keeps polling.
	 */
	public void onEventAsync(InitializeAction action){

		sendOnInitializationStarted();
		HandleInitializeAction();
		sendOnInitializedEvent();
		isInitialized = true;

	}

	public abstract void HandleGetDashboardFoldersAction(GetDashboardFoldersAction action);

	/**
	 * Each action receiver follows the same two steps: block until initialization has finished,
	 * then pass the action unchanged to the subclass handler on the calling thread. The handler
	 * answers through the send methods below, usually passing this action as the sender.
	 */
	public void onEventAsync(GetDashboardFoldersAction action){

		this.checkInitialization();

		HandleGetDashboardFoldersAction(action);

	}

	public abstract void HandleGetFoldersAction(GetFoldersAction action);

	public void onEventAsync(GetFoldersAction action){

		this.checkInitialization();

		HandleGetFoldersAction(action);

	}

	public abstract void HandleGetCardsInFolderAction(GetCardsInFolderAction action);

	public void onEventAsync(GetCardsInFolderAction action){

		this.checkInitialization();

		HandleGetCardsInFolderAction(action);

	}

	public abstract void HandleGetExpandedCardsInFolderAction(GetExpandedCardsInFolderAction action);

	public void onEventAsync(GetExpandedCardsInFolderAction action){

		this.checkInitialization();

		HandleGetExpandedCardsInFolderAction(action);

	}

	public abstract void HandleNewFolderAction(NewFolderAction action);

	public void onEventAsync(NewFolderAction action){

		this.checkInitialization();

		HandleNewFolderAction(action);

	}

	public abstract void HandleDeleteFolderAction(DeleteFolderAction action);

	/**
	 * Delete requests wait on the same flag, so a delete sent before initialization is held rather
	 * than dropped.
	 */
	public void onEventAsync(DeleteFolderAction action){

		this.checkInitialization();

		HandleDeleteFolderAction(action);

	}

	public abstract void HandleNewFolderCardAction(NewFolderCardAction action);

	public void onEventAsync(NewFolderCardAction action){

		this.checkInitialization();

		HandleNewFolderCardAction(action);

	}

	public abstract void HandleNewFolderCardMassScanAction(NewFolderCardMassScanAction action);

	public void onEventAsync(NewFolderCardMassScanAction action){

		this.checkInitialization();

		HandleNewFolderCardMassScanAction(action);

	}

	public abstract void HandleEditFolderAction(EditFolderAction action);

	public void onEventAsync(EditFolderAction action){

		this.checkInitialization();

		HandleEditFolderAction(action);

	}

	public abstract void HandleDeleteFolderCardAction(DeleteFolderCardAction action);

	public void onEventAsync(DeleteFolderCardAction action){

		this.checkInitialization();

		HandleDeleteFolderCardAction(action);

	}

	public abstract void HandleDeleteFolderCardMassScanAction(DeleteFolderCardMassScanAction action);

	public void onEventAsync(DeleteFolderCardMassScanAction action){

		this.checkInitialization();

		HandleDeleteFolderCardMassScanAction(action);

	}

	public abstract void HandleDeleteFolderCardsAction(DeleteFolderCardsAction action);

	/**
	 * The bulk-delete receiver differs from the single-card one only in the action type, so the
	 * bus routes each to its own handler by parameter type.
	 */
	public void onEventAsync(DeleteFolderCardsAction action){

		this.checkInitialization();

		HandleDeleteFolderCardsAction(action);

	}

	public abstract void HandleUpdateFolderCardAction(UpdateFolderCardAction action);

	public void onEventAsync(UpdateFolderCardAction action){

		this.checkInitialization();

		HandleUpdateFolderCardAction(action);

	}

	public abstract void HandleUpdateFolderCardQuantityAction(UpdateFolderCardQuantityAction action);

	public void onEventAsync(UpdateFolderCardQuantityAction action){

		this.checkInitialization();

		HandleUpdateFolderCardQuantityAction(action);

	}

	public abstract void HandleUpdateFolderCoverCardAction(UpdateFolderCoverCardAction action);

	public void onEventAsync(UpdateFolderCoverCardAction action){

		this.checkInitialization();

		HandleUpdateFolderCoverCardAction(action);

	}

	public abstract void HandleUpdateFolderCardTradeQuantityAction(UpdateFolderCardTradeQuantityAction action);

	public void onEventAsync(UpdateFolderCardTradeQuantityAction action){

		this.checkInitialization();

		HandleUpdateFolderCardTradeQuantityAction(action);

	}

	public abstract void HandleDeleteTradeCardsAction(DeleteTradeCardsAction action);

	/**
	 * Trade-card deletions get a boolean reply through sendOnDeleteTradeCardsResponseEvent, which
	 * is defined with the other send methods below.
	 */
	public void onEventAsync(DeleteTradeCardsAction action){

		this.checkInitialization();

		HandleDeleteTradeCardsAction(action);

	}

	public abstract void HandleGetProviderPriceLabelsAction(GetProviderPriceLabelsAction action);

	public void onEventAsync(GetProviderPriceLabelsAction action){

		this.checkInitialization();

		HandleGetProviderPriceLabelsAction(action);

	}

	public abstract void HandleMoveFolderCardAction(MoveFolderCardAction action);

	public void onEventAsync(MoveFolderCardAction action){

		this.checkInitialization();

		HandleMoveFolderCardAction(action);

	}

	public abstract void HandleMoveFolderCardsAction(MoveFolderCardsAction action);

	public void onEventAsync(MoveFolderCardsAction action){

		this.checkInitialization();

		HandleMoveFolderCardsAction(action);

	}

	public abstract void HandleUpdateFolderOrderAction(UpdateFolderOrderAction action);

	public void onEventAsync(UpdateFolderOrderAction action){

		this.checkInitialization();

		HandleUpdateFolderOrderAction(action);

	}

	public abstract void HandleGetFolderExportAction(GetFolderExportAction action);

	public void onEventAsync(GetFolderExportAction action){

		this.checkInitialization();

		HandleGetFolderExportAction(action);

	}

	public abstract void HandleGetTradelistExportAction(GetTradelistExportAction action);

	/**
	 * The last receiver follows the same wait-then-delegate steps; adding a new action means
	 * adding both an abstract handler and a receiver of this shape.
	 */
	public void onEventAsync(GetTradelistExportAction action){

		this.checkInitialization();

		HandleGetTradelistExportAction(action);

	}

	// creates initialization event and posts to the bus
	public void sendOnInitializedEvent() {

		// Posting is left to the bus helper's own method instead of building an event here, so
		// this class does not decide what the initialized notice contains.
		busHelper.OnInitialized();

	}

	// creates OnInitializationStarted event and posts to the bus
	public void sendOnInitializationStarted() {

		// Called first in the initialize receiver, so listeners learn that setup has begun before
		// HandleInitializeAction runs.
		busHelper.onInitializationStarted();

	}

	// creates error event and posts to the bus
	public OnErrorEvent sendOnErrorEvent(ActionBase sender,int errorCode, String message) {

		// The event records the action that failed, together with the code and message, so a
		// listener can match the error to its request. The same instance that was posted is
		// returned, so the caller can log it or inspect it.
		OnErrorEvent onError = new OnErrorEvent(sender,  errorCode, message);
		busHelper.post(onError);
		return onError;

	}

	// creates DashboardFoldersEvent event and posts to the bus
	public OnDashboardFoldersEvent sendOnDashboardFoldersEvent(ActionBase sender,List<DashboardFolderLayoutModel> dashboardFoldersEvent) {

		// The list is handed to the event as given; nothing here copies it or checks it for null
		// or emptiness.
		OnDashboardFoldersEvent onDashboardFoldersEvent = new OnDashboardFoldersEvent(sender,  dashboardFoldersEvent);
		busHelper.post(onDashboardFoldersEvent);
		return onDashboardFoldersEvent;

	}

	// creates FoldersEvent event and posts to the bus
	public OnFoldersEvent sendOnFoldersEvent(ActionBase sender,List<FolderLayoutModel> foldersEvent, FolderLayoutModel currentFolder) {

		// Both the folder list and the current folder go into one event, so a listener gets them
		// together; currentFolder is passed on as given, null included.
		OnFoldersEvent onFoldersEvent = new OnFoldersEvent(sender,  foldersEvent, currentFolder);
		busHelper.post(onFoldersEvent);
		return onFoldersEvent;

	}

	// creates NewFolderEvent event and posts to the bus
	public OnNewFolderResponseEvent sendOnNewFolderResponseEvent(ActionBase sender,boolean response) {

		OnNewFolderResponseEvent onNewFolderEvent = new OnNewFolderResponseEvent(sender,  response);
		busHelper.post(onNewFolderEvent);
		return onNewFolderEvent;

	}

	// creates NewFolderCardEvent event and posts to the bus
	public OnNewFolderCardResponseEvent sendOnNewFolderCardResponseEvent(ActionBase sender,boolean response) {

		OnNewFolderCardResponseEvent onNewFolderCardEvent = new OnNewFolderCardResponseEvent(sender,  response);
		busHelper.post(onNewFolderCardEvent);
		return onNewFolderCardEvent;

	}

	// creates NewFolderCardMassScanEvent event and posts to the bus
	public OnNewFolderCardMassScanResponseEvent sendOnNewFolderCardMassScanResponseEvent(ActionBase sender,FolderCardModel lastAddedCard, int userScannedCardsQuantity) {

		// Unlike the other card replies, the mass-scan reply carries the last added card and the
		// count of scanned cards instead of a boolean.
		OnNewFolderCardMassScanResponseEvent onNewFolderCardMassScanEvent = new OnNewFolderCardMassScanResponseEvent(sender,  lastAddedCard, userScannedCardsQuantity);
		busHelper.post(onNewFolderCardMassScanEvent);
		return onNewFolderCardMassScanEvent;

	}

	// creates EditFolderEvent event and posts to the bus
	public OnEditFolderResponseEvent sendOnEditFolderResponseEvent(ActionBase sender,boolean response) {

		OnEditFolderResponseEvent onEditFolderEvent = new OnEditFolderResponseEvent(sender,  response);
		busHelper.post(onEditFolderEvent);
		return onEditFolderEvent;

	}

	// creates DeleteFolderCardMassScanEvent event and posts to the bus
	public OnDeleteFolderCardMassScanResponseEvent sendOnDeleteFolderCardMassScanResponseEvent(ActionBase sender,boolean response) {

		OnDeleteFolderCardMassScanResponseEvent onDeleteFolderCardMassScanEvent = new OnDeleteFolderCardMassScanResponseEvent(sender,  response);
		busHelper.post(onDeleteFolderCardMassScanEvent);
		return onDeleteFolderCardMassScanEvent;

	}

	// creates DeleteFolderEvent event and posts to the bus
	public OnDeleteFolderResponseEvent sendOnDeleteFolderResponseEvent(ActionBase sender,boolean response) {

		OnDeleteFolderResponseEvent onDeleteFolderEvent = new OnDeleteFolderResponseEvent(sender,  response);
		busHelper.post(onDeleteFolderEvent);
		return onDeleteFolderEvent;

	}

	// creates ExpandedCardsInFolderEvent event and posts to the bus
	public OnExpandedCardsInFolderEvent sendOnExpandedCardsInFolderEvent(ActionBase sender,List<FolderCardLayoutModel> expandedCardsEvent) {

		OnExpandedCardsInFolderEvent onExpandedCardsInFolderEvent = new OnExpandedCardsInFolderEvent(sender,  expandedCardsEvent);
		busHelper.post(onExpandedCardsInFolderEvent);
		return onExpandedCardsInFolderEvent;

	}

	// creates CardsInFolderEvent event and posts to the bus
	public OnCardsInFolderEvent sendOnCardsInFolderEvent(ActionBase sender,List<FolderCardLayoutModel> cardsEvent) {

		OnCardsInFolderEvent onCardsInFolderEvent = new OnCardsInFolderEvent(sender,  cardsEvent);
		busHelper.post(onCardsInFolderEvent);
		return onCardsInFolderEvent;

	}

	// creates ProviderPriceLabelsEvent event and posts to the bus
	public OnProviderPriceLabelsEvent sendOnProviderPriceLabelsEvent(ActionBase sender,List<PriceFieldModel> priceLabels) {

		OnProviderPriceLabelsEvent onProviderPriceLabelsEvent = new OnProviderPriceLabelsEvent(sender,  priceLabels);
		busHelper.post(onProviderPriceLabelsEvent);
		return onProviderPriceLabelsEvent;

	}

	// creates Folder ExportEvent event and posts to the bus
	public OnFolderExportEvent sendOnFolderExportEvent(ActionBase sender,String folderExportEvent) {

		// The export arrives as one String and is posted unchanged.
		OnFolderExportEvent onFolderExportEvent = new OnFolderExportEvent(sender,  folderExportEvent);
		busHelper.post(onFolderExportEvent);
		return onFolderExportEvent;

	}

	// creates Tradelist ExportEvent event and posts to the bus
	public OnTradelistExportEvent sendOnTradelistExportEvent(ActionBase sender,String tradelistExportEvent) {

		OnTradelistExportEvent onTradelistExportEvent = new OnTradelistExportEvent(sender,  tradelistExportEvent);
		busHelper.post(onTradelistExportEvent);
		return onTradelistExportEvent;

	}

	// creates Delete TradeCardsResponseEvent event and posts to the bus
	public OnDeleteTradeCardsResponseEvent sendOnDeleteTradeCardsResponseEvent(ActionBase sender,boolean response) {

		// Like the other send methods, it returns the posted event, so a handler can post and keep
		// a reference in one call.
		OnDeleteTradeCardsResponseEvent onDeleteTradeCardsResponseEvent = new OnDeleteTradeCardsResponseEvent(sender,  response);
		busHelper.post(onDeleteTradeCardsResponseEvent);
		return onDeleteTradeCardsResponseEvent;

	}

	// waits until initialization has finished before the handlers run
	protected void checkInitialization(){

		// Polls every 10 milliseconds instead of waiting on a signal, so a handler starts up to
		// about 10 ms after the flag flips; an initialization taking 2 seconds costs each waiting
		// thread about 200 wakeups. If this ran on the only thread able to deliver
		// InitializeAction, the loop would never end.
		while(!isInitialized){

			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				// Thread.sleep clears the interrupt status when it throws, and the loop carries
				// on, so an interrupt is only logged and does not release the waiting thread.
				logHelper.error(TAG, "initialization wait thread interrupted", e);
			}

		}

	}

}
