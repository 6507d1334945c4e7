/*
 * Base for the wishlist manager. It answers the bus's InitializeAction and GetWishlistExportAction
 * by calling abstract handlers that a subclass supplies. setup records the context and registers
 * this object on busHelper, so it must run before any action can reach it. The export action first
 * waits in checkInitialization until the initialize handler has posted its finished event and set
 * isInitialized. An implementation returns the export as a string through
 * sendOnWishlistExportEvent, or reports a failure through sendOnErrorEvent.
 */
package com.cytevo.manager.business.manager.generated;

import android.content.Context;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.ManagerBase;
import com.cytevo.appbase.eventbus.action.InitializeAction;
import com.cytevo.appbase.eventbus.event.OnErrorEvent;
import com.cytevo.appbase.helper.BusHelper;
import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.manager.business.action.GetWishlistExportAction;
import com.cytevo.manager.business.event.OnWishlistExportEvent;
import com.cytevo.manager.business.repository.AdvSearchDatabaseRepository;
import com.cytevo.manager.business.repository.DatabaseRepository;
import com.cytevo.manager.business.repository.VaultRepository;

public abstract class WishlistManagerGenerated extends ManagerBase {
    private static final String TAG = "WishlistManagerGenerated";

    /**
     * Volatile flag, written once after initialization and read repeatedly by the export handler
     * on another thread.
     */
    protected volatile boolean isInitialized = Boolean.FALSE;

    protected BusHelper busHelper;
    protected LogHelper logHelper;
    protected DatabaseRepository databaseRepository;
    protected AdvSearchDatabaseRepository advSearchDatabaseRepository;
    protected VaultRepository  vaultRepository;

    protected Context context;

    /**
     * Fetches each shared singleton up front, so a manager works without any setter call; the
     * setters below only replace those defaults.
     */
    protected WishlistManagerGenerated(){
        super();

        busHelper = BusHelper.getInstance();
        logHelper = LogHelper.getInstance();

        databaseRepository = DatabaseRepository.getInstance();
        advSearchDatabaseRepository = AdvSearchDatabaseRepository.getInstance();
        vaultRepository = VaultRepository.getInstance();
    }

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

    /**
     * The context is stored before registering, so a handler that runs as soon as registration is
     * done already sees it.
     */
    public void setup(Context context) {
        setContext(context);
        busHelper.register(this);
    }

    public void onEventAsync(InitializeAction action) {
        sendOnInitializationStarted();

        // call handle method
        HandleInitializeAction();

        sendOnInitializedEvent();

        isInitialized = Boolean.TRUE;
    }
    /**
     * Blocks until initialization completes, so an export requested during startup is delayed
     * rather than rejected.
     */
    public void onEventAsync(GetWishlistExportAction action) {
        checkInitialization();
        HandleGetWishlistExportAction(action);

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
    /**
     * exportContent is forwarded as one string; producing its content is left to the subclass
     * handler.
     */
    public OnWishlistExportEvent sendOnWishlistExportEvent(ActionBase action,
 String exportContent
    ){
        OnWishlistExportEvent event = new OnWishlistExportEvent(
                        action,
                        exportContent
        );

        // Posted normally, like the error event, rather than sticky.
        busHelper.post(event);

        return event;
    }


    // Internal Tools

    protected void checkInitialization(){
        // this method wait until manager initialization finished
        // if manager initialization has progress!
        while(!isInitialized){
            try {
                // Sleeps 10 ms between checks, so an export waiting on startup resumes at most
                // about 10 ms after the flag is set.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                logHelper.error(TAG, "initialization wait thread interrupted", e);
            }
        }
    }

    // Abstract Handler Methods
    public abstract void HandleInitializeAction( );
    

    public abstract void HandleGetWishlistExportAction( GetWishlistExportAction action );

}
