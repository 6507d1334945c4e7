/*
 * Shows the user's wish list of cards and lets them filter, switch between a list and a
 * three-column grid, toggle prices, and jump to text search or scanning through a speed dial.
 * setup finds every view and wires the listeners. onResume and each search keystroke call
 * sendGetCardsInWishListAction, and the resulting OnCardsInWishListEvent stores the models and
 * rebuilds the adapter's wrappers for the saved layout. The top toolbar and the bottom app bar
 * share one menu listener, and the layout and price choices live in preferences, so they survive
 * reloads. Views and the adapter are null until setup runs, so events must arrive after it.
 */
package com.cytevo.manager.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevo.appbase.eventbus.event.OnErrorEvent;
import com.cytevo.appbase.helper.DimensionHelper;
import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.appbase.helper.PreferencesHelper;
import com.cytevo.manager.Constants;
import com.cytevo.manager.R;
import com.cytevo.manager.business.event.OnCardsInWishListEvent;
import com.cytevo.manager.business.event.OnWishlistExportEvent;
import com.cytevo.manager.business.model.WishListCardLayoutModel;
import com.cytevo.manager.helper.AdsHelper;
import com.cytevo.manager.helper.ManagerPreferencesHelper;
import com.cytevo.manager.helper.SpotlightHelper;
import com.cytevo.manager.listener.DeleteFromAdapterListener;
import com.cytevo.manager.ui.adapter.WishListAdapter;
import com.cytevo.manager.ui.adapter.wrapper.WishGridWrapper;
import com.cytevo.manager.ui.adapter.wrapper.WishListWrapper;
import com.cytevo.manager.ui.fragment.generated.WishListFragmentGenerated;
import com.cytevo.manager.ui.fragment.sheetdialog.InventorySortSheetDialogFragment;
import com.cytevo.recycler.data.ItemWrapper;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.leinardi.android.speeddial.SpeedDialActionItem;
import com.leinardi.android.speeddial.SpeedDialOverlayLayout;
import com.leinardi.android.speeddial.SpeedDialView;

import java.util.ArrayList;
import java.util.List;

public class WishListFragment extends WishListFragmentGenerated {

    public static final String TAG = "WishListFragment";

    /**
     * Both managers are built once in setupRecyclerView and swapped on the same RecyclerView
     * whenever the layout is toggled, so no new manager is made per switch.
     */
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    private WishListAdapter mAdapter;

    /**
     * Replaced with a new list on every loadWrappers call; the delete listener removes items from
     * whichever list is current.
     */
    private List<ItemWrapper<WishListCardLayoutModel>> wrappers;
    private Toolbar toolbarSearch;
    private SearchView searchView;

    private AppBarLayout appBarLayout;
    private TextView tvEmpty;
    private ImageView ivEmpty;
    private ProgressBar progressBar;
    private Toolbar toolbar;

    protected BottomAppBar bottomAppBar;
    protected FloatingActionButton fab;
    protected RecyclerView rvWishListCard;

    private SpeedDialView speedDialView;


    /**
     * Starts empty so a layout switch before the first event yields an empty adapter; later it is
     * replaced by the event's own list object, and deletes remove from that same object.
     */
    private List<WishListCardLayoutModel> wishListCardLayoutModelList = new ArrayList<>();


    // Listeners
    private final DeleteFromAdapterListener deleteFromAdapterListener = objectToDelete -> {
        // Remove from data-set of wrappers
        wrappers.remove(objectToDelete);

        // Remove from data-set of actual objects
        wishListCardLayoutModelList.remove(objectToDelete);

        // Refresh RecyclerView
        mAdapter.notifyDataSetChanged();
    };


    /**
     * show comes before open because selecting an action or tapping the overlay calls hide(),
     * which would otherwise leave the dial invisible on the next FAB tap.
     */
    private final View.OnClickListener fabListener = v -> {
        speedDialView.show();
        speedDialView.open();
    };


