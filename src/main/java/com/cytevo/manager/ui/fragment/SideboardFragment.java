/*
 * Shows the sideboard cards of one deck, passed in the arguments, in a RecyclerView that is either
 * a sectioned vertical list or a sectioned three-column grid, chosen from a stored preference.
 * onResume asks for the cards using the deck's folder id and the search text shared through the
 * activity's view model, and HandleOnCardsInSideboardEvent draws the result, sets the empty
 * message and restores the scroll position saved in onPause. Cards are grouped into sections
 * wherever the card type changes from one card to the next. When the deck still has the default
 * cover, each load also posts an action to use the first listed card as the cover.
 */
package com.cytevo.manager.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.View;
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
import com.cytevo.manager.business.event.OnCardsInSideboardEvent;
import com.cytevo.manager.business.model.DeckCardLayoutModel;
import com.cytevo.manager.business.model.DeckLayoutModel;
import com.cytevo.manager.helper.ManagerPreferencesHelper;
import com.cytevo.manager.listener.RemoveCardListener;
import com.cytevo.manager.ui.activity.viewModel.MainActivityViewModel;
import com.cytevo.manager.ui.adapter.DeckFolderAdapter;
import com.cytevo.manager.ui.adapter.wrapper.DeckCardListWrapper;
import com.cytevo.manager.ui.controller.RecyclerSectionItemDecoration;
import com.cytevo.manager.ui.controller.SectionedGridRecyclerViewAdapter;
import com.cytevo.manager.ui.fragment.generated.SideboardFragmentGenerated;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

public class SideboardFragment extends SideboardFragmentGenerated {
    public static final String TAG = "SideboardFragment";

    /**
     * Created in setupRecyclerView and kept across loads; the load methods swap its layout manager
     * and adapter.
     */
    protected RecyclerView rvDeckCard;
    protected GridLayoutManager gridLayoutManager;
    protected LinearLayoutManager linearLayoutManager;
    /**
     * Replaced by the list from each sideboard event, so removeCardListener removes by position
     * from the most recently loaded list.
     */
    protected List<DeckCardLayoutModel> cardsInSideboard = new ArrayList<>();;
    private DeckFolderAdapter mAdapter;
    private RecyclerSectionItemDecoration sectionItemDecoration;
    private TextView tvEmpty;
    private AppBarLayout holderAppBar;
    private MainActivityViewModel viewModel;
    /**
     * Layout manager state saved in onPause and reapplied after the next load, so the scroll
     * position survives leaving and returning.
     */
    private Parcelable state;

    private final RemoveCardListener removeCardListener = position ->
            cardsInSideboard.remove(position);

