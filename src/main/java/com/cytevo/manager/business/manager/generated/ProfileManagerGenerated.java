/*
 * Base for the profile manager. It takes InitializeAction, GetNewUserDeviceAction and
 * GetUserInfoAction from the bus and forwards each to an abstract Handle method that a subclass
 * implements. setup must run first, since it is where this object registers on busHelper. The two
 * profile actions then block in checkInitialization until the initialize handler has finished and
 * set isInitialized. Results go back through the send methods: errors as ordinary posts, and user
 * info as a sticky post that removeStickyOnResultGetUserInfoEvent clears.
 */
package com.cytevo.manager.business.manager.generated;

import android.content.Context;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.ManagerBase;
import com.cytevo.appbase.eventbus.action.InitializeAction;
import com.cytevo.appbase.eventbus.event.OnErrorEvent;
import com.cytevo.appbase.helper.BusHelper;
import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.manager.business.action.GetNewUserDeviceAction;
import com.cytevo.manager.business.action.GetUserInfoAction;
import com.cytevo.manager.business.event.OnResultGetUserInfoEvent;
import com.cytevo.manager.business.model.ProfileModel;
import com.cytevo.manager.business.repository.AdvSearchDatabaseRepository;
import com.cytevo.manager.business.repository.DatabaseRepository;
import com.cytevo.manager.business.repository.VaultRepository;

public abstract class ProfileManagerGenerated extends ManagerBase {
    private static final String TAG = "ProfileManagerGenerated";

    /**
     * Volatile because it is written once by the initialization handler and read in a loop by the
     * action handlers on other threads; without volatile those threads could keep seeing false.
     */
    protected volatile boolean isInitialized = Boolean.FALSE;

    protected BusHelper busHelper;
    protected LogHelper logHelper;
    protected DatabaseRepository databaseRepository;
    protected AdvSearchDatabaseRepository advSearchDatabaseRepository;
    protected VaultRepository  vaultRepository;

    protected Context context;

    protected ProfileManagerGenerated(){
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
     * Waits for initialization before handing over, so an action that arrives early is held rather
     * than dropped; if initialization never completes, this call never returns.
     */
    public void onEventAsync(GetNewUserDeviceAction action) {
        checkInitialization();
        HandleGetNewUserDeviceAction(action);

    }
    public void onEventAsync(GetUserInfoAction action) {
        checkInitialization();
        HandleGetUserInfoAction(action);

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
    public OnResultGetUserInfoEvent sendOnResultGetUserInfoEvent(ActionBase action,
 ProfileModel profileModel
    ){
        OnResultGetUserInfoEvent event = new OnResultGetUserInfoEvent(
                        action,
                        profileModel
        );

        // Posted through postSticky, unlike every other send here;
        // removeStickyOnResultGetUserInfoEvent, which removes by event class rather than by
        // instance, is its counterpart.
        busHelper.postSticky(event);

        return event;
    }

    public void removeStickyOnResultGetUserInfoEvent(){
        busHelper.removeSticky(OnResultGetUserInfoEvent.class);
    }


    // Internal Tools

    protected void checkInitialization(){
        // this method wait until manager initialization finished
        // if manager initialization has progress!
        while(!isInitialized){
            try {
                // Polls every 10 ms, so a waiter resumes at most about 10 ms after isInitialized
                // turns true.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt is logged and the loop carries on, so interrupting a waiting thread
                // does not end the wait.
                logHelper.error(TAG, "initialization wait thread interrupted", e);
            }
        }
    }

    // Abstract Handler Methods
    public abstract void HandleInitializeAction( );
    

    /**
     * This class has no result sender for this action; an implementation can report failure
     * through sendOnErrorEvent.
     */
    public abstract void HandleGetNewUserDeviceAction( GetNewUserDeviceAction action );

    public abstract void HandleGetUserInfoAction( GetUserInfoAction action );

}
