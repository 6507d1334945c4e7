/*
 * Shows one deck as swipeable tabs (mainboard, plus extra deck and sideboard depending on the
 * flavor checks) and wires the toolbar, bottom app bar, search view and speed dial to them. setup
 * builds the views, fills the pager adapter, attaches the tabs, and only then registers the menus
 * and listeners, which look up tab fragments by position. Search text is sent on the event bus as
 * a reload action for the visible tab and is also stored in the activity-scoped view model. The
 * layout switch and the delete-card response both redraw every tab as a grid or list, following
 * the saved layout preference. Speed dial actions open add-card screens for this deck, tagged with
 * the card type of the visible tab.
 */
package com.cytevo.manager.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.cytevo.appbase.eventbus.event.OnErrorEvent;
import com.cytevo.appbase.helper.BundleHelper;
import com.cytevo.appbase.helper.BusHelper;
import com.cytevo.appbase.helper.DimensionHelper;
import com.cytevo.manager.Constants;
import com.cytevo.manager.R;
import com.cytevo.manager.api.enumeration.DeckCardTypeEnumServiceEnum;
import com.cytevo.manager.business.action.GetCardsInDeckAction;
import com.cytevo.manager.business.action.GetCardsInExtraDeckAction;
import com.cytevo.manager.business.action.GetCardsInSideboardAction;
import com.cytevo.manager.business.event.OnDeleteDeckCardResponseEvent;
import com.cytevo.manager.business.model.DeckLayoutModel;
import com.cytevo.manager.helper.AdsHelper;
import com.cytevo.manager.helper.ManagerPreferencesHelper;
import com.cytevo.manager.ui.activity.viewModel.MainActivityViewModel;
import com.cytevo.manager.ui.adapter.TabPagerAdapter2;
import com.cytevo.manager.ui.fragment.generated.DeckHolderFragmentGenerated;
import com.cytevo.manager.ui.fragment.sheetdialog.DeckDrawSheetDialogFragment;
import com.cytevo.manager.ui.fragment.sheetdialog.InventorySortSheetDialogFragment;
import com.cytevo.manager.utils.FlavorUtilsKt;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.leinardi.android.speeddial.SpeedDialActionItem;
import com.leinardi.android.speeddial.SpeedDialOverlayLayout;
import com.leinardi.android.speeddial.SpeedDialView;

/**
 * The fields deck, navigationHelper and the event handlers it overrides come from
 * DeckHolderFragmentGenerated; setup is called through that base class.
 */
public class DeckHolderFragment extends DeckHolderFragmentGenerated {

    public static final String TAG = DeckHolderFragment.class.getSimpleName();
    /**
     * Pager positions of the tabs when all three exist. SIDEBOARD is not final because the menu
     * handler and updateUi set it to 1 when isYugioh() is false, since the sideboard then directly
     * follows the mainboard.
     */
    private final int MAINBOARD = 0;
    private final int EXTRA = 1;
    private int SIDEBOARD = 2;
    private FloatingActionButton fab;
    private SpeedDialView speedDialView;
    private BottomAppBar bottomAppBar;
    private ViewPager2 viewPager2;
    private AppBarLayout appBarLayout;
    private MainActivityViewModel viewModel;
    private Toolbar toolbar;
    private Toolbar toolbarSearch;
    private SearchView searchView;
    private TabLayout tabLayout;
    /**
     * Holds the tab fragments in the order setupViewPager adds them, so every getItem(index)
     * lookup in this class depends on that order.
     */
    private TabPagerAdapter2 tabPagerAdapter2;
    private ImageView ad_image;

    /**
     * The deck is put into the arguments Bundle rather than a field, so the framework can restore
     * it when it recreates the fragment.
     */
    public static DeckHolderFragment newInstance(DeckLayoutModel deck) {
        DeckHolderFragment fragment = new DeckHolderFragment();
        Bundle arguments = new Bundle();
        BundleHelper.put(arguments, "deck", deck);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * show() makes the speed dial visible first, and open() then expands its action items.
     */
    private final View.OnClickListener fabListener = view -> {
        speedDialView.show();
        speedDialView.open();
    };

    private final SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            // Returning false leaves submit handling to the SearchView's default behavior, so
            // filtering happens only through onQueryTextChange.
            return false;
        }

