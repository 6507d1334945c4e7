/*
 * Receives action objects through a bus helper, holds each request until initialization has
 * finished, hands it to an abstract Handle method that a subclass implements, and posts typed
 * result events back on the same bus. setup stores the context and registers the manager with the
 * current bus helper. The InitializeAction handler announces the start, runs the subclass
 * initialization, announces completion and then sets isInitialized. Every other onEventAsync
 * method waits on that flag through checkInitialization before delegating. The bus, log and
 * repository collaborators are singletons taken at construction and can be replaced through
 * setters, and each send method wraps the originating action and its result in an event, posts it
 * and returns it.
 */
package com.cytevo.manager.business.manager.generated;

import android.content.Context;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.ManagerBase;
import com.cytevo.appbase.eventbus.action.InitializeAction;
import com.cytevo.appbase.eventbus.event.OnErrorEvent;
import com.cytevo.appbase.helper.BusHelper;
import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.manager.api.model.CardLanguageModel;
import com.cytevo.manager.api.model.ExpansionModel;
import com.cytevo.manager.api.model.LayoutContentModel;
import com.cytevo.manager.api.model.LayoutInfoModel;
import com.cytevo.manager.api.model.LayoutModel;
import com.cytevo.manager.api.model.RarityModel;
import com.cytevo.manager.business.action.GetAddCardAction;
import com.cytevo.manager.business.action.GetAdvancedSearchCardsAction;
import com.cytevo.manager.business.action.GetAdvancedSearchNumberResultsAction;
import com.cytevo.manager.business.action.GetAllExpansionNamesForCardAction;
import com.cytevo.manager.business.action.GetAllExpansionsAction;
import com.cytevo.manager.business.action.GetCardLanguagesAction;
import com.cytevo.manager.business.action.GetCardLayoutContentAction;
import com.cytevo.manager.business.action.GetCardLayoutInfoAction;
import com.cytevo.manager.business.action.GetCardMarketPriceAction;
import com.cytevo.manager.business.action.GetCoverCardsAction;
import com.cytevo.manager.business.action.GetExpansionAction;
import com.cytevo.manager.business.action.GetExpansionsPricesAction;
import com.cytevo.manager.business.action.GetExpansionsQueryAction;
import com.cytevo.manager.business.action.GetGameCardIdFromLayoutIdAction;
import com.cytevo.manager.business.action.GetHeaderInfoAction;
import com.cytevo.manager.business.action.GetLayoutAction;
import com.cytevo.manager.business.action.GetLayoutAndGameCardIdsAction;
import com.cytevo.manager.business.action.GetLayoutIdWhenExpansionChangesAction;
import com.cytevo.manager.business.action.GetMoversAction;
import com.cytevo.manager.business.action.GetMtgFilterSubTypeAction;
import com.cytevo.manager.business.action.GetMtgFilterSuperTypeAction;
import com.cytevo.manager.business.action.GetMtgFilterTypeAction;
import com.cytevo.manager.business.action.GetRaritiesAction;
import com.cytevo.manager.business.action.SetCurrentPricesDbMarketAction;
import com.cytevo.manager.business.event.OnAdvancedSearchCardsEvent;
import com.cytevo.manager.business.event.OnAdvancedSearchNumberResultsEvent;
import com.cytevo.manager.business.event.OnAllExpansionNamesForCardEvent;
import com.cytevo.manager.business.event.OnAllExpansionsEvent;
import com.cytevo.manager.business.event.OnCardLanguagesEvent;
import com.cytevo.manager.business.event.OnCardLayoutContentEvent;
import com.cytevo.manager.business.event.OnCardLayoutInfoEvent;
import com.cytevo.manager.business.event.OnCardMarketPriceEvent;
import com.cytevo.manager.business.event.OnCoverCardsEvent;
import com.cytevo.manager.business.event.OnExpansionEvent;
import com.cytevo.manager.business.event.OnExpansionsPricesEvent;
import com.cytevo.manager.business.event.OnExpansionsQueryEvent;
import com.cytevo.manager.business.event.OnGameCardIdFromLayoutIdEvent;
import com.cytevo.manager.business.event.OnHeaderInfoEvent;
import com.cytevo.manager.business.event.OnLayoutAndGameCardIdsEvent;
import com.cytevo.manager.business.event.OnLayoutEvent;
import com.cytevo.manager.business.event.OnLayoutIdWhenExpansionChangesEvent;
import com.cytevo.manager.business.event.OnMoversEvent;
import com.cytevo.manager.business.event.OnMtgFilterSubTypeEvent;
import com.cytevo.manager.business.event.OnMtgFilterSuperTypeEvent;
import com.cytevo.manager.business.event.OnMtgFilterTypeEvent;
import com.cytevo.manager.business.event.OnRaritiesEvent;
import com.cytevo.manager.business.event.OnResultGetAddCardEvent;
import com.cytevo.manager.business.model.AddCardLayoutModel;
import com.cytevo.manager.business.model.DeckCardPairIdModel;
import com.cytevo.manager.business.model.HeaderModel;
import com.cytevo.manager.business.model.MoverModel;
import com.cytevo.manager.business.model.MtgFilterCardModel;
import com.cytevo.manager.business.model.MtgFilterTypeModel;
import com.cytevo.manager.business.model.PriceModel;
import com.cytevo.manager.business.repository.AdvSearchDatabaseRepository;
import com.cytevo.manager.business.repository.DatabaseRepository;
import com.cytevo.manager.business.repository.VaultRepository;

