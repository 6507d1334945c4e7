/*
 * Gives the inventory screen its bus wiring: the fragment is registered on busHelper only between
 * onResume and onPause. During that span four result events (the folder list, the new folder
 * response, the folder export and the folder delete response) are each routed by type to an
 * abstract Handle method that the subclass must implement. Two requests go out on the same bus:
 * reloading the folders, and moving one folder to a new position in the list.
 */
package com.cytevo.manager.ui.fragment.generated;

import com.cytevo.manager.R;
import com.cytevo.manager.base.FragmentBase;
import com.cytevo.manager.business.action.GetFoldersAction;
import com.cytevo.manager.business.action.UpdateFolderOrderAction;
import com.cytevo.manager.business.event.OnDeleteFolderResponseEvent;
import com.cytevo.manager.business.event.OnFolderExportEvent;
import com.cytevo.manager.business.event.OnFoldersEvent;
import com.cytevo.manager.business.event.OnNewFolderResponseEvent;
import com.cytevo.manager.business.model.FolderLayoutModel;

import java.util.List;

/**
 * Base for the inventory screen; it posts its requests on the bus and forwards the result events to
 * the subclass while resumed.
 */
public abstract class InventoryFragmentGenerated extends FragmentBase {
    private static final String TAG = "InventoryFragmentGenerated";


    protected InventoryFragmentGenerated() {
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registers only when not yet registered, so a repeated call never doubles the
        // registration.
        if (!busHelper.isRegistered(this)) {
            busHelper.register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Unregisters only when registered, so a pause without a prior registration is harmless
        // here.
        if (busHelper.isRegistered(this)) {
            busHelper.unregister(this);
        }
    }


    public void onEventMainThread(OnFoldersEvent event) {
        HandleOnFoldersEvent(event );
    }

	public abstract void HandleOnFoldersEvent(OnFoldersEvent event);

    public void onEventMainThread(OnNewFolderResponseEvent event) {
        HandleOnNewFolderResponseEvent(event );
    }

	public abstract void HandleOnNewFolderResponseEvent(OnNewFolderResponseEvent event);

    public void onEventMainThread(OnFolderExportEvent event) {
        HandleOnFolderExportEvent(event );
    }

	public abstract void HandleOnFolderExportEvent(OnFolderExportEvent event);

    public void onEventMainThread(OnDeleteFolderResponseEvent event) {
        HandleOnDeleteFolderResponseEvent(event );
    }

	public abstract void HandleOnDeleteFolderResponseEvent(OnDeleteFolderResponseEvent event);


    /**
     * Hands the whole current list, the moved folder and its target position to the action exactly
     * as given; newPosition is not checked against the list size here, so callers must pass a
     * position that fits the list.
     */
    protected UpdateFolderOrderAction sendUpdateFolderOrderAction(List<FolderLayoutModel> items, FolderLayoutModel folder, int newPosition) {
        UpdateFolderOrderAction action = new UpdateFolderOrderAction(items, folder, newPosition);
        busHelper.post(action);
        return action;
    }

    protected GetFoldersAction sendGetFoldersAction() {
        GetFoldersAction action = new GetFoldersAction();
        busHelper.post(action);
        return action;
    }

    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_inventory;
    }
}
