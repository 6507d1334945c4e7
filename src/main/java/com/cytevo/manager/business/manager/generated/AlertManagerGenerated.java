/*
 * Abstract base for the alert manager. It turns seven alert actions from the bus into calls to
 * abstract handlers, and gives subclasses methods that post results back as events. A bus, a
 * logger and three repositories default to their shared instances and can be swapped through
 * setters. setup stores the context and registers with the bus. Every alert action waits in
 * checkInitialization until an InitializeAction has run HandleInitializeAction and set
 * isInitialized, so handlers never run before initialization ends.
 */
package com.cytevo.manager.business.manager.generated;

import android.content.Context;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.ManagerBase;
import com.cytevo.appbase.eventbus.action.InitializeAction;
import com.cytevo.appbase.eventbus.event.OnErrorEvent;
import com.cytevo.appbase.helper.BusHelper;
import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.manager.business.action.ArchiveAlertCardAction;
import com.cytevo.manager.business.action.DeleteAlertCardAction;
import com.cytevo.manager.business.action.EditAlertCardAction;
import com.cytevo.manager.business.action.GetActiveAlertsAction;
import com.cytevo.manager.business.action.GetAlertCardLayoutAction;
import com.cytevo.manager.business.action.GetCardsInAlertListAction;
import com.cytevo.manager.business.action.NewAlertCardAction;
import com.cytevo.manager.business.event.OnActiveAlertsEvent;
import com.cytevo.manager.business.event.OnAlertCardLayoutEvent;
import com.cytevo.manager.business.event.OnCardsInAlertListEvent;
import com.cytevo.manager.business.model.ActiveAlert;
import com.cytevo.manager.business.model.AlertCardLayoutModel;
import com.cytevo.manager.business.repository.AdvSearchDatabaseRepository;
import com.cytevo.manager.business.repository.DatabaseRepository;
import com.cytevo.manager.business.repository.VaultRepository;

import java.util.List;

public abstract class AlertManagerGenerated extends ManagerBase  {

    private static final String TAG = "AlertManagerGenerated";

    /**
     * Volatile so that the value written by the thread running the InitializeAction is seen by
     * threads looping in checkInitialization.
     */
    protected volatile boolean isInitialized = false;
    protected BusHelper busHelper = BusHelper.getInstance();
    protected LogHelper logHelper = LogHelper.getInstance();
    protected DatabaseRepository databaseRepository = DatabaseRepository.getInstance();
    protected AdvSearchDatabaseRepository advSearchDatabaseRepository = AdvSearchDatabaseRepository.getInstance();
    protected VaultRepository vaultRepository = VaultRepository.getInstance();
    protected Context context;


    protected AlertManagerGenerated() {
    }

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
     * Stores the context first and then registers, so handlers reached after registration can use
     * context.
     */
    public void setup(Context context) {
        setContext(context);
        busHelper.register(this);
    }

    /**
     * Posts the start event, runs the subclass initialization, posts the initialized event, and
     * sets the flag last. Any action already waiting is released only after all of this.
     */
    public void onEventAsync(InitializeAction event) {
        sendOnInitializationStarted();
        HandleInitializeAction();
        sendOnInitializedEvent();
        isInitialized = true;
    }

    /**
     * Each alert action is handed to its handler only after checkInitialization returns, on the
     * thread that delivered the action.
     */
    public void onEventAsync(GetActiveAlertsAction event) {
        checkInitialization();
        HandleGetActiveAlertsAction(event);
    }

    public void onEventAsync(NewAlertCardAction event) {
        checkInitialization();
        HandleNewAlertCardAction(event);
    }

    public void onEventAsync(DeleteAlertCardAction event) {
        checkInitialization();
        HandleDeleteAlertCardAction(event);
    }

    public void onEventAsync(ArchiveAlertCardAction event) {
        checkInitialization();
        HandleArchiveAlertCardAction(event);
    }

    public void onEventAsync(EditAlertCardAction event) {
        checkInitialization();
        HandleEditAlertCardAction(event);
    }

    public void onEventAsync(GetAlertCardLayoutAction event) {
        checkInitialization();
        HandleGetAlertCardLayoutAction(event);
    }

    public void onEventAsync(GetCardsInAlertListAction event) {
        checkInitialization();
        HandleGetCardsInAlertListAction(event);
    }

    public void sendOnInitializedEvent() {
        busHelper.OnInitialized();
    }

    public void sendOnInitializationStarted() {
        busHelper.onInitializationStarted();
    }

    /**
     * Builds the error event from the failing action, a code and a message, posts it, and returns
     * it.
     */
    public OnErrorEvent sendOnErrorEvent(ActionBase action, int errorCode, String errorMessage) {
        OnErrorEvent event = new OnErrorEvent(action, errorCode, errorMessage);
        busHelper.post(event);
        return event;
    }

    protected void checkInitialization() {
        // Sleeps 10 ms between checks with no upper limit. An InterruptedException is logged and
        // the loop keeps waiting.
        while (!isInitialized) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                logHelper.error(TAG, "initialization wait thread interrupted", e);
            }
        }
    }

    // Abstract methods
    public abstract void HandleInitializeAction();
    /**
     * Subclasses implement one handler for each action above, and each handler reports back
     * through the send methods below.
     */
    public abstract void HandleGetActiveAlertsAction(GetActiveAlertsAction action);
    public abstract void HandleNewAlertCardAction(NewAlertCardAction action);
    public abstract void HandleDeleteAlertCardAction(DeleteAlertCardAction action);
    public abstract void HandleArchiveAlertCardAction(ArchiveAlertCardAction action);
    public abstract void HandleEditAlertCardAction(EditAlertCardAction action);
    public abstract void HandleGetAlertCardLayoutAction(GetAlertCardLayoutAction action);
    public abstract void HandleGetCardsInAlertListAction(GetCardsInAlertListAction action);

    /**
     * Posts one ActiveAlert for the given action.
     */
    public OnActiveAlertsEvent sendOnActiveAlertsEvent(ActionBase action, ActiveAlert alert) {
        OnActiveAlertsEvent event = new OnActiveAlertsEvent(action,alert);
        busHelper.post(event);
        return event;
    }

    /**
     * Posts a single alert card layout for the given action.
     */
    public OnAlertCardLayoutEvent sendOnAlertCardLayoutEvent(ActionBase action, AlertCardLayoutModel card) {
        OnAlertCardLayoutEvent event = new OnAlertCardLayoutEvent(action,card);
        busHelper.post(event);
        return event;
    }

    /**
     * Posts a list of alert card layouts for the given action and returns the event.
     */
    public OnCardsInAlertListEvent sendOnCardsInAlertListEvent(ActionBase action, List<AlertCardLayoutModel> card) {
        OnCardsInAlertListEvent event = new OnCardsInAlertListEvent(action,card);
        busHelper.post(event);
        return event;
    }
}
