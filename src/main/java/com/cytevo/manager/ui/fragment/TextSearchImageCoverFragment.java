package com.cytevo.manager.ui.fragment;

import com.cytevo.manager.R;
import com.cytevo.manager.business.repository.CardRepository;

/**
 * Text search used to pick the card whose art becomes a folder or deck cover; the chosen card opens
 * the chooser of its printings' art. The arguments (the calling screen and the folder or deck id)
 * are not needed, since the choice goes back through a preference.
 */
public class TextSearchImageCoverFragment extends TextSearchBaseFragment {
    public final static String TAG = "TextSearchImageCoverFragment";

    public static TextSearchImageCoverFragment newInstance(String caller, String folderFriendlyId) {
        return new TextSearchImageCoverFragment();
    }

    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_text_search_base;
    }

    @Override
    protected void additionalSetup() {
        // No advanced search when picking a cover.
        advSearchFab.setVisibility(android.view.View.GONE);
    }

    @Override
    protected void setupItemClickListener() {
        searchListener = card -> onCardChosen(card.getLayoutId());
    }

    @Override
    protected void setupAdvancedSearchListener() {
        advancedSearchListener = this::onCardChosen;
    }

    @Override
    protected void additionalRecyclerviewSetup() {

    }

    private void onCardChosen(long layoutId) {
        hideKeyBoard();
        long layoutInfoId = CardRepository.getInstance(getAppCompatActivity()).getLayoutInfoIdFromLayoutId(layoutId);
        navigationHelper.navigateToCoverCardChooserFragment(getAppCompatActivity(), layoutInfoId, null, null);
    }
}
