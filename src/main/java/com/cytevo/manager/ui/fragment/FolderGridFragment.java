/*
 * Fragment that only delegates to its generated base. It is created without arguments, setup just
 * calls the superclass, and error events are left unhandled.
 */
package com.cytevo.manager.ui.fragment;

import android.os.Bundle;

import com.cytevo.appbase.eventbus.event.OnErrorEvent;
import com.cytevo.manager.ui.fragment.generated.FolderGridFragmentGenerated;

public class FolderGridFragment extends FolderGridFragmentGenerated {

    public static final String TAG = "FolderGridFragment";

    public static FolderGridFragment newInstance() {
        return new FolderGridFragment();
    }

    @Override
    protected void setup(Bundle savedInstance) {
        super.setup(savedInstance);
    }

    @Override
    public void HandleOnErrorEvent(OnErrorEvent event) {

    }
}
