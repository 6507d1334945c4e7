/*
 * Base class for the deck manager. It accepts deck-related actions, holds each one until a
 * one-time initialization has finished, and then passes it to an abstract Handle method that a
 * subclass implements. Results go back out through send methods; each wraps its data in an event,
 * posts it on busHelper and returns it. setup must run first so that this object is registered on
 * the bus. An InitializeAction then runs HandleInitializeAction and sets isInitialized, which
 * releases every handler waiting in checkInitialization.
 */
package com.cytevo.manager.business.manager.generated;

import android.content.Context;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.ManagerBase;
import com.cytevo.appbase.eventbus.action.InitializeAction;
import com.cytevo.appbase.eventbus.event.OnErrorEvent;
import com.cytevo.appbase.helper.BusHelper;
import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.manager.api.model.DeckCardModel;
import com.cytevo.manager.business.action.AddDeckCardOrUpdateQuantityAction;
import com.cytevo.manager.business.action.DeleteDeckAction;
import com.cytevo.manager.business.action.DeleteDeckCardAction;
import com.cytevo.manager.business.action.DeleteDeckCardMassScanAction;
import com.cytevo.manager.business.action.EditDeckAction;
import com.cytevo.manager.business.action.GetCardsInDeckAction;
import com.cytevo.manager.business.action.GetCardsInExtraDeckAction;
import com.cytevo.manager.business.action.GetCardsInSideboardAction;
import com.cytevo.manager.business.action.GetDashboardDecksAction;
import com.cytevo.manager.business.action.GetDeckExportAction;
import com.cytevo.manager.business.action.GetDecksAction;
import com.cytevo.manager.business.action.GetDrawDeckCardsAction;
import com.cytevo.manager.business.action.NewDeckAction;
import com.cytevo.manager.business.action.NewDeckCardAction;
import com.cytevo.manager.business.action.NewDeckCardMassScanAction;
import com.cytevo.manager.business.action.UpdateDeckCardAction;
import com.cytevo.manager.business.action.UpdateDeckCardQuantityAction;
import com.cytevo.manager.business.action.UpdateDeckCoverCardAction;
import com.cytevo.manager.business.action.UpdateDeckOrderAction;
import com.cytevo.manager.business.event.OnCardsInDeckEvent;
import com.cytevo.manager.business.event.OnCardsInExtraDeckEvent;
import com.cytevo.manager.business.event.OnCardsInSideboardEvent;
import com.cytevo.manager.business.event.OnDashboardDecksEvent;
import com.cytevo.manager.business.event.OnDeckExportEvent;
import com.cytevo.manager.business.event.OnDecksEvent;
import com.cytevo.manager.business.event.OnDeleteDeckCardMassScanResponseEvent;
import com.cytevo.manager.business.event.OnDeleteDeckCardResponseEvent;
import com.cytevo.manager.business.event.OnDeleteDeckResponseEvent;
import com.cytevo.manager.business.event.OnDrawDeckCardsEvent;
import com.cytevo.manager.business.event.OnNewDeckCardMassScanResponseEvent;
import com.cytevo.manager.business.event.OnNewDeckResponseEvent;
import com.cytevo.manager.business.model.DashboardDeckLayoutModel;
import com.cytevo.manager.business.model.DeckCardLayoutModel;
import com.cytevo.manager.business.model.DeckLayoutModel;
import com.cytevo.manager.business.repository.AdvSearchDatabaseRepository;
import com.cytevo.manager.business.repository.DatabaseRepository;
import com.cytevo.manager.business.repository.VaultRepository;

import java.util.List;

// !! Auto generated code - do not modify
public abstract class DeckManagerGenerated extends ManagerBase {

    /**
     * Used only as the log tag when the initialization wait is interrupted.
     */
    private static final String TAG = "DeckManagerGenerated";

