/*
 * Shows the trade-list cards in a RecyclerView that can switch between a one-column list and a
 * three-column grid, with a search toolbar, a bottom app bar and an optional ad banner. setup
 * finds the views and wires them in a fixed order. Each onResume, each search text change and each
 * delete response calls sendGetCardsInTradeListAction with the current query. The reply arrives in
 * HandleOnCardsInTradeListEvent, which wraps every card and hands the list to the adapter. The
 * layout choice is kept as a preference string that the click listener and the setup code both
 * read, so they must agree on "inventoryCardLayoutList" and "inventoryCardLayoutGrid".
 */
package com.cytevo.manager.ui.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevo.appbase.eventbus.event.OnErrorEvent;
import com.cytevo.appbase.helper.DimensionHelper;
import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.appbase.helper.NavigationHelperBase;
import com.cytevo.appbase.helper.PreferencesHelper;
import com.cytevo.manager.Constants;
import com.cytevo.manager.R;
import com.cytevo.manager.business.event.OnCardsInTradeListEvent;
import com.cytevo.manager.business.event.OnDeleteTradeCardsResponseEvent;
import com.cytevo.manager.business.event.OnTradelistExportEvent;
import com.cytevo.manager.business.model.FolderCardLayoutModel;
import com.cytevo.manager.helper.AdsHelper;
import com.cytevo.manager.helper.ManagerPreferencesHelper;
import com.cytevo.manager.helper.NavigationHelper;
import com.cytevo.manager.helper.SpotlightHelper;
import com.cytevo.manager.listener.InventoryListener;
import com.cytevo.manager.ui.adapter.TradeListAdapter;
import com.cytevo.manager.ui.adapter.wrapper.InventoryCardListWrapper;
import com.cytevo.manager.ui.fragment.generated.TradeListFragmentGenerated;
import com.cytevo.manager.ui.fragment.sheetdialog.InventorySortSheetDialogFragment;
import com.cytevo.manager.ui.fragment.sheetdialog.TradeFolderSelectionSheetDialogFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public class TradeListFragment extends TradeListFragmentGenerated {
    public static final String TAG = "TradeListFragment";
    /**
     * Shared by the top toolbar and the bottom app bar, so one set of ids covers both menus. A
     * true return marks the item as handled, and unknown ids fall through to false.
     */
    private final Toolbar.OnMenuItemClickListener toolbarListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The layout preference is read on every click, so the switch branch always toggles
            // away from what is currently stored.
            final String tradelistCardLayout = ManagerPreferencesHelper.getInstance().getTradelistCardLayout();

            switch (item.getItemId()) {
                case R.id.sort_view:
                    final InventorySortSheetDialogFragment fragment = InventorySortSheetDialogFragment.newInstance();
                    fragment.show(getAppCompatActivity().getSupportFragmentManager(), getTag());
                    return true;
                case R.id.expand_collapse_view:
                    // hideOrShowPrices flips the adapter's price state and returns the new value;
                    // true selects the collapse icon, matching how setupBottomAppBar picks the
                    // initial icon.
                    final boolean hidePrices = mAdapter.hideOrShowPrices();
                    item.setIcon(hidePrices ? R.drawable.ic_collapse_white_24dp : R.drawable.ic_expand_white_24dp);
                    return true;
                case R.id.switch_view:
                    // Only the exact list string counts as list mode; any other stored value is
                    // treated as grid. For example, with "inventoryCardLayoutList" stored, a click
                    // attaches the grid manager, shows the list icon and stores
                    // "inventoryCardLayoutGrid".
                    if (tradelistCardLayout.equals("inventoryCardLayoutList")) {
                        rvInventoryCard.setLayoutManager(gridLayoutManager);
                        item.setIcon(R.drawable.ic_view_list_white_24dp);
                        ManagerPreferencesHelper.getInstance().setTradelistCardLayout("inventoryCardLayoutGrid");
                    } else {
                        rvInventoryCard.setLayoutManager(linearLayoutManager);
                        item.setIcon(R.drawable.ic_view_module_white_24dp);
                        ManagerPreferencesHelper.getInstance().setTradelistCardLayout("inventoryCardLayoutList");
                    }
                    return true;
                case R.id.toolbar_search:
                    toolbarSearch.setVisibility(View.VISIBLE);
                    toolbar.setVisibility(View.GONE);
                    // setIconified(false) expands the SearchView so it is ready for typing as soon
                    // as the search toolbar appears.
                    searchView.setIconified(false);
                    return true;
                default:
                    break;
            }
            return false;
        }
    };
    /**
     * Starts empty, so the first onResume fetch is unfiltered. It keeps the last typed text, so
     * resumes and delete refreshes reuse the same filter.
     */
    private String queryText = "";
    private TextView tvEmpty;
    private ImageView ivEmpty;
    private ImageView ad_image;
    private Toolbar toolbar;
    private Toolbar toolbarSearch;
    private SearchView searchView;
    private AppBarLayout appBarLayout;
    protected BottomAppBar bottomAppBar;
    protected FloatingActionButton fab;
    private ProgressBar progressBar;

    /**
     * Both managers are built once in setupRecyclerView and swapped on the same RecyclerView.
     * Reusing them keeps each manager tied to this one list.
     */
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    private TradeListAdapter mAdapter;

    protected RecyclerView rvInventoryCard;

    public static TradeListFragment newInstance() {
        return new TradeListFragment();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the list is re-requested after returning from the card detail
        // screen or a sheet dialog.
        sendGetCardsInTradeListAction(queryText);
    }

    @Override
    protected void setup(final Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        getBottomNavigationView().setVisibility(View.GONE);

        tvEmpty = getView().findViewById(R.id.tv_empty);
        ivEmpty = getView().findViewById(R.id.iv_empty);
        ad_image = getView().findViewById(R.id.ad_image);
        progressBar = getView().findViewById(R.id.progress_trade_list);

        // setupRecyclerView must run before loadAd, because loadAd sets padding on rvInventoryCard
        // and would fail if the list were not yet assigned.
        setupToolbar();
        setupBottomAppBar();
        setupSearchView();
        setupRecyclerView();

        loadAd();
        // The click listener is attached even when loadAd left the ad image hidden.
        ad_image.setOnClickListener(v -> AdsHelper.getInstance().adClick(getAppCompatActivity()));
    }

    private void setupSearchView() {
        toolbarSearch = getView().findViewById(R.id.toolbar_search_inv);
        toolbarSearch.setNavigationOnClickListener(v -> {
            toolbarSearch.setVisibility(View.GONE);
            toolbar.setVisibility(View.VISIBLE);
        });

        searchView = getView().findViewById(R.id.searchview_cards);
        searchView.setOnQueryTextListener(queryTextListener);
        // A click on the search field itself runs the same close logic as searchViewBackHandle.
        searchView.setOnClickListener(v -> searchViewBackHandle());
    }

    /**
     * Both branches end with the main toolbar visible and the search toolbar gone. A non-empty
     * query is first cleared with setQuery("", false), which does not submit, and then loses
     * focus.
     */
    private void searchViewBackHandle() {
        if (searchView.getQuery().toString().trim().equals("")) {
            toolbarSearch.setVisibility(View.GONE);
            toolbar.setVisibility(View.VISIBLE);
        } else {
            searchView.setQuery("", false);
            searchView.clearFocus();

            toolbarSearch.setVisibility(View.GONE);
            toolbar.setVisibility(View.VISIBLE);
        }
    }

    private void setupToolbar() {
        appBarLayout = getView().findViewById(R.id.appBarLayout);
        toolbar = getView().findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.trade_list));
        toolbar.inflateMenu(R.menu.menu_search);
        toolbar.setOnMenuItemClickListener(toolbarListener);
        toolbar.setNavigationOnClickListener(v -> {
            final AppCompatActivity activity = getAppCompatActivity();
            // The toolbar's navigation icon acts like the system back button for the hosting
            // activity.
            activity.onBackPressed();
        });
    }

    protected void setupBottomAppBar() {
        fab = getView().findViewById(R.id.fab_inventory);
        fab.setOnClickListener(fabListener);

        bottomAppBar = getView().findViewById(R.id.bottom_app_bar);

        // Padding is zeroed only when hasNavBar reports no navigation bar; otherwise the bottom
        // app bar keeps its padding from the layout.
        if (!hasNavBar(getResources())) {
            bottomAppBar.setPadding(0, 0, 0, 0);
        }

        bottomAppBar.replaceMenu(R.menu.menu_inventory_toolbar);
        final String tradelistCardLayout = ManagerPreferencesHelper.getInstance().getTradelistCardLayout();

        // The icon shows the layout a click would switch to: the module icon in list mode and the
        // list icon in grid mode.
        bottomAppBar.getMenu().findItem(R.id.switch_view).setIcon(tradelistCardLayout.equals("inventoryCardLayoutList") ? R.drawable.ic_view_module_white_24dp : R.drawable.ic_view_list_white_24dp);
        // Prices count as shown when TRADELIST_SHOW_PRICES has never been stored, because the
        // default passed here is true.
        bottomAppBar.getMenu().findItem(R.id.expand_collapse_view).setIcon(PreferencesHelper.getPreferences(getActivity(), Constants.TRADELIST_SHOW_PRICES, true) ? R.drawable.ic_collapse_white_24dp : R.drawable.ic_expand_white_24dp);
        bottomAppBar.setOnMenuItemClickListener(toolbarListener);

        // The sort item is hidden here, so its branch in toolbarListener cannot be reached from
        // this bar.
        bottomAppBar.getMenu().findItem(R.id.sort_view).setVisible(false);
    }

    private void setupRecyclerView() {
        rvInventoryCard = getView().findViewById(R.id.rv_inventory_card_list);
        rvInventoryCard.setHasFixedSize(true);

        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // The grid layout always uses three columns whatever the screen width.
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);

        mAdapter = new TradeListAdapter(getActivity());
        // Stable ids are enabled before the adapter is attached, because RecyclerView rejects this
        // change once the adapter has observers.
        mAdapter.setHasStableIds(true);

        final String tradelistCardLayout = ManagerPreferencesHelper.getInstance().getTradelistCardLayout();

        rvInventoryCard.setLayoutManager(tradelistCardLayout.equals("inventoryCardLayoutList") ? linearLayoutManager : gridLayoutManager);
        rvInventoryCard.setAdapter(mAdapter);

        rvInventoryCard.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // dy of zero also arrives from the scroll callback RecyclerView makes after
                // layout, so the swipe spotlight can target the first visible card without any
                // scroll. The null check skips an empty list.
                if (dy <= 0 && rvInventoryCard.getChildAt(0) != null) {
                    final CardView cardView = rvInventoryCard.getChildAt(0).findViewById(R.id.card_view);
                    SpotlightHelper.getInstance().showTradeCardSwipeSpotlight(getAppCompatActivity(), cardView);
                }

                // canScrollVertically(-1) is true once content has moved away from the top. The
                // app bar then gets 8 dp of elevation, and it returns to 0 at the top.
                if (recyclerView.canScrollVertically(-1)) {
                    appBarLayout.setElevation(convertDpToPx(8));
                } else {
                    appBarLayout.setElevation(0);
                }
            }
        });
    }

    private void loadAd() {
        // The ad shows only when ads are enabled and the view was found. Only then does the list
        // get 52 dp top and 76 dp bottom padding.
        if (AdsHelper.getInstance().showAds() && ad_image != null) {
            ad_image.setVisibility(View.VISIBLE);
            AdsHelper.getInstance().setAdImage(getAppCompatActivity(), ad_image);
            rvInventoryCard.setPadding(0, DimensionHelper.dpToPx(getAppCompatActivity(), 52, false), 0, DimensionHelper.dpToPx(getAppCompatActivity(), 76, false));
        }
    }

    /**
     * Only clickCard acts; it opens the card detail screen in Add mode for the clicked card's
     * layout id. The other callbacks are deliberately empty for the trade list.
     */
    protected InventoryListener inventoryListener = new InventoryListener() {
        @Override
        public void clickCard(FolderCardLayoutModel folderCardLayoutModel) {
            final AppCompatActivity activity = getAppCompatActivity();
            NavigationHelper.getInstance().navigateToCardDetailHolderFragment(activity, NavigationHelperBase.NavigationMode.Add, folderCardLayoutModel.getLayoutId(), null);
        }

        @Override
        public void expandCard(String view, long cardid) {}

        @Override
        public void setNewActionsToolbar() {}

        @Override
        public void setOriginalToolbar() {}

        @Override
        public void setAdapterPosition(int position) {}
    };

    /**
     * The floating button opens the trade folder selection sheet, tagged with this fragment's tag.
     */
    private final View.OnClickListener fabListener = view -> {
        final TradeFolderSelectionSheetDialogFragment fragment = TradeFolderSelectionSheetDialogFragment.newInstance();
        fragment.show(getAppCompatActivity().getSupportFragmentManager(), getTag());
    };

    private final SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String newText) {
            // Returning false leaves submit to the SearchView default, since filtering already
            // happens on every text change.
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // Each change triggers a fetch, including clearing the text to an empty string, which
            // requests the unfiltered list again.
            queryText = newText;
            sendGetCardsInTradeListAction(queryText);
            return false;
        }
    };

    /**
     * Scales by the horizontal physical density xdpi over the 160 baseline, unlike
     * DimensionHelper. For example, with xdpi 320, 8 dp gives round(8 × 2) = 16 px.
     */
    private int convertDpToPx(final int dp) {
        return Math.round(dp * (getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    private void showEmptyViews() {
        tvEmpty.setVisibility(View.VISIBLE);
        ivEmpty.setVisibility(View.VISIBLE);
    }

    private void removeEmptyViews() {
        tvEmpty.setVisibility(View.GONE);
        ivEmpty.setVisibility(View.GONE);
    }

    @Override
    public void HandleOnCardsInTradeListEvent(OnCardsInTradeListEvent event) {
        LogHelper.getInstance().debug(TAG, "OnCardsInTradeListEvent");

        // The progress bar may be missing from the layout, so it is hidden only when it was found.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        // The empty views follow the raw event list, before any wrapping.
        if (event.getCardsInFolder().isEmpty()) {
            showEmptyViews();
        } else {
            removeEmptyViews();
        }

        // A raw List holds one InventoryCardListWrapper per card, with inventoryListener and a
        // null third argument. The adapter gets a full replacement list, so an empty event clears
        // all old rows.
        final List inventoryCardLayoutModels = new ArrayList<>();
        for (FolderCardLayoutModel folderCardLayoutModel : event.getCardsInFolder()) {
            inventoryCardLayoutModels.add(new InventoryCardListWrapper(folderCardLayoutModel, inventoryListener, null));
        }
        mAdapter.updateAndNotifyDataSet(inventoryCardLayoutModels);
    }

    @Override
    public void HandleOnDeleteTradeCardsResponseEvent(OnDeleteTradeCardsResponseEvent event) {
        // After a delete response, the list is fetched again with the current search text, so any
        // filter stays applied.
        sendGetCardsInTradeListAction(queryText);
    }

    /**
     * Export events reach this fragment but change nothing on this screen.
     */
    @Override
    public void HandleOnTradelistExportEvent(OnTradelistExportEvent event) {

    }

    /**
     * Error events are received here without changing the progress bar or the empty views.
     */
    @Override
    public void HandleOnErrorEvent(OnErrorEvent event) {

    }

}
