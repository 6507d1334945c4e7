/*
 * Base for the sold-card list. It posts list queries and deletions on the bus and forwards three
 * result events to abstract handlers that a subclass implements. The handlers are registered with
 * the bus only between onResume and onPause.
 */
package com.cytevo.manager.ui.fragment.generated;

import com.cytevo.manager.R;
import com.cytevo.manager.base.FragmentBase;
import com.cytevo.manager.business.action.DeleteSoldCardAction;
import com.cytevo.manager.business.action.GetSoldListAction;
import com.cytevo.manager.business.event.OnResultGetSoldListEvent;
import com.cytevo.manager.business.event.OnResultNewSoldCardEvent;
import com.cytevo.manager.business.event.OnResultNewSoldCardFromFolderCardEvent;

public abstract class SoldListFragmentGenerated extends FragmentBase {
    private static final String TAG = "SoldListFragmentGenerated";



    protected SoldListFragmentGenerated() {
    }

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

        // Unregistering only when registered makes a pause with no earlier registration harmless.
        if (busHelper.isRegistered(this)) {
            busHelper.unregister(this);
        }
    }

    /**
     * Each overload is chosen by the event's type, so the three results stay separate even though
     * they share one method name.
     */
    public void onEventMainThread(OnResultGetSoldListEvent event) {
        HandleOnResultGetSoldListEvent(event );
    }

	public abstract void HandleOnResultGetSoldListEvent(OnResultGetSoldListEvent event);

    public void onEventMainThread(OnResultNewSoldCardEvent event) {
        HandleOnResultNewSoldCardEvent(event );
    }

	public abstract void HandleOnResultNewSoldCardEvent(OnResultNewSoldCardEvent event);

    public void onEventMainThread(OnResultNewSoldCardFromFolderCardEvent event) {
        HandleOnResultNewSoldCardFromFolderCardEvent(event );
    }

	public abstract void HandleOnResultNewSoldCardFromFolderCardEvent(OnResultNewSoldCardFromFolderCardEvent event);



    /**
     * Posts a sold-list request built from the text and returns it so the caller can keep the
     * posted instance.
     */
    protected GetSoldListAction sendGetSoldListAction(String text) {
        GetSoldListAction action = new GetSoldListAction(text);
        busHelper.post(action);
        return action;
    }

    /**
     * Posts a deletion of the one sold card named by cardId and returns the posted action.
     */
    protected DeleteSoldCardAction sendDeleteSoldCardAction(String cardId) {
        DeleteSoldCardAction action = new DeleteSoldCardAction(cardId);
        busHelper.post(action);
        return action;
    }

    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_sold_list;
    }
}
