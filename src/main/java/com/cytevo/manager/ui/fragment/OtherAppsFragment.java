/*
 * Screen fragment created by newInstance without arguments. setup only runs the generated base
 * setup, and error events are received but ignored, so this class adds no behaviour of its own.
 */
package com.cytevo.manager.ui.fragment;

import android.os.Bundle;

import com.cytevo.appbase.eventbus.event.OnErrorEvent;
import com.cytevo.manager.ui.fragment.generated.OtherAppsFragmentGenerated;

public class OtherAppsFragment extends OtherAppsFragmentGenerated {

    public static final String TAG = "OtherAppsFragment";

    public static OtherAppsFragment newInstance() {
        return new OtherAppsFragment();
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
    }

    @Override
    public void HandleOnErrorEvent(OnErrorEvent event) {

    }

}