    /**
     * The deck travels in the fragment arguments under the "deck" key, so it survives fragment
     * re-creation by the system.
     */
    public static SideboardFragment newInstance(DeckLayoutModel deckLayout) {
        SideboardFragment fragment = new SideboardFragment();
        Bundle args = new Bundle();
        BundleHelper.put(args, "deck", deckLayout);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_deck;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        setBottomNavigationViewVisibility(false);
        // Scoped to the activity, so the search text is shared with the activity and any other
        // fragment using the same view model.
        viewModel = new ViewModelProvider(requireActivity()).get(MainActivityViewModel.class);
        tvEmpty = getView().findViewById(R.id.tv_empty);
        // The app bar is looked up inside the activity's deck holder view, so this fragment must
        // be hosted in an activity whose layout contains cl_deck_holder.
        holderAppBar = getActivity().findViewById(R.id.cl_deck_holder).findViewById(R.id.appBarLayout);
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        rvDeckCard = getView().findViewById(R.id.rv_inventory_card_list);
        linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        // One adapter serves both layouts; in grid mode it is wrapped by a sectioned adapter
        // instead of being set directly.
        mAdapter = new DeckFolderAdapter(getAppCompatActivity(), Glide.with(this), deck.getFolderFriendlyId());
        mAdapter.setHasStableIds(true);
        rvDeckCard.setHasFixedSize(true);

        String layout = ManagerPreferencesHelper.getInstance().getDeckCardLayout();
        rvDeckCard.setLayoutManager(layout.equals(Constants.DECK_CARD_LAYOUT_LIST)
                ? linearLayoutManager
                : gridLayoutManager);

        rvDeckCard.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The app bar gets 8dp of elevation whenever the list can still scroll up, meaning
                // it is no longer at the top, and drops to 0 at the top.
                holderAppBar.setElevation(recyclerView.canScrollVertically(-1) ?
                        convertDpToPx(8) : 0);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * Callback for the list-mode sticky headers: a position starts a section at index 0 or when
     * its type differs, compared case-sensitively, from the previous card; out-of-range positions
     * count as a section start with an empty header.
     */
    protected RecyclerSectionItemDecoration.SectionCallback getSectionCallback(List<DeckCardLayoutModel> cards) {
        return new RecyclerSectionItemDecoration.SectionCallback() {
            @Override
            public boolean isSection(int position) {
                try {
                    return position == 0 || !cards.get(position).getType().equals(cards.get(position - 1).getType());
                } catch (IndexOutOfBoundsException e) {
                    return true;
                }

            }

            @Override
            public CharSequence getSectionHeader(int position) {
                try {
                    return cards.get(position).getType();
                } catch (IndexOutOfBoundsException e) {
                    return "";
                }

            }

            @Override
            public int getStickyHeaderQuantity(CharSequence charSequence) {
                // Sums the quantities of every card whose type matches the header, ignoring case;
                // for example two matching cards with quantities 2 and 3 give 5, and any exception
                // while counting gives 0.
                int quantity = 0;
                try {
                    for (int i = 0; i < cards.size(); i++) {
                        if (cards.get(i).getType().equalsIgnoreCase(charSequence.toString())) {
                            quantity += cards.get(i).getQuantity();
                        }
                    }
                } catch (Exception e) {
                    return 0;
                }

                return quantity;
            }
        };
    }

    private int convertDpToPx(int dp){
        // Scales by the horizontal dpi over the 160 dpi baseline; at an xdpi of 320, 8dp becomes
        // round(8 * 2) = 16px.
        return Math.round(dp*(getResources().getDisplayMetrics().xdpi/ DisplayMetrics.DENSITY_DEFAULT));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a view model the request goes out with an empty search string, which asks for
        // the whole sideboard.
        String queryString = viewModel != null ? viewModel.getDeckHolderQueryString() : "";
        sendGetCardsInSideboardAction(deck.getFolderFriendlyId(), queryString);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saved here so that HandleOnCardsInSideboardEvent can restore the position after the next
        // load.
        state = rvDeckCard.getLayoutManager().onSaveInstanceState();
    }

    @Override
    public void HandleOnErrorEvent(OnErrorEvent event) {

    }

    @Override
    public void HandleOnCardsInSideboardEvent(OnCardsInSideboardEvent event) {
        LogHelper.getInstance().debug(TAG, "OnCardsInSideboardEvent");
        // A non-empty search with no results shows the "no cards found" text; an empty search with
        // no results shows the "no cards in deck" text; otherwise the message is hidden when there
        // are cards.
        if (viewModel != null) {
            if (!StringHelper.isNullOrEmpty(viewModel.getDeckHolderQueryString())
                    && event.getCardsInSideboard().isEmpty()) {
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText(R.string.no_cards_found);
            } else if (StringHelper.isNullOrEmpty(viewModel.getDeckHolderQueryString())
                    && event.getCardsInSideboard().isEmpty()){
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText(R.string.no_cards_deck);
            } else {
                tvEmpty.setVisibility(event.getCardsInSideboard().isEmpty()
                        ? View.VISIBLE
                        : View.GONE);
                tvEmpty.setText(R.string.no_cards_deck);
            }
        }  else {
            tvEmpty.setVisibility(event.getCardsInSideboard().isEmpty()
                    ? View.VISIBLE
                    : View.GONE);
            tvEmpty.setText(R.string.no_cards_deck);
        }

        String layout = ManagerPreferencesHelper.getInstance().getDeckCardLayout();
        cardsInSideboard = event.getCardsInSideboard();
        // The same preference read in setupRecyclerView picks list or grid, so a changed
        // preference takes effect on the next event.
        if (layout.equals(Constants.DECK_CARD_LAYOUT_LIST)) {
            loadListItems(cardsInSideboard);
        } else {
            loadGridItems(cardsInSideboard);
        }

        // Restored after the adapter is filled, because restoring before the items exist would
        // have no positions to scroll to.
        if (state != null && rvDeckCard != null && rvDeckCard.getLayoutManager() != null) {
            rvDeckCard.getLayoutManager().onRestoreInstanceState(state);
        }
    }

    protected void updateCoverCard(List<DeckCardListWrapper> list) {
        if (list.size() > 0) {
            // Only a deck still on the default cover has its cover replaced; for such a deck the
            // first card's layout id is posted together with the deck's folder id.
            if (deck.getLayoutId() == getDefaultCardCover()) {
                BusHelper.getInstance().post(new UpdateDeckCoverCardAction(list.get(0).getValue().getLayoutId(), deck.getFolderFriendlyId()));
            }
        }
    }

    private long getDefaultCardCover() {
        return 17092;
    }

    /**
     * Fills the vertical list: reattaches the linear layout when needed, wraps each card with the
     * remove listener, replaces the section decoration and refreshes the rows.
     */
    protected void loadListItems(List<DeckCardLayoutModel> cards) {
        if (rvDeckCard == null) {
            setupRecyclerView();
        }
        // The layout and adapter are reset only when there is no data, the card count changed, or
        // the grid is active; the rows are refreshed on every load.
        if (mAdapter.getDataSet() == null || mAdapter.getDataSet().size() != cards.size()
                || rvDeckCard.getLayoutManager() instanceof GridLayoutManager) {
            rvDeckCard.setLayoutManager(linearLayoutManager);
            rvDeckCard.setAdapter(mAdapter);
        }
        List<DeckCardListWrapper> deckWrapperList = new ArrayList<>();

        for (DeckCardLayoutModel magicCard : cards) {
            deckWrapperList.add(new DeckCardListWrapper(magicCard, removeCardListener));
        }
        // Only one section decoration is kept; it is replaced so its callback uses the
        // current card list.
        if (rvDeckCard.getItemDecorationCount() > 0) {
            rvDeckCard.removeItemDecoration(sectionItemDecoration);
        }
        // Built on the cards list passed in, so headers and counts match the rows just loaded.
        sectionItemDecoration =
                new RecyclerSectionItemDecoration(getResources().getDimensionPixelSize(R.dimen.recycler_section_header_height),
                        true,
                        getSectionCallback(cards));
        rvDeckCard.addItemDecoration(sectionItemDecoration);
        mAdapter.updateAndNotifyDataSet(deckWrapperList);
        // Runs after the rows are set, so the cover is taken from the first card as ordered in
        // this load.
        updateCoverCard(deckWrapperList);
    }

    protected void loadGridItems(List<DeckCardLayoutModel> cards) {
        if (rvDeckCard == null) {
            setupRecyclerView();
        }
        // Always set here, since list mode may have left the linear layout manager attached.
        rvDeckCard.setLayoutManager(gridLayoutManager);

        List<DeckCardListWrapper> deckWrapperList = new ArrayList<>();
        List<SectionedGridRecyclerViewAdapter.Section> sections = new ArrayList<>();
        // A new grid section starts at index 0 and wherever the type differs from the previous
        // card, ignoring case; types A, A, B give sections at positions 0 and 2.
        for (int i = 0; i < cards.size(); i++) {
            deckWrapperList.add(new DeckCardListWrapper(cards.get(i), removeCardListener));
            if (i == 0) {
                sections.add(new SectionedGridRecyclerViewAdapter.Section(i, cards.get(i).getType()));
            } else if (!cards.get(i).getType().equalsIgnoreCase(cards.get(i - 1).getType())) {
                sections.add(new SectionedGridRecyclerViewAdapter.Section(i, cards.get(i).getType()));
            }
        }

        // The list-mode header decoration is removed because in grid mode the headers come from
        // the sectioned adapter.
        if (rvDeckCard.getItemDecorationCount() > 0) {
            rvDeckCard.removeItemDecoration(sectionItemDecoration);
        }

        mAdapter.updateDataSet(deckWrapperList);
        mAdapter.notifyDataSetChanged();
        //Add your adapter to the sectionAdapter
        SectionedGridRecyclerViewAdapter.Section[] sectionsArray = new SectionedGridRecyclerViewAdapter.Section[sections.size()];

        // A new wrapper is built on every grid load around the same inner adapter, and it needs
        // the RecyclerView to lay out its header cells.
        SectionedGridRecyclerViewAdapter mSectionedAdapter = new
                SectionedGridRecyclerViewAdapter(getActivity(), R.layout.recycler_section_header, R.id.list_item_section_text, rvDeckCard, mAdapter);
        mSectionedAdapter.setSections(sections.toArray(sectionsArray));

        //Apply this adapter to the RecyclerView
        rvDeckCard.setAdapter(mSectionedAdapter);
        updateCoverCard(deckWrapperList);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mAdapter != null && rvDeckCard != null) {
            // Detaching the adapter lets the RecyclerView drop its references to it before the
            // view is destroyed.
            rvDeckCard.setAdapter(null);
            mAdapter = null;
        }
    }
}
