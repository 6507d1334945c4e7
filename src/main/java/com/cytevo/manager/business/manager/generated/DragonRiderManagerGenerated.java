/*
 * Base class for the DragonRider manager. It takes balance, history, rewards, terms, leave and
 * marketing actions, waits for one-time initialization, then passes each action to an abstract
 * Handle method for a subclass to implement. Results go out through send methods whose events
 * carry the originating action, any payload, and an errorMessage string; each event is posted on
 * busHelper and returned. setup must run to register this object with the bus. No action other
 * than InitializeAction proceeds until HandleInitializeAction has returned and isInitialized is
 * set.
 */
package com.cytevo.manager.business.manager.generated;

import android.content.Context;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.ManagerBase;
import com.cytevo.appbase.eventbus.action.InitializeAction;
import com.cytevo.appbase.eventbus.event.OnErrorEvent;
import com.cytevo.appbase.helper.BusHelper;
import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.manager.api.model.BalanceModel;
import com.cytevo.manager.api.model.ProductModel;
import com.cytevo.manager.api.model.TransactionModel;
import com.cytevo.manager.business.action.AcceptDragonRiderTermsAction;
import com.cytevo.manager.business.action.GetDragonRiderBalanceAction;
import com.cytevo.manager.business.action.GetDragonRiderHistoryAction;
import com.cytevo.manager.business.action.GetDragonRiderRewardsAction;
import com.cytevo.manager.business.action.LeaveDragonRidersAction;
import com.cytevo.manager.business.action.ManageMarketingAction;
import com.cytevo.manager.business.event.OnResultAcceptDragonRiderTermsEvent;
import com.cytevo.manager.business.event.OnResultGetDragonRiderBalanceEvent;
import com.cytevo.manager.business.event.OnResultGetDragonRiderHistoryEvent;
import com.cytevo.manager.business.event.OnResultGetDragonRiderRewardsEvent;
import com.cytevo.manager.business.event.OnResultLeaveDragonRidersEvent;
import com.cytevo.manager.business.event.OnResultManageMarketingEvent;
import com.cytevo.manager.business.repository.AdvSearchDatabaseRepository;
import com.cytevo.manager.business.repository.DatabaseRepository;
import com.cytevo.manager.business.repository.VaultRepository;

import java.util.List;

// !! Auto generated code - do not modify
public abstract class DragonRiderManagerGenerated extends ManagerBase {

    private static final String TAG = "DragonRiderManagerGenerated";

    /**
     * Volatile, so the write made after initialization is seen by every thread polling it in
     * checkInitialization.
     */
    protected volatile boolean isInitialized = false;
    /**
     * Defaults are the getInstance singletons, and the setters swap them. This class never reads
     * the three repositories; only subclass code can use them.
     */
    protected BusHelper busHelper = BusHelper.getInstance();
    protected LogHelper logHelper = LogHelper.getInstance();
    protected DatabaseRepository databaseRepository = DatabaseRepository.getInstance();
    protected AdvSearchDatabaseRepository advSearchDatabaseRepository = AdvSearchDatabaseRepository.getInstance();
    protected VaultRepository vaultRepository = VaultRepository.getInstance();
    /**
     * Set by setup or setContext and not read anywhere in this class.
     */
    protected Context context;

    protected DragonRiderManagerGenerated() {}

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
     * The context is stored before registration, so actions delivered right after registration
     * already have it.
     */
    public void setup(Context context) {
        setContext(context);
        busHelper.register(this);
    }

    /**
     * The flag is set last, after the initialized notice has been posted. If
     * HandleInitializeAction throws, it is never set and every other action keeps waiting.
     */
    public void onEventAsync(InitializeAction action) {
        sendOnInitializationStarted();
        HandleInitializeAction();
        sendOnInitializedEvent();
        isInitialized = true;
    }
    public abstract void HandleInitializeAction();

    /**
     * Every action handler here first blocks until initialization completes, then calls its Handle
     * method on the same thread.
     */
    public void onEventAsync(GetDragonRiderBalanceAction action) {
        checkInitialization();
        HandleGetDragonRiderBalanceAction(action);
    }

    public abstract void HandleGetDragonRiderBalanceAction(GetDragonRiderBalanceAction action);

    public void onEventAsync(GetDragonRiderHistoryAction action) {
        checkInitialization();
        HandleGetDragonRiderHistoryAction(action);
    }

