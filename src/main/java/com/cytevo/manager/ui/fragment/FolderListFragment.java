/*
 * Shows the cards stored in one folder in a RecyclerView, with a toolbar search, a bottom app bar
 * of view toggles and a speed-dial button for adding cards by text search or scan. setup wires the
 * views in a fixed order. onResume then sends a cards-in-folder request and a price-labels
 * request, whose results come back as bus events handled by the Handle* methods. Those handlers
 * rebuild the wrapper list that feeds the adapter. Layout, grouping and sort order live in
 * ManagerPreferencesHelper and are read again on each reload, so menu actions flip a preference
 * and then re-request or rebuild. An InventoryListener lets card rows switch the bottom bar into a
 * selection mode, open card details, or ask for a group's cards, which are spliced in after the
 * tapped row.
 */
package com.cytevo.manager.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.transition.Fade;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevo.appbase.eventbus.event.OnErrorEvent;
import com.cytevo.appbase.helper.BundleHelper;
import com.cytevo.appbase.helper.BusHelper;
import com.cytevo.appbase.helper.DimensionHelper;
import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.appbase.helper.NavigationHelperBase;
import com.cytevo.appbase.helper.PreferencesHelper;
import com.cytevo.manager.Constants;
import com.cytevo.manager.R;
import com.cytevo.manager.business.action.UpdateFolderCoverCardAction;
import com.cytevo.manager.business.event.OnCardsInFolderEvent;
import com.cytevo.manager.business.event.OnExpandedCardsInFolderEvent;
import com.cytevo.manager.business.event.OnProviderPriceLabelsEvent;
import com.cytevo.manager.business.model.FolderCardLayoutModel;
import com.cytevo.manager.business.model.FolderLayoutModel;
import com.cytevo.manager.business.model.PriceFieldModel;
import com.cytevo.manager.helper.AdsHelper;
import com.cytevo.manager.helper.FirebaseCrashlyticsHelper;
import com.cytevo.manager.helper.ManagerPreferencesHelper;
import com.cytevo.manager.helper.NavigationHelper;
import com.cytevo.manager.helper.SpotlightHelper;
import com.cytevo.manager.listener.InventoryListener;
import com.cytevo.manager.ui.adapter.InventoryCardListAdapter;
import com.cytevo.manager.ui.adapter.wrapper.InventoryCardGridWrapper;
import com.cytevo.manager.ui.adapter.wrapper.InventoryCardListJointWrapper;
import com.cytevo.manager.ui.adapter.wrapper.InventoryCardListWrapper;
import com.cytevo.manager.ui.fragment.generated.FolderListFragmentGenerated;
import com.cytevo.manager.ui.fragment.sheetdialog.MoveToFolderSheetDialogFragment;
import com.cytevo.manager.ui.fragment.sheetdialog.OrderBySheetDialogFragment;
import com.bumptech.glide.Glide;
import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.leinardi.android.speeddial.SpeedDialActionItem;
import com.leinardi.android.speeddial.SpeedDialOverlayLayout;
import com.leinardi.android.speeddial.SpeedDialView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * Uses folder, navigationHelper, the send* request methods and the Handle* hooks from the
 * generated base class it extends or that class's ancestors.
 */
public class FolderListFragment extends FolderListFragmentGenerated {

    public static final String TAG = "FolderListFragment";
    protected InventoryCardListAdapter mAdapter;
    protected RecyclerView rvInventoryCard;
    protected ImageView ad_image;
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    /**
     * Starts empty, so the first reload asks for every card; resume, grouping and sort reloads all
     * reuse it, which keeps an active filter across those actions.
     */
    private String queryText = "";
    private TextView tvEmpty;
    private ImageView ivEmpty;
    private SearchView searchView;
    private Toolbar toolbar;
    private Toolbar toolbarSearch;
    private ProgressBar progressBar;
    /**
     * Last card list received; while still null, updateWrappers produces an empty list.
     */
    private List<FolderCardLayoutModel> folderCardLayoutModelList;
    /**
     * Item list handed to the adapter, in adapter order, so currentAdapterPosition indexes it
     * directly; rebuilt whole by updateWrappers and grown in place by expanded-card events.
     */
    private List<Object> wrappers;
    private AppBarLayout appBarLayout;
    /**
     * Scroll state saved in onPause and reapplied after each card event, so reloading does not
     * jump the list back to the top.
     */
    private Parcelable state;
    /**
     * Stays null until the price-labels event arrives; until then the sort sheet offers no
     * value-based options.
     */
    private List<PriceFieldModel> allPriceFields;
    protected InventoryListener inventoryListener;
    /**
     * Set by a row through setAdapterPosition; expanded cards are inserted directly after this
     * index.
     */
    private int currentAdapterPosition;
    private ViewPropertyAnimator currentAnimator;
    protected BottomAppBar bottomAppBar;
    protected FloatingActionButton fab;
    private SpeedDialView speedDialView;

