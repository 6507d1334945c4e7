/*
 * Shows the cards of one deck's extra section in a RecyclerView, either as a sectioned list or as
 * a three-column grid, depending on the saved deck card layout preference. On each resume it
 * requests the cards using the deck's folder friendly id and the search query held in the
 * activity-scoped view model. The reply arrives in HandleOnCardsInExtraDeckEvent, which sets the
 * empty-state text, stores the cards, loads them in the chosen layout and restores the scroll
 * position saved in onPause. Both loaders wrap every card with a listener that removes it from the
 * stored list, group rows by card type, and may post a cover-card update for the deck.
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
import com.cytevo.manager.business.event.OnCardsInExtraDeckEvent;
import com.cytevo.manager.business.model.DeckCardLayoutModel;
import com.cytevo.manager.business.model.DeckLayoutModel;
import com.cytevo.manager.helper.ManagerPreferencesHelper;
import com.cytevo.manager.listener.RemoveCardListener;
import com.cytevo.manager.ui.activity.viewModel.MainActivityViewModel;
import com.cytevo.manager.ui.adapter.DeckFolderAdapter;
import com.cytevo.manager.ui.adapter.wrapper.DeckCardListWrapper;
import com.cytevo.manager.ui.controller.RecyclerSectionItemDecoration;
import com.cytevo.manager.ui.controller.SectionedGridRecyclerViewAdapter;
import com.cytevo.manager.ui.fragment.generated.ExtraDeckFragmentGenerated;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

public class ExtraDeckFragment extends ExtraDeckFragmentGenerated {

    public static final String TAG = "ExtraDeckFragment";
    /**
     * Replaced by the list in each cards event and shrunk by removeCardListener when a row reports
     * a removal.
     */
    protected List<DeckCardLayoutModel> cardsInExtraDeck = new ArrayList<>();

    /**
     * Both managers are built in setupRecyclerView and swapped in by the loaders, so changing
     * layout reuses them rather than creating new ones.
     */
    protected LinearLayoutManager linearLayoutManager;
    protected GridLayoutManager gridLayoutManager;
    protected RecyclerView rvDeckCard;
    private DeckFolderAdapter mAdapter;
    private RecyclerSectionItemDecoration sectionItemDecoration;
    /**
     * Layout manager scroll state captured in onPause and reapplied after each cards event; null
     * until the first pause.
     */
    private Parcelable state;
    private TextView tvEmpty;
    private MainActivityViewModel viewModel;
    private AppBarLayout holderAppBar;

    /**
     * Given to every row wrapper; the reported adapter position is used directly as the index into
     * the stored card list.
     */
    private final RemoveCardListener removeCardListener = adapterPosition -> cardsInExtraDeck.remove(adapterPosition);

    /**
     * Stores the deck in the arguments bundle under the key "deck" before the fragment is
     * attached.
     */
    public static ExtraDeckFragment newInstance(DeckLayoutModel deck) {
        ExtraDeckFragment fragment = new ExtraDeckFragment();
        Bundle b = new Bundle();
        BundleHelper.put(b, "deck", deck);
        fragment.setArguments(b);

        return fragment;
    }

    @Override
    protected void setup(Bundle savedInstance) {
        super.setup(savedInstance);

        setBottomNavigationViewVisibility(false);
        // binding to Activity, sharing view model
        viewModel = new ViewModelProvider(requireActivity()).get(MainActivityViewModel.class);

        tvEmpty = getView().findViewById(R.id.tv_empty);

        holderAppBar = getActivity().findViewById(R.id.cl_deck_holder).findViewById(R.id.appBarLayout);

        setupRecyclerView();
    }

    /**
     * Creates the adapter and both layout managers. The list manager is used when the preference
     * equals Constants.DECK_CARD_LAYOUT_LIST, and the grid manager otherwise. No adapter is
     * attached here; the loaders attach it, or the sectioned wrapper, once data arrives.
     */
    private void setupRecyclerView(){
        rvDeckCard = getView().findViewById(R.id.rv_inventory_card_list);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        mAdapter = new DeckFolderAdapter(getAppCompatActivity(), Glide.with(this), deck.getFolderFriendlyId());
        mAdapter.setHasStableIds(true);
        rvDeckCard.setHasFixedSize(true);
        String layout = ManagerPreferencesHelper.getInstance().getDeckCardLayout();

        rvDeckCard.setLayoutManager(layout.equals(Constants.DECK_CARD_LAYOUT_LIST) ? linearLayoutManager : gridLayoutManager);

        rvDeckCard.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Gives the app bar an 8 dp elevation whenever the list can still scroll up,
                // meaning it is not at its top, and 0 at the top, so a shadow shows only over
                // scrolled content.
                holderAppBar.setElevation(recyclerView.canScrollVertically(-1) ? convertDpToPx(8) : 0);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * Sections follow runs of equal type in the given list, so cards must arrive grouped by type.
     * For example, types A, A, B start sections at 0 and 2. Out-of-range positions count as
     * section starts with an empty header instead of throwing.
     */
    protected RecyclerSectionItemDecoration.SectionCallback getSectionCallback(final List<DeckCardLayoutModel> list) {
        return new RecyclerSectionItemDecoration.SectionCallback() {
            @Override
            public boolean isSection(int position) {
                try {
                    return position == 0
                            || !list.get(position).getType().equals(
                            list.get(position - 1).getType());
                } catch (IndexOutOfBoundsException ex) {
                    return true;
                }
            }

            @Override
            public CharSequence getSectionHeader(int position) {
                try {
                    return list.get(position).getType();
                } catch (IndexOutOfBoundsException ex) {
                    return "";
                }
            }

            @Override
            public int getStickyHeaderQuantity(CharSequence type) {
                int total = 0;
                try {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getType().equalsIgnoreCase(type.toString())) {
                            total += list.get(i).getQuantity();
                        }
                    }

                    return total;
                } catch (Exception ex) {
                    return 0;
                }
            }
        };
    }

    /**
     * Scales by the screen's horizontal dpi over the 160 dpi baseline. For example, 8 dp at 320
     * xdpi gives round(8 × 2) = 16 px.
     */
    private int convertDpToPx(int dp){
        return Math.round(dp*(getResources().getDisplayMetrics().xdpi/ DisplayMetrics.DENSITY_DEFAULT));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Asks again on every resume so returning to the screen refreshes the cards; without a
        // view model the query is empty.
        String query = viewModel != null ? viewModel.getDeckHolderQueryString() : "";
        sendGetCardsInExtraDeckAction(deck.getFolderFriendlyId(), query);
    }

    @Override
    public void onPause() {
        super.onPause();

        // rvDeckCard is set by setupRecyclerView during setup, so the current manager's state can
        // be captured here for the next load.
        state = rvDeckCard.getLayoutManager().onSaveInstanceState();
    }

    @Override
    public void HandleOnCardsInExtraDeckEvent(OnCardsInExtraDeckEvent event) {
        LogHelper.getInstance().debug(TAG,"OnCardsInExtraDeckEvent");

        if(viewModel != null){
            if (!StringHelper.isNullOrEmpty(viewModel.getDeckHolderQueryString()) && event.getCardsinExtraDeck().isEmpty()) {
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText(R.string.no_cards_found);
            } else if (StringHelper.isNullOrEmpty(viewModel.getDeckHolderQueryString()) && event.getCardsinExtraDeck().isEmpty()) {
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText(R.string.no_cards_deck);
            } else {
                tvEmpty.setVisibility(event.getCardsinExtraDeck().isEmpty() ? View.VISIBLE : View.GONE);
                tvEmpty.setText(R.string.no_cards_deck);
            }
        } else {
            tvEmpty.setVisibility(event.getCardsinExtraDeck().isEmpty() ? View.VISIBLE : View.GONE);
            tvEmpty.setText(R.string.no_cards_deck);
        }

        String cardLayout = ManagerPreferencesHelper.getInstance().getDeckCardLayout();
        cardsInExtraDeck = event.getCardsinExtraDeck();
        if(cardLayout.equals(Constants.DECK_CARD_LAYOUT_LIST)) {
            loadListItems(cardsInExtraDeck);
        } else {
            loadGridItems(cardsInExtraDeck);
        }

        // Restoring only after the new rows are loaded lets the layout manager reapply the saved
        // position over the refreshed content.
        if(state != null) {
            if (rvDeckCard != null && rvDeckCard.getLayoutManager() != null) {
                rvDeckCard.getLayoutManager().onRestoreInstanceState(state);
            }
        }
    }

    @Override
    public void HandleOnErrorEvent(OnErrorEvent event) {

    }

    /**
     * Posts the first card's layout id as the new cover only while the deck still has the default
     * cover id. An empty list, or a deck whose cover was already changed, posts nothing.
     */
    protected void updateCoverCard(final List<DeckCardListWrapper> cards) {
        if (cards.size() > 0 && deck.getLayoutId() == getDefaultCardCover()) {
            BusHelper.getInstance().post(new UpdateDeckCoverCardAction(cards.get(0).getValue().getLayoutId(), deck.getFolderFriendlyId()));
        }
    }

    /**
     * Runs setupRecyclerView again if the view references are missing, then wraps each card with
     * the removal listener before handing the rows to the adapter.
     */
    protected void loadListItems(List<DeckCardLayoutModel> items) {
        if(rvDeckCard == null) {
            setupRecyclerView();
        }

        // The layout and adapter are reset only when there is no data, the item count changed, or
        // the grid is active; the rows are refreshed on every load.
        if(mAdapter.getDataSet() == null || mAdapter.getDataSet().size() != items.size() || rvDeckCard.getLayoutManager() instanceof GridLayoutManager) {
            rvDeckCard.setLayoutManager(linearLayoutManager);
            rvDeckCard.setAdapter(mAdapter);
        }

        List<DeckCardListWrapper> entryList = new ArrayList<>();
        for (DeckCardLayoutModel model : items) {
            entryList.add(new DeckCardListWrapper(model, removeCardListener));
        }

        // Only one section decoration is added. It is rebuilt on each load so its callback
        // holds the current items.
        if(rvDeckCard.getItemDecorationCount() > 0) {
            rvDeckCard.removeItemDecoration(sectionItemDecoration);
        }
        if(rvDeckCard.getItemDecorationCount() == 0) {
            sectionItemDecoration = new RecyclerSectionItemDecoration(getResources().getDimensionPixelSize(R.dimen.recycler_section_header_height),
                    true,
                    getSectionCallback(items));
            rvDeckCard.addItemDecoration(sectionItemDecoration);
        }
        // Replaces and notifies in one call, whereas the grid path sets the data and notifies as
        // two separate steps.
        mAdapter.updateAndNotifyDataSet(entryList);
        updateCoverCard(entryList);
    }

    /**
     * Always switches to the grid manager and puts the adapter inside a
     * SectionedGridRecyclerViewAdapter, with a section at each change of type compared ignoring
     * case. For example, types A, a, B give sections at 0 (A) and 2 (B). The list's section
     * decoration is removed because the sectioned adapter supplies its own headers from the
     * section header layout.
     */
    protected void loadGridItems(List<DeckCardLayoutModel> items) {
        if(rvDeckCard == null) {
            setupRecyclerView();
        }

        rvDeckCard.setLayoutManager(gridLayoutManager);

        List<DeckCardListWrapper> entryList = new ArrayList<>();
        List<SectionedGridRecyclerViewAdapter.Section> sections = new ArrayList<>();

        for (int i = 0; i < items.size(); i++){

            entryList.add(new DeckCardListWrapper(items.get(i), removeCardListener));

            if (i == 0) {
                sections.add(new SectionedGridRecyclerViewAdapter.Section(0,items.get(i).getType()));
            } else if (!items.get(i).getType().equalsIgnoreCase(items.get(i-1).getType())) {
                sections.add(new SectionedGridRecyclerViewAdapter.Section(i,items.get(i).getType()));
            }

        }

        if(rvDeckCard.getItemDecorationCount() > 0) {
            rvDeckCard.removeItemDecoration(sectionItemDecoration);
        }

        // The inner adapter receives the new rows before it is wrapped, so the sectioned adapter
        // starts from current data.
        mAdapter.updateDataSet(entryList);
        mAdapter.notifyDataSetChanged();

        // A correctly sized array, so toArray fills it instead of allocating another.
        SectionedGridRecyclerViewAdapter.Section[] dummy = new SectionedGridRecyclerViewAdapter.Section[sections.size()];
        SectionedGridRecyclerViewAdapter mSectionedAdapter = new SectionedGridRecyclerViewAdapter(getActivity(), R.layout.recycler_section_header, R.id.list_item_section_text, rvDeckCard, mAdapter);
        mSectionedAdapter.setSections(sections.toArray(dummy));

        rvDeckCard.setAdapter(mSectionedAdapter);

        updateCoverCard(entryList);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if(mAdapter != null && rvDeckCard != null) {
            rvDeckCard.setAdapter(null);
            mAdapter = null;
        }
    }

    @Override
    protected int getMainLayoutRes(){
        return R.layout.fragment_deck;
    }

    /**
     * The layout id treated as the default deck cover; updateCoverCard replaces a cover only while
     * it still equals this id.
     */
    private long getDefaultCardCover() {
        return 17092;
    }
}
