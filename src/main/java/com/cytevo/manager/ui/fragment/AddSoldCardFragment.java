/*
 * Creates the sold-card screen and puts its layout id and the friendly ids of the folder card and
 * the sold card in its arguments. The overridden setup only calls the base setup, and the error,
 * folder-card-info and new-sold-card result handlers do nothing.
 */
package com.cytevo.manager.ui.fragment;

import android.os.Bundle;

import com.cytevo.appbase.eventbus.event.OnErrorEvent;
import com.cytevo.appbase.helper.BundleHelper;
import com.cytevo.manager.business.event.OnResultGetFolderCardInfoEvent;
import com.cytevo.manager.business.event.OnResultNewSoldCardFromFolderCardEvent;
import com.cytevo.manager.ui.fragment.generated.AddSoldCardFragmentGenerated;

public class AddSoldCardFragment extends AddSoldCardFragmentGenerated {

    public static final String TAG = "AddSoldCardFragment";

    public static AddSoldCardFragment newInstance(Integer layoutId, String folderCardFriendlyId, String soldCardFriendlyId) {
        AddSoldCardFragment fragment = new AddSoldCardFragment();

        Bundle args = new Bundle();
        // layoutId is unboxed with intValue and stored as an int, so a null value throws a
        // NullPointerException here.
        BundleHelper.put(args, "layoutId", layoutId.intValue());
        BundleHelper.put(args, "folderCardFriendlyId", folderCardFriendlyId);
        BundleHelper.put(args, "soldCardFriendlyId", soldCardFriendlyId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
    }

    @Override
    public void HandleOnErrorEvent(OnErrorEvent event) {

    }

    @Override
    public void HandleOnResultGetFolderCardInfoEvent(OnResultGetFolderCardInfoEvent event) {

    }

    @Override
    public void HandleOnResultNewSoldCardFromFolderCardEvent(OnResultNewSoldCardFromFolderCardEvent event) {

    }
}