    /**
     * Also restores the normal FAB action after selection mode has replaced it with the
     * move-to-folder action.
     */
    private final View.OnClickListener fabListener = view -> {
        speedDialView.show();
        speedDialView.open();
    };

    /**
     * Each text change re-requests the folder's cards filtered by the new text; returning false
     * leaves SearchView's default handling in place.
     */
    private final SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {

        @Override
        public boolean onQueryTextSubmit(String query) {
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            queryText = newText;
            getCardsInFolder(queryText);
            return false;
        }
    };

    /**
     * Shared by the top toolbar and the bottom app bar, so one switch handles both menus; the
     * layout preference is read once before the switch.
     */
    private final Toolbar.OnMenuItemClickListener toolbarListener = new Toolbar.OnMenuItemClickListener() {

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            String layout = ManagerPreferencesHelper.getInstance().getInventoryCardLayout();

            switch (item.getItemId()) {
                case R.id.toolbar_search:
                    toolbarSearch.setVisibility(View.VISIBLE);
                    toolbar.setVisibility(View.GONE);
                    searchView.setIconified(false);
                    return true;

                // The icon is chosen from the old value: going from grouped to ungrouped shows the
                // merge icon, matching what setupBottomAppBar shows for ungrouped. Grouping is
                // part of the request, so a reload is needed.
                case R.id.group_view:
                    boolean isGrouped = ManagerPreferencesHelper.getInstance().isInventoryCardLayoutGrouped();
                    item.setIcon(isGrouped ?
                            R.drawable.ic_call_merge_white_24dp : R.drawable.ic_call_split_white_24dp);
                    ManagerPreferencesHelper.getInstance().setInventoryCardLayoutGrouped(!isGrouped);
                    getCardsInFolder(queryText);
                    return true;

                // Switching layout only rebuilds wrappers locally with no new request; while
                // grouped, updateWrappers still builds joint wrappers whatever the layout.
                case R.id.switch_view:
                    if (layout.equals("inventoryCardLayoutList")) {
                        rvInventoryCard.setLayoutManager(gridLayoutManager);
                        item.setIcon(R.drawable.ic_view_list_white_24dp);
                        ManagerPreferencesHelper.getInstance().setInventoryCardLayout("inventoryCardLayoutGrid");
                        updateWrappers();
                    } else {
                        rvInventoryCard.setLayoutManager(linearLayoutManager);
                        item.setIcon(R.drawable.ic_view_module_white_24dp);
                        ManagerPreferencesHelper.getInstance().setInventoryCardLayout("inventoryCardLayoutList");
                        updateWrappers();
                    }

                    return true;

                case R.id.sort_view:
                    // LinkedHashMap keeps insertion order, so the sheet lists options in the order
                    // they are put here: keys are the sort identifiers and values are the labels.
                    HashMap<String, String> orderBy = new LinkedHashMap<>();
                    orderBy.put("TOPLEFT", getString(R.string.name));
                    orderBy.put("MIDDLELEFT", getString(R.string.type));
                    orderBy.put("expansion_code", getString(R.string.expansion));

                    // Value-based options are added only for the price field whose index matches
                    // the display price index, and only the first match is used. Its label key is
                    // upper-cased with Locale.ROOT so casing ignores the device locale, turning a
                    // key like "eur" into "EUR" in each label.
                    if (allPriceFields != null) {
                        int priceIndex = ManagerPreferencesHelper.getInstance().getDisplayPriceIndex();
                        for (PriceFieldModel field : allPriceFields) {
                            if (field.getPriceIndex() == priceIndex) {
                                orderBy.put("CURRENTVALUE", getString(R.string.current_value, field.getLabelKey().toUpperCase(Locale.ROOT)));
                                orderBy.put("WINVALUE", getString(R.string.win_value, field.getLabelKey().toUpperCase(Locale.ROOT)));
                                orderBy.put("WINPERCENTAGE", getString(R.string.win_percentage, field.getLabelKey().toUpperCase(Locale.ROOT)));
                                break;
                            }
                        }
                    }

                    orderBy.put("priceBought", getString(R.string.price_bought));
                    orderBy.put("dateBought", getString(R.string.date_bought));

                    OrderBySheetDialogFragment fragment = OrderBySheetDialogFragment.newInstance();
                    // After the sheet changes the order, the folder is reloaded with the current
                    // filter.
                    fragment.setOrderReloadListener(() -> getCardsInFolder(queryText));
                    fragment.setOrderOptions(orderBy);
                    fragment.setCurrentList("orderFolderList");
                    fragment.show(getAppCompatActivity().getSupportFragmentManager(), "");

                    return true;

                case R.id.expand_collapse_view:
                    // hideOrShowPrices returns the new state: true gets the collapse icon, false
                    // the expand icon.
                    item.setIcon(mAdapter.hideOrShowPrices() ? R.drawable.ic_collapse_white_24dp : R.drawable.ic_expand_white_24dp);
                    return true;

                default:
                    return false;
            }
        }
    };

    /**
     * Builds the order string by joining the stored column and order type with no separator, so
     * any spacing must come from the stored values. Results arrive later through
     * HandleOnCardsInFolderEvent.
     */
    private void getCardsInFolder(String nameFilter) {
        boolean grouped = ManagerPreferencesHelper.getInstance().isInventoryCardLayoutGrouped();
        String orderBy = ManagerPreferencesHelper.getInstance().getOrderFolderList() + ManagerPreferencesHelper.getInstance().getOrderType();
        sendGetCardsInFolderAction(folder.getFolderFriendlyId(), nameFilter, grouped, orderBy);
    }

    /**
     * Stores the folder in the arguments under "folder" and sets a fade enter transition.
     */
    public static FolderListFragment newInstance(FolderLayoutModel folder) {
        FolderListFragment fragment = new FolderListFragment();
        Bundle args = new Bundle();
        BundleHelper.put(args, "folder", folder);
        fragment.setArguments(args);
        fragment.setEnterTransition(new Fade());
        return fragment;
    }

    /**
     * Order matters: progressBar must be found before setupRecyclerView shows it, and
     * rvInventoryCard must exist before additionalRecyclerviewSetup and loadAd use it.
     */
    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);

        // The bottom navigation is hidden while this screen shows; nothing here makes it visible
        // again.
        getBottomNavigationView().setVisibility(View.GONE);

        tvEmpty = getView().findViewById(R.id.tv_empty);
        ivEmpty = getView().findViewById(R.id.iv_empty);
        ad_image = getView().findViewById(R.id.ad_image);
        progressBar = getView().findViewById(R.id.progressBar);
        setupToolbar();
        setupBottomAppBar();
        setupSearchView();
        setupRecyclerView();
        setupSpeedDial();
        additionalRecyclerviewSetup();
        setupInventoryListener();
        loadAd();
    }

    protected void setupSpeedDial() {
        SpeedDialOverlayLayout overlay = getView().findViewById(R.id.overlay);
        // Tapping the dimmed overlay hides the whole speed dial.
        overlay.setOnClickListener(v -> speedDialView.hide());

        speedDialView = getView().findViewById(R.id.speedDial);

        // Without a navigation bar, the dial's bottom margin shrinks by padding_nav to sit lower.
        if (!hasNavBar(getResources())) {
            final ViewGroup.MarginLayoutParams speedDialViewLayoutParams = (ViewGroup.MarginLayoutParams) speedDialView.getLayoutParams();
            speedDialViewLayoutParams.bottomMargin -= getResources().getDimensionPixelSize(R.dimen.padding_nav);
            speedDialView.setLayoutParams(speedDialViewLayoutParams);
        }

        speedDialView.addActionItem(new SpeedDialActionItem.Builder(R.id.search_text, R.drawable.ic_search_white_24dp)
                .setLabelBackgroundColor(getResources().getColor(R.color.material_grey_0800))
                .setFabBackgroundColor(getResources().getColor(R.color.material_grey_0800))
                .setFabImageTintColor(Color.WHITE)
                .setLabelColor(Color.WHITE)
                .setLabel(R.string.card_search)
                .create());

        speedDialView.addActionItem(new SpeedDialActionItem.Builder(R.id.scan, R.drawable.ic_dragoneye_symbol)
                .setLabelBackgroundColor(getResources().getColor(R.color.material_grey_0800))
                .setFabBackgroundColor(getResources().getColor(R.color.material_grey_0800))
                .setFabImageTintColor(Color.WHITE)
                .setLabelColor(Color.WHITE)
                .setLabel(R.string.scan_cards)
                .create());

        // Both actions pass this folder's friendly id to the next screen, then hide the dial.
        speedDialView.setOnActionSelectedListener(actionItem -> {
            switch (actionItem.getId()) {
                case R.id.search_text:
                    navigationHelper.navigateToTextSearchInventoryFragment(getAppCompatActivity(), folder.getFolderFriendlyId());
                    speedDialView.hide();
                    break;
                case R.id.scan:
                    navigationHelper.navigateToScanOnInventoryFragment(getAppCompatActivity(), folder.getFolderFriendlyId());
                    speedDialView.hide();
                    break;
            }

            return true;
        });
    }

    protected void setupInventoryListener() {
        // Connects row callbacks from the wrappers to this fragment; it must exist before
        // updateWrappers creates wrappers, since each wrapper gets this reference.
        inventoryListener = new InventoryListener() {
            @Override
            public void setNewActionsToolbar() {
                setActionsToolbar();
            }

            @Override
            public void setOriginalToolbar() {
                FolderListFragment.this.setOriginalToolbar();
            }

            @Override
            public void clickCard(FolderCardLayoutModel card) {
                // Hides the keyboard first so it does not stay open over the detail screen.
                hideKeyBoard();
                NavigationHelper.getInstance().navigateToCardDetailHolderFragment(getAppCompatActivity(), NavigationHelperBase.NavigationMode.Add, card.getLayoutId(), null);
            }

            @Override
            public void setAdapterPosition(int position) {
                currentAdapterPosition = position;
            }

            @Override
            public void expandCard(String friendlyId, long layoutId) {
                sendGetExpandedCardsInFolderAction(friendlyId, layoutId);
            }
        };
    }

    /**
     * Runs only when ads are enabled and the layout has an ad image. The list is padded 52 dp at
     * the top and 124 dp at the bottom, and a tap on the image goes to the ad click handler.
     */
    private void loadAd() {
        if (AdsHelper.getInstance().showAds()) {
            if (ad_image != null) {
                rvInventoryCard.setPadding(0, DimensionHelper.dpToPx(getAppCompatActivity(), 52, false), 0, DimensionHelper.dpToPx(getAppCompatActivity(), 124, false));

                ad_image.setVisibility(View.VISIBLE);
                ad_image.setOnClickListener(view -> AdsHelper.getInstance().adClick(getAppCompatActivity()));
                AdsHelper.getInstance().setAdImage(getAppCompatActivity(), ad_image);
            }
        }
    }

    private void hideKeyBoard() {
        searchView.clearFocus();
        InputMethodManager imm = (InputMethodManager) getAppCompatActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS leaves the keyboard open if the user opened it explicitly.
        imm.hideSoftInputFromWindow(searchView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void setupSearchView() {
        toolbarSearch = getView().findViewById(R.id.toolbar_search_inv);
        toolbarSearch.setNavigationOnClickListener(view -> {
            toolbarSearch.setVisibility(View.GONE);
            toolbar.setVisibility(View.VISIBLE);
        });

        searchView = getView().findViewById(R.id.searchview_cards);
        // Expanded at once, then focus is cleared so the keyboard does not open while the search
        // toolbar is still hidden.
        searchView.setIconified(false);
        searchView.setOnQueryTextListener(queryTextListener);
        searchView.setOnClickListener(view -> searchViewBackHandle());
        searchView.clearFocus();
    }

    private void searchViewBackHandle() {
        // A non-blank query is cleared first; setQuery fires onQueryTextChange, which reloads the
        // folder with an empty filter. Either way the search toolbar is swapped back for the main
        // one.
        if (!searchView.getQuery().toString().trim().equals("")) {
            searchView.setQuery("", false);
            searchView.clearFocus();
            toolbarSearch.setVisibility(View.GONE);
            toolbar.setVisibility(View.VISIBLE);
        } else {
            toolbarSearch.setVisibility(View.GONE);
            toolbar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Titles the toolbar with the folder name and routes its navigation icon to the activity's
     * back handling.
     */
    private void setupToolbar() {
        appBarLayout = getView().findViewById(R.id.appBarLayout);

        toolbar = getView().findViewById(R.id.toolbar);
        toolbar.setTitle(folder.getName());
        toolbar.inflateMenu(R.menu.menu_search);
        toolbar.setOnMenuItemClickListener(toolbarListener);
        toolbar.setNavigationOnClickListener(view -> getAppCompatActivity().onBackPressed());
    }

    protected void setupBottomAppBar() {
        fab = getView().findViewById(R.id.fab_inventory);
        fab.setOnClickListener(fabListener);

        bottomAppBar = getView().findViewById(R.id.bottom_app_bar);

        // Without a navigation bar, the bar's padding is cleared.
        if (!hasNavBar(getResources())) {
            bottomAppBar.setPadding(0, 0, 0, 0);
        }

        bottomAppBar.replaceMenu(R.menu.menu_inventory_toolbar);

        // Each icon reflects its stored preference at start, matching how the toolbar listener
        // sets them after a toggle.
        boolean grouped = ManagerPreferencesHelper.getInstance().isInventoryCardLayoutGrouped();
        bottomAppBar.getMenu().findItem(R.id.group_view).setIcon(grouped ? R.drawable.ic_call_split_white_24dp : R.drawable.ic_call_merge_white_24dp);

        String layout = ManagerPreferencesHelper.getInstance().getInventoryCardLayout();
        bottomAppBar.getMenu().findItem(R.id.switch_view).setIcon(layout.equals("inventoryCardLayoutList") ? R.drawable.ic_view_module_white_24dp : R.drawable.ic_view_list_white_24dp);
        // Price visibility is read with key INVENTORY_SHOW_PRICES and defaults to shown.
        bottomAppBar.getMenu().findItem(R.id.expand_collapse_view).setIcon(PreferencesHelper.getPreferences(getActivity(), Constants.INVENTORY_SHOW_PRICES, true) ? R.drawable.ic_collapse_white_24dp : R.drawable.ic_expand_white_24dp);

        bottomAppBar.setOnMenuItemClickListener(toolbarListener);

        // The FAB is hidden only for the all-cards folder, recognised by a name matching
        // all_your_cards (ignoring case) together with a null friendly id.
        if (folder.getName() != null && folder.getName().equalsIgnoreCase(getResources().getString(R.string.all_your_cards)) && folder.getFolderFriendlyId() == null) {
            fab.hide();
        } else {
            fab.show();
        }
    }

    /**
     * Both layout managers are created once so the switch action can swap them without rebuilding;
     * the grid uses three columns.
     */
    private void setupRecyclerView() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        rvInventoryCard = getView().findViewById(R.id.rv_inventory_card_list);
        rvInventoryCard.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);

        mAdapter = new InventoryCardListAdapter(getActivity(), Glide.with(this), folder.getFolderFriendlyId());

        String layout = ManagerPreferencesHelper.getInstance().getInventoryCardLayout();
        rvInventoryCard.setLayoutManager(layout.equals("inventoryCardLayoutList") ? linearLayoutManager : gridLayoutManager);
        rvInventoryCard.setAdapter(mAdapter);

        rvInventoryCard.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // When scrolling up or not moving and a first child exists, shows the swipe
                // spotlight anchored on the first card's view and hides the progress bar.
                if (dy <= 0 && rvInventoryCard.getChildAt(0) != null) {
                    CardView itemCard = rvInventoryCard.getChildAt(0).findViewById(R.id.card_view);
                    SpotlightHelper.getInstance().showFolderCardSwipeSpotlight(getAppCompatActivity(), itemCard);
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                // Raises the app bar 8 dp whenever the list can still scroll up, and flattens it
                // at the top.
                appBarLayout.setElevation(recyclerView.canScrollVertically(-1) ? convertDpToPx(8) : 0);
            }
        });
    }

    /**
     * Scales by xdpi over DENSITY_DEFAULT (160): with xdpi 320, 8 becomes 16 px.
     */
    private int convertDpToPx(int value) {
        return Math.round(value * (getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * Undoes setActionsToolbar: restores the add icon and listener, the normal menu and the switch
     * icon, and clears the navigation icon.
     */
    private void setOriginalToolbar() {
        fab.setOnClickListener(fabListener);
        fab.setImageDrawable(getAppCompatActivity().getDrawable(R.drawable.ic_add_white_24dp));
        bottomAppBar.replaceMenu(R.menu.menu_inventory_toolbar);
        bottomAppBar.setNavigationIcon(null);

        String layout = ManagerPreferencesHelper.getInstance().getInventoryCardLayout();
        bottomAppBar.getMenu().findItem(R.id.switch_view).setIcon(layout.equals("inventoryCardLayoutList") ? R.drawable.ic_view_module_white_24dp : R.drawable.ic_view_list_white_24dp);

        // Posting with zero delay runs the alignment change on a later pass of the main loop
        // rather than inside this call.
        new Handler().postDelayed(() -> bottomAppBar.setFabAlignmentMode(BottomAppBar.FAB_ALIGNMENT_MODE_END), 0);
        // Slides the bar back to translation 0 over 175 ms.
        animateChildTo(bottomAppBar, 0, 175L, AnimationUtils.FAST_OUT_LINEAR_IN_INTERPOLATOR);
    }

    /**
     * Enters selection mode: the bar slides down 200 px, and the FAB becomes a centred check that
     * opens the move-to-folder sheet.
     */
    private void setActionsToolbar() {
        animateChildTo(bottomAppBar, 200, 175L, AnimationUtils.FAST_OUT_LINEAR_IN_INTERPOLATOR);
        fab.setImageDrawable(getAppCompatActivity().getDrawable(R.drawable.ic_check_white_24dp));
        fab.setOnClickListener(view -> MoveToFolderSheetDialogFragment.newInstance().show(getAppCompatActivity().getSupportFragmentManager(), getTag()));
        bottomAppBar.setFabAlignmentMode(BottomAppBar.FAB_ALIGNMENT_MODE_CENTER);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume with the kept filter, and asks again for price labels used by
        // the sort sheet.
        getCardsInFolder(queryText);
        sendGetProviderPriceLabelsAction();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the current layout manager's scroll state for the next card event to restore.
        state = rvInventoryCard.getLayoutManager().onSaveInstanceState();
    }

    private void showEmptyViews() {
        tvEmpty.setVisibility(View.VISIBLE);
        ivEmpty.setVisibility(View.VISIBLE);
    }

    private void showSearchEmptyViews() {
        tvEmpty.setVisibility(View.VISIBLE);
        // Swaps the empty text for the no-result message; showEmptyViews changes only visibility.
        tvEmpty.setText(R.string.search_no_result);
        ivEmpty.setVisibility(View.VISIBLE);
    }

    private void removeEmptyViews() {
        tvEmpty.setVisibility(View.GONE);
        ivEmpty.setVisibility(View.GONE);
    }

    /**
     * Errors are ignored here.
     */
    @Override
    public void HandleOnErrorEvent(OnErrorEvent event) {
    }

    @Override
    public void HandleOnCardsInFolderEvent(OnCardsInFolderEvent event) {
        LogHelper.getInstance().debug(TAG, "OnCardsInFolderEvent");

        // Empty and non-empty views are handled only with the fragment_folder_list layout, so a
        // subclass with another layout skips them. The progress bar is hidden here only for an
        // empty result with no search text.
        if (event.getCardsInFolder().isEmpty() && getMainLayoutRes() == R.layout.fragment_folder_list) {
            if (searchView.getQuery().toString().trim().equals("")) {
                showEmptyViews();

                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            } else {
                showSearchEmptyViews();
            }
        } else if (!event.getCardsInFolder().isEmpty() && getMainLayoutRes() == R.layout.fragment_folder_list) {
            removeEmptyViews();
        }

        // The list is stored before updateWrappers runs, since that method reads the field rather
        // than a parameter.
        folderCardLayoutModelList = event.getCardsInFolder();
        updateWrappers();
        updateCoverCard(wrappers);

        if (state != null) {
            rvInventoryCard.getLayoutManager().onRestoreInstanceState(state);
        }
    }

    /**
     * Grouping wins over layout: grouped gives joint wrappers, otherwise list or grid wrappers by
     * the stored layout. Any exception is reported as non-fatal, and whatever was built so far
     * still goes to the adapter.
     */
    private void updateWrappers() {
        wrappers = new ArrayList<>();
        boolean grouped = ManagerPreferencesHelper.getInstance().isInventoryCardLayoutGrouped();
        String layout = ManagerPreferencesHelper.getInstance().getInventoryCardLayout();

        try {
            if (folderCardLayoutModelList != null) {
                for (FolderCardLayoutModel card : folderCardLayoutModelList) {

                    if (grouped) {
                        wrappers.add(new InventoryCardListJointWrapper(card, inventoryListener, folder.getFolderFriendlyId()));
                    } else {
                        if (layout.equals("inventoryCardLayoutList")) {
                            wrappers.add(new InventoryCardListWrapper(card, inventoryListener, folder.getFolderFriendlyId()));
                        } else {
                            wrappers.add(new InventoryCardGridWrapper(card, inventoryListener, folder.getFolderFriendlyId()));
                        }
                    }
                }
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        }

        mAdapter.updateAndNotifyDataSet(wrappers);
    }

    @Override
    public void HandleOnExpandedCardsInFolderEvent(OnExpandedCardsInFolderEvent event) {
        LogHelper.getInstance().debug(TAG, "OnExpandedCardsInFolderEvent");

        // Same empty and non-empty view rule as HandleOnCardsInFolderEvent, but without the search
        // check.
        if (event.getCardsInFolder().isEmpty() && getMainLayoutRes() == R.layout.fragment_folder_list) {
            showEmptyViews();

            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        } else if (!event.getCardsInFolder().isEmpty() && getMainLayoutRes() == R.layout.fragment_folder_list) {
            removeEmptyViews();
        }

        // Inserts each card right after the tapped row: with position 4 and three cards, they land
        // at indexes 5, 6 and 7.
        for (int i = 0; i < event.getCardsInFolder().size(); i++) {
            wrappers.add(currentAdapterPosition + 1 + i, new InventoryCardListWrapper(event.getCardsInFolder().get(i), inventoryListener, folder.getFolderFriendlyId()));
        }

        // Updates the data set without a full refresh, then reports only the inserted range, here
        // (5, 3), so existing rows stay bound.
        mAdapter.updateDataSet(wrappers);
        mAdapter.notifyItemRangeInserted(currentAdapterPosition + 1, event.getCardsInFolder().size());
    }

    @Override
    public void HandleOnProviderPriceLabelsEvent(OnProviderPriceLabelsEvent event) {
        // Stored for the sort sheet to read the next time it opens.
        this.allPriceFields = event.getProviderPriceLabels();
    }

    private void updateCoverCard(List<Object> wrappers) {
        // Acts only when the list is non-empty and the folder's layout id equals 17092; it then
        // posts the first wrapper's card layout id with this folder's friendly id.
        if (wrappers.size() > 0) {
            if (folder.getLayoutId() != null && folder.getLayoutId() == 17092) {
                BusHelper.getInstance().post(new UpdateFolderCoverCardAction(((InventoryCardListWrapper) wrappers.get(0)).getValue().getLayoutId(), folder.getFolderFriendlyId()));
            }
        }
    }

    /**
     * Hook for subclasses; it runs after the RecyclerView and speed dial are set up.
     */
    protected void additionalRecyclerviewSetup() {
        // Noop.
    }

    private void animateChildTo(final BottomAppBar child, final int targetY, long duration, TimeInterpolator interpolator) {
        // Moves the bar to targetY pixels and keeps the running animator in currentAnimator until
        // it ends.
        currentAnimator = child.animate()
                .translationY(targetY)
                .setInterpolator(interpolator)
                .setDuration(duration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        currentAnimator = null;
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter when the view is destroyed lets the RecyclerView release the
        // adapter.
        if (rvInventoryCard != null) {
            rvInventoryCard.setAdapter(null);
        }
    }
}