import java.util.List;

public abstract class CardsManagerGenerated extends ManagerBase {
	/**
	 * Log tag, used only for the interrupt message in checkInitialization.
	 */
	private final static String TAG = "CardsManagerGenerated";
	/**
	 * Volatile so that the write made by the InitializeAction handler is seen by other threads
	 * polling it in checkInitialization. Nothing in this class sets it back to false, so once
	 * true, later requests never wait again, even if another InitializeAction arrives.
	 */
	protected volatile boolean isInitialized = false;
	/**
	 * Null until setContext or setup is called; nothing in this class reads it, so subclasses
	 * depend on setup having run first.
	 */
	protected Context context;
	
	/**
	 * Taken once at construction; setBusHelper replaces it. setup registers with whichever bus is
	 * current at that moment, so a replacement must happen before setup to receive actions on the
	 * new bus.
	 */
	protected BusHelper busHelper = BusHelper.getInstance();
	protected LogHelper logHelper = LogHelper.getInstance();
	/**
	 * The three repositories are only stored here for subclasses to use; their setters swap the
	 * instance that subclass handlers will see on later calls.
	 */
	protected DatabaseRepository databaseRepository = DatabaseRepository.getInstance();
	protected AdvSearchDatabaseRepository advSearchDatabaseRepository = AdvSearchDatabaseRepository.getInstance();
	protected VaultRepository vaultRepository = VaultRepository.getInstance();

	/**
	 * Protected, so only subclasses can create a manager; the field initializers above run before
	 * any subclass constructor body.
	 */
	protected CardsManagerGenerated() {
	}

	/**
	 * Send methods always post through the current field, but registration made by setup stays
	 * with the bus that was current then. Replacing the bus after setup therefore sends results to
	 * the new bus while actions still arrive from the old one.
	 */
	public void setBusHelper(BusHelper busHelper) {
		this.busHelper = busHelper;
	}
	
	public void setLogHelper(LogHelper logHelper) {
		this.logHelper = logHelper;
	}
	
	public void setDatabaseRepository(DatabaseRepository databaseRepository) {
		this.databaseRepository = databaseRepository;
	}
	
	public void setAdvSearchDatabaseRepository(AdvSearchDatabaseRepository advSearchDatabaseRepository) {
		this.advSearchDatabaseRepository = advSearchDatabaseRepository;
	}
	
	public void setVaultRepository(VaultRepository vaultRepository) {
		this.vaultRepository = vaultRepository;
	}
	
