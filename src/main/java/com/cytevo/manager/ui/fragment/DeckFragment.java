/*
 * Shows the cards of one deck in a RecyclerView, picked by the saved deck card layout preference:
 * either a list with sticky type headers or a three-column grid with inline type headers. onResume
 * asks for the cards using the view model's search text. The answer arrives in
 * HandleOnCardsInDeckEvent, which sets the empty message, keeps the list in cardsInDeck and hands
 * it to loadListItems or loadGridItems. Both loaders wrap each card with a remove listener,
 * refresh the shared adapter and may post a cover update while the deck still has the placeholder
 * cover. The scroll position saved in onPause is restored only by the grid loader.
 */
package com.cytevo.manager.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevo.appbase.eventbus.event.OnErrorEvent;
import com.cytevo.appbase.helper.BundleHelper;
import com.cytevo.appbase.helper.BusHelper;
import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.appbase.helper.StringHelper;
import com.cytevo.manager.Constants;
import com.cytevo.manager.R;
import com.cytevo.manager.business.action.UpdateDeckCoverCardAction;
import com.cytevo.manager.business.event.OnCardsInDeckEvent;
import com.cytevo.manager.business.model.DeckCardLayoutModel;
import com.cytevo.manager.business.model.DeckLayoutModel;
import com.cytevo.manager.helper.FirebaseCrashlyticsHelper;
import com.cytevo.manager.helper.ManagerPreferencesHelper;
import com.cytevo.manager.helper.SpotlightHelper;
import com.cytevo.manager.listener.RemoveCardListener;
import com.cytevo.manager.ui.activity.viewModel.MainActivityViewModel;
import com.cytevo.manager.ui.adapter.DeckFolderAdapter;
import com.cytevo.manager.ui.adapter.wrapper.DeckCardListWrapper;
import com.cytevo.manager.ui.controller.RecyclerSectionItemDecoration;
import com.cytevo.manager.ui.controller.SectionedGridRecyclerViewAdapter;
import com.cytevo.manager.ui.fragment.generated.DeckFragmentGenerated;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

public class DeckFragment extends DeckFragmentGenerated {

    /*Constants and Variables*/
    public static final String TAG = "DecksFragment";
    public static final String DECK_QUERY_BUNDLE = "DECK_QUERY_BUNDLE";
    private Parcelable state;
    private MainActivityViewModel viewModel;
    private AppBarLayout holderAppBar;
    /*Views*/
    protected LinearLayoutManager linearLayoutManager;
    protected GridLayoutManager gridLayoutManager;
    protected RecyclerView rvDeckCard;
    /**
     * Replaced by each cards event; the remove listener and the list-mode section callback both
     * work on this same list object, so a removal by position also changes the header counts.
     */
    protected List<DeckCardLayoutModel> cardsInDeck = new ArrayList<>();
    private ViewPropertyAnimator currentAnimator;
    private TextView tvEmpty;
    private DeckFolderAdapter mAdapter;
    private RecyclerSectionItemDecoration sectionItemDecoration;

    /*Init*/
    public static DeckFragment newInstance(DeckLayoutModel deck) {
        DeckFragment fragment = new DeckFragment();
        Bundle args = new Bundle();
        BundleHelper.put(args, "deck", deck);
        fragment.setArguments(args);

        return fragment;
    }