    /**
     * Starts false and becomes true once initialization finishes. It is volatile so that a thread
     * looping in checkInitialization sees the write made by the thread that ran initialization,
     * instead of a cached false.
     */
    protected volatile boolean isInitialized = false;
    /**
     * Every collaborator starts as the instance returned by its class's getInstance. The setters
     * below replace these, and the bus must be replaced before setup if a different bus is to
     * receive the registration.
     */
    protected BusHelper busHelper = BusHelper.getInstance();
    protected LogHelper logHelper = LogHelper.getInstance();
    protected DatabaseRepository databaseRepository = DatabaseRepository.getInstance();
    protected AdvSearchDatabaseRepository advSearchDatabaseRepository = AdvSearchDatabaseRepository.getInstance();
    protected VaultRepository vaultRepository = VaultRepository.getInstance();
    /**
     * Null until setup or setContext runs. Nothing in this class reads it, so it is there for
     * subclass code.
     */
    protected Context context;

    /**
     * Protected, so instances come only from subclasses that supply the abstract Handle methods.
     */
    protected DeckManagerGenerated() {}

    /**
     * These setters do no checks. Passing null makes later calls through that field throw
     * NullPointerException.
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

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * The context is stored before registering. That way any action delivered right after
     * registration already finds context set.
     */
    public void setup(Context context) {
        setContext(context);
        busHelper.register(this);
    }

    /**
     * The steps run in a fixed order: post the start notice, run the subclass setup, post the
     * finished notice, and only then set isInitialized. So waiting actions resume only after
     * OnInitialized has been sent. If HandleInitializeAction throws, the flag stays false and
     * every other action handler keeps waiting.
     */
    public void onEventAsync(InitializeAction action) {
        sendOnInitializationStarted();
        HandleInitializeAction();
        sendOnInitializedEvent();
        isInitialized = true;
    }
    /**
     * Subclass hook for loading work. It runs once for each InitializeAction received, and nothing
     * here prevents a second run.
     */
    public abstract void HandleInitializeAction();

    /**
     * Each action handler in this class follows the same two steps. It blocks in
     * checkInitialization until isInitialized is true, then calls the matching abstract Handle
     * method directly on the same thread.
     */
    public void onEventAsync(GetDashboardDecksAction action) {
        checkInitialization();
        HandleGetDashboardDecksAction(action);
    }

    public abstract void HandleGetDashboardDecksAction(GetDashboardDecksAction action);

    public void onEventAsync(GetDecksAction action) {
        checkInitialization();
        HandleGetDecksAction(action);
    }

    public abstract void HandleGetDecksAction(GetDecksAction action);

    public void onEventAsync(GetCardsInDeckAction action) {
        checkInitialization();
        HandleGetCardsInDeckAction(action);
    }

    public abstract void HandleGetCardsInDeckAction(GetCardsInDeckAction action);

    public void onEventAsync(GetCardsInSideboardAction action) {
        checkInitialization();
        HandleGetCardsInSideboardAction(action);
    }

    public abstract void HandleGetCardsInSideboardAction(GetCardsInSideboardAction action);

    public void onEventAsync(GetCardsInExtraDeckAction action) {
        checkInitialization();
        HandleGetCardsInExtraDeckAction(action);
    }

    public abstract void HandleGetCardsInExtraDeckAction(GetCardsInExtraDeckAction action);

    public void onEventAsync(NewDeckAction action) {
        checkInitialization();
        HandleNewDeckAction(action);
    }

    public abstract void HandleNewDeckAction(NewDeckAction action);

    public void onEventAsync(DeleteDeckAction action) {
        checkInitialization();
        HandleDeleteDeckAction(action);
    }

    public abstract void HandleDeleteDeckAction(DeleteDeckAction action);

    public void onEventAsync(NewDeckCardAction action) {
        checkInitialization();
        HandleNewDeckCardAction(action);
    }

    public abstract void HandleNewDeckCardAction(NewDeckCardAction action);

    /**
     * The mass-scan variants have their own action and handler, separate from the single-card
     * ones. Their results go out through the mass-scan send methods further down.
     */
    public void onEventAsync(NewDeckCardMassScanAction action) {
        checkInitialization();
        HandleNewDeckCardMassScanAction(action);
    }