	public void setContext(Context context){
		this.context = context;
	}
	/**
	 * Order matters: the context is stored before registration, so a handler that runs as soon as
	 * registration completes already sees it. Call once per bus; calling again registers again
	 * with the current busHelper.
	 */
	public void setup(Context context){
		this.setContext(context);
		busHelper.register(this);
	}
	
    //region HandleEventTest
	public void onEventAsync(InitializeAction action){
		sendOnInitializationStarted();
		HandleInitializeAction();
		sendOnInitializedEvent();
		isInitialized = true;
	}	

	/**
	 * Subclass initialization; it runs while isInitialized is still false, so it must not itself
	 * send an action whose handler calls checkInitialization on the same thread, or it would wait
	 * on itself.
	 */
	public abstract void HandleInitializeAction();
	
	/**
	 * Same shape as every request handler below: block until initialized, then delegate to the
	 * subclass. The send methods further down are the means provided to post a reply.
	 */
	public void onEventAsync(GetAddCardAction action) {
		checkInitialization();
		HandleGetAddCardAction(action);
	}
	/**
	 * The matching reply sender here is sendOnResultGetAddCardEvent, which carries the layout
	 * result together with language and expansion lists in one event.
	 */
	public abstract void HandleGetAddCardAction(GetAddCardAction action);
        
	public void onEventAsync(GetMoversAction action) {
		checkInitialization();
		HandleGetMoversAction(action);
	}
	public abstract void HandleGetMoversAction(GetMoversAction action);
	
	public void onEventAsync(GetCoverCardsAction action) {
		checkInitialization();
		HandleGetCoverCardsAction(action);
	}
	public abstract void HandleGetCoverCardsAction(GetCoverCardsAction action);
	
	public void onEventAsync(GetHeaderInfoAction action) {
		checkInitialization();
		HandleGetHeaderInfoAction(action);
	}
	public abstract void HandleGetHeaderInfoAction(GetHeaderInfoAction action);
	
	public void onEventAsync(GetCardLayoutInfoAction action) {
		checkInitialization();
		HandleGetCardLayoutInfoAction(action);
	}
	public abstract void HandleGetCardLayoutInfoAction(GetCardLayoutInfoAction action);
	
	public void onEventAsync(GetCardLayoutContentAction action) {
		checkInitialization();
		HandleGetCardLayoutContentAction(action);
	}
	public abstract void HandleGetCardLayoutContentAction(GetCardLayoutContentAction action);
	
	public void onEventAsync(GetCardLanguagesAction action) {
		checkInitialization();
        HandleGetCardLanguagesAction(action);
	}
	public abstract void HandleGetCardLanguagesAction(GetCardLanguagesAction action);
	
	public void onEventAsync(GetAllExpansionNamesForCardAction action) {
		checkInitialization();
        HandleGetAllExpansionNamesForCardAction(action);
	}
	public abstract void HandleGetAllExpansionNamesForCardAction(GetAllExpansionNamesForCardAction action);
	
	/**
	 * Its reply, sendOnLayoutIdWhenExpansionChangesEvent, carries a single primitive long rather
	 * than a model.
	 */
	public void onEventAsync(GetLayoutIdWhenExpansionChangesAction action) {
		checkInitialization();
        HandleGetLayoutIdWhenExpansionChangesAction(action);
	}
	public abstract void HandleGetLayoutIdWhenExpansionChangesAction(GetLayoutIdWhenExpansionChangesAction action);
	  
	public void onEventAsync(GetLayoutAction action) {
		checkInitialization();
        HandleGetLayoutAction(action);
	}
	public abstract void HandleGetLayoutAction(GetLayoutAction action);
	
	public void onEventAsync(GetExpansionAction action) {
		checkInitialization();
        HandleGetExpansionAction(action);
	}
	public abstract void HandleGetExpansionAction(GetExpansionAction action);
	
	public void onEventAsync(GetExpansionsPricesAction action) {
		checkInitialization();
        HandleGetExpansionsPricesAction(action);
	}
	public abstract void HandleGetExpansionsPricesAction(GetExpansionsPricesAction action);
	