    /**
     * Filtering happens only through text changes; submit returns false so the SearchView keeps
     * its default handling.
     */
    private final SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // Every keystroke, including clearing to an empty string, requests the cards again
            // with the current text.
            sendGetCardsInWishListAction(newText);
            return false;
        }
    };


    /**
     * The preference is read on each click, so both menus act on the stored layout rather than on
     * the icon they happen to show; unknown item ids return false.
     */
    private final Toolbar.OnMenuItemClickListener toolbarListener = item -> {
        String layoutType = ManagerPreferencesHelper.getInstance().getWishlistCardLayout();
        switch (item.getItemId()) {
            case R.id.toolbar_search: {
                toolbarSearch.setVisibility(View.VISIBLE);
                toolbar.setVisibility(View.GONE);
                searchView.setIconified(false);
                return true;
            }
            case R.id.switch_view: {
                // Any stored value other than the list value counts as grid, so the else branch
                // switches to list. Example: stored "inventoryCardLayoutList" sets the grid
                // manager, shows the list icon as the next target, saves "inventoryCardLayoutGrid"
                // and rebuilds the items as grid wrappers.
                if (layoutType.equals("inventoryCardLayoutList")) {
                    rvWishListCard.setLayoutManager(gridLayoutManager);
                    item.setIcon(R.drawable.ic_view_list_white_24dp);
                    ManagerPreferencesHelper.getInstance().setWishlistCardLayout("inventoryCardLayoutGrid");
                    loadWrappers("inventoryCardLayoutGrid");
                } else {
                    rvWishListCard.setLayoutManager(linearLayoutManager);
                    item.setIcon(R.drawable.ic_view_module_white_24dp);
                    ManagerPreferencesHelper.getInstance().setWishlistCardLayout("inventoryCardLayoutList");
                    loadWrappers("inventoryCardLayoutList");
                }
                return true;
            }

            case R.id.expand_collapse_view: {
                // The returned flag is the new state; true shows the collapse icon, matching the
                // rule setupBottomAppBar uses on startup.
                boolean hideOrShowPrices = hideOrShowPrices();
                if (hideOrShowPrices) {
                    item.setIcon(R.drawable.ic_collapse_white_24dp);
                } else {
                    item.setIcon(R.drawable.ic_expand_white_24dp);
                }
                return true;
            }

            case R.id.sort_view: {
                // Opens the sort sheet under this fragment's tag; the bottom bar hides this item
                // in setupBottomAppBar.
                InventorySortSheetDialogFragment.newInstance().show(getAppCompatActivity().getSupportFragmentManager(), getTag());
                return true;
            }

        }
        return false;
    };

    public static WishListFragment newInstance() {
        return new WishListFragment();
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);

        setBottomNavigationViewVisibility(false);

        // Find the empty views
        tvEmpty = getView().findViewById(R.id.tv_empty);
        ivEmpty = getView().findViewById(R.id.iv_empty);
        progressBar = getView().findViewById(R.id.progress_wishlist);

        // Setup toolbar listeners.
        setupToolbar();

        // Setup bottom toolbar listeners.
        setupBottomAppBar();

        // Setup searchView listeners.
        setupSearchView();

        // Setup RecyclerView
        setupRecyclerView();

        // loadAd must run after setupRecyclerView because it sets padding on rvWishListCard, which
        // is assigned there.
        setupSpeedDial();
        // Load banner ad.
        loadAd();
    }

    protected void setupSpeedDial() {
        ((SpeedDialOverlayLayout) getView().findViewById(R.id.overlay)).setOnClickListener(v -> speedDialView.hide());

        speedDialView = getView().findViewById(R.id.speedDial);

        // Without a navigation bar the dial moves down by padding_nav. Example: a 100px bottom
        // margin with a 48px padding_nav becomes 52px.
        if (!hasNavBar(getResources())) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) speedDialView.getLayoutParams();
            int marginBottom = marginLayoutParams.bottomMargin;
            int padding = getResources().getDimensionPixelSize(R.dimen.padding_nav);

            marginBottom -= padding;
            marginLayoutParams.bottomMargin = marginBottom;
            speedDialView.setLayoutParams(marginLayoutParams);
        }

        // The ids given here are the ones matched in the selection listener below.
        speedDialView.addActionItem(new SpeedDialActionItem.Builder(R.id.search_text, R.drawable.ic_search_white_24dp)
                .setLabelBackgroundColor(getResources().getColor(R.color.material_grey_0800))
                .setFabBackgroundColor(getResources().getColor(R.color.material_grey_0800))
                .setFabImageTintColor(Color.WHITE)
                .setLabelColor(Color.WHITE)
                .setLabel(R.string.card_search) // String resource
                .create());

        speedDialView.addActionItem(new SpeedDialActionItem.Builder(R.id.scan, R.drawable.ic_dragoneye_symbol)
                .setLabelBackgroundColor(getResources().getColor(R.color.material_grey_0800))
                .setFabBackgroundColor(getResources().getColor(R.color.material_grey_0800))
                .setFabImageTintColor(Color.WHITE)
                .setLabelColor(Color.WHITE)
                .setLabel(R.string.scan_cards)// String resource
                .create());

        // Both known actions navigate and then hide the dial; any other id also returns true, but
        // the dial stays open.
        speedDialView.setOnActionSelectedListener(actionItem -> {
            switch (actionItem.getId()) {
                case R.id.search_text: {
                    navigationHelper.navigateToTextSearchWishListFragment(getAppCompatActivity());
                    // Hide speed dial popup
                    speedDialView.hide();
                    return true;
                }
                case R.id.scan: {
                    navigationHelper.navigateToScanOnWishListFragment(getAppCompatActivity());
                    // Hide speed dial popup
                    speedDialView.hide();
                    return true;
                }
            }
            return true;
        });
    }

    private void setupSearchView() {
        // Initialize toolbar_search
        toolbarSearch = getView().findViewById(R.id.toolbar_search_inv);
        // The back arrow only swaps the toolbars and leaves the query text in place, unlike
        // searchViewBackHandle.
        toolbarSearch.setNavigationOnClickListener(v -> {
            toolbarSearch.setVisibility(View.GONE);
            toolbar.setVisibility(View.VISIBLE);
        });


        // Initialise & set listeners of searchView
        searchView = getView().findViewById(R.id.searchview_cards);
        searchView.setOnQueryTextListener(queryTextListener);
        searchView.setOnClickListener(v -> searchViewBackHandle());

    }

    private void searchViewBackHandle() {
        // A blank or whitespace-only query just swaps the toolbars. Otherwise the query is cleared
        // without submitting, which fires onQueryTextChange with an empty string and so requests
        // the unfiltered list, and focus is dropped before the swap.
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
        toolbar.setPadding(0, 0, 0, 0);
        toolbar.setTitle(getString(R.string.wish_list));
        // Inflate menu
        toolbar.inflateMenu(R.menu.menu_search);
        // Set listener for clicks
        toolbar.setOnMenuItemClickListener(toolbarListener);
        // The navigation icon delegates to the activity's back handling.
        toolbar.setNavigationOnClickListener(view -> getAppCompatActivity().onBackPressed());
    }

    protected void setupBottomAppBar() {

        // Set listeners
        fab = getView().findViewById(R.id.fab_inventory);
        fab.setOnClickListener(fabListener);

        bottomAppBar = getView().findViewById(R.id.bottom_app_bar);

        // Uses the same navigation-bar check as setupSpeedDial, removing the bar's padding when
        // there is no navigation bar.
        if (!hasNavBar(getResources())) {
            bottomAppBar.setPadding(0, 0, 0, 0);
        }


        // Inflate menu
        bottomAppBar.replaceMenu(R.menu.menu_inventory_toolbar);



        // Get layout type
        String layoutType = ManagerPreferencesHelper.getInstance().getWishlistCardLayout();
        // Set view type icon
        bottomAppBar.getMenu().findItem(R.id.switch_view).setIcon(layoutType.equals("inventoryCardLayoutList") ? R.drawable.ic_view_module_white_24dp : R.drawable.ic_view_list_white_24dp);
        // Set prices visibility
        bottomAppBar.getMenu().findItem(R.id.expand_collapse_view).setIcon(PreferencesHelper.getPreferences(getActivity(), Constants.WISHLIST_SHOW_PRICES, true) ? R.drawable.ic_collapse_white_24dp : R.drawable.ic_expand_white_24dp);
        bottomAppBar.setOnMenuItemClickListener(toolbarListener);

        // Hides the sort item in the bottom bar, though toolbarListener still handles sort_view.
        bottomAppBar.getMenu().findItem(R.id.sort_view).setVisible(false);

    }

    private void setupRecyclerView() {
        // Set recycler view
        rvWishListCard = getView().findViewById(R.id.rv_inventory_card_list);
        rvWishListCard.setHasFixedSize(true);
        // Initialize Layout Managers
        linearLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        // The grid always uses three columns, whatever the screen width.
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        // Set adapter
        mAdapter = new WishListAdapter();
        // Get layout type
        // Set recyclerView with selected layout
        String layoutType = ManagerPreferencesHelper.getInstance().getWishlistCardLayout();
        // Any stored value other than the list value selects the grid manager, matching
        // toolbarListener's rule.
        rvWishListCard.setLayoutManager(layoutType.equals("inventoryCardLayoutList") ? linearLayoutManager : gridLayoutManager);
        rvWishListCard.setAdapter(mAdapter);
        rvWishListCard.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // dy of zero also counts, so the spotlight can be triggered by a layout pass that
                // reports a zero scroll, not only by the user scrolling up.
                if (dy <= 0) {
                    // Scrolling up

                    if (rvWishListCard.getChildAt(0) != null) {

                        // Only the first attached child's card_view is given to the spotlight, and
                        // only when at least one child is attached.
                        CardView cardView = rvWishListCard.getChildAt(0).findViewById(R.id.card_view);
                        SpotlightHelper.getInstance().showWishListCardSwipeSpotlight(getAppCompatActivity(), cardView);
                    }

                }


                // canScrollVertically(-1) is true when the list is not at its top, so the app bar
                // gets an 8dp shadow once content is scrolled under it and loses it at the top.
                if (recyclerView.canScrollVertically(-1)) {
                    appBarLayout.setElevation(convertDpToPx(8));
                } else {
                    appBarLayout.setElevation(0.0f);
                }

            }
        });

    }

    private void loadAd() {
        ImageView adImageView = getView().findViewById(R.id.ad_image);

        // The ad view may be absent from the layout, so the null check keeps ads optional per
        // layout.
        if (AdsHelper.getInstance().showAds() && adImageView != null) {
            adImageView.setOnClickListener(v -> AdsHelper.getInstance().adClick(getAppCompatActivity()));
            adImageView.setVisibility(View.VISIBLE);

            AdsHelper.getInstance().setAdImage(getAppCompatActivity(), adImageView);

            // Padding of 52dp at the top and 124dp at the bottom keeps the first and last cards
            // clear of the ad image and the bottom bar.
            rvWishListCard.setPadding(0, DimensionHelper.dpToPx(getAppCompatActivity(), 52, false), 0, DimensionHelper.dpToPx(getAppCompatActivity(), 124, false));
        }
    }

    /**
     * Get the opposite of what the prices visibility is. If it's true it will become false and other wise.
     **/
    private boolean hideOrShowPrices() {
        // Reads the stored flag, defaulting to true, and inverts it. Example: nothing stored gives
        // true, so false is saved and returned, and every row is redrawn to hide prices.
        boolean hideOrShowPrices = !PreferencesHelper.getPreferences(getAppCompatActivity(), Constants.WISHLIST_SHOW_PRICES, true);
        // Set new visibility state.
        PreferencesHelper.setPreferences(getAppCompatActivity(), Constants.WISHLIST_SHOW_PRICES, hideOrShowPrices);
        mAdapter.notifyDataSetChanged();
        return hideOrShowPrices;
    }

    private int convertDpToPx(int dp) {
        // Converts with the horizontal physical dpi over the 160 baseline rather than the density
        // factor. Example: an xdpi of 320 turns 8dp into 16px.
        return Math.round(dp * (getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }


    // <editor-fold defaultstate="collapsed" desc="Override">

    @Override
    public void onResume() {
        // Runs on every return to the fragment, so the list is reloaded unfiltered even if a query
        // was typed before leaving.
        super.onResume();
        // Get cards in wishlist when returning to fragment to make sure the list is always up to date.
        sendGetCardsInWishListAction("");
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="HandleAction">

    private void showEmptyViews() {
        tvEmpty.setVisibility(View.VISIBLE);
        ivEmpty.setVisibility(View.VISIBLE);
    }

    private void removeEmptyViews() {
        tvEmpty.setVisibility(View.GONE);
        ivEmpty.setVisibility(View.GONE);
    }


    @Override
    public void HandleOnCardsInWishListEvent(OnCardsInWishListEvent onCardsInWishListEvent) {
        LogHelper.getInstance().debug(TAG, "OnCardsInWishListEvent");

        // The progress bar is looked up by id and may be missing, so it is hidden only when found.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        // The empty views depend only on the event's list, so an empty filtered search also shows
        // them.
        if (onCardsInWishListEvent.getCardsInWishList().isEmpty()) {
            showEmptyViews();
        } else {
            removeEmptyViews();
        }

        wishListCardLayoutModelList = onCardsInWishListEvent.getCardsInWishList();

        // Rebuilds with the stored layout, which keeps the current list or grid choice after each
        // reload.
        loadWrappers(ManagerPreferencesHelper.getInstance().getWishlistCardLayout());

    }


    private void loadWrappers(String layoutType) {
        // A fresh list is built on each call so the adapter never shares wrappers from the other
        // layout.
        wrappers = new ArrayList<>();


        // Only list wrappers receive the delete listener, so deleting is wired only in list
        // layout; an unknown layout string yields no wrappers and an empty screen.
        switch (layoutType) {
            case "inventoryCardLayoutList":
                // Based on cardInWishList create the wrapper
                for (WishListCardLayoutModel model : wishListCardLayoutModelList) {
                    wrappers.add(new WishListWrapper(model, deleteFromAdapterListener));
                }
                break;
            case "inventoryCardLayoutGrid":
                for (WishListCardLayoutModel model : wishListCardLayoutModelList) {
                    wrappers.add(new WishGridWrapper(model));
                }
                break;

        }

        mAdapter.updateAndNotifyDataSet(wrappers);
    }

    /**
     * Error events produce no visible change on this screen.
     */
    @Override
    public void HandleOnErrorEvent(OnErrorEvent onErrorEvent) {

    }

    /**
     * Export events are received but trigger no action here.
     */
    @Override
    public void HandleOnWishlistExportEvent(OnWishlistExportEvent onWishlistExportEvent) {

    }
    // </editor-fold>
}
