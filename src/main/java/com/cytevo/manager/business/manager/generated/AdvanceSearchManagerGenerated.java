/*
 * Abstract base for the advance search manager. It holds a bus, a logger and three repositories,
 * each defaulting to its shared instance and replaceable through setters, and in setup it
 * registers itself with the bus. An InitializeAction posts a start event, runs
 * HandleInitializeAction, posts the initialized event and only then sets isInitialized. A
 * GetCardsQueryAction first waits in checkInitialization for that flag, then calls the abstract
 * handler, and results go out through sendOnCardsQueryEvent or sendOnErrorEvent.
 */
package com.cytevo.manager.business.manager.generated;

import android.content.Context;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.ManagerBase;
import com.cytevo.appbase.eventbus.action.InitializeAction;
import com.cytevo.appbase.eventbus.event.OnErrorEvent;
import com.cytevo.appbase.helper.BusHelper;
import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.manager.api.model.LayoutInfoModel;
import com.cytevo.manager.business.action.GetCardsQueryAction;
import com.cytevo.manager.business.event.OnCardsQueryEvent;
import com.cytevo.manager.business.repository.AdvSearchDatabaseRepository;
import com.cytevo.manager.business.repository.DatabaseRepository;
import com.cytevo.manager.business.repository.VaultRepository;

import java.util.List;

public abstract class AdvanceSearchManagerGenerated extends ManagerBase  {

    private static final String TAG = "AdvanceSearchManagerGenerated";

    /**
     * Volatile so that the flag set by the initializing thread is seen by threads polling in
     * checkInitialization.
     */
    protected volatile boolean isInitialized = false;
    protected BusHelper busHelper = BusHelper.getInstance();
    protected LogHelper logHelper = LogHelper.getInstance();
    protected DatabaseRepository databaseRepository = DatabaseRepository.getInstance();
    protected AdvSearchDatabaseRepository advSearchDatabaseRepository = AdvSearchDatabaseRepository.getInstance();
    protected VaultRepository vaultRepository = VaultRepository.getInstance();
    protected Context context;


    protected AdvanceSearchManagerGenerated() {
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
     * Sets the context before registering, so it is already in place when actions may start
     * arriving.
     */
    public void setup(Context context) {
        setContext(context);
        busHelper.register(this);
    }

    /**
     * The flag is set only after the initialized event is posted, so waiting actions are released
     * after HandleInitializeAction has fully run.
     */
    public void onEventAsync(InitializeAction event) {
        sendOnInitializationStarted();
        HandleInitializeAction();
        sendOnInitializedEvent();
        isInitialized = true;
    }

    public void onEventAsync(GetCardsQueryAction event) {
        checkInitialization();
        HandleGetCardsQueryAction(event);
    }

    public void sendOnInitializedEvent() {
        busHelper.OnInitialized();
    }

    public void sendOnInitializationStarted() {
        busHelper.onInitializationStarted();
    }

    public OnErrorEvent sendOnErrorEvent(ActionBase action, int errorCode, String errorMessage) {
        OnErrorEvent event = new OnErrorEvent(action, errorCode, errorMessage);
        busHelper.post(event);
        return event;
    }

    protected void checkInitialization() {
        // Polls every 10 ms with no timeout, so the caller keeps waiting until an InitializeAction
        // finishes. An interrupt is logged and the wait goes on.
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
    public abstract void HandleGetCardsQueryAction(GetCardsQueryAction action);

    /**
     * Posts the result on the bus and returns the same event object to the caller.
     */
    public OnCardsQueryEvent sendOnCardsQueryEvent(ActionBase action, List<LayoutInfoModel> card) {
        OnCardsQueryEvent event = new OnCardsQueryEvent(action,card);
        busHelper.post(event);
        return event;
    }
}
