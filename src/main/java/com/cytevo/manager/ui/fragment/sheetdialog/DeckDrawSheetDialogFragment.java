/*
 * Shows a sample draw of cards from a deck as a three-column grid of card images in a bottom
 * sheet. The fragment exchanges data only through the event bus. It is registered while resumed,
 * and each resume posts a draw request for the deck id. The reply event replaces the grid
 * contents, and the floating button posts the same request to draw again. The deck id must be set
 * before the sheet resumes, since every request carries it.
 */
package com.cytevo.manager.ui.fragment.sheetdialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevo.appbase.helper.BusHelper;
import com.cytevo.manager.R;
import com.cytevo.manager.business.action.GetDrawDeckCardsAction;
import com.cytevo.manager.business.event.OnDrawDeckCardsEvent;
import com.cytevo.manager.listener.AdvancedSearchListener;
import com.cytevo.manager.ui.adapter.CardSearchAdapter;
import com.cytevo.manager.ui.adapter.wrapper.CardImagesWrapper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public class DeckDrawSheetDialogFragment extends BottomSheetDialogFragment {

    private RecyclerView rvDrawDeck;
    private CardSearchAdapter mAdapter;
    private String deckFriendlyId;

    public static DeckDrawSheetDialogFragment newInstance() {
        return new DeckDrawSheetDialogFragment();
    }

    private void setupViews(final View contentView) {

        ExtendedFloatingActionButton extendedFab = contentView.findViewById(R.id.extended_fab_draw_deck);
        // A click only posts a request. The cards arrive later as an OnDrawDeckCardsEvent, which
        // is handled below.
        extendedFab.setOnClickListener(reDrawCardsListener);

        rvDrawDeck = contentView.findViewById(R.id.rv_draw_deck);
        rvDrawDeck.setHasFixedSize(true);

        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        bottomSheetBehavior.setSkipCollapsed(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.dialog_draw_deck, null);
        dialog.setContentView(contentView);

        setupViews(contentView);
        setupRecyclerView();

        return dialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * deckFriendlyId is read at click time, not captured when the listener is built.
     */
    private final View.OnClickListener reDrawCardsListener = view -> BusHelper.getInstance().post(
            new GetDrawDeckCardsAction(deckFriendlyId));

    private void setupRecyclerView() {

        GridLayoutManager gridLayoutMgr = new GridLayoutManager(getActivity(), 3);

        mAdapter = new CardSearchAdapter();

        rvDrawDeck.setLayoutManager(gridLayoutMgr);
        rvDrawDeck.setAdapter(mAdapter);

    }

    @Override
    public void onResume() {
        super.onResume();

        // The isRegistered check keeps repeated resumes from registering twice. Registering before
        // the post below means the fragment is already subscribed when the reply is sent.
        if (!BusHelper.getInstance().isRegistered(this)) {
            BusHelper.getInstance().register(this);
        }

        // Each resume, including a return from the background, asks for a draw, and the grid is
        // replaced by the result.
        BusHelper.getInstance().post(new GetDrawDeckCardsAction(deckFriendlyId));

    }

    @Override
    public void onPause() {
        super.onPause();

        // While paused the fragment is unsubscribed and misses draw results, but the next onResume
        // asks again.
        if (BusHelper.getInstance().isRegistered(this)) {
            BusHelper.getInstance().unregister(this);
        }

    }

    /**
     * Receives draw results only while registered, between onResume and onPause.
     */
    public void onEventMainThread(OnDrawDeckCardsEvent event) {
        HandleOnDrawDeckCardsEvent(event);
    }

    /**
     * Each id in the event becomes one image cell, in event order. The whole data set is swapped
     * and notified rather than diffed, and the layout animation is replayed so the new draw
     * animates in. An empty result clears the grid.
     */
    private void HandleOnDrawDeckCardsEvent(OnDrawDeckCardsEvent event) {
        List<Object> listItems = new ArrayList<>();

        for (Long foreignMultiverseId : event.getDrawDeckCards()) {
            listItems.add(new CardImagesWrapper(foreignMultiverseId, advancedSearchListener));
        }

        mAdapter.updateDataSet(listItems);
        mAdapter.notifyDataSetChanged();
        rvDrawDeck.scheduleLayoutAnimation();

    }

    /**
     * Every card cell gets this listener, which ignores whatever it is called with.
     */
    private final AdvancedSearchListener advancedSearchListener = (filterOnly) -> {
        // Do Nothing
    };

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    public void setDeckFriendlyId(String deckFriendlyId) {
        this.deckFriendlyId = deckFriendlyId;
    }

}
