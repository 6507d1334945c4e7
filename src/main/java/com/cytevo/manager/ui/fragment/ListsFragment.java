/*
 * Shows six fixed list folders in a two-column grid and keeps their counts, the alert folder's
 * active-alert data and a sync status area up to date. setup binds the views, wires the sync
 * button and toolbar, builds the grid and shows the stored last-sync date. onStart fills the
 * adapter, and onResume mirrors a sticky in-progress event, then requests counts (when logged in)
 * and active alerts. The event handlers write results into fixed adapter positions, so the item
 * order built in prepareData must stay aligned with the indices they read.
 */
package com.cytevo.manager.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevo.appbase.eventbus.event.OnErrorEvent;
import com.cytevo.appbase.helper.BusHelper;
import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.appbase.helper.ResourceHelper;
import com.cytevo.manager.Constants;
import com.cytevo.manager.R;
import com.cytevo.manager.business.event.OnActiveAlertsEvent;
import com.cytevo.manager.business.event.OnListsCountsEvent;
import com.cytevo.manager.business.event.OnSyncFinishedEvent;
import com.cytevo.manager.business.event.OnSyncInProgressEvent;
import com.cytevo.manager.business.event.OnSyncProgressUpdateEvent;
import com.cytevo.manager.business.model.ActiveAlert;
import com.cytevo.manager.business.model.ListsModel;
import com.cytevo.manager.helper.AppAuthHelper;
import com.cytevo.manager.helper.FirebaseCrashlyticsHelper;
import com.cytevo.manager.helper.ManagerPreferencesHelper;
import com.cytevo.manager.helper.Sync2WayHelper;
import com.cytevo.manager.helper.appauth.AuthStateManager;
import com.cytevo.manager.ui.adapter.ListsAdapter;
import com.cytevo.manager.ui.controller.GridSpacingItemDecoration;
import com.cytevo.manager.ui.controller.SpanningGridLayoutManager;
import com.cytevo.manager.ui.fragment.dialog.LoginWarningDialogFragment;
import com.cytevo.manager.ui.fragment.generated.ListsFragmentGenerated;
import com.cytevo.manager.utils.FlavorUtilsKt;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

public class ListsFragment extends ListsFragmentGenerated {
    public static final String TAG = "ListsFragment";

    private MaterialButton btnGetMore;
    private TextView lastsyncdate;
    private RelativeLayout RL_syncdate;
    private TextView tvSyncLabel;
    private RecyclerView rvLists;
    private ListsAdapter mAdapter;
    private Toolbar toolbar;
    private TextView ToolbarTitle;
    /**
     * Last value read from preferences; null means no sync date is stored, and the date row is
     * then hidden.
     */
    private String DatelastSync;
    /**
     * Latest active-alert payload, also pushed into the alert folder at adapter position 3.
     */
    private ActiveAlert activeAlert;
    private ProgressBar progress_slot;


    public static ListsFragment newInstance() {
        return new ListsFragment();
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);

        tvSyncLabel = getView().findViewById(R.id.sync_label);
        btnGetMore = getView().findViewById(R.id.btn_get_more);
        lastsyncdate=getView().findViewById(R.id.lastsyncDate);
        RL_syncdate=getView().findViewById(R.id.RL_syncdate);
        // The result of starting a two-way sync decides the UI: true disables the button and shows
        // the syncing label, false leaves the button enabled with an empty label.
        btnGetMore.setOnClickListener(view -> {
            boolean started = Sync2WayHelper.startSync2Way(getAppCompatActivity().getApplicationContext());
            if(started) {
                setSyncing(true);
            }else {
                setSyncing(false);
            }
        });


        progress_slot = getView().findViewById(R.id.progress_slot);

