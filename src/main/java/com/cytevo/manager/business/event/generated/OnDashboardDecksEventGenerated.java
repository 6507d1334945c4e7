package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;
import com.cytevo.manager.business.model.DashboardDeckLayoutModel;

import java.util.List;

/**
 * This event is given when the {@link com.cytevo.manager.business.action.generated.DashboardDecksActionGenerated }
 * is executed
 * 
 *
 */
public abstract class OnDashboardDecksEventGenerated
        extends EventBase {

    /**
     * Although the field is called folders, it holds dashboard deck models. It may be null or
     * empty.
     */
    private List<DashboardDeckLayoutModel> folders;

    /**
     * Instantiates a new (generated)on dashboard decks event generated.
     *
     * @param actionBase the action base
     * @param folders    the folders
     */
    public OnDashboardDecksEventGenerated(ActionBase actionBase, List<DashboardDeckLayoutModel> folders) {
        // The parent must be initialised with the action before the payload is assigned.
        super(actionBase);
        // An overridable setter is called from the constructor, so an override runs before the
        // subclass's fields are initialised.
        setFolders(folders);
    }

    /**
     * Gets folders.
     *
     * @return the folders
     */
    public List<DashboardDeckLayoutModel> getFolders() {
        return folders;
    }

    /**
     * Sets folders.
     *
     * @param folders the folders
     */
    public void setFolders(List<DashboardDeckLayoutModel> folders) {
        // The list is stored by reference without a copy, so it stays shared with the caller.
        this.folders = folders;
    }

}