	public void onEventAsync(GetCardMarketPriceAction action){
		checkInitialization();
        HandleGetCardMarketPriceAction(action);
	}
	public abstract void HandleGetCardMarketPriceAction(GetCardMarketPriceAction action);
	
	public void onEventAsync(GetAllExpansionsAction action) {
		checkInitialization();
        HandleGetAllExpansionsAction(action);
	}
	public abstract void HandleGetAllExpansionsAction(GetAllExpansionsAction action);
	
	public void onEventAsync(GetExpansionsQueryAction action) {
		checkInitialization();
        HandleGetExpansionsQueryAction(action);
	}
	public abstract void HandleGetExpansionsQueryAction(GetExpansionsQueryAction action);
	
	public void onEventAsync(GetLayoutAndGameCardIdsAction action) {
		checkInitialization();
        HandleGetLayoutAndGameCardIdsAction(action);
	}
	public abstract void HandleGetLayoutAndGameCardIdsAction(GetLayoutAndGameCardIdsAction action);
	
	public void onEventAsync(GetGameCardIdFromLayoutIdAction action) {
		checkInitialization();
        HandleGetGameCardIdFromLayoutIdAction(action);
	}
	public abstract void HandleGetGameCardIdFromLayoutIdAction(GetGameCardIdFromLayoutIdAction action);
	
	public void onEventAsync(GetRaritiesAction action) {
		checkInitialization();
        HandleGetRaritiesAction(action);
	}
	public abstract void HandleGetRaritiesAction(GetRaritiesAction action);
	
	public void onEventAsync(GetMtgFilterTypeAction action) {
		checkInitialization();
        HandleGetMtgFilterTypeAction(action);
	}
	public abstract void HandleGetMtgFilterTypeAction(GetMtgFilterTypeAction action);
	
	public void onEventAsync(GetMtgFilterSuperTypeAction action) {
		checkInitialization();
        HandleGetMtgFilterSuperTypeAction(action);
	}
	public abstract void HandleGetMtgFilterSuperTypeAction(GetMtgFilterSuperTypeAction action);
	
	public void onEventAsync(GetMtgFilterSubTypeAction action) {
		checkInitialization();
		HandleGetMtgFilterSubTypeAction(action);
	}
	public abstract void HandleGetMtgFilterSubTypeAction(GetMtgFilterSubTypeAction action);
	
	/**
	 * Advanced search has two requests: this one returns card rows, and the next returns only the
	 * count as an int, both through their own send methods below.
	 */
	public void onEventAsync(GetAdvancedSearchCardsAction action) {
		checkInitialization();
		HandleGetAdvancedSearchCardsAction(action);
	}
	public abstract void HandleGetAdvancedSearchCardsAction(GetAdvancedSearchCardsAction action);

	public void onEventAsync(GetAdvancedSearchNumberResultsAction action) {
		checkInitialization();
		HandleGetAdvancedSearchNumberResultsAction(action);
	}
	public abstract void HandleGetAdvancedSearchNumberResultsAction(GetAdvancedSearchNumberResultsAction action);
	
	/**
	 * Follows the same wait-then-delegate pattern as the read requests above.
	 */
	public void onEventAsync(SetCurrentPricesDbMarketAction action) {
		checkInitialization();
		HandleSetCurrentPricesDbMarketAction(action);
	}
	public abstract void HandleSetCurrentPricesDbMarketAction(SetCurrentPricesDbMarketAction action);
	//endregion

	//region SendEventTest
	public void sendOnInitializedEvent() {
		busHelper.OnInitialized();
	}
	
	public void sendOnInitializationStarted() {
		busHelper.onInitializationStarted();
	}
	
	/**
	 * Wraps the originating action with an error code and message, so listeners can tie the
	 * failure to the request that caused it. The returned object is the same instance that was
	 * posted.
	 */
	public OnErrorEvent sendOnErrorEvent(ActionBase action, int errorCode, String errorMessage){
		OnErrorEvent event = new OnErrorEvent(action, errorCode, errorMessage);
		busHelper.post(event);
		return event;
	}
	
