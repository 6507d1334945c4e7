/*
 * Shows the user's folders in a vertical, drag-reorderable list with a search bar, an empty-state
 * message, an optional ad image and a button that opens a new-folder sheet. setup looks up the
 * views, wires the listeners and builds the adapter, and onResume requests the folders. The
 * resulting folders event rebuilds the wrapper list, puts an all-cards entry first when one is
 * supplied, hands the list to the adapter and restores the scroll position saved in onPause.
 * New-folder and delete responses both request the folders again, so the list refreshes after each
 * change.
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
import com.cytevo.manager.business.event.OnDeleteFolderResponseEvent;
import com.cytevo.manager.business.event.OnFolderExportEvent;
import com.cytevo.manager.business.event.OnFoldersEvent;
import com.cytevo.manager.business.event.OnNewFolderResponseEvent;
import com.cytevo.manager.business.model.FolderLayoutModel;
import com.cytevo.manager.helper.AdsHelper;
import com.cytevo.manager.helper.DragDropHelper;
import com.cytevo.manager.helper.FirebaseCrashlyticsHelper;
import com.cytevo.manager.helper.NavigationHelper;
import com.cytevo.manager.helper.SpotlightHelper;
import com.cytevo.manager.listener.NavigateToFolderListener;
import com.cytevo.manager.ui.adapter.InventoryFolderAdapter;
import com.cytevo.manager.ui.adapter.wrapper.InventoryFolderWrapper;
import com.cytevo.manager.ui.fragment.generated.InventoryFragmentGenerated;
import com.cytevo.manager.ui.fragment.sheetdialog.NewFolderSheetDialogFragment;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses change where folder taps lead by overriding setupClickListener, and change the layout
 * through getMainLayoutRes.
 */