    public abstract void HandleGetDragonRiderHistoryAction(GetDragonRiderHistoryAction action);

    public void onEventAsync(GetDragonRiderRewardsAction action) {
        checkInitialization();
        HandleGetDragonRiderRewardsAction(action);
    }

    public abstract void HandleGetDragonRiderRewardsAction(GetDragonRiderRewardsAction action);

    public void onEventAsync(AcceptDragonRiderTermsAction action) {
        checkInitialization();
        HandleAcceptDragonRiderTermsAction(action);
    }

    public abstract void HandleAcceptDragonRiderTermsAction(AcceptDragonRiderTermsAction action);

    public void onEventAsync(LeaveDragonRidersAction action) {
        checkInitialization();
        HandleLeaveDragonRidersAction(action);
    }

    public abstract void HandleLeaveDragonRidersAction(LeaveDragonRidersAction action);

    public void onEventAsync(ManageMarketingAction action) {
        checkInitialization();
        HandleManageMarketingAction(action);
    }

    public abstract void HandleManageMarketingAction(ManageMarketingAction action);

    public void sendOnInitializedEvent() {
        busHelper.OnInitialized();
    }

    public void sendOnInitializationStarted() {
        busHelper.onInitializationStarted();
    }

    /**
     * Generic failure event, carrying a numeric code and a message together with the action.
     */
    public OnErrorEvent sendOnErrorEvent(ActionBase action, int code, String message) {
        OnErrorEvent event = new OnErrorEvent(action, code, message);
        busHelper.post(event);
        return event;
    }
    /**
     * Each result event here carries its payload and errorMessage together. A single event type
     * therefore reports both outcomes, and what each field holds is left to the subclass that
     * calls it.
     */
    public OnResultGetDragonRiderBalanceEvent sendOnResultGetDragonRiderBalanceEvent(ActionBase action, BalanceModel balance, String errorMessage) {
        OnResultGetDragonRiderBalanceEvent event = new OnResultGetDragonRiderBalanceEvent(action, balance, errorMessage);
        busHelper.post(event);
        return event;
    }
    public OnResultGetDragonRiderHistoryEvent sendOnResultGetDragonRiderHistoryEvent(ActionBase action, List<TransactionModel> transactions, String errorMessage) {
        OnResultGetDragonRiderHistoryEvent event = new OnResultGetDragonRiderHistoryEvent(action, transactions, errorMessage);
        busHelper.post(event);
        return event;
    }
    public OnResultGetDragonRiderRewardsEvent sendOnResultGetDragonRiderRewardsEvent(ActionBase action, List<ProductModel> products, String errorMessage) {
        OnResultGetDragonRiderRewardsEvent event = new OnResultGetDragonRiderRewardsEvent(action, products, errorMessage);
        busHelper.post(event);
        return event;
    }
    /**
     * The terms and leave results carry only errorMessage besides the action, with no payload.
     */
    public OnResultAcceptDragonRiderTermsEvent sendOnResultAcceptDragonRiderTermsEvent(ActionBase action, String errorMessage) {
        OnResultAcceptDragonRiderTermsEvent event = new OnResultAcceptDragonRiderTermsEvent(action, errorMessage);
        busHelper.post(event);
        return event;
    }
    public OnResultLeaveDragonRidersEvent sendOnResultLeaveDragonRidersEvent(ActionBase action, String errorMessage) {
        OnResultLeaveDragonRidersEvent event = new OnResultLeaveDragonRidersEvent(action, errorMessage);
        busHelper.post(event);
        return event;
    }
    /**
     * The argument order is errorMessage then optin, and it is passed to the event constructor in
     * that same order.
     */
    public OnResultManageMarketingEvent sendOnResultManageMarketingEvent(ActionBase action, String errorMessage, boolean optin) {
        OnResultManageMarketingEvent event = new OnResultManageMarketingEvent(action, errorMessage, optin);
        busHelper.post(event);
        return event;
    }

    /**
     * Polls every 10 ms, holding the thread, and returns only once isInitialized is true. With no
     * InitializeAction it never returns.
     */
    protected void checkInitialization() {

        while(isInitialized == false) {
            try { Thread.sleep(10); }
            catch (InterruptedException ex) {
                // Interrupts are only logged. The loop keeps sleeping, because the caught
                // exception has cleared the interrupt flag.
                logHelper.error(TAG, "initialization wait thread interrupted", ex);
            }
        }
    }
}
