/*
 * Lets the user pick a cover art. setup reads the card id, and each onResume posts a
 * GetCoverCardsAction for it on the bus. The matching OnCoverCardsEvent fills llCoverCards with
 * one art image per layout id. A tap stores that layout id in a preference and pops the back stack
 * through the text search entry. Bus registration lasts from onResume to onPause.
 */
package com.cytevo.manager.ui.fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.cytevo.appbase.helper.BundleHelper;
import com.cytevo.appbase.helper.PreferencesHelper;
import com.cytevo.manager.R;
import com.cytevo.manager.base.FragmentBase;
import com.cytevo.manager.business.action.GetCoverCardsAction;
import com.cytevo.manager.business.event.OnCoverCardsEvent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Shows the art of every printing of a card; the tapped one becomes the new cover of the folder or
 * deck being edited. The choice is handed back through the "newFolderLayoutId" preference, and the
 * screen closes together with the cover search that opened it.
 */
public class CoverCardChooserFragment extends FragmentBase {
    public static final String TAG = "CoverCardChooserFragment";
    private static final String ARG_CARD_ID = "cardId";
    private static final String ARG_ART_ID = "artId";
    private static final String ARG_SET_CODE = "setCode";
    /**
     * Back-stack name of the cover search screen, which is closed with this one.
     */
    private static final String TEXT_SEARCH_TAG = "TextSearchBaseFragment";

    private long cardId;
    private LinearLayout llCoverCards;
    /**
     * The action most recently posted; replies are matched against it by identity.
     */
    private GetCoverCardsAction coverCardsAction;

    public static CoverCardChooserFragment newInstance(long cardId, String artId, String setCode) {
        CoverCardChooserFragment fragment = new CoverCardChooserFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_CARD_ID, cardId);
        BundleHelper.put(args, ARG_ART_ID, artId);
        BundleHelper.put(args, ARG_SET_CODE, setCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_cover_card_chooser;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        setBottomNavigationViewVisibility(false);
        // The card id is kept for the request made on each resume.
        cardId = getArguments().getLong(ARG_CARD_ID);
        llCoverCards = getView().findViewById(R.id.ll_cover_cards);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering before posting lets the reply reach this fragment; the check avoids a second
        // registration.
        if (!busHelper.isRegistered(this)) {
            busHelper.register(this);
        }
        // A new action each time means a reply to a request posted before a pause no longer equals
        // coverCardsAction, and it is dropped.
        coverCardsAction = new GetCoverCardsAction(cardId);
        busHelper.post(coverCardsAction);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (busHelper.isRegistered(this)) {
            busHelper.unregister(this);
        }
    }

    public void onEventMainThread(OnCoverCardsEvent event) {
        // Identity check: events answering another GetCoverCardsAction, or an older one from this
        // screen, are ignored.
        if (event.getAction() != coverCardsAction) {
            return;
        }
        // Clearing first makes a later matching reply replace the images instead of appending to
        // them.
        llCoverCards.removeAllViews();
        for (Long layoutId : event.getCoverCardsLayoutId()) {
            ImageView ivCover = new ImageView(getAppCompatActivity());
            ivCover.setAdjustViewBounds(true);
            // Bottom padding of the chip icon dimension spaces the stacked images apart.
            ivCover.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.chip_padding_icon));
            // Art-crop address: the remote config value under "blob_url_artcrop", then the layout
            // id, then ".jpg"; layout id 987 gives base + "987.jpg".
            Glide.with(this)
                    .load(FirebaseRemoteConfig.getInstance().getString("blob_url_artcrop") + layoutId + ".jpg")
                    .placeholder(R.drawable.ic_loading_card)
                    .into(ivCover);
            ivCover.setOnClickListener(v -> {
                // The cast unboxes the Long from the event's list before writing it under the
                // preference key.
                PreferencesHelper.setPreferences(getAppCompatActivity().getApplicationContext(), "newFolderLayoutId", (long) layoutId);
                // POP_BACK_STACK_INCLUSIVE pops every entry above the one named TEXT_SEARCH_TAG
                // and that entry too, so both this chooser and the search close.
                getAppCompatActivity().getSupportFragmentManager().popBackStack(TEXT_SEARCH_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            });
            llCoverCards.addView(ivCover);
        }
    }
}
