/*
 * Shows the user's decks in a list that can be searched and reordered by drag. setup finds the
 * views and wires the toolbar search toggle, the floating button that opens a new-folder sheet,
 * drag and drop, and an optional ad banner. onResume requests the decks, and HandleOnDecksEvent
 * rebuilds the wrappers, refreshes the adapter, sets the empty views and restores the scroll
 * position saved in onPause. New-deck and delete-deck responses trigger another load, and a
 * finished drag sends the whole deck order. A set "folderAdded" preference makes the next load
 * open the last deck in the list and then clears the flag.
 */
package com.cytevo.manager.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevo.appbase.eventbus.event.OnErrorEvent;
import com.cytevo.appbase.helper.DimensionHelper;
import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.appbase.helper.PreferencesHelper;
import com.cytevo.manager.R;
import com.cytevo.manager.business.event.OnDeckExportEvent;
import com.cytevo.manager.business.event.OnDecksEvent;
import com.cytevo.manager.business.event.OnDeleteDeckResponseEvent;
import com.cytevo.manager.business.event.OnNewDeckResponseEvent;
import com.cytevo.manager.business.model.DeckLayoutModel;
import com.cytevo.manager.helper.AdsHelper;
import com.cytevo.manager.helper.DragDropHelper;
import com.cytevo.manager.helper.NavigationHelper;
import com.cytevo.manager.helper.SpotlightHelper;
import com.cytevo.manager.ui.adapter.DeckListAdapter;
import com.cytevo.manager.ui.adapter.wrapper.DeckListWrapper;
import com.cytevo.manager.ui.fragment.generated.DeckListFragmentGenerated;
import com.cytevo.manager.ui.fragment.sheetdialog.NewFolderSheetDialogFragment;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.ArrayList;
import java.util.List;

@Keep
public class DeckListFragment extends DeckListFragmentGenerated {

    @NonNull
    public static final String TAG = "DeckListFragment";

    @Nullable
    private RecyclerView rvDeck;
    @Nullable
    private TextView tvEmpty;
    @Nullable
    private ImageView ivEmpty;
    @Nullable
    private ExtendedFloatingActionButton extendedFab;
    @Nullable
    private Toolbar toolbar;
    @Nullable
    private Toolbar toolbar_search_inv;
    @Nullable
    private SearchView searchview_folder;
    @Nullable
    private ProgressBar progressBar;
    @Nullable
    private ImageView ad_image;
    @Nullable
    private DeckListAdapter mAdapter;
    /**
     * Wrappers built by the last decks event, in event order. The drag-finish callback reads them
     * to rebuild the deck order, and onDestroyView sets them back to null.
     */
    @Nullable
    private List<DeckListWrapper> wrappers;
    // Saved scroll state of the deck list, restored when decks are reloaded
    @Nullable
    private Parcelable state;

    @NonNull
    public static DeckListFragment newInstance() {
        return new DeckListFragment();
    }

////////////////////////////////
///// Setup Methods //////
////////////////////////////////

