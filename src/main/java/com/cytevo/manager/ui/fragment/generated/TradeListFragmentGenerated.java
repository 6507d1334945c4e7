/*
 * Base for the trade list screen that posts list queries, deletions, quantity updates and export
 * requests on the bus. It forwards three event types (card list, export and delete response) to
 * abstract handlers a subclass must implement. The fragment is subscribed only between onResume
 * and onPause, and each sender returns the action it posted.
 */
package com.cytevo.manager.ui.fragment.generated;

import com.cytevo.manager.R;
import com.cytevo.manager.base.FragmentBase;
import com.cytevo.manager.business.action.DeleteTradeCardsAction;
import com.cytevo.manager.business.action.GetCardsInTradeListAction;
import com.cytevo.manager.business.action.GetTradelistExportAction;
import com.cytevo.manager.business.action.UpdateFolderCardTradeQuantityAction;
import com.cytevo.manager.business.event.OnCardsInTradeListEvent;
import com.cytevo.manager.business.event.OnDeleteTradeCardsResponseEvent;
import com.cytevo.manager.business.event.OnTradelistExportEvent;

import java.util.List;

public abstract class TradeListFragmentGenerated extends FragmentBase {
    private static final String TAG = "TradeListFragmentGenerated";



    protected TradeListFragmentGenerated() {
    }

    /**
     * Registering on resume pairs with unregistering on pause, which ties the subscription to the
     * resumed part of the lifecycle.
     */
    @Override
    public void onResume() {
        super.onResume();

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

    public void onEventMainThread(OnCardsInTradeListEvent event) {
        HandleOnCardsInTradeListEvent(event );
    }

	public abstract void HandleOnCardsInTradeListEvent(OnCardsInTradeListEvent event);

    public void onEventMainThread(OnTradelistExportEvent event) {
        HandleOnTradelistExportEvent(event );
    }

	public abstract void HandleOnTradelistExportEvent(OnTradelistExportEvent event);

    /**
     * The delete response has its own handler, separate from the card-list event, so the subclass
     * decides what follows a deletion.
     */
    public void onEventMainThread(OnDeleteTradeCardsResponseEvent event) {
        HandleOnDeleteTradeCardsResponseEvent(event );
    }

	public abstract void HandleOnDeleteTradeCardsResponseEvent(OnDeleteTradeCardsResponseEvent event);



    /**
     * The list is passed into the action as given, and an action is posted even when the list is
     * empty.
     */
    protected DeleteTradeCardsAction sendDeleteTradeCardsAction(List<String> folderCardsToDelete) {
        DeleteTradeCardsAction action = new DeleteTradeCardsAction(folderCardsToDelete);
        busHelper.post(action);
        return action;
    }

    protected GetCardsInTradeListAction sendGetCardsInTradeListAction(String text) {
        GetCardsInTradeListAction action = new GetCardsInTradeListAction(text);
        busHelper.post(action);
        return action;
    }

    /**
     * Pairs one folder card id with its new trade quantity. No range check on the quantity is made
     * here.
     */
    protected UpdateFolderCardTradeQuantityAction sendUpdateFolderCardTradeQuantityAction(String folderCardId, int quantity) {
        UpdateFolderCardTradeQuantityAction action = new UpdateFolderCardTradeQuantityAction(folderCardId, quantity);
        busHelper.post(action);
        return action;
    }

    /**
     * Builds an export action with no parameters, posts it, and returns it.
     */
    protected GetTradelistExportAction sendGetTradelistExportAction() {
        GetTradelistExportAction action = new GetTradelistExportAction();
        busHelper.post(action);
        return action;
    }

    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_trade_list;
    }
}
