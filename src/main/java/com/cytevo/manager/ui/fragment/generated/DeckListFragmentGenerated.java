/*
 * Backs the deck list screen. It can post a request for all decks and a reorder request. It
 * listens for four result types: new deck, deleted deck, deck list and deck export. Each type has
 * its own onEventMainThread overload that forwards to a matching abstract handler, picked by the
 * event's class, so a subclass must implement all four handlers. Bus registration lasts from
 * onResume to onPause.
 */
package com.cytevo.manager.ui.fragment.generated;

import com.cytevo.manager.R;
import com.cytevo.manager.base.FragmentBase;
import com.cytevo.manager.business.action.GetDecksAction;
import com.cytevo.manager.business.action.UpdateDeckOrderAction;
import com.cytevo.manager.business.event.OnDeckExportEvent;
import com.cytevo.manager.business.event.OnDecksEvent;
import com.cytevo.manager.business.event.OnDeleteDeckResponseEvent;
import com.cytevo.manager.business.event.OnNewDeckResponseEvent;
import com.cytevo.manager.business.model.DeckLayoutModel;

import java.util.List;

/**
 * Base for the deck list screen; it posts its requests on the bus and forwards the result events to
 * the subclass while resumed.
 */
public abstract class DeckListFragmentGenerated extends FragmentBase {
    private static final String TAG = "DeckListFragmentGenerated";


    protected DeckListFragmentGenerated() {
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registers only when not registered already, so a repeated onResume adds no second
        // registration.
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


    public void onEventMainThread(OnNewDeckResponseEvent event) {
        HandleOnNewDeckResponseEvent(event );
    }

	public abstract void HandleOnNewDeckResponseEvent(OnNewDeckResponseEvent event);

    public void onEventMainThread(OnDeleteDeckResponseEvent event) {
        HandleOnDeleteDeckResponseEvent(event );
    }

	public abstract void HandleOnDeleteDeckResponseEvent(OnDeleteDeckResponseEvent event);

    public void onEventMainThread(OnDecksEvent event) {
        HandleOnDecksEvent(event );
    }

	public abstract void HandleOnDecksEvent(OnDecksEvent event);

    /**
     * Export results also arrive here, although this class posts no export request.
     */
    public void onEventMainThread(OnDeckExportEvent event) {
        HandleOnDeckExportEvent(event );
    }

	public abstract void HandleOnDeckExportEvent(OnDeckExportEvent event);


    /**
     * Passes the list, the moved deck and its new position to the action unchanged; no reordering
     * happens in this class.
     */
    protected UpdateDeckOrderAction sendUpdateDeckOrderAction(List<DeckLayoutModel> items, DeckLayoutModel deck, int newPosition) {
        UpdateDeckOrderAction action = new UpdateDeckOrderAction(items, deck, newPosition);
        busHelper.post(action);
        return action;
    }

    protected GetDecksAction sendGetDecksAction() {
        GetDecksAction action = new GetDecksAction();
        busHelper.post(action);
        return action;
    }

    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_deck_list;
    }
}