public class InventoryFragment
        extends InventoryFragmentGenerated {

    //region Constants
    public static final String TAG = "InventoryFragment";
    //endregion

    //region UI Variables
    protected NavigateToFolderListener navigateToFolderListener;
    //endregion

    //region Variables
    private List<InventoryFolderWrapper> wrappers;
    /**
     * Scroll state of the layout manager, captured in onPause and reapplied after every folders
     * event so a refresh does not jump back to the top.
     */
    private Parcelable state;
    /**
     * Created in setupRecyclerView; the search listener and searchViewBackHandle dereference it,
     * so they rely on that setup having run.
     */
    private InventoryFolderAdapter mAdapter;
    //endregion

    //region User Interfaces
    private ExtendedFloatingActionButton extendedFab;
    private RecyclerView rvInventory;
    protected ProgressBar progressBar;
    protected ImageView ad_image;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    /**
     * The two toolbars take turns on screen: the search menu item hides toolbar and shows
     * toolbar_search_inv, and the search toolbar's navigation button reverses that.
     */
    private Toolbar toolbar, toolbar_search_inv;
    private SearchView searchview_folder;
    //endregion

    //region Listeners
    private final View.OnClickListener fabListener = view -> {
        NewFolderSheetDialogFragment bottomSheetFragment =
                NewFolderSheetDialogFragment.newInstance();
        bottomSheetFragment.show(getAppCompatActivity().getSupportFragmentManager(),
                getString(R.string.inventory));
    };

    private final SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            // Returning false leaves submit handling to the SearchView, since filtering already
            // happens on every keystroke.
            return false;
        }

        @Override
        public boolean onQueryTextChange(final String newText) {

            // The callback runs once filtering has finished and reads the adapter's filtered data
            // set. An empty result first shows the generic empty views, then swaps the text to the
            // no-match message and hides the image, so a failed search looks different from having
            // no folders.
            mAdapter.getFilter().filter(newText, count -> {
                if (mAdapter.getDataSet() != null) {
                    if (mAdapter.getDataSet().size() == 0) {
                        showEmptyViews();
                        if (tvEmpty != null && ivEmpty != null) {
                            tvEmpty.setText(R.string.no_folders_found);
                            ivEmpty.setVisibility(View.GONE);
                        }
                    } else {
                        removeEmptyViews();
                    }
                }
            });
            return false;
        }
    };

    private final Toolbar.OnMenuItemClickListener toolbarListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            // Only the search item is handled; any other item returns false so it is not consumed.
            switch (menuItem.getItemId()) {
                case R.id.toolbar_search:
                    toolbar_search_inv.setVisibility(View.VISIBLE);
                    toolbar.setVisibility(View.GONE);
                    // Passing false expands the field straight away, so the user can type without
                    // tapping the icon first.
                    searchview_folder.setIconified(false);
                    return true;
            }
            return false;
        }
    };

    //endregion

    //region Constructors
    public static InventoryFragment newInstance() {
        return new InventoryFragment();
    }
    //endregion

    //region Setup
    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        getBottomNavigationView().setVisibility(View.GONE);
        // Besides the button, setupFab looks up the progress bar, empty views, toolbar and ad
        // image.
        setupFab();
        setupSearchView();
        setupRecyclerView();
        setupClickListener();
        // loadAd must come after setupFab, which sets ad_image, and after setupRecyclerView,
        // because it pads rvInventory.
        loadAd();
        if (ad_image != null) {
            ad_image.setOnClickListener(view -> AdsHelper.getInstance().adClick(getAppCompatActivity()));
        }
    }

    protected void setupFab() {
        // Any failure is reported as non-fatal and skips the rest of the block, so fields assigned
        // after the failing step stay null; later code checks several of them for null.
        try {
            progressBar = getView().findViewById(R.id.progress_inventory);
            tvEmpty = getView().findViewById(R.id.tv_empty);
            ivEmpty = getView().findViewById(R.id.iv_empty);
            toolbar = getView().findViewById(R.id.toolbar);
            ad_image = getView().findViewById(R.id.ad_image);

            toolbar.setTitle(getString(R.string.inventory));
            toolbar.inflateMenu(R.menu.menu_search);
            toolbar.setOnMenuItemClickListener(toolbarListener);

            toolbar.setNavigationOnClickListener(view -> getAppCompatActivity().onBackPressed());

            extendedFab = getView().findViewById(R.id.extended_fab_deck);

            // Without a navigation bar the button's bottom margin drops by padding_nav; for
            // example, a 100px margin with a 48px padding_nav becomes 52px.
            if (!hasNavBar(getResources())) {
                ViewGroup.MarginLayoutParams params =
                        (ViewGroup.MarginLayoutParams) extendedFab.getLayoutParams();
                params.bottomMargin = params.bottomMargin -
                        getResources().getDimensionPixelSize(R.dimen.padding_nav);

                if (extendedFab != null) {
                    extendedFab.setLayoutParams(params);
                }
            }

            if (extendedFab != null) {
                extendedFab.setOnClickListener(fabListener);
            }

        } catch (Exception ex) {
            FirebaseCrashlyticsHelper.nonFatalException(ex);
            ex.printStackTrace();
        }
    }

    private void setupSearchView() {
        try {
            toolbar_search_inv = getView().findViewById(R.id.toolbar_search_inv);
            toolbar_search_inv.setNavigationOnClickListener(view -> {
                toolbar_search_inv.setVisibility(View.GONE);
                toolbar.setVisibility(View.VISIBLE);
            });

            searchview_folder = getView().findViewById(R.id.searchview_folder);
            searchview_folder.setOnQueryTextListener(queryTextListener);
            searchview_folder.setOnClickListener(view -> searchViewBackHandle());
        } catch (Exception ex) {
            FirebaseCrashlyticsHelper.nonFatalException(ex);
            ex.printStackTrace();
        }
    }

    private void searchViewBackHandle() {
        // A blank query only swaps the toolbars back. Otherwise the filter is reset with an empty
        // string first, so the full list returns when the search bar closes.
        if (searchview_folder.getQuery().toString().trim().equals("")) {
            toolbar_search_inv.setVisibility(View.GONE);
            toolbar.setVisibility(View.VISIBLE);
        } else {
            // clear the filter
            mAdapter.getFilter().filter("");
            searchview_folder.clearFocus();
            toolbar_search_inv.setVisibility(View.GONE);
            toolbar.setVisibility(View.VISIBLE);
        }

        // The empty views are then matched to whatever the adapter now holds.
        if (mAdapter.getDataSet() == null || mAdapter.getDataSet().size() == 0) {
            showEmptyViews();
        } else {
            removeEmptyViews();
        }
    }

    protected void setupClickListener() {
        // Each wrapper built in HandleOnFoldersEvent captures this listener, so it has to be set
        // before the first folders event arrives.
        navigateToFolderListener = (folderLayoutModel) -> NavigationHelper.getInstance()
                .navigateToFolderListFragment(getAppCompatActivity(), folderLayoutModel);
    }

    private void setupRecyclerView() {

        final int numOfItemsInRow = 10;

        rvInventory = getView().findViewById(R.id.rv_inventory);
        rvInventory.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),
                RecyclerView.VERTICAL,
                false);
        mAdapter = new InventoryFolderAdapter(numOfItemsInRow);
        // RecyclerView only lets stable ids be switched on while the adapter has no observers,
        // which is why this comes before setAdapter.
        mAdapter.setHasStableIds(true);
        rvInventory.setLayoutManager(linearLayoutManager);
        DragDropHelper dragDropHelper = new DragDropHelper(mAdapter);
        dragDropHelper.addListener(new DragDropHelper.ActionCompletionContract() {
            @Override
            public void onDragFinished(int currentPosition) {
                // Rebuilds the plain model list from the wrappers and takes the model at the drop
                // position. The whole list, that model and the position go to
                // sendUpdateFolderOrderAction.
                if (wrappers != null && wrappers.size() >= currentPosition) {
                    List<FolderLayoutModel> models = new ArrayList<>();
                    for (InventoryFolderWrapper wrapper : wrappers) {
                        models.add(wrapper.getValue());
                    }

                    FolderLayoutModel folderLayoutModel = models.get(currentPosition);
                    sendUpdateFolderOrderAction(models, folderLayoutModel, currentPosition);
                }
            }

            @Override
            public void onViewMoved(int oldPosition, int newPosition) {

            }

            @Override
            public void onViewSwiped(int position) {

            }
        });
        // dragDropHelper is the ItemTouchHelper callback. The adapter gets the helper too, and
        // attaching happens after the adapter is set.
        ItemTouchHelper touchHelper = new ItemTouchHelper(dragDropHelper);
        mAdapter.setTouchHelper(touchHelper);
        rvInventory.setAdapter(mAdapter);
        touchHelper.attachToRecyclerView(rvInventory);

        rvInventory.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (extendedFab != null) {
                    // Scrolling down shrinks the button to its icon. Scrolling up, or no vertical
                    // movement, extends it again and passes the first visible card and the visible
                    // child count to the spotlight helper.
                    if (dy > 0) {
                        extendedFab.shrink();
                    } else {
                        extendedFab.extend();
                        if (rvInventory.getChildAt(0) != null) {
                            CardView cardView = rvInventory.getChildAt(0).findViewById(R.id.card_view);
                            SpotlightHelper.getInstance().showFolderSpotlights(getAppCompatActivity(), cardView, rvInventory.getChildCount());
                        }
                    }
                }
            }
        });
    }

    private void loadAd() {
        if (AdsHelper.getInstance().showAds()) {
            if (ad_image != null) {
                ad_image.setVisibility(View.VISIBLE);
                AdsHelper.getInstance().setAdImage(getAppCompatActivity(), ad_image);
                // When the ad is shown, the list is padded 52dp at the top and 76dp at the bottom,
                // both converted to pixels.
                rvInventory.setPadding(0, DimensionHelper.dpToPx(getAppCompatActivity(), 52, false), 0, DimensionHelper.dpToPx(getAppCompatActivity(), 76, false));
            }
        }
    }

    /**
     * Looks the empty views up again if either field is null, for example after setupFab failed
     * part way. Returns false when there is no view, so callers do nothing.
     */
    private boolean validateEmptyViews() {
        if (getView() != null) {
            if (tvEmpty == null || ivEmpty == null) {
                tvEmpty = getView().findViewById(R.id.tv_empty);
                ivEmpty = getView().findViewById(R.id.iv_empty);
            }

            return tvEmpty != null && ivEmpty != null;
        }
        return false;
    }

    private void showEmptyViews() {
        if (validateEmptyViews()) {
            tvEmpty.setVisibility(View.VISIBLE);
            // The text is reset to the no-folders message because a search may have left the
            // no-match text in place.
            tvEmpty.setText(R.string.no_folders);
            ivEmpty.setVisibility(View.VISIBLE);
        }
    }

    private void removeEmptyViews() {
        if (validateEmptyViews()) {
            tvEmpty.setVisibility(View.GONE);
            tvEmpty.setText(R.string.no_folders);
            ivEmpty.setVisibility(View.GONE);
        }
    }
    //endregion

    //region Event Handling
    @Override
    public void onResume() {
        super.onResume();
        // Folders are requested on every resume, so changes made on other screens appear on
        // return.
        sendGetFoldersAction();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (rvInventory != null) {
            if (rvInventory.getLayoutManager() != null) {
                // Saved here and consumed in HandleOnFoldersEvent after the next reload.
                state = rvInventory.getLayoutManager().onSaveInstanceState();
            }
        }
    }

    @Override
    public void HandleOnFoldersEvent(OnFoldersEvent event) {

        LogHelper.getInstance().debug(TAG, "OnFoldersEvent");
        // A fresh list is built for each event and replaces the adapter's whole data set.
        wrappers = new ArrayList<>();
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        if (event.getFolders() != null) {
            // The empty state is toggled only for the fragment_inventory layout; subclasses that
            // return another layout skip it.
            if (event.getFolders().isEmpty() && getMainLayoutRes() == R.layout.fragment_inventory) {
                showEmptyViews();
            } else if (!event.getFolders().isEmpty() && getMainLayoutRes() == R.layout.fragment_inventory) {
                removeEmptyViews();
            }

            // all makes sure the all-cards entry is added once, ahead of the first folder. For
            // folders [A, B] and all-cards X, the result is [X, A, B]; with no folders the loop
            // never runs and X is left out.
            boolean all = false;

            for (FolderLayoutModel model : event.getFolders()) {
                if (event.getAllCardsFolder() != null && event.getFolders().size() > 0 && !all) {
                    wrappers.add(new InventoryFolderWrapper(event.getAllCardsFolder(), navigateToFolderListener));
                    all = true;
                }

                wrappers.add(new InventoryFolderWrapper(model, navigateToFolderListener));
            }
        }

        // When the event has null folders, an empty list is pushed and the adapter is cleared.
        mAdapter.updateAndNotifyDataSet(wrappers);

        // The folderAdded flag opens the last entry in the rebuilt list and is then cleared, so
        // this happens only once per flag.
        if (PreferencesHelper.getPreferences(getActivity(), "folderAdded", false)) {
            NavigationHelper.getInstance().navigateToFolderListFragment(getAppCompatActivity(),
                    wrappers.get(wrappers.size() - 1).getValue());
            PreferencesHelper.setPreferences(getActivity(), "folderAdded", false);
        }

        if (state != null) {
            if (rvInventory != null && rvInventory.getLayoutManager() != null) {
                rvInventory.getLayoutManager().onRestoreInstanceState(state);
            }
        }

        System.gc();
    }

    @Override
    public void HandleOnNewFolderResponseEvent(OnNewFolderResponseEvent event) {

        LogHelper.getInstance().debug(TAG, "OnNewFolderResponseEvent");
        sendGetFoldersAction();
    }

    @Override
    public void HandleOnFolderExportEvent(OnFolderExportEvent event) {

        LogHelper.getInstance().debug(TAG, "OnFolderExportEvent");
        // Hands the export text to the system share chooser as plain text.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, event.getExportText());
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    @Override
    public void HandleOnDeleteFolderResponseEvent(OnDeleteFolderResponseEvent event) {

        LogHelper.getInstance().debug(TAG, "OnDeleteFolderResponseEvent");
        sendGetFoldersAction();
    }

    /**
     * Errors are not acted on in this screen.
     */
    @Override
    public void HandleOnErrorEvent(OnErrorEvent event) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // When the view goes away, the wrappers are dropped and the adapter and button listener
        // are detached. mAdapter itself stays referenced.
        wrappers = null;
        rvInventory.setAdapter(null);
        if (extendedFab != null) {
            extendedFab.setOnClickListener(null);
        }
    }
    //endregion
}
