/*
 * Backs the edit folder screen. setup reads a FolderLayoutModel from the arguments, and
 * sendEditFolderAction posts an edit request for a model the caller passes. Two onEventMainThread
 * overloads forward edit folder and new folder responses to separate abstract handlers, chosen by
 * the event's class. Registration lasts from onResume to onPause.
 */
package com.cytevo.manager.ui.fragment.generated;

import android.os.Bundle;

import com.cytevo.appbase.helper.BundleHelper;
import com.cytevo.manager.R;
import com.cytevo.manager.base.FragmentBase;
import com.cytevo.manager.business.action.EditFolderAction;
import com.cytevo.manager.business.event.OnEditFolderResponseEvent;
import com.cytevo.manager.business.event.OnNewFolderResponseEvent;
import com.cytevo.manager.business.model.FolderLayoutModel;

/**
 * Base for the edit folder screen; it reads the folderLayout from its arguments, and posts its
 * requests on the bus and forwards the result events to the subclass while resumed.
 */
public abstract class EditFolderFragmentGenerated extends FragmentBase {
    private static final String TAG = "EditFolderFragmentGenerated";

    protected static final String ARG_FOLDER_LAYOUT = "folderLayout";


    /**
     * Null when the fragment has no arguments.
     */
    protected FolderLayoutModel folderLayout;

    protected EditFolderFragmentGenerated() {
    }

    @Override
    protected void setup(final Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        if (getArguments() != null) {
            folderLayout = BundleHelper.getParcelable(getArguments(), ARG_FOLDER_LAYOUT);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The guard keeps a repeated onResume from registering twice.
        if (!busHelper.isRegistered(this)) {
            busHelper.register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (busHelper.isRegistered(this)) {
            busHelper.unregister(this);
        }
    }


    public void onEventMainThread(OnEditFolderResponseEvent event) {
        HandleOnEditFolderResponseEvent(event );
    }

	public abstract void HandleOnEditFolderResponseEvent(OnEditFolderResponseEvent event);

    /**
     * New folder responses are received here too, although this class posts only edit requests.
     */
    public void onEventMainThread(OnNewFolderResponseEvent event) {
        HandleOnNewFolderResponseEvent(event );
    }

	public abstract void HandleOnNewFolderResponseEvent(OnNewFolderResponseEvent event);


    /**
     * Returns the posted action so the caller can keep a reference to it. The response comes back
     * as an event, not as a return value.
     */
    protected EditFolderAction sendEditFolderAction(FolderLayoutModel folderLayoutModel) {
        EditFolderAction action = new EditFolderAction(folderLayoutModel);
        busHelper.post(action);
        return action;
    }

    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_edit_folder;
    }
}