    /*Overrides*/
    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        setBottomNavigationViewVisibility(false);
        // Scoped to the activity, so the search text read here is the same object every fragment
        // of that activity gets from the provider.
        viewModel = new ViewModelProvider(requireActivity()).get(MainActivityViewModel.class);
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        tvEmpty = getView().findViewById(R.id.tv_empty);
        // The app bar belongs to the activity, inside cl_deck_holder, not to this fragment's view;
        // the scroll listener below sets its elevation.
        holderAppBar = getActivity().findViewById(R.id.cl_deck_holder).findViewById(R.id.appBarLayout);
        rvDeckCard = getView().findViewById(R.id.rv_inventory_card_list);
        rvDeckCard.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // Both managers are built once and swapped by the loaders; the grid always has three
        // columns.
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);

        mAdapter = new DeckFolderAdapter(getAppCompatActivity(), Glide.with(this), deck.getFolderFriendlyId());
        mAdapter.setHasStableIds(true);

        rvDeckCard.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // RecyclerView also reports dy 0 after a layout change, so the spotlight check
                // runs after a load as well as on upward scrolls; it needs a first child and the
                // draw_deck button.
                if (dy <= 0 && rvDeckCard.getChildAt(0) != null) {
                    LinearLayout fistCardlayout = rvDeckCard.getChildAt(0).findViewById(R.id.LL_deckCard);
                    View deckbutton = getAppCompatActivity().findViewById(R.id.draw_deck);

                    if (deckbutton != null)
                        SpotlightHelper.getInstance().showDeckDetailSpotlights(getAppCompatActivity(), deckbutton, fistCardlayout);
                }
                // The 8 dp shadow shows only while the list can still scroll up, that is, when it
                // is not at the top; at the top the elevation is 0.
                holderAppBar.setElevation(recyclerView.canScrollVertically(-1) ? convertDpToPx(8) : 0);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    private RecyclerSectionItemDecoration.SectionCallback getSectionCallback(List<DeckCardLayoutModel> list) {
        return new RecyclerSectionItemDecoration.SectionCallback() {
            @Override
            public boolean isSection(int position) {
                // Type changes are compared exactly here; for types A, A, B the headers start at
                // positions 0 and 2. An out-of-range position counts as the start of a section.
                try {
                    return position == 0
                            || !list.get(position).getType()
                            .equals(list.get(position - 1).getType());
                } catch (IndexOutOfBoundsException e) {
                    return true;
                }
            }

            @Override
            public CharSequence getSectionHeader(int position) {
                try {
                    return list.get(position).getType();
                } catch (IndexOutOfBoundsException e) {
                    return "";
                }
            }

            @Override
            public int getStickyHeaderQuantity(CharSequence headerTitle) {
                // Sums the quantities of every card whose type equals the header, ignoring case;
                // two "Land" cards with quantities 4 and 6 give 10. Any exception, such as a null
                // type, gives 0.
                try {
                    int amount = 0;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getType().equalsIgnoreCase(headerTitle.toString())) {
                            amount += list.get(i).getQuantity();
                        }
                    }
                    return amount;
                } catch (Exception e) {
                    return 0;
                }
            }
        };
    }

    private int convertDpToPx(int dp) {
        // Scales by horizontal dpi over the 160 dpi baseline; with an xdpi of 320, 8 dp becomes 16
        // px.
        return Math.round(dp * (getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    @Override
    public void onResume() {
        super.onResume();
        // viewModel is assigned in setup; until then an empty query is sent.
        String queryString = viewModel != null ? viewModel.getDeckHolderQueryString() : "";
        sendGetCardsInDeckAction(deck.getFolderFriendlyId(), queryString);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (rvDeckCard != null && rvDeckCard.getLayoutManager() != null) {
            state = rvDeckCard.getLayoutManager().onSaveInstanceState();
        }
    }

    @Override
    public void HandleOnErrorEvent(OnErrorEvent event) {
        //Empty Implementation
    }

    @Override
    public void HandleOnCardsInDeckEvent(OnCardsInDeckEvent event) {
        LogHelper.getInstance().debug(TAG, "OnCardsInDeckEvent");
        if (viewModel != null) {
            // A search that returns nothing shows no_cards_found, and an empty deck without a
            // search shows no_cards_deck; otherwise the message is hidden.
            if (!StringHelper.isNullOrEmpty(viewModel.getDeckHolderQueryString()) && event.getCardsInDeck().isEmpty()) {
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText(R.string.no_cards_found);
            } else if (StringHelper.isNullOrEmpty(viewModel.getDeckHolderQueryString()) && event.getCardsInDeck().isEmpty()) {
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText(R.string.no_cards_deck);
            } else {
                tvEmpty.setVisibility(event.getCardsInDeck().isEmpty() ? View.VISIBLE : View.GONE);
                tvEmpty.setText(R.string.no_cards_deck);
            }
        } else {
            // Without the view model the search text cannot be checked, so any empty result shows
            // no_cards_deck.
            tvEmpty.setVisibility(event.getCardsInDeck().isEmpty() ? View.VISIBLE : View.GONE);
            tvEmpty.setText(R.string.no_cards_deck);
        }
        cardsInDeck = event.getCardsInDeck();
        // A null layout preference, or a null mAdapter after onDestroyView, throws
        // NullPointerException here; it is reported as non-fatal and the screen keeps its previous
        // content.
        try {
            if (ManagerPreferencesHelper.getInstance().getDeckCardLayout().equals(Constants.DECK_CARD_LAYOUT_LIST)) {
                loadListItems(cardsInDeck);
            } else {
                loadGridItems(cardsInDeck);
            }
        } catch (NullPointerException e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        }
    }

    /**
     * The position is used directly as an index into cardsInDeck, so it has to match the order the
     * wrappers were built in, which is that list's order.
     */
    private final RemoveCardListener removeCardListener = position -> cardsInDeck.remove(position);

    protected void loadListItems(List<DeckCardLayoutModel> cards) throws NullPointerException {
        if (rvDeckCard == null) {
            setupRecyclerView();
        }
        // The layout manager and adapter are set again only when there is no data, the card count
        // changed, or the view is switching from the grid; the rows are refreshed on every load.
        if (mAdapter.getDataSet() == null || mAdapter.getDataSet().size() != cards.size() || rvDeckCard.getLayoutManager() instanceof GridLayoutManager) {
            rvDeckCard.setLayoutManager(linearLayoutManager);
            rvDeckCard.setAdapter(mAdapter);
        }

        List<DeckCardListWrapper> list = new ArrayList<>();
        for (DeckCardLayoutModel model : cards) {
            list.add(new DeckCardListWrapper(model, removeCardListener));
        }

        // Replaces the section decoration so headers follow the current cards and are not drawn twice.
        if (sectionItemDecoration != null) {
            rvDeckCard.removeItemDecoration(sectionItemDecoration);
        }
        // If some other decoration is still attached after the removal above, no sticky header is
        // added on this load.
        if (rvDeckCard.getItemDecorationCount() == 0) {
            try {
                sectionItemDecoration =
                        new RecyclerSectionItemDecoration(getResources().getDimensionPixelSize(R.dimen.recycler_section_header_height), true, getSectionCallback(cards));
                rvDeckCard.addItemDecoration(sectionItemDecoration);
            } catch (IndexOutOfBoundsException e) {
                //Do Nothing
            }
        }

        mAdapter.updateAndNotifyDataSet(list);
        // Runs after the adapter update and uses the wrapped list, so the cover comes from the
        // first card in display order.
        updateCoverCard(list);
    }

    protected void loadGridItems(List<DeckCardLayoutModel> cards) throws NullPointerException {
        if (rvDeckCard == null) {
            setupRecyclerView();
        }
        // Unlike the list path, the grid manager is set on every load, and its sections are
        // rebuilt from scratch.
        rvDeckCard.setLayoutManager(gridLayoutManager);
        List<DeckCardListWrapper> list = new ArrayList<>();
        List<SectionedGridRecyclerViewAdapter.Section> sections = new ArrayList<>();

        for (int i = 0; i < cards.size(); i++) {
            list.add(new DeckCardListWrapper(cards.get(i), removeCardListener));

            // Each section stores the index where a new run of one type starts; types A, a, B give
            // sections at 0 and 2, because this check ignores case.
            if (i == 0) {
                sections.add(new SectionedGridRecyclerViewAdapter.Section(0, cards.get(i).getType()));
            } else {
                if (!cards.get(i).getType().equalsIgnoreCase(cards.get(i - 1).getType())) {
                    sections.add(new SectionedGridRecyclerViewAdapter.Section(i, cards.get(i).getType()));
                }
            }
        }

        // Drops the list mode's sticky header decoration before the grid is shown.
        if (rvDeckCard.getItemDecorationCount() > 0) {
            rvDeckCard.removeItemDecoration(sectionItemDecoration);
        }

        mAdapter.updateAndNotifyDataSet(list);

        //Sections
        SectionedGridRecyclerViewAdapter.Section[] dummy = new SectionedGridRecyclerViewAdapter.Section[sections.size()];
        // A new wrapper around mAdapter is built on each load from the header layout and its text
        // view id; the inner adapter still holds the cards.
        SectionedGridRecyclerViewAdapter mSectionedAdapter = new SectionedGridRecyclerViewAdapter(getActivity(), R.layout.recycler_section_header, R.id.list_item_section_text, rvDeckCard, mAdapter);
        mSectionedAdapter.setSections(sections.toArray(dummy));
        rvDeckCard.setAdapter(mSectionedAdapter);

        updateCoverCard(list);

        // Restored only after the adapter is set, so the saved position applies to the new rows.
        if (state != null && rvDeckCard.getLayoutManager() != null) {
            rvDeckCard.getLayoutManager().onRestoreInstanceState(state);
        }
    }

    private void updateCoverCard(List<DeckCardListWrapper> list) {
        // Posts only when there are cards and the deck's layout id still equals
        // getDefaultCardCover; the first card's layout id becomes the cover for this deck's folder
        // id.
        if (list.size() > 0 && deck.getLayoutId() == getDefaultCardCover()) {
            BusHelper.getInstance().post(new UpdateDeckCoverCardAction(list.get(0).getValue().getLayoutId(), deck.getFolderFriendlyId()));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter lets it go with the destroyed view; mAdapter stays null until
        // setupRecyclerView builds a new one.
        if (mAdapter != null && rvDeckCard != null) {
            rvDeckCard.setAdapter(null);
            mAdapter = null;
        }
    }

    // Layout id of the placeholder cover a deck has until a card is chosen
    private long getDefaultCardCover() {
        return 17092L;
    }
}
