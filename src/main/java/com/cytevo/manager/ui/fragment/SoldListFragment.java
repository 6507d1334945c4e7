/*
 * Fragment for the sold-card list that adds nothing to the generated base during setup and takes
 * no action on error, new-sold-card, sold-list or sold-from-folder results; any visible behavior
 * comes from SoldListFragmentGenerated. It holds no state of its own, and newInstance builds it
 * without arguments.
 */
package com.cytevo.manager.ui.fragment;

import android.os.Bundle;

import com.cytevo.appbase.eventbus.event.OnErrorEvent;
import com.cytevo.manager.business.event.OnResultGetSoldListEvent;
import com.cytevo.manager.business.event.OnResultNewSoldCardEvent;
import com.cytevo.manager.business.event.OnResultNewSoldCardFromFolderCardEvent;
import com.cytevo.manager.ui.fragment.generated.SoldListFragmentGenerated;

public class SoldListFragment extends SoldListFragmentGenerated {
    public static final String TAG = "SoldListFragment";

    public static SoldListFragment newInstance() {
        return new SoldListFragment();
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
    }

    @Override
    public void HandleOnErrorEvent(OnErrorEvent event) {

    }


    @Override
    public void HandleOnResultNewSoldCardEvent(OnResultNewSoldCardEvent event) {

    }


    @Override
    public void HandleOnResultGetSoldListEvent(OnResultGetSoldListEvent event) {

    }


    @Override
    public void HandleOnResultNewSoldCardFromFolderCardEvent(OnResultNewSoldCardFromFolderCardEvent event) {

    }

}
