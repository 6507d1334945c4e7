/*
 * Keeps the sold card screen registered on busHelper from onResume to onPause. It passes its two
 * result events, folder card info and the new sold card result, unchanged to abstract Handle
 * methods. It posts no requests and reads no arguments, so whatever triggers those results lies
 * outside this class.
 */
package com.cytevo.manager.ui.fragment.generated;

import com.cytevo.manager.R;
import com.cytevo.manager.base.FragmentBase;
import com.cytevo.manager.business.event.OnResultGetFolderCardInfoEvent;
import com.cytevo.manager.business.event.OnResultNewSoldCardFromFolderCardEvent;

/**
 * Base for the add sold card screen; it forwards the result events to the subclass while resumed.
 */
public abstract class AddSoldCardFragmentGenerated extends FragmentBase {
    private static final String TAG = "AddSoldCardFragmentGenerated";


    protected AddSoldCardFragmentGenerated() {
    }

    @Override
    public void onResume() {
        super.onResume();

        // The isRegistered checks let resume and pause run repeatedly without registering twice or
        // unregistering a fragment that is not registered.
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


    /**
     * Forwards without checking which request the event answers.
     */
    public void onEventMainThread(OnResultGetFolderCardInfoEvent event) {
        HandleOnResultGetFolderCardInfoEvent(event );
    }

	public abstract void HandleOnResultGetFolderCardInfoEvent(OnResultGetFolderCardInfoEvent event);

    public void onEventMainThread(OnResultNewSoldCardFromFolderCardEvent event) {
        HandleOnResultNewSoldCardFromFolderCardEvent(event );
    }

	public abstract void HandleOnResultNewSoldCardFromFolderCardEvent(OnResultNewSoldCardFromFolderCardEvent event);

    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_add_sold_card;
    }
}
