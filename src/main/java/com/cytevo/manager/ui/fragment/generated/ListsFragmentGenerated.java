/*
 * Wires the lists screen to busHelper for the resumed span only: onResume registers the fragment
 * and onPause unregisters it. Between those calls five event types (list counts, sync finished,
 * sync progress, sync in progress and active alerts) each go to their own abstract Handle method.
 * This class posts requests only for the counts and the alerts; the three sync events are handled
 * here but not requested here.
 */
package com.cytevo.manager.ui.fragment.generated;

import com.cytevo.manager.R;
import com.cytevo.manager.base.FragmentBase;
import com.cytevo.manager.business.action.GetActiveAlertsAction;
import com.cytevo.manager.business.action.GetListsCountsAction;
import com.cytevo.manager.business.event.OnActiveAlertsEvent;
import com.cytevo.manager.business.event.OnListsCountsEvent;
import com.cytevo.manager.business.event.OnSyncFinishedEvent;
import com.cytevo.manager.business.event.OnSyncInProgressEvent;
import com.cytevo.manager.business.event.OnSyncProgressUpdateEvent;

/**
 * Base for the lists screen; it posts its requests on the bus and forwards the result events to the
 * subclass while resumed.
 */
public abstract class ListsFragmentGenerated extends FragmentBase {
    private static final String TAG = "ListsFragmentGenerated";


    protected ListsFragmentGenerated() {
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registers only when not yet registered, so the fragment keeps a single registration.
        if (!busHelper.isRegistered(this)) {
            busHelper.register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Unregisters only when registered, so a pause without a registration does nothing.
        if (busHelper.isRegistered(this)) {
            busHelper.unregister(this);
        }
    }


    public void onEventMainThread(OnListsCountsEvent event) {
        HandleOnListsCountsEvent(event );
    }

	public abstract void HandleOnListsCountsEvent(OnListsCountsEvent event);

    /**
     * Sync events reach the subclass only while the fragment is resumed; a sync that finishes
     * while it is paused is not passed on through this overload.
     */
    public void onEventMainThread(OnSyncFinishedEvent event) {
        HandleOnSyncFinishedEvent(event );
    }

	public abstract void HandleOnSyncFinishedEvent(OnSyncFinishedEvent event);

    public void onEventMainThread(OnSyncProgressUpdateEvent event) {
        HandleOnSyncProgressUpdateEvent(event );
    }

	public abstract void HandleOnSyncProgressUpdateEvent(OnSyncProgressUpdateEvent event);

    public void onEventMainThread(OnSyncInProgressEvent event) {
        HandleOnSyncInProgressEvent(event );
    }

	public abstract void HandleOnSyncInProgressEvent(OnSyncInProgressEvent event);

    public void onEventMainThread(OnActiveAlertsEvent event) {
        HandleOnActiveAlertsEvent(event );
    }

	public abstract void HandleOnActiveAlertsEvent(OnActiveAlertsEvent event);


    /**
     * Builds a new action object on every call, so two calls post two separate requests.
     */
    protected GetListsCountsAction sendGetListsCountsAction() {
        GetListsCountsAction action = new GetListsCountsAction();
        busHelper.post(action);
        return action;
    }

    protected GetActiveAlertsAction sendGetActiveAlertsAction() {
        GetActiveAlertsAction action = new GetActiveAlertsAction();
        busHelper.post(action);
        return action;
    }

    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_lists;
    }
}