        setupToolbar();
        setupRecyclerView();
        setListLastSyncDate();
    }

    /**
     * Called from setup and from setSyncing(false), so the row reappears with the stored date
     * whenever syncing stops.
     */
    private void setListLastSyncDate()
    {
        DatelastSync=ManagerPreferencesHelper.getInstance().getDateLastSyncList();
        if(DatelastSync != null) {
            RL_syncdate.setVisibility(View.VISIBLE);
            lastsyncdate.setText(DatelastSync);
        } else {
            RL_syncdate.setVisibility(View.GONE);
        }
    }

    @Override
    protected Integer getBottomNavigationId() {
        return R.id.navigation_lists_fragment;
    }

    private void setupToolbar() {
        toolbar = getView().findViewById(R.id.toolbar);
        ToolbarTitle=getView().findViewById(R.id.toolbar_title);

        toolbar.inflateMenu(R.menu.menu_dashboard);
        Typeface font = ResourcesCompat.getFont(getAppCompatActivity().getApplicationContext(), R.font.metamorphous_regular);
        ToolbarTitle.setTypeface(font);
        // Hides the dashboard shortcut for the two flavors checked here.
        if(FlavorUtilsKt.isPokemon() || FlavorUtilsKt.isFaB()) toolbar.getMenu().findItem(R.id.toolbar_dashboard).setVisible(false);

        // The listener ignores which item was tapped, so every menu item opens the inventory
        // dashboard at index 0.
        toolbar.setOnMenuItemClickListener(item -> {
            navigationHelper.navigateToDashboardHolderFragment(getAppCompatActivity(), Constants.DASHBOARD_INVENTORY, 0);
            return false;
        });

    }

    private void setupRecyclerView() {
        rvLists = getView().findViewById(R.id.rv_lists);

        // The two spans here must match the column count of 2 passed to the spacing decoration
        // below, or the offsets will not line up with the columns.
        final SpanningGridLayoutManager mLayoutManager = new SpanningGridLayoutManager(getActivity(), 2);
        mAdapter = new ListsAdapter();

        rvLists.setLayoutManager(mLayoutManager);
        final GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(2, getAppCompatActivity().getResources().getDimensionPixelSize(R.dimen.grid_item_offset), true);
        rvLists.addItemDecoration(itemDecoration);
        rvLists.setAdapter(mAdapter);

    }

    /**
     * When logged out, only the warning dialog is shown and no counts are requested, so the folder
     * counts stay unset until a later resume finds the user logged in.
     */
    private void checkLoginStatus() {

        if(!AppAuthHelper.getInstance().isLoggedIn()) {
             // not logged in, show the login warning
            LoginWarningDialogFragment
                    .newInstance(true)
                    .show(getAppCompatActivity().getSupportFragmentManager(), "");

        } else {
            sendGetListsCountsAction();
        }
    }

    /**
     * Any exception from the token refresh is reported as non-fatal and swallowed, so the counts
     * handler that calls this still goes on to update the grid.
     */
    private void getClaims() {
        try{
            AuthStateManager.getInstance(getAppCompatActivity().getApplicationContext()).performActionWithFreshTokens(getContext(), false, null);
        }
        catch (Exception e){
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        }

    }

    /**
     * Insertion order fixes the positions the handlers use: 0 inventory, 1 decks, 2 wishlist, 3
     * alert, 4 trade, 5 sell list. The sell list at 5 gets no count from the counts event. Runs on
     * every onStart and replaces the models, dropping earlier counts until onResume requests them
     * again.
     */
    private void prepareData() {

        List<ListsModel> result = new ArrayList<>();


        ListsModel listsModel = new ListsModel();
        listsModel.setName(getString(R.string.inventory));
        listsModel.setFolderImage(R.drawable.inventory);
        listsModel.setIcon(R.drawable.ic_inventory_menu);
        result.add(listsModel);

        ListsModel listsModelB = new ListsModel();
        listsModelB.setName(getString(R.string.decks));
        listsModelB.setFolderImage(R.drawable.deck);
        listsModelB.setIcon(R.drawable.ic_decks_menu);
        result.add(listsModelB);

        ListsModel listsModelC = new ListsModel();
        listsModelC.setName(getString(R.string.whishlist));
        listsModelC.setFolderImage(R.drawable.wishlist);
        listsModelC.setIcon(R.drawable.ic_wish_menu);
        result.add(listsModelC);

        ListsModel listsModelD = new ListsModel();
        listsModelD.setName(getString(R.string.alert));
        listsModelD.setFolderImage(R.drawable.alert);
        listsModelD.setIcon(R.drawable.ic_alert_menu_30dp);
        result.add(listsModelD);

        ListsModel listsModelE = new ListsModel();
        listsModelE.setName(getString(R.string.trade));
        listsModelE.setFolderImage(R.drawable.tradelist);
        listsModelE.setIcon(R.drawable.ic_trade_menu);
        result.add(listsModelE);

        ListsModel listsModelF = new ListsModel();
        listsModelF.setName(getString(R.string.sell_list));
        listsModelF.setFolderImage(R.drawable.selllist);
        listsModelF.setIcon(R.drawable.ic_sell_menu);
        result.add(listsModelF);

        mAdapter.updateDataSet(result);
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void onResume() {
        super.onResume();

        // A sticky in-progress event still present means a sync was running while the fragment was
        // away, so the syncing state is restored.
        if(BusHelper.getInstance().getSticky(OnSyncInProgressEvent.class) != null) {
            setSyncing(true);
        } else {
            setSyncing(false);
        }

        // Runs after the syncing state is set, and may itself request the counts.
        checkLoginStatus();
        sendGetActiveAlertsAction();
    }


    @Override
    public void HandleOnErrorEvent(OnErrorEvent event) {

    }

    @Override
    public void HandleOnListsCountsEvent(final OnListsCountsEvent event) {
        LogHelper.getInstance().debug(TAG, "OnListsCountsEvent");
        getClaims();
        // animate the syncing label with trailing dots
        if(tvSyncLabel.getText().length()!=0) {
            if (tvSyncLabel.getText().length() > 15) {
                tvSyncLabel.setText(R.string.syncing);
                RL_syncdate.setVisibility(View.GONE);
            } else {
                tvSyncLabel.setText(tvSyncLabel.getText() + ".");
            }
        }
        // These casts assume prepareData has already put at least five items in place, in the
        // order it defines.
        ListsModel inventory=(ListsModel) mAdapter.getItem(0);
        inventory.setQuantity(event.getCounts().getFolderCardsCount());

        ListsModel decks=(ListsModel) mAdapter.getItem(1);
        decks.setQuantity(event.getCounts().getDecksCount());

        ListsModel whishlist=(ListsModel) mAdapter.getItem(2);
        whishlist.setQuantity(event.getCounts().getWishlistCardsCount());

        ListsModel alert=(ListsModel) mAdapter.getItem(3);
        alert.setQuantity(event.getCounts().getAlertCardsCount());

        ListsModel trade=(ListsModel) mAdapter.getItem(4);
        trade.setQuantity(event.getCounts().getTradelistCardsCount());

        // Redraws every folder, since up to five counts changed at once.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void HandleOnSyncFinishedEvent(OnSyncFinishedEvent event){
        LogHelper.getInstance().debug(TAG, "HandleOnSyncFinishedEvent");
        setSyncing(false);

        sendGetListsCountsAction();
        sendGetActiveAlertsAction();

    }


    /**
     * Any exception during the update is reported as non-fatal rather than thrown, so a failure
     * partway can leave some views in the old state.
     */
    private void setSyncing(boolean value) {
        try {
            if (value) {
                // The last-sync date is hidden while a sync runs and restored from preferences
                // when it stops.
                RL_syncdate.setVisibility(View.GONE);
                tvSyncLabel.setText(R.string.syncing);
                progress_slot.setVisibility(View.VISIBLE);
                btnGetMore.setEnabled(false);
                btnGetMore.setTextColor(ResourceHelper.getColor(getAppCompatActivity(), R.color.gray));
            } else {
                tvSyncLabel.setText("");
                progress_slot.setVisibility(View.INVISIBLE);
                btnGetMore.setEnabled(true);
                btnGetMore.setTextColor(ResourceHelper.getColor(getAppCompatActivity(), R.color.colorAccent));
                // The date shown is the one stored when a sync last succeeded.
                setListLastSyncDate();
            }
        } catch(Exception ex) {
            FirebaseCrashlyticsHelper.nonFatalException(ex);
        }
    }

    @Override
    public void HandleOnSyncProgressUpdateEvent(OnSyncProgressUpdateEvent event) {
        LogHelper.getInstance().debug(TAG, "HandleOnSyncProgressUpdateEvent");

        sendGetListsCountsAction();
        sendGetActiveAlertsAction();
    }

    @Override
    public void HandleOnSyncInProgressEvent(OnSyncInProgressEvent event) {
        LogHelper.getInstance().debug(TAG, "HandleOnSyncInProgressEvent");
    }

    @Override
    public void HandleOnActiveAlertsEvent(OnActiveAlertsEvent event) {
        LogHelper.getInstance().debug(TAG, "OnActiveAlertsEvent");
       activeAlert = event.getActiveAlerts();
        ListsModel alert=(ListsModel) mAdapter.getItem(3);
        alert.setActiveAlert(activeAlert);
        mAdapter.notifyItemChanged(3);

    }

    @Override
    public void onStart() {
        super.onStart();

        prepareData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        btnGetMore.setOnClickListener(null);
        toolbar.setOnMenuItemClickListener(null);
        rvLists.setAdapter(null);

    }
}
