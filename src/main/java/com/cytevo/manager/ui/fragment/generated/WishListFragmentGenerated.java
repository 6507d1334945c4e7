/*
 * Base for the wish list screen that posts list queries and export requests on the bus. It
 * forwards the card-list and export events to two abstract handlers that a subclass implements,
 * and it stays subscribed only from onResume to onPause.
 */
package com.cytevo.manager.ui.fragment.generated;

import com.cytevo.manager.R;
import com.cytevo.manager.base.FragmentBase;
import com.cytevo.manager.business.action.GetCardsInWishListAction;
import com.cytevo.manager.business.action.GetWishlistExportAction;
import com.cytevo.manager.business.event.OnCardsInWishListEvent;
import com.cytevo.manager.business.event.OnWishlistExportEvent;

public abstract class WishListFragmentGenerated extends FragmentBase {
    private static final String TAG = "WishListFragmentGenerated";



    protected WishListFragmentGenerated() {
    }

    @Override
    public void onResume() {
        super.onResume();

        // The guard keeps a repeated onResume from registering this fragment a second time.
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

    public void onEventMainThread(OnCardsInWishListEvent event) {
        HandleOnCardsInWishListEvent(event );
    }

	public abstract void HandleOnCardsInWishListEvent(OnCardsInWishListEvent event);

    /**
     * Export events go to a handler separate from the list handler, so a subclass handles each
     * kind on its own.
     */
    public void onEventMainThread(OnWishlistExportEvent event) {
        HandleOnWishlistExportEvent(event );
    }

	public abstract void HandleOnWishlistExportEvent(OnWishlistExportEvent event);



    /**
     * Posts a wish-list request built from the text and returns the posted action.
     */
    protected GetCardsInWishListAction sendGetCardsInWishListAction(String text) {
        GetCardsInWishListAction action = new GetCardsInWishListAction(text);
        busHelper.post(action);
        return action;
    }

    /**
     * Builds an export action with no parameters, posts it, and returns it.
     */
    protected GetWishlistExportAction sendGetWishlistExportAction() {
        GetWishlistExportAction action = new GetWishlistExportAction();
        busHelper.post(action);
        return action;
    }

    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_wish_list;
    }
}
