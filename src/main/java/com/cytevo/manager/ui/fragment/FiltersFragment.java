/*
 * Fragment that adds nothing to its generated base. newInstance takes no arguments, setup only
 * calls the superclass, and error events are ignored, so all behaviour comes from the base class.
 */
package com.cytevo.manager.ui.fragment;

import android.os.Bundle;

import com.cytevo.appbase.eventbus.event.OnErrorEvent;
import com.cytevo.manager.ui.fragment.generated.FiltersFragmentGenerated;

public class FiltersFragment extends FiltersFragmentGenerated {

    public static FiltersFragment newInstance() {
        return new FiltersFragment();
    }

    @Override
    protected void setup(Bundle savedInstance) {
        super.setup(savedInstance);


    }

    @Override
    public void HandleOnErrorEvent(OnErrorEvent event) {

    }

    public static final String TAG = "FiltersFragment";
}
