package com.cytevo.manager.ui.fragment;

import com.cytevo.manager.business.repository.CardRepository;

/**
 * Text search used to pick the card whose art becomes a folder or deck cover; the chosen card opens
 * the chooser of its printings' art. The arguments (the calling screen and the folder or deck id)
 * are not needed, since the choice goes back through a preference.
 */
public class TextSearchImageCoverFragment extends CardPickTextSearchFragment {
    public final static String TAG = "TextSearchImageCoverFragment";

    public static TextSearchImageCoverFragment newInstance(String caller, String folderFriendlyId) {
        return new TextSearchImageCoverFragment();
    }

    @Override
    protected void additionalSetup() {
        // No advanced search when picking a cover.
        advSearchFab.setVisibility(android.view.View.GONE);
    }

    @Override
    protected void onCardChosen(long layoutId) {
        // The chooser works on the layout info id, not the layout id, so the chosen card is
        // converted first; art and set code are passed as null.
        long layoutInfoId = CardRepository.getInstance(getAppCompatActivity()).getLayoutInfoIdFromLayoutId(layoutId);
        navigationHelper.navigateToCoverCardChooserFragment(getAppCompatActivity(), layoutInfoId, null, null);
    }
}