    public abstract void HandleNewDeckCardMassScanAction(NewDeckCardMassScanAction action);

    public void onEventAsync(EditDeckAction action) {
        checkInitialization();
        HandleEditDeckAction(action);
    }

    public abstract void HandleEditDeckAction(EditDeckAction action);

    public void onEventAsync(AddDeckCardOrUpdateQuantityAction action) {
        checkInitialization();
        HandleAddDeckCardOrUpdateQuantityAction(action);
    }

    public abstract void HandleAddDeckCardOrUpdateQuantityAction(AddDeckCardOrUpdateQuantityAction action);

    public void onEventAsync(UpdateDeckCardQuantityAction action) {
        checkInitialization();
        HandleUpdateDeckCardQuantityAction(action);
    }

    public abstract void HandleUpdateDeckCardQuantityAction(UpdateDeckCardQuantityAction action);

    public void onEventAsync(DeleteDeckCardAction action) {
        checkInitialization();
        HandleDeleteDeckCardAction(action);
    }

    public abstract void HandleDeleteDeckCardAction(DeleteDeckCardAction action);

    public void onEventAsync(DeleteDeckCardMassScanAction action) {
        checkInitialization();
        HandleDeleteDeckCardMassScanAction(action);
    }

    public abstract void HandleDeleteDeckCardMassScanAction(DeleteDeckCardMassScanAction action);

    public void onEventAsync(UpdateDeckCardAction action) {
        checkInitialization();
        HandleUpdateDeckCardAction(action);
    }

    public abstract void HandleUpdateDeckCardAction(UpdateDeckCardAction action);

    public void onEventAsync(UpdateDeckCoverCardAction action) {
        checkInitialization();
        HandleUpdateDeckCoverCardAction(action);
    }

    public abstract void HandleUpdateDeckCoverCardAction(UpdateDeckCoverCardAction action);

    public void onEventAsync(UpdateDeckOrderAction action) {
        checkInitialization();
        HandleUpdateDeckOrderAction(action);
    }

    public abstract void HandleUpdateDeckOrderAction(UpdateDeckOrderAction action);

    public void onEventAsync(GetDeckExportAction action) {
        checkInitialization();
        HandleGetDeckExportAction(action);
    }

    public abstract void HandleGetDeckExportAction(GetDeckExportAction action);

    /**
     * This is the last action entry point. Like the others, it cannot reach its Handle method
     * before initialization completes.
     */
    public void onEventAsync(GetDrawDeckCardsAction action) {
        checkInitialization();
        HandleGetDrawDeckCardsAction(action);
    }

    public abstract void HandleGetDrawDeckCardsAction(GetDrawDeckCardsAction action);

    /**
     * Unlike the send methods below, these two call BusHelper's own notification methods instead
     * of building and posting an event object.
     */
    public void sendOnInitializedEvent() {
        busHelper.OnInitialized();
    }

    public void sendOnInitializationStarted() {
        busHelper.onInitializationStarted();
    }