	/**
	 * Builds one event from three results, the layout model plus the language and expansion lists,
	 * so listeners get them together rather than as separate events.
	 */
	public OnResultGetAddCardEvent sendOnResultGetAddCardEvent(ActionBase action, AddCardLayoutModel result
			, List<CardLanguageModel> cardLanguageModel, List<ExpansionModel> expansionModelList) {
		OnResultGetAddCardEvent event = new OnResultGetAddCardEvent(action, result
																	, cardLanguageModel, expansionModelList);
		busHelper.post(event);
		return event;
	}
        
        /**
         * Each typed sender follows this pattern: construct the event from the action and result,
         * post it, and return the posted instance so the caller can inspect or reuse it.
         */
        public OnMoversEvent sendOnMoversEvent(ActionBase action, List<MoverModel> result){
            OnMoversEvent event = new OnMoversEvent(action, result);
            busHelper.post(event);
            return event;
        }
        
        public OnCoverCardsEvent sendOnCoverCardsEvent(ActionBase action, List<Long> result){
            OnCoverCardsEvent event = new OnCoverCardsEvent(action, result);
            busHelper.post(event);
            return event;
        }
        
        public OnHeaderInfoEvent sendOnHeaderInfoEvent(ActionBase action, HeaderModel result){
            OnHeaderInfoEvent event = new OnHeaderInfoEvent(action, result);
            busHelper.post(event);
            return event;
        }
        
        public OnCardLayoutInfoEvent sendOnCardLayoutInfoEvent(ActionBase action, List<LayoutInfoModel> result){
            OnCardLayoutInfoEvent event = new OnCardLayoutInfoEvent(action, result);
            busHelper.post(event);
            return event;
        }
        
        public OnCardLanguagesEvent sendOnCardLanguagesEvent(ActionBase action, List<CardLanguageModel> result){
            OnCardLanguagesEvent event = new OnCardLanguagesEvent(action, result);
            busHelper.post(event);
            return event;
        }
        
        public OnAllExpansionNamesForCardEvent sendOnAllExpansionNamesForCardEvent(ActionBase action, List<ExpansionModel> result){
            OnAllExpansionNamesForCardEvent event = new OnAllExpansionNamesForCardEvent(action, result);
            busHelper.post(event);
            return event;
        }
        
        /**
         * The result is a primitive long, so there is no null value. The caller chooses any value
         * that marks "no layout found".
         */
        public OnLayoutIdWhenExpansionChangesEvent sendOnLayoutIdWhenExpansionChangesEvent(ActionBase action, long result){
            OnLayoutIdWhenExpansionChangesEvent event = new OnLayoutIdWhenExpansionChangesEvent(action, result);
            busHelper.post(event);
            return event;
        }
        
        public OnLayoutEvent sendOnLayoutEvent(ActionBase action, LayoutModel result){
            OnLayoutEvent event = new OnLayoutEvent(action, result);
            busHelper.post(event);
            return event;
        }
        
        public OnExpansionEvent sendOnExpansionEvent(ActionBase action, ExpansionModel result){
            OnExpansionEvent event = new OnExpansionEvent(action, result);
            busHelper.post(event);
            return event;
        }
        
        public OnExpansionsPricesEvent sendOnExpansionsPricesEvent(ActionBase action, List<PriceModel> result){
            OnExpansionsPricesEvent event = new OnExpansionsPricesEvent(action, result);
            busHelper.post(event);
            return event;
        }
        
        /**
         * The price array is handed to the event as given. Its length and the meaning of each slot
         * are defined by the subclass that fills it.
         */
        public OnCardMarketPriceEvent sendOnCardMarketPriceEvent(ActionBase action, float[] result){
            OnCardMarketPriceEvent event = new OnCardMarketPriceEvent(action, result);
            busHelper.post(event);
            return event;
        }
        
        public OnAllExpansionsEvent sendOnAllExpansionsEvent(ActionBase action, List<ExpansionModel> result){
            OnAllExpansionsEvent event = new OnAllExpansionsEvent(action, result);
            busHelper.post(event);
            return event;
        }
        
