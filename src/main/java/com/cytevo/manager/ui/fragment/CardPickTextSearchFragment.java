package com.cytevo.manager.ui.fragment;

/**
 * Text search that picks one card: a card chosen from the list or the advanced search hides the keyboard and
 * goes to onCardChosen with its layout id.
 */
abstract class CardPickTextSearchFragment extends TextSearchBaseFragment {

    @Override
    protected void setupItemClickListener() {
        // A list item gives a card model; only its layout id is passed on.
        searchListener = card -> cardChosen(card.getLayoutId());
    }

    @Override
    protected void setupAdvancedSearchListener() {
        advancedSearchListener = this::cardChosen;
    }

    @Override
    protected void additionalRecyclerviewSetup() {
    }

    private void cardChosen(long layoutId) {
        // The keyboard is hidden before navigating so it does not stay open over the next screen.
        hideKeyBoard();
        onCardChosen(layoutId);
    }

    /**
     * Opens the screen the chosen card goes to.
     */
    protected abstract void onCardChosen(long layoutId);
}
