/*
 * Holds the bus plumbing for the add alert card screen. setup takes the layout id from the
 * arguments, onResume registers with busHelper and onPause unregisters. In between, each of five
 * result events is passed unchanged to an abstract Handle method the subclass implements. The send
 * methods build an action, post it and return it, so the subclass can keep the action and compare
 * it with the one a later event carries.
 */
package com.cytevo.manager.ui.fragment.generated;

import android.os.Bundle;

import com.cytevo.manager.R;
import com.cytevo.manager.base.FragmentBase;
import com.cytevo.manager.business.action.GetAlertCardLayoutAction;
import com.cytevo.manager.business.action.GetAllExpansionNamesForCardAction;
import com.cytevo.manager.business.action.GetCardMarketPriceAction;
import com.cytevo.manager.business.action.GetLayoutIdWhenExpansionChangesAction;
import com.cytevo.manager.business.event.OnAlertCardLayoutEvent;
import com.cytevo.manager.business.event.OnAllExpansionNamesForCardEvent;
import com.cytevo.manager.business.event.OnCardMarketPriceEvent;
import com.cytevo.manager.business.event.OnExpansionEvent;
import com.cytevo.manager.business.event.OnLayoutIdWhenExpansionChangesEvent;

/**
 * Base for the add alert card screen; it reads the layoutId from its arguments, and posts its
 * requests on the bus and forwards the result events to the subclass while resumed.
 */
public abstract class AddAlertCardFragmentGenerated extends FragmentBase {
    private static final String TAG = "AddAlertCardFragmentGenerated";

    /**
     * Protected, so subclasses use the same key when they build or read the arguments.
     */
    protected static final String ARG_LAYOUT_ID = "layoutId";


    /**
     * Stays 0 when there are no arguments or the key is absent, since Bundle.getLong defaults to
     * 0.
     */
    protected long layoutId;

    protected AddAlertCardFragmentGenerated() {
    }

    @Override
    protected void setup(final Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        if (getArguments() != null) {
            layoutId = getArguments().getLong(ARG_LAYOUT_ID);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The check keeps a repeated onResume from registering this fragment twice.
        if (!busHelper.isRegistered(this)) {
            busHelper.register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Events stop reaching this fragment until the next onResume registers it again.
        if (busHelper.isRegistered(this)) {
            busHelper.unregister(this);
        }
    }


    /**
     * Each onEventMainThread overload is picked by its parameter type. This one forwards the alert
     * card layout reply without checking which request produced it; any matching is up to the
     * Handle method.
     */
    public void onEventMainThread(OnAlertCardLayoutEvent event) {
        HandleOnAlertCardLayoutEvent(event );
    }

	public abstract void HandleOnAlertCardLayoutEvent(OnAlertCardLayoutEvent event);

    public void onEventMainThread(OnExpansionEvent event) {
        HandleOnExpansionEvent(event );
    }

	public abstract void HandleOnExpansionEvent(OnExpansionEvent event);

    public void onEventMainThread(OnCardMarketPriceEvent event) {
        HandleOnCardMarketPriceEvent(event );
    }

	public abstract void HandleOnCardMarketPriceEvent(OnCardMarketPriceEvent event);

    public void onEventMainThread(OnAllExpansionNamesForCardEvent event) {
        HandleOnAllExpansionNamesForCardEvent(event );
    }

	public abstract void HandleOnAllExpansionNamesForCardEvent(OnAllExpansionNamesForCardEvent event);

    public void onEventMainThread(OnLayoutIdWhenExpansionChangesEvent event) {
        HandleOnLayoutIdWhenExpansionChangesEvent(event );
    }

	public abstract void HandleOnLayoutIdWhenExpansionChangesEvent(OnLayoutIdWhenExpansionChangesEvent event);


    /**
     * Posts and returns the action so the subclass can keep a reference and ignore events carrying
     * any other action; all four values go to the action as given.
     */
    protected GetLayoutIdWhenExpansionChangesAction sendGetLayoutIdWhenExpansionChangesAction(long cardId, long oldExpansionId, String nodeId, int nodeType) {
        GetLayoutIdWhenExpansionChangesAction action = new GetLayoutIdWhenExpansionChangesAction(cardId, oldExpansionId, nodeId, nodeType);
        busHelper.post(action);
        return action;
    }

    protected GetAllExpansionNamesForCardAction sendGetAllExpansionNamesForCardAction(long folderCardId) {
        GetAllExpansionNamesForCardAction action = new GetAllExpansionNamesForCardAction(folderCardId);
        busHelper.post(action);
        return action;
    }

    /**
     * Same post-and-return pattern; the id is passed to the action unchanged.
     */
    protected GetAlertCardLayoutAction sendGetAlertCardLayoutAction(long id) {
        GetAlertCardLayoutAction action = new GetAlertCardLayoutAction(id);
        busHelper.post(action);
        return action;
    }

    /**
     * Both values go to GetCardMarketPriceAction unchanged; the returned action is what a later
     * OnCardMarketPriceEvent can be compared with.
     */
    protected GetCardMarketPriceAction sendGetCardMarketPriceAction(long id, boolean isFoil) {
        GetCardMarketPriceAction action = new GetCardMarketPriceAction(id, isFoil);
        busHelper.post(action);
        return action;
    }

    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_add_alert_card;
    }
}
