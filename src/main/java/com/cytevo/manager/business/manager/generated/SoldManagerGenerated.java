/*
 * Base for the sold-card manager. Five card actions and the initialization action reach it from
 * the bus, and each is passed to an abstract Handle method that a subclass fills in. setup stores
 * the context and registers this object on busHelper. After that, InitializeAction runs the
 * subclass setup between a started event and a finished event and then sets isInitialized. Every
 * card action first spins in checkInitialization until that flag is true. Results go back as plain
 * posts: folder card info, the new-card outcomes, the sold list, and errors tagged with the
 * triggering action.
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
import com.cytevo.manager.business.action.DeleteSoldCardAction;
import com.cytevo.manager.business.action.GetFolderCardInfoAction;
import com.cytevo.manager.business.action.GetSoldListAction;
import com.cytevo.manager.business.action.NewSoldCardAction;
import com.cytevo.manager.business.action.NewSoldCardFromFolderCardAction;
import com.cytevo.manager.business.event.OnResultGetFolderCardInfoEvent;
import com.cytevo.manager.business.event.OnResultGetSoldListEvent;
import com.cytevo.manager.business.event.OnResultNewSoldCardEvent;
import com.cytevo.manager.business.event.OnResultNewSoldCardFromFolderCardEvent;
import com.cytevo.manager.business.model.HeaderModel;
import com.cytevo.manager.business.model.SoldCardLayoutModel;
import com.cytevo.manager.business.repository.AdvSearchDatabaseRepository;
import com.cytevo.manager.business.repository.DatabaseRepository;
import com.cytevo.manager.business.repository.VaultRepository;

import java.util.List;

public abstract class SoldManagerGenerated extends ManagerBase {
    private static final String TAG = "SoldManagerGenerated";

    /**
     * Shared between the initialization handler, which writes it once, and card handlers polling
     * it on other threads; volatile makes that single write visible to them.
     */
    protected volatile boolean isInitialized = Boolean.FALSE;

    protected BusHelper busHelper;
    protected LogHelper logHelper;
    protected DatabaseRepository databaseRepository;
    protected AdvSearchDatabaseRepository advSearchDatabaseRepository;
    protected VaultRepository  vaultRepository;

    protected Context context;

    protected SoldManagerGenerated(){
        super();

        busHelper = BusHelper.getInstance();
        logHelper = LogHelper.getInstance();

        databaseRepository = DatabaseRepository.getInstance();
        advSearchDatabaseRepository = AdvSearchDatabaseRepository.getInstance();
        vaultRepository = VaultRepository.getInstance();
    }

    /**
     * Replacing the bus after setup leaves this object registered on the previous bus, while later
     * sends go through the new one.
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

    /**
     * Has no checkInitialization call because it is what sets the flag; waiting here would block
     * forever.
     */
    public void onEventAsync(InitializeAction action) {
        sendOnInitializationStarted();

        // call handle method
        HandleInitializeAction();

        sendOnInitializedEvent();

        // Reached only if HandleInitializeAction returns normally; if it throws, the flag stays
        // false and every card action waits in checkInitialization indefinitely.
        isInitialized = Boolean.TRUE;
    }
    public void onEventAsync(GetFolderCardInfoAction action) {
        checkInitialization();
        HandleGetFolderCardInfoAction(action);

    }
    public void onEventAsync(NewSoldCardAction action) {
        checkInitialization();
        HandleNewSoldCardAction(action);

    }
    public void onEventAsync(NewSoldCardFromFolderCardAction action) {
        checkInitialization();
        HandleNewSoldCardFromFolderCardAction(action);

    }
    public void onEventAsync(GetSoldListAction action) {
        checkInitialization();
        HandleGetSoldListAction(action);

    }
    /**
     * DeleteSoldCardAction has no result sender in this class, so the only outcome this base can
     * post for it is through sendOnErrorEvent.
     */
    public void onEventAsync(DeleteSoldCardAction action) {
        checkInitialization();
        HandleDeleteSoldCardAction(action);

    }

    // Event Sender Methods

    public void sendOnInitializedEvent() {
        busHelper.OnInitialized();
    }

    public void sendOnInitializationStarted() {
        busHelper.onInitializationStarted();
    }


    /**
     * Returns the event after posting it, so a handler can keep or log the same object the bus
     * received.
     */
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
     * Carries both a header and the folder card model in one event, so subscribers get them
     * together.
     */
    public OnResultGetFolderCardInfoEvent sendOnResultGetFolderCardInfoEvent(ActionBase action,
 HeaderModel headerModel, FolderCardModel folderCardModel
    ){
        OnResultGetFolderCardInfoEvent event = new OnResultGetFolderCardInfoEvent(
                        action,
                        headerModel, folderCardModel
        );

        busHelper.post(event);

        return event;
    }

    /**
     * Reports only a boolean outcome; NewSoldCardFromFolderCardAction has its own sender and event
     * type below, so subscribers can tell the two paths apart.
     */
    public OnResultNewSoldCardEvent sendOnResultNewSoldCardEvent(ActionBase action,
 boolean result
    ){
        OnResultNewSoldCardEvent event = new OnResultNewSoldCardEvent(
                        action,
                        result
        );

        busHelper.post(event);

        return event;
    }

    public OnResultNewSoldCardFromFolderCardEvent sendOnResultNewSoldCardFromFolderCardEvent(ActionBase action,
 boolean result
    ){
        OnResultNewSoldCardFromFolderCardEvent event = new OnResultNewSoldCardFromFolderCardEvent(
                        action,
                        result
        );

        busHelper.post(event);

        return event;
    }

    /**
     * Sends the whole sold list in one event rather than one event per card.
     */
    public OnResultGetSoldListEvent sendOnResultGetSoldListEvent(ActionBase action,
 List<SoldCardLayoutModel> listModels
    ){
        OnResultGetSoldListEvent event = new OnResultGetSoldListEvent(
                        action,
                        listModels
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
                // Checks the flag every 10 ms, so a card action that arrives before initialization
                // ends waits at most one extra sleep after the flag flips.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interruption is logged and swallowed and the loop continues, so the wait
                // ends only when isInitialized becomes true.
                logHelper.error(TAG, "initialization wait thread interrupted", e);
            }
        }
    }

    // Abstract Handler Methods
    public abstract void HandleInitializeAction( );
    

    public abstract void HandleGetFolderCardInfoAction( GetFolderCardInfoAction action );

    public abstract void HandleNewSoldCardAction( NewSoldCardAction action );

    public abstract void HandleNewSoldCardFromFolderCardAction( NewSoldCardFromFolderCardAction action );

    public abstract void HandleGetSoldListAction( GetSoldListAction action );

    public abstract void HandleDeleteSoldCardAction( DeleteSoldCardAction action );

}