    /**
     * Each send method follows the same pattern: build the event with the originating action plus
     * the result, post it, and return that same instance to the caller. OnErrorEvent adds a
     * numeric code next to the message.
     */
    public OnErrorEvent sendOnErrorEvent(ActionBase action, int code, String message) {
        OnErrorEvent event = new OnErrorEvent(action, code, message);
        busHelper.post(event);
        return event;
    }
    public OnDashboardDecksEvent sendOnDashboardDecksEvent(ActionBase action, List<DashboardDeckLayoutModel> dashboardDecks) {
        OnDashboardDecksEvent event = new OnDashboardDecksEvent(action, dashboardDecks);
        busHelper.post(event);
        return event;
    }
    public OnDecksEvent sendOnDecksEvent(ActionBase action, List<DeckLayoutModel> decks) {
        OnDecksEvent event = new OnDecksEvent(action, decks);
        busHelper.post(event);
        return event;
    }
    public OnCardsInDeckEvent sendOnCardsInDeckEvent(ActionBase action, List<DeckCardLayoutModel> deckCards) {
        OnCardsInDeckEvent event = new OnCardsInDeckEvent(action, deckCards);
        busHelper.post(event);
        return event;
    }
    public OnCardsInSideboardEvent sendOnCardsInSideboardEvent(ActionBase action, List<DeckCardLayoutModel> deckCards) {
        OnCardsInSideboardEvent event = new OnCardsInSideboardEvent(action, deckCards);
        busHelper.post(event);
        return event;
    }
    public OnCardsInExtraDeckEvent sendOnCardsInExtraDeckEvent(ActionBase action, List<DeckCardLayoutModel> deckCards) {
        OnCardsInExtraDeckEvent event = new OnCardsInExtraDeckEvent(action, deckCards);
        busHelper.post(event);
        return event;
    }
    /**
     * Boolean responses pass success through exactly as the caller gives it; this method does not
     * check it.
     */
    public OnNewDeckResponseEvent sendOnNewDeckResponseEvent(ActionBase action, boolean success) {
        OnNewDeckResponseEvent event = new OnNewDeckResponseEvent(action, success);
        busHelper.post(event);
        return event;
    }
    /**
     * The mass-scan add response carries a DeckCardModel instead of a success flag, unlike the
     * delete responses that follow.
     */
    public OnNewDeckCardMassScanResponseEvent sendOnNewDeckCardMassScanResponseEvent(ActionBase action, DeckCardModel deckCardModel) {
        OnNewDeckCardMassScanResponseEvent event = new OnNewDeckCardMassScanResponseEvent(action, deckCardModel);
        busHelper.post(event);
        return event;
    }
    public OnDeleteDeckCardResponseEvent sendOnDeleteDeckCardResponseEvent(ActionBase action, boolean success) {
        OnDeleteDeckCardResponseEvent event = new OnDeleteDeckCardResponseEvent(action, success);
        busHelper.post(event);
        return event;
    }
    public OnDeleteDeckResponseEvent sendOnDeleteDeckResponseEvent(ActionBase action, boolean success) {
        OnDeleteDeckResponseEvent event = new OnDeleteDeckResponseEvent(action, success);
        busHelper.post(event);
        return event;
    }
    public OnDeleteDeckCardMassScanResponseEvent sendOnDeleteDeckCardMassScanResponseEvent(ActionBase action, boolean success) {
        OnDeleteDeckCardMassScanResponseEvent event = new OnDeleteDeckCardMassScanResponseEvent(action, success);
        busHelper.post(event);
        return event;
    }
    /**
     * The export result is a single String rather than a list of models.
     */
    public OnDeckExportEvent sendOnDeckExportEvent(ActionBase action, String deckExportText) {
        OnDeckExportEvent event = new OnDeckExportEvent(action, deckExportText);
        busHelper.post(event);
        return event;
    }
    /**
     * The drawn cards are sent as a list of Long identifiers, not as layout models.
     */
    public OnDrawDeckCardsEvent sendOnDrawDeckCardsEvent(ActionBase action, List<Long> vaultCardIdentifiers) {
        OnDrawDeckCardsEvent event = new OnDrawDeckCardsEvent(action, vaultCardIdentifiers);
        busHelper.post(event);
        return event;
    }

    /**
     * Busy-waits in 10 ms steps until isInitialized turns true, holding the calling thread the
     * whole time. Without an InitializeAction it never returns. For example, if initialization
     * takes 500 ms, a waiting action wakes about 50 times before it goes on.
     */
    protected void checkInitialization() {

        while(isInitialized == false) {
            try { Thread.sleep(10); }
            catch (InterruptedException ex) {
                // The interrupt is logged and the loop continues, so an interrupt does not end the
                // wait. Catching InterruptedException has already cleared the thread's interrupt
                // flag, so the next sleep runs normally.
                logHelper.error(TAG, "initialization wait thread interrupted", ex);
            }
        }
    }
}