        public OnExpansionsQueryEvent sendOnExpansionsQueryEvent(ActionBase action, List<ExpansionModel> result){
            OnExpansionsQueryEvent event = new OnExpansionsQueryEvent(action, result);
            busHelper.post(event);
            return event;
        }
        
        public OnCardLayoutContentEvent sendOnCardLayoutContentEvent(ActionBase action, List<LayoutContentModel> result){
            OnCardLayoutContentEvent event = new OnCardLayoutContentEvent(action, result);
            busHelper.post(event);
            return event;
        }
        
        public OnLayoutAndGameCardIdsEvent sendOnLayoutAndGameCardIdsEvent(ActionBase action, DeckCardPairIdModel result){
            OnLayoutAndGameCardIdsEvent event = new OnLayoutAndGameCardIdsEvent(action, result);
            busHelper.post(event);
            return event;
        }
        
        /**
         * Like the layout-id sender, this carries a primitive long result.
         */
        public OnGameCardIdFromLayoutIdEvent sendOnGameCardIdFromLayoutIdEvent(ActionBase action, long result){
            OnGameCardIdFromLayoutIdEvent event = new OnGameCardIdFromLayoutIdEvent(action, result);
            busHelper.post(event);
            return event;
        }
        
        public OnRaritiesEvent sendOnRaritiesEvent(ActionBase action, List<RarityModel> result){
            OnRaritiesEvent event = new OnRaritiesEvent(action, result);
            busHelper.post(event);
            return event;
        }
        
        /**
         * Type, super type and sub type filters all carry lists of MtgFilterTypeModel. Only the
         * event class tells listeners which kind of filter they received.
         */
        public OnMtgFilterTypeEvent sendOnMtgFilterTypeEvent(ActionBase action, List<MtgFilterTypeModel> result){
            OnMtgFilterTypeEvent event = new OnMtgFilterTypeEvent(action, result);
            busHelper.post(event);
            return event;
        }
        
        public OnMtgFilterSuperTypeEvent sendOnMtgFilterSuperTypeEvent(ActionBase action, List<MtgFilterTypeModel> result){
            OnMtgFilterSuperTypeEvent event = new OnMtgFilterSuperTypeEvent(action, result);
            busHelper.post(event);
            return event;
        }
        
        public OnMtgFilterSubTypeEvent sendOnMtgFilterSubTypeEvent(ActionBase action, List<MtgFilterTypeModel> result){
            OnMtgFilterSubTypeEvent event = new OnMtgFilterSubTypeEvent(action, result);
            busHelper.post(event);
            return event;
        }
        
        public OnAdvancedSearchCardsEvent sendOnAdvancedSearchCardsEvent(ActionBase action, List<MtgFilterCardModel> result){
            OnAdvancedSearchCardsEvent event = new OnAdvancedSearchCardsEvent(action, result);
            busHelper.post(event);
            return event;
        }
        
        /**
         * Carries the count of advanced search matches as a primitive int, the counterpart of the
         * card list sent by sendOnAdvancedSearchCardsEvent.
         */
        public OnAdvancedSearchNumberResultsEvent sendOnAdvancedSearchNumberResultsEvent(ActionBase action, int result){
            OnAdvancedSearchNumberResultsEvent event = new OnAdvancedSearchNumberResultsEvent(action, result);
            busHelper.post(event);
            return event;
        }
	//endregion

        protected void checkInitialization(){
            // Re-reads the volatile flag on each pass, so the wait ends on the first poll after
            // the initialize handler sets it.
            while(isInitialized == false){
                try{
                    Thread.sleep(10);
                 }catch (InterruptedException e) {
                    // Thread.sleep clears the thread's interrupt status when it throws. Since the
                    // loop only logs and continues, an interrupt does not end the wait; the thread
                    // keeps polling until initialization completes.
                    logHelper.error(TAG, "initialization wait thread interrupted", e);
                }
            }
        }
}
