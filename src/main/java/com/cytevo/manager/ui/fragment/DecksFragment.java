/*
 * Thin screen over its generated base class. setup only defers to the base, error events are
 * ignored, and a cards-in-deck event is just logged under TAG.
 */
package com.cytevo.manager.ui.fragment;

import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytevo.appbase.eventbus.event.OnErrorEvent;
import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.manager.business.event.OnCardsInDeckEvent;
import com.cytevo.manager.ui.fragment.generated.DecksFragmentGenerated;

@Keep
public class DecksFragment extends DecksFragmentGenerated {

    @NonNull
    public static final String TAG = "DecksFragment";

    @NonNull
    public static DecksFragment newInstance() {
        return new DecksFragment();
    }

////////////////////////////////
///// Setup Methods //////
////////////////////////////////

    @Override
    protected void setup(@Nullable final Bundle savedInstanceState) {
        super.setup(savedInstanceState);
    }

////////////////////////////////
///// Decks ///////////////
////////////////////////////////

    @Override
    public void HandleOnErrorEvent(@NonNull final OnErrorEvent pEvent) {

    }

    @Override
    public void HandleOnCardsInDeckEvent(@NonNull final OnCardsInDeckEvent pEvent) {
        // Only logs. The event's contents are not read and no view changes.
        LogHelper.getInstance().debug(TAG, "OnCardsInDeckEvent");
    }
}
