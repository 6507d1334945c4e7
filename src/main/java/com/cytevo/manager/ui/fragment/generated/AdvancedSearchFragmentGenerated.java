/*
 * Gives the advanced search screen its layout and connects it to the bus. Each of the two send
 * methods builds an action from an AdvSearchObject and posts it, one asking for the matching cards
 * and one for the number of results. The two onEventMainThread overloads hand each matching event
 * straight to an abstract Handle method that the subclass implements. Registration on the bus is
 * held only from onResume to onPause, so the handlers are wired up only while the screen is
 * resumed.
 */
package com.cytevo.manager.ui.fragment.generated;

import com.cytevo.manager.R;
import com.cytevo.manager.base.FragmentBase;
import com.cytevo.manager.business.action.GetAdvancedSearchCardsAction;
import com.cytevo.manager.business.action.GetAdvancedSearchNumberResultsAction;
import com.cytevo.manager.business.event.OnAdvancedSearchCardsEvent;
import com.cytevo.manager.business.event.OnAdvancedSearchNumberResultsEvent;
import com.cytevo.manager.business.model.AdvSearchObject;

/**
 * Base for the advanced search screen; it posts its requests on the bus and forwards the result
 * events to the subclass while resumed.
 */
public abstract class AdvancedSearchFragmentGenerated extends FragmentBase {
    private static final String TAG = "AdvancedSearchFragmentGenerated";


    protected AdvancedSearchFragmentGenerated() {
    }

    @Override
    public void onResume() {
        super.onResume();

        // The check stops a second register call when the fragment is already registered.
        if (!busHelper.isRegistered(this)) {
            busHelper.register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Guarded so that a pause without a prior registration does not call unregister.
        if (busHelper.isRegistered(this)) {
            busHelper.unregister(this);
        }
    }


    public void onEventMainThread(OnAdvancedSearchCardsEvent event) {
        HandleOnAdvancedSearchCardsEvent(event );
    }

	public abstract void HandleOnAdvancedSearchCardsEvent(OnAdvancedSearchCardsEvent event);

    public void onEventMainThread(OnAdvancedSearchNumberResultsEvent event) {
        HandleOnAdvancedSearchNumberResultsEvent(event );
    }

	public abstract void HandleOnAdvancedSearchNumberResultsEvent(OnAdvancedSearchNumberResultsEvent event);


    /**
     * Both send methods take the same search object; their answers come back as separate event
     * types.
     */
    protected GetAdvancedSearchCardsAction sendGetAdvancedSearchCardsAction(AdvSearchObject advObject) {
        GetAdvancedSearchCardsAction action = new GetAdvancedSearchCardsAction(advObject);
        busHelper.post(action);
        return action;
    }

    protected GetAdvancedSearchNumberResultsAction sendGetAdvancedSearchNumberResultsAction(AdvSearchObject advObject) {
        GetAdvancedSearchNumberResultsAction action = new GetAdvancedSearchNumberResultsAction(advObject);
        busHelper.post(action);
        return action;
    }

    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_advanced_search;
    }
}
