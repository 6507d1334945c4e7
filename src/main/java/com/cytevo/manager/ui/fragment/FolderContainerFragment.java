/*
 * Thin fragment over its generated base: newInstance takes no arguments, setup only delegates to
 * the superclass, and error events are dropped, so the generated class supplies everything else.
 */
package com.cytevo.manager.ui.fragment;

import android.os.Bundle;

import com.cytevo.appbase.eventbus.event.OnErrorEvent;
import com.cytevo.manager.ui.fragment.generated.FolderContainerFragmentGenerated;

public class FolderContainerFragment extends FolderContainerFragmentGenerated {
    public static final String TAG = "FolderContainerFragment";

    public static FolderContainerFragment newInstance() {
        return new FolderContainerFragment();
    }

    @Override
    protected void setup(Bundle savedInstance) {
        super.setup(savedInstance);
    }

    @Override
    public void HandleOnErrorEvent(OnErrorEvent event) {

    }
}
