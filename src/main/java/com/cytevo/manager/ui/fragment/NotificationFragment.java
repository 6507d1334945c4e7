/*
 * Screen fragment created by newInstance without arguments. setup only runs the generated base
 * setup, and error events arrive but are ignored, so this class adds nothing to its base.
 */
package com.cytevo.manager.ui.fragment;

import android.os.Bundle;

import com.cytevo.appbase.eventbus.event.OnErrorEvent;
import com.cytevo.manager.ui.fragment.generated.NotificationFragmentGenerated;

public class NotificationFragment extends NotificationFragmentGenerated {

    public static final String TAG = "NotificationFragment";

    public static NotificationFragment newInstance() {
        return new NotificationFragment();
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
    }

    @Override
    public void HandleOnErrorEvent(OnErrorEvent event) {

    }

}
