/*
 * Base for a manager that only handles the bus's initialization action. The constructor fetches
 * shared helper and repository singletons, and the setters may replace them. setup stores the
 * Android context and registers this object on busHelper. When an InitializeAction arrives,
 * onEventAsync announces the start, runs the subclass's HandleInitializeAction, announces
 * completion and only then sets isInitialized. checkInitialization lets subclass code block until
 * that flag is set, and sendOnErrorEvent posts an error tied to the action that failed.
 */
package com.cytevo.manager.business.manager.generated;

import android.content.Context;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.ManagerBase;
import com.cytevo.appbase.eventbus.action.InitializeAction;
import com.cytevo.appbase.eventbus.event.OnErrorEvent;
import com.cytevo.appbase.helper.BusHelper;
import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.manager.business.repository.AdvSearchDatabaseRepository;
import com.cytevo.manager.business.repository.DatabaseRepository;
import com.cytevo.manager.business.repository.VaultRepository;

public abstract class LoadingManagerGenerated extends ManagerBase {
    private static final String TAG = "LoadingManagerGenerated";

    /**
     * Volatile so that the write made on the initialization handler's thread is visible to other
     * threads looping in checkInitialization; it starts false and nothing in this class resets it.
     */
    protected volatile boolean isInitialized = Boolean.FALSE;

    protected BusHelper busHelper;
    protected LogHelper logHelper;
    protected DatabaseRepository databaseRepository;
    protected AdvSearchDatabaseRepository advSearchDatabaseRepository;
    protected VaultRepository  vaultRepository;

    protected Context context;

    protected LoadingManagerGenerated(){
        super();

        busHelper = BusHelper.getInstance();
        logHelper = LogHelper.getInstance();

        databaseRepository = DatabaseRepository.getInstance();
        advSearchDatabaseRepository = AdvSearchDatabaseRepository.getInstance();
        vaultRepository = VaultRepository.getInstance();
    }

    /**
     * Call this before setup for it to matter to registration, because setup registers on
     * whichever bus instance is held at that moment.
     */
    public void setBusHelper(BusHelper busHelper){
        this.busHelper = busHelper;
    }
    public void setLogHelper(LogHelper lh){
        this.logHelper = lh;
    }

    public void setDatabaseRepository(DatabaseRepository repository) {
        this.databaseRepository = repository;
    }

    public void setAdvSearchDatabaseRepository(AdvSearchDatabaseRepository repository) {
        this.advSearchDatabaseRepository = repository;
    }

    public void setVaultRepository(VaultRepository repository){
        this.vaultRepository = repository;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setup(Context context) {
        setContext(context);
        busHelper.register(this);
    }

    public void onEventAsync(InitializeAction action) {
        sendOnInitializationStarted();

        // call handle method
        HandleInitializeAction();

        sendOnInitializedEvent();

        // Set last, after the completion event has been posted, so a HandleInitializeAction that
        // throws leaves the flag false and waiters keep polling; a waiter may also resume up to 10
        // ms after the event.
        isInitialized = Boolean.TRUE;
    }

    // Event Sender Methods

    public void sendOnInitializedEvent() {
        busHelper.OnInitialized();
    }

    public void sendOnInitializationStarted() {
        busHelper.onInitializationStarted();
    }


    public OnErrorEvent sendOnErrorEvent(ActionBase action,
                                         int error, String errorStr){
        OnErrorEvent event = new OnErrorEvent(
                        action,
                        error,
                        errorStr
        );

        busHelper.post(event);

        return event;
    }

    // Internal Tools

    protected void checkInitialization(){
        // this method wait until manager initialization finished
        // if manager initialization has progress!
        while(!isInitialized){
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                logHelper.error(TAG, "initialization wait thread interrupted", e);
            }
        }
    }

    // Abstract Handler Methods
    public abstract void HandleInitializeAction( );
    

}