    @Override
    protected void setup(@Nullable final Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        setBottomNavigationViewVisibility(false);
        tvEmpty = getView().findViewById(R.id.tv_empty);
        ivEmpty = getView().findViewById(R.id.iv_empty);
        progressBar = getView().findViewById(R.id.progress_deck_list);
        toolbar = getView().findViewById(R.id.toolbar);
        ad_image = getView().findViewById(R.id.ad_image);
        toolbar.setTitle(getString(R.string.decks));
        toolbar.inflateMenu(R.menu.menu_search);
        toolbar.setOnMenuItemClickListener(toolbarListener);
        toolbar.setNavigationOnClickListener(view -> getAppCompatActivity().onBackPressed());

        extendedFab = getView().findViewById(R.id.extended_fab_deck);

        // With no navigation bar, the button's bottom margin is reduced by the padding_nav
        // dimension. The params are set back on the view so the new margin takes effect.
        if (!hasNavBar(getResources())) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) extendedFab.getLayoutParams();
            layoutParams.bottomMargin -= getResources().getDimensionPixelSize(R.dimen.padding_nav);
            extendedFab.setLayoutParams(layoutParams);
        }

        extendedFab.setOnClickListener(fabListener);

        // Order matters: loadAd pads rvDeck, so setupRecyclerView must run first or rvDeck would
        // still be null.
        setupSearchView();
        setupRecyclerView();
        loadAd();
        ad_image.setOnClickListener(view -> AdsHelper.getInstance().adClick(getAppCompatActivity()));
    }

    private void setupSearchView() {
        toolbar_search_inv = getView().findViewById(R.id.toolbar_search_inv);
        // Closing the search bar with its navigation icon only swaps the toolbars back. Any typed
        // query and the adapter filter stay in place.
        toolbar_search_inv.setNavigationOnClickListener(view -> {
            toolbar_search_inv.setVisibility(View.GONE);
            toolbar.setVisibility(View.VISIBLE);
        });
        searchview_folder = getView().findViewById(R.id.searchview_folder);
        searchview_folder.setOnQueryTextListener(queryTextListener);
        searchview_folder.setOnClickListener(view -> searchViewBackHandle());
    }

    /**
     * Runs when the search view itself is clicked. An empty or blank query just hides the search
     * bar. Otherwise the filter is reset to "" and focus is dropped first. Either way the empty
     * views are then set from the adapter's current data set, where null counts as empty.
     */
    private void searchViewBackHandle() {
        if (searchview_folder.getQuery().toString().trim().equals("")) {
            toolbar_search_inv.setVisibility(View.GONE);
            toolbar.setVisibility(View.VISIBLE);
        } else {
            mAdapter.getFilter().filter("");
            searchview_folder.clearFocus();
            toolbar_search_inv.setVisibility(View.GONE);
            toolbar.setVisibility(View.VISIBLE);
        }
        if (mAdapter.getDataSet() == null || mAdapter.getDataSet().size() == 0) {
            showEmptyViews();
        } else {
            removeEmptyViews();
        }
    }

    private void setupRecyclerView() {
        rvDeck = getView().findViewById(R.id.rv_decks);
        rvDeck.setHasFixedSize(true);
        LinearLayoutManager llmF = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        mAdapter = new DeckListAdapter();
        mAdapter.setHasStableIds(true);
        rvDeck.setLayoutManager(llmF);
        DragDropHelper ddH = new DragDropHelper(mAdapter);
        ddH.addListener(new DragDropHelper.ActionCompletionContract() {
            @Override
            public void onViewMoved(int oldPosition, int newPosition) {

            }

            @Override
            public void onViewSwiped(int position) {

            }

            // Builds the deck models from wrappers in their current order and sends that full list
            // along with the deck at the drop position. If wrappers is null the drag is not
            // reported.
            @Override
            public void onDragFinished(int position) {
                if (wrappers != null && wrappers.size() >= position) {
                    List<DeckLayoutModel> mDecks = new ArrayList<>();
                    for (DeckListWrapper df : wrappers) {
                        mDecks.add((DeckLayoutModel) df.getValue());
                    }
                    final DeckLayoutModel mDeckLayoutModel = mDecks.get(position);
                    sendUpdateDeckOrderAction(mDecks, mDeckLayoutModel, position);
                }
            }
        });
        // The same ItemTouchHelper is handed to the adapter and attached to the list, so drag
        // gestures reach ddH and its onDragFinished callback.
        ItemTouchHelper ith = new ItemTouchHelper(ddH);
        mAdapter.setTouchHelper(ith);
        rvDeck.setAdapter(mAdapter);
        ith.attachToRecyclerView(rvDeck);
        rvDeck.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling down (dy > 0) shrinks the button to its icon. Any other scroll,
                // including the 0,0 call RecyclerView makes after layout, extends it and, when a
                // first row exists, asks SpotlightHelper to show the deck spotlights on that row's
                // card.
                if (dy > 0) {
                    extendedFab.shrink();
                } else {
                    extendedFab.extend();

                    if (rvDeck.getChildAt(0) != null) {
                        CardView card = rvDeck.getChildAt(0).findViewById(R.id.card_view);
                        SpotlightHelper.getInstance().showDeckSpotlights(getAppCompatActivity(), card, rvDeck.getChildCount());
                    }
                }
            }
        });
    }

    /**
     * Only when ads are enabled and the ad view exists: the ad is shown and the list gets 52dp of
     * top padding and 76dp of bottom padding, converted to pixels.
     */
    private void loadAd() {
        if (AdsHelper.getInstance().showAds()) {
            if (ad_image != null) {
                ad_image.setVisibility(View.VISIBLE);
                AdsHelper.getInstance().setAdImage(getAppCompatActivity(), ad_image);
                rvDeck.setPadding(0, DimensionHelper.dpToPx(getAppCompatActivity(), 52, false), 0, DimensionHelper.dpToPx(getAppCompatActivity(), 76, false));
            }
        }
    }

    /**
     * Both empty views must exist, or nothing changes. The text is always reset to no_decks, and
     * search may override it afterwards.
     */
    private void showEmptyViews() {
        if (ivEmpty != null && tvEmpty != null) {
            tvEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText(R.string.no_decks);
            ivEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Also resets the text to no_decks, which undoes the no_decks_found text that search sets.
     */
    private void removeEmptyViews() {
        if (ivEmpty != null && tvEmpty != null) {
            tvEmpty.setVisibility(View.GONE);
            tvEmpty.setText(R.string.no_decks);
            ivEmpty.setVisibility(View.GONE);
        }
    }

    ///////////////////////////////////////////
    ///// Lifecycle and View Model Methods ////
    ///////////////////////////////////////////

    @Override
    public void onResume() {
        super.onResume();
        // Decks are reloaded on every resume, so the list is fresh when the user returns from
        // another screen.
        sendGetDecksAction();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The scroll position is kept in state, which outlives the view. HandleOnDecksEvent
        // restores it after the next load.
        if (rvDeck != null && rvDeck.getLayoutManager() != null) {
            state = rvDeck.getLayoutManager().onSaveInstanceState();
        }
    }

////////////////////////////////
///// Click Handlers ///////////
////////////////////////////////

    private final SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            // Returns false so SearchView keeps its default submit handling. Filtering happens on
            // each text change instead.
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // The callback runs once the filter publishes. An empty result shows the empty views,
            // swaps the text to no_decks_found and hides the image, so only the text is visible. A
            // null data set leaves the views as they are.
            mAdapter.getFilter().filter(newText,
                    results -> {
                        if (mAdapter.getDataSet() != null) {
                            if (mAdapter.getDataSet().size() == 0) {
                                showEmptyViews();
                                tvEmpty.setText(R.string.no_decks_found);
                                ivEmpty.setVisibility(View.GONE);
                            } else {
                                removeEmptyViews();
                            }
                        }
                    });
            return false;
        }
    };

    /**
     * Opens the new-folder sheet, tagged with the deck string.
     */
    @NonNull
    private final View.OnClickListener fabListener = view ->
            NewFolderSheetDialogFragment.newInstance().show(getAppCompatActivity().getSupportFragmentManager(), getString(R.string.deck));

    private final Toolbar.OnMenuItemClickListener toolbarListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                // Hides the main toolbar, shows the search bar, and de-iconifies the search view
                // so it is expanded for typing.
                case R.id.toolbar_search:
                    toolbar_search_inv.setVisibility(View.VISIBLE);
                    toolbar.setVisibility(View.GONE);
                    searchview_folder.setIconified(false);
                    return true;
                default:
                    return false;
            }
        }
    };