        @Override
        public boolean onQueryTextChange(String queryText) {
            // Picks the reload action from the visible position. Position 0 is always the
            // mainboard. Position 1 is the extra deck only when isYugioh() is true. Every other
            // position falls to the sideboard, for example position 1 when isYugioh() is false, or
            // position 2 when it is true.
            if (viewPager2.getCurrentItem() == 0) {
                BusHelper.getInstance().post(new GetCardsInDeckAction(deck.getFolderFriendlyId(), queryText));
            } else if (viewPager2.getCurrentItem() == 1 && FlavorUtilsKt.isYugioh()) {
                BusHelper.getInstance().post(new GetCardsInExtraDeckAction(deck.getFolderFriendlyId(), queryText));
            } else {
                BusHelper.getInstance().post(new GetCardsInSideboardAction(deck.getFolderFriendlyId(), queryText));
            }

            // Stored in the activity-scoped view model so other screens of the same activity can
            // read the current filter.
            viewModel.setDeckHolderQueryString(queryText);
            return false;
        }
    };

    /**
     * Shared by the top toolbar and the bottom app bar, so it handles items from both menus.
     */
    private final Toolbar.OnMenuItemClickListener toolbarListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            // The tab fragments are resolved again on every click. The extra deck exists only at
            // position 1 when isYugioh() is true. The sideboard sits at 2 for isYugioh(), at 1 for
            // other flavors except isPokemon(), and is null for isPokemon(), which has only the
            // mainboard.
            DeckFragment deckFragment = (DeckFragment) tabPagerAdapter2.getItem(0);
            ExtraDeckFragment extraDeckFragment = FlavorUtilsKt.isYugioh() ? (ExtraDeckFragment) tabPagerAdapter2.getItem(1) : null;
            SideboardFragment sideboardFragment = null;
            if (!FlavorUtilsKt.isPokemon()) {
                if (FlavorUtilsKt.isYugioh()) {
                    sideboardFragment = (SideboardFragment) tabPagerAdapter2.getItem(SIDEBOARD);
                } else {
                    SIDEBOARD = 1;
                    sideboardFragment = (SideboardFragment) tabPagerAdapter2.getItem(SIDEBOARD);
                }
            }

            // Returns true only for the four handled item ids; any other id falls through to
            // return false.
            switch (menuItem.getItemId()) {
                case R.id.toolbar_search:
                    toolbarSearch.setVisibility(View.VISIBLE);
                    toolbar.setVisibility(View.GONE);
                    // Expanding the SearchView right away lets the user type as soon as the search
                    // toolbar replaces the normal one.
                    searchView.setIconified(false);
                    return true;
                case R.id.sort_view:
                    InventorySortSheetDialogFragment.newInstance().show(getAppCompatActivity().getSupportFragmentManager(), getTag());
                    return true;
                case R.id.switch_view:
                    // The preference holds the current layout. If it is list, every tab is redrawn
                    // as a grid from the cards it already holds, the icon changes to the list
                    // symbol (the layout the next tap produces), and grid is saved.
                    if (ManagerPreferencesHelper.getInstance().getDeckCardLayout().equals(Constants.DECK_CARD_LAYOUT_LIST)) {
                        deckFragment.loadGridItems(deckFragment.cardsInDeck);

                        if (!FlavorUtilsKt.isPokemon() && sideboardFragment != null) {
                            sideboardFragment.loadGridItems(sideboardFragment.cardsInSideboard);
                        }

                        if (FlavorUtilsKt.isYugioh() && extraDeckFragment != null) {
                            extraDeckFragment.loadGridItems(extraDeckFragment.cardsInExtraDeck);
                        }

                        menuItem.setIcon(R.drawable.ic_view_list_white_24dp);
                        ManagerPreferencesHelper.getInstance().setDeckCardLayout(Constants.DECK_CARD_LAYOUT_GRID);
                    } else {
                        // Any stored value other than list, including grid, is switched to list,
                        // and the icon changes to the module symbol.
                        deckFragment.loadListItems(deckFragment.cardsInDeck);

                        if (!FlavorUtilsKt.isPokemon() && sideboardFragment != null) {
                            sideboardFragment.loadListItems(sideboardFragment.cardsInSideboard);
                        }

                        if (FlavorUtilsKt.isYugioh() && extraDeckFragment != null) {
                            extraDeckFragment.loadListItems(extraDeckFragment.cardsInExtraDeck);
                        }

                        menuItem.setIcon(R.drawable.ic_view_module_white_24dp);
                        ManagerPreferencesHelper.getInstance().setDeckCardLayout(Constants.DECK_CARD_LAYOUT_LIST);
                    }
                    return true;
                case R.id.draw_deck:
                    // Sets the deck id on the sheet before showing it, so the draw sheet works on
                    // this deck.
                    DeckDrawSheetDialogFragment bottomSheetDialogFragment = DeckDrawSheetDialogFragment.newInstance();
                    bottomSheetDialogFragment.setDeckFriendlyId(deck.getFolderFriendlyId());
                    bottomSheetDialogFragment.show(getAppCompatActivity().getSupportFragmentManager(), "");
                    return true;
            }
            return false;
        }
    };

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);

        // Scoped to the activity, not this fragment, so the view model instance is shared with the
        // activity and its other fragments.
        viewModel = new ViewModelProvider(requireActivity()).get(MainActivityViewModel.class);

        // Hides the bottom navigation while this screen is shown.
        setBottomNavigationViewVisibility(false);

        setupViews();
        setupTabLayout();
        setupViewPager();

        // Runs after setupViewPager, because the tab titles come from the adapter's title list,
        // which is filled only there.
        attachViewPager2(tabLayout, viewPager2, tabPagerAdapter2.getTitleList());

        setupToolbar();
        setupSearchView();
        setupBottomAppBar();
        setupSpeedDial();

        loadAd();

        // Tapping the ad image passes the click to AdsHelper with the hosting activity.
        ad_image.setOnClickListener(view -> AdsHelper.getInstance().adClick(getAppCompatActivity()));
    }

    private void setupViews() {
        tabLayout = getView().findViewById(R.id.tabLayout);
        viewPager2 = getView().findViewById(R.id.deck_holder_viewPager2);
        ad_image = getView().findViewById(R.id.ad_image);

        appBarLayout = getView().findViewById(R.id.appBarLayout);
        // verticalOffset is in pixels and becomes more negative as the app bar collapses. At -100
        // the toolbar turns INVISIBLE, which keeps its space; at -50 it shows again. Nothing
        // changes while the search toolbar is visible, so scrolling does not undo the search
        // state.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (toolbarSearch.getVisibility() == View.GONE) {
                if (verticalOffset < -80) {
                    toolbar.setVisibility(View.INVISIBLE);
                } else {
                    toolbar.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void setupSearchView() {
        toolbarSearch = getView().findViewById(R.id.toolbar_search_inv);
        // Closing through the navigation icon only swaps the toolbars back and keeps the typed
        // query.
        toolbarSearch.setNavigationOnClickListener(view -> {
            toolbarSearch.setVisibility(View.GONE);
            toolbar.setVisibility(View.VISIBLE);
        });

        searchView = getView().findViewById(R.id.searchview_cards);
        searchView.setOnQueryTextListener(queryTextListener);
        searchView.setOnClickListener(view -> searchViewBackHandle());
    }

    /**
     * Both branches restore the normal toolbar. A non-empty query is first cleared with submit
     * false, which reaches queryTextListener with an empty string, so the visible tab reloads
     * without a filter before the search toolbar hides.
     */
    private void searchViewBackHandle() {
        // Whitespace counts as empty: a query of "  " trims to "" and takes the first branch.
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
        toolbar = getView().findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> {
            // The navigation icon acts like the system back action of the hosting activity.
            getAppCompatActivity().onBackPressed();
        });
        // The title is the deck's name, and the search item comes from menu_search.
        toolbar.setTitle(deck.getName());
        toolbar.inflateMenu(R.menu.menu_search);
        toolbar.setOnMenuItemClickListener(toolbarListener);
    }

    private void setupTabLayout() {
        // With isPokemon() only the mainboard tab is added, so the tab strip is hidden.
        if (FlavorUtilsKt.isPokemon()) {
            tabLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The order of addFragment calls fixes the tab positions the rest of this class relies on. The
     * mainboard is always first, the extra deck is added only for isYugioh(), and the sideboard is
     * added for every flavor except isPokemon().
     */
    private void setupViewPager() {
        tabPagerAdapter2 = new TabPagerAdapter2(getChildFragmentManager(), getViewLifecycleOwner().getLifecycle());

        tabPagerAdapter2.addFragment(DeckFragment.newInstance(deck), getString(R.string.mainboard));

        if (FlavorUtilsKt.isYugioh()) {
            tabPagerAdapter2.addFragment(ExtraDeckFragment.newInstance(deck), getString(R.string.extra_deck));
        }

        if (!FlavorUtilsKt.isPokemon()) {
            tabPagerAdapter2.addFragment(SideboardFragment.newInstance(deck), getString(R.string.sideboard));
        }

        viewPager2.setAdapter(tabPagerAdapter2);
        // A limit of 3 covers every tab this adapter can hold, so the other tabs are kept alive
        // while hidden and can be redrawn by the layout switch.
        viewPager2.setOffscreenPageLimit(3);
    }

    private void setupBottomAppBar() {
        fab = getView().findViewById(R.id.fab_inventory);
        fab.setOnClickListener(fabListener);

        bottomAppBar = getView().findViewById(R.id.bottom_app_bar);

        // Without a navigation bar the padding is dropped; the same check shrinks the speed dial
        // margin in setupSpeedDial.
        if (!hasNavBar(getResources())) {
            bottomAppBar.setPadding(0, 0, 0, 0);
        }

        bottomAppBar.replaceMenu(R.menu.menu_deck_toolbar);

        String layoutStatus = ManagerPreferencesHelper.getInstance().getDeckCardLayout();
        // The icon shows the layout a tap switches to: the module icon while the list layout is
        // saved, and the list icon otherwise.
        bottomAppBar.getMenu().findItem(R.id.switch_view).setIcon(
                layoutStatus.equals(Constants.DECK_CARD_LAYOUT_LIST) ? R.drawable.ic_view_module_white_24dp : R.drawable.ic_view_list_white_24dp);
        bottomAppBar.setOnMenuItemClickListener(toolbarListener);

        // Sorting stays reachable through toolbarListener, but this menu's item is hidden on this
        // screen.
        bottomAppBar.getMenu().findItem(R.id.sort_view).setVisible(false);

        // The draw action is hidden when isFaB() is true.
        if (FlavorUtilsKt.isFaB()) {
            bottomAppBar.getMenu().findItem(R.id.draw_deck).setVisible(false);
        }
    }

    private void setupSpeedDial() {
        SpeedDialOverlayLayout speedDialOverlayLayout = getView().findViewById(R.id.overlay);
        // Tapping the dimmed overlay hides the speed dial, the reverse of what fabListener does.
        speedDialOverlayLayout.setOnClickListener(view -> {
            speedDialView.hide();
        });

        speedDialView = getView().findViewById(R.id.speedDial);

        // Without a navigation bar, the bottom margin is reduced by padding_nav so the speed dial
        // sits lower, matching the bottom app bar, whose padding is removed in that case.
        if (!hasNavBar(getResources())) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) speedDialView.getLayoutParams();
            layoutParams.bottomMargin -= getResources().getDimensionPixelSize(R.dimen.padding_nav);
            speedDialView.setLayoutParams(layoutParams);
        }

        SpeedDialActionItem inventoryItem = new SpeedDialActionItem.Builder(R.id.search_inventory, R.drawable.ic_inventory_menu)
                .setLabelBackgroundColor(getResources().getColor(R.color.material_grey_0800))
                .setFabBackgroundColor(getResources().getColor(R.color.material_grey_0800))
                .setFabImageTintColor(Color.WHITE)
                .setLabelColor(Color.WHITE)
                .setLabel(R.string.from_inventory)
                .create();

        speedDialView.addActionItem(inventoryItem);

        SpeedDialActionItem searchTextItem = new SpeedDialActionItem.Builder(R.id.search_text, R.drawable.ic_search_white_24dp)
                .setLabelBackgroundColor(getResources().getColor(R.color.material_grey_0800))
                .setFabBackgroundColor(getResources().getColor(R.color.material_grey_0800))
                .setFabImageTintColor(Color.WHITE)
                .setLabelColor(Color.WHITE)
                .setLabel(R.string.card_search)
                .create();

        speedDialView.addActionItem(searchTextItem);

        SpeedDialActionItem scanDeckItem = new SpeedDialActionItem.Builder(R.id.scan, R.drawable.ic_dragoneye_symbol)
                .setLabelBackgroundColor(getResources().getColor(R.color.material_grey_0800))
                .setFabBackgroundColor(getResources().getColor(R.color.material_grey_0800))
                .setFabImageTintColor(Color.WHITE)
                .setLabelColor(Color.WHITE)
                .setLabel(R.string.scan_cards)
                .create();

        speedDialView.addActionItem(scanDeckItem);

        // The card type follows the class of the visible tab fragment, not its position, so it is
        // correct for every flavor's tab order. If no class matches, it stays an empty string.
        speedDialView.setOnActionSelectedListener(speedDialActionItem -> {
            String cardType = "";
            if (tabPagerAdapter2.getItem(viewPager2.getCurrentItem()) instanceof DeckFragment) {
                cardType = DeckCardTypeEnumServiceEnum.Main.name();
            } else if (tabPagerAdapter2.getItem(viewPager2.getCurrentItem()) instanceof SideboardFragment) {
                cardType = DeckCardTypeEnumServiceEnum.Sideboard.name();
            } else if (tabPagerAdapter2.getItem(viewPager2.getCurrentItem()) instanceof ExtraDeckFragment) {
                cardType = DeckCardTypeEnumServiceEnum.Extra.name();
            }

            switch (speedDialActionItem.getId()) {
                case R.id.search_inventory:
                    // Each action hides the speed dial after starting navigation, and each passes
                    // the deck id and the card type chosen above.
                    navigationHelper.navigateToInventoryAddToDeckFragment(getAppCompatActivity(), deck.getFolderFriendlyId(), cardType);
                    speedDialView.hide();
                    return true;
                case R.id.search_text:
                    navigationHelper.navigateToTextSearchDeckFragment(getAppCompatActivity(), deck.getFolderFriendlyId(), cardType);
                    speedDialView.hide();
                    return true;
                case R.id.scan:
                    navigationHelper.navigateToScanOnDeckFragment(getAppCompatActivity(), deck.getFolderFriendlyId(), cardType);
                    speedDialView.hide();
                    return true;
                // Unknown ids are also reported as handled, but they leave the speed dial open.
                default:
                    return true;
            }
        });
    }

    /**
     * Shown only when AdsHelper allows ads and the layout has the ad view. The pager then gets a
     * top padding of 52 dp so its content does not sit under the ad image.
     */
    private void loadAd() {
        if (AdsHelper.getInstance().showAds() && ad_image != null) {
            ad_image.setVisibility(View.VISIBLE);
            AdsHelper.getInstance().setAdImage(getAppCompatActivity(), ad_image);
            viewPager2.setPadding(0, DimensionHelper.dpToPx(getAppCompatActivity(), 52, false), 0, 0);
        }
    }

    /**
     * Listeners set in setup are cleared so the released views no longer reference this fragment.
     * Clearing the adapter detaches the pager from the tab fragments' adapter.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        speedDialView.setOnActionSelectedListener(null);
        fab.setOnClickListener(null);
        bottomAppBar.setOnMenuItemClickListener(null);
        if (viewPager2 != null) {
            viewPager2.setAdapter(null);
        }
    }

    /**
     * Error events are received and ignored on this screen.
     */
    @Override
    public void HandleOnErrorEvent(OnErrorEvent event) {
    }

    /**
     * After a card is deleted, every tab is redrawn with the currently saved layout.
     */
    @Override
    public void HandleOnDeleteDeckCardResponseEvent(OnDeleteDeckCardResponseEvent event) {
        updateUi();
    }

    /**
     * Unlike switch_view, this keeps the saved layout: a grid preference redraws grids, and any
     * other value redraws lists. Each tab uses the card list it already holds. It resolves the tab
     * fragments with the same position rules as toolbarListener.
     */
    private void updateUi() {
        DeckFragment deckFragment = (DeckFragment) tabPagerAdapter2.getItem(0);
        ExtraDeckFragment extraDeckFragment = FlavorUtilsKt.isYugioh() ? (ExtraDeckFragment) tabPagerAdapter2.getItem(1) : null;
        SideboardFragment sideboardFragment = null;
        if (!FlavorUtilsKt.isPokemon()) {
            if (FlavorUtilsKt.isYugioh()) {
                sideboardFragment = (SideboardFragment) tabPagerAdapter2.getItem(SIDEBOARD);
            } else {
                SIDEBOARD = 1;
                sideboardFragment = (SideboardFragment) tabPagerAdapter2.getItem(1);
            }
        }

        if (ManagerPreferencesHelper.getInstance().getDeckCardLayout().equals(Constants.DECK_CARD_LAYOUT_GRID)) {
            deckFragment.loadGridItems(deckFragment.cardsInDeck);

            if (!FlavorUtilsKt.isPokemon() && sideboardFragment != null) {
                sideboardFragment.loadGridItems(sideboardFragment.cardsInSideboard);
            }

            if (FlavorUtilsKt.isYugioh() && extraDeckFragment != null) {
                extraDeckFragment.loadGridItems(extraDeckFragment.cardsInExtraDeck);
            }
        } else {
            deckFragment.loadListItems(deckFragment.cardsInDeck);

            if (!FlavorUtilsKt.isPokemon() && sideboardFragment != null) {
                sideboardFragment.loadListItems(sideboardFragment.cardsInSideboard);
            }


            if (FlavorUtilsKt.isYugioh() && extraDeckFragment != null) {
                extraDeckFragment.loadListItems(extraDeckFragment.cardsInExtraDeck);
            }
        }
    }
}