////////////////////////////////
///// Subscribes ///////////////
////////////////////////////////

    @Override
    public void HandleOnErrorEvent(@NonNull final OnErrorEvent pEvent) {

    }

    @Override
    public void HandleOnNewDeckResponseEvent(@NonNull final OnNewDeckResponseEvent pEvent) {
        LogHelper.getInstance().debug(TAG, "OnNewDeckResponseEvent");
        // Reloads the list so the created deck appears.
        sendGetDecksAction();
    }

    @Override
    public void HandleOnDeleteDeckResponseEvent(@NonNull final OnDeleteDeckResponseEvent pEvent) {
        LogHelper.getInstance().debug(TAG, "OnDeleteDeckResponseEvent");
        // Reloads the list so the deleted deck disappears.
        sendGetDecksAction();
    }

    /**
     * Steps run in order: hide progress, set the empty views, rebuild wrappers, and push them to
     * the adapter. Only then can the "folderAdded" branch read the last wrapper, which is the last
     * deck in the event's order. The scroll state is restored after the adapter has its items.
     */
    @Override
    public void HandleOnDecksEvent(@NonNull final OnDecksEvent pEvent) {
        LogHelper.getInstance().debug(TAG, "OnDecksEvent");
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (pEvent.getDecks().isEmpty()) {
            showEmptyViews();
        } else {
            removeEmptyViews();
        }

        wrappers = new ArrayList<>();
        for (DeckLayoutModel deckLayoutModel : pEvent.getDecks()) {
            wrappers.add(new DeckListWrapper(deckLayoutModel));
        }

        mAdapter.updateAndNotifyDataSet(wrappers);
        if (PreferencesHelper.getPreferences(getActivity(), "folderAdded", false)) {
            NavigationHelper.getInstance().navigateToDeckHolderFragment(getAppCompatActivity(), (DeckLayoutModel) wrappers.get(wrappers.size() - 1).getValue());
            PreferencesHelper.setPreferences(getActivity(), "folderAdded", false);
        }
        if (state != null && rvDeck != null && rvDeck.getLayoutManager() != null) {
            rvDeck.getLayoutManager().onRestoreInstanceState(state);
        }
        System.gc();
    }

    @Override
    public void HandleOnDeckExportEvent(@NonNull OnDeckExportEvent pEvent) {
        LogHelper.getInstance().debug(TAG, "OnDeckExportEvent");

        // Shares the exported deck text through an ACTION_SEND plain-text intent, started directly
        // without a chooser.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, pEvent.getExportText());
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    @Override
    public void onDestroyView() {
        // Drops the wrappers, detaches the adapter from the list and removes the button listener.
        // state is deliberately left set, so a recreated view gets its scroll position back.
        super.onDestroyView();
        wrappers = null;
        rvDeck.setAdapter(null);
        extendedFab.setOnClickListener(null);
    }
}
