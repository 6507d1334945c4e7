/*
 * Shows one time frame's list of price movers in a RecyclerView, with a premium lock over the
 * weekly and monthly tabs. newInstance stores the time frame in the arguments, and setup reads it
 * back and binds the views. onResume calls populate, which hides the list, shows the spinner and
 * sends a movers request built from stored filter preferences. The result arrives in
 * HandleOnMoversEvent, which only renders a result whose time frame equals this fragment's, then
 * swaps the spinner for the list. For a locked weekly or monthly view it also blurs the content
 * and shows a click-blocking overlay; checkUnlock sets unlockMovers earlier in that same handler.
 */
package com.cytevo.manager.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevo.appbase.eventbus.event.OnErrorEvent;
import com.cytevo.appbase.helper.BundleHelper;
import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.appbase.helper.PreferencesHelper;
import com.cytevo.manager.R;
import com.cytevo.manager.business.action.GetMoversAction;
import com.cytevo.manager.business.event.OnMoversEvent;
import com.cytevo.manager.business.model.MoverModel;
import com.cytevo.manager.helper.FirebaseAnalyticsHelper;
import com.cytevo.manager.helper.ManagerPreferencesHelper;
import com.cytevo.manager.helper.NavigationHelper;
import com.cytevo.manager.ui.adapter.MoversAdapter;
import com.cytevo.manager.ui.adapter.wrapper.MoverWrapper;
import com.cytevo.manager.ui.fragment.generated.MoversFragmentGenerated;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.blurry.Blurry;

public class MoversFragment extends MoversFragmentGenerated {

    public static final String TAG = "MoversFragment";
    /**
     * Argument key under which newInstance stores the time frame ("Daily", "Weekly" or "Monthly"
     * as MoversHolderFragment passes it) and setup reads it back.
     */
    private static final String ARG_CHANGE_TYPE = "changeType";
    private CardView cvCollectionHeader;
    protected RecyclerView rvMovers;
    protected ProgressBar progressBar;
    private MoversAdapter mAdapter;
    private String timeFrame;
    private RelativeLayout LL_unlock;
    private MaterialButton try_premium;
    private FrameLayout Fl_mainblur;
    private View viewDisableclick;
    /**
     * Set only by checkUnlock, which runs for weekly and monthly alone, so a daily fragment keeps
     * false here; it is only consulted for those two time frames.
     */
    private boolean unlockMovers;
    private TextView tvMoversHeader;

    /**
     * The time frame travels in the arguments Bundle rather than a constructor, so the fragment
     * manager can restore it when it recreates the fragment.
     */
    public static MoversFragment newInstance(String timeFrame) {
        MoversFragment fragment = new MoversFragment();

        Bundle args = new Bundle();
        BundleHelper.put(args, ARG_CHANGE_TYPE, timeFrame);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        Fl_mainblur = getView().findViewById(R.id.Fl_mainblur);
        viewDisableclick = getView().findViewById(R.id.viewDisableclick);
        try_premium = getView().findViewById(R.id.try_premium);
        // timeFrame stays null when no arguments were set; newInstance always sets them.
        if(getArguments() != null) {
            timeFrame = BundleHelper.getString(getArguments(), ARG_CHANGE_TYPE);
        }
        progressBar = getView().findViewById(R.id.progressBar);
        tvMoversHeader = getView().findViewById(R.id.tv_movers_section_header);
        cvCollectionHeader = getView().findViewById(R.id.cardview_movers_section_header_collection);
        // The list is built once the views are bound; populate also builds it if rvMovers is still
        // null.
        setupRecyclerView();
    }

  

    /**
     * Unlocked users get no upsell button. Other users get it labelled to buy when the trial was
     * already used, or to try free when it wasn't, and tapping it opens the pre-subscription
     * screen.
     */
    private void checkUnlock() {
        unlockMovers = ManagerPreferencesHelper.getInstance().getUnlockMovers();
        boolean usedPremiumTrial = ManagerPreferencesHelper.getInstance().getUsedPremiumTrial();

        if (unlockMovers) {
            try_premium.setVisibility(View.GONE);
        } else {
            try_premium.setVisibility(View.VISIBLE);
            if (usedPremiumTrial) {
                try_premium.setText(R.string.get_premium);
            } else {
                try_premium.setText(R.string.try_premium_free);
            }
            try_premium.setOnClickListener(view -> {
                NavigationHelper.getInstance().navigateToPreSubscriptionFragment((AppCompatActivity) getActivity());
            });
        }

    }

    private void setupRecyclerView() {
        rvMovers = getView().findViewById(R.id.rv_movers);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        mAdapter = new MoversAdapter();

        // A fixed size lets RecyclerView skip re-measuring itself when only its items change.
        rvMovers.setHasFixedSize(true);
        rvMovers.setLayoutManager(layoutManager);
        rvMovers.setAdapter(mAdapter);
    }

    @Override
    public void HandleOnErrorEvent(OnErrorEvent event) {

    }

    /**
     * The premium button and the "isMyCollection" header are updated for every result. The list
     * itself is refreshed only when the action's time frame matches this fragment's, so a "Daily"
     * tab ignores a "Weekly" result.
     */
    @Override
    public void HandleOnMoversEvent(OnMoversEvent event) {
        LogHelper.getInstance().debug(TAG, "OnMoversEvent");
        // Only weekly and monthly are gated; a daily tab always hides the upsell button.
        if (timeFrame.equals("Weekly") || timeFrame.equals("Monthly")) {
            checkUnlock();
        } else {
            try_premium.setVisibility(View.GONE);
        }
        GetMoversAction result = (GetMoversAction) event.getAction();
        boolean isCollection = PreferencesHelper.getPreferences(getAppCompatActivity().getApplicationContext(), "isMyCollection", false);
        if (isCollection) {
            cvCollectionHeader.setVisibility(View.VISIBLE);
        } else {
            cvCollectionHeader.setVisibility(View.GONE);
        }
        if (timeFrame.equals(result.getTimeFrame())) {
            int foilPriceIndex = ManagerPreferencesHelper.getInstance().getMoversFoilPriceIndex();

            // A foil price index of 0 means plain prices; any other value appends the foil label.
            // For example, a format F with index 1 becomes "F " followed by the foil string.
            String formatTxt = (foilPriceIndex == 0)
                    ? result.getFormat() : result.getFormat() + " " + getString(R.string.type_foil);

            tvMoversHeader.setText(formatTxt);
            // Each MoverModel is wrapped one-to-one, in event order, before the list is handed to
            // the adapter.
            List<MoverWrapper> movers = new ArrayList<>();
            for (MoverModel m : event.getMovers()) {
                MoverWrapper mm = new MoverWrapper(m);
                movers.add(mm);
            }
            mAdapter.updateDataSet(movers);
            // Redraws every row after the adapter receives the new list.
            mAdapter.notifyDataSetChanged();
            progressBar.setVisibility(View.GONE);
            rvMovers.setVisibility(View.VISIBLE);
            // In the locked state the content is blurred and the overlay is made visible, so the
            // list can be seen but not tapped.
            if ((timeFrame.equals("Weekly") || timeFrame.equals("Monthly")) && !unlockMovers) {
                Handler handlerTimer = new Handler(Looper.getMainLooper());
                // Posted with zero delay on the main looper, so the blur runs after the current
                // message, once the list has been made visible. It is skipped if the fragment has
                // lost its activity by then.
                handlerTimer.postDelayed(new Runnable() {
                    public void run() {
                        if (getAppCompatActivity() != null) {
                            Blurry.with(getAppCompatActivity().getApplicationContext())
                                    .radius(25)
                                    .sampling(2)
                                    .onto(Fl_mainblur);
                        }
                    }

                }, 0);


                viewDisableclick.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogHelper.getInstance().debug(TAG, "onResume");
        // Each return to the screen re-requests data, so filter changes made elsewhere take
        // effect.
        populate();
    }

    /**
     * Public so MoversHolderFragment can refresh every tab after a filter or switch change. The
     * list is made INVISIBLE, keeping its space, and the spinner shown, until HandleOnMoversEvent
     * swaps them back.
     */
    public void populate() {

        if (rvMovers != null) {
            rvMovers.setVisibility(View.INVISIBLE);
        } else {
            setupRecyclerView();
        }

        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }

        // Each preference falls back to the default shown when nothing is stored: "ALL" formats,
        // "Winners", order by "changePrice", no collection filter.
        String format = PreferencesHelper.getPreferences(getAppCompatActivity().getApplicationContext(), "format", "ALL");
        String type = PreferencesHelper.getPreferences(getAppCompatActivity().getApplicationContext(), "type", "Winners");
        int priceIndex = ManagerPreferencesHelper.getInstance().getMoversPriceIndex();
        int foilPriceIndex = ManagerPreferencesHelper.getInstance().getMoversFoilPriceIndex();
        String orderBy = PreferencesHelper.getPreferences(getAppCompatActivity().getApplicationContext(), "order_by_movers", "changePrice");
        boolean isCollection = PreferencesHelper.getPreferences(getAppCompatActivity().getApplicationContext(), "isMyCollection", false);

        if (isCollection) {
            FirebaseAnalyticsHelper.setUPSetMoversCollectionFilters();
        }
        FirebaseAnalyticsHelper.setUPIsMoversCollectionFilterOn(isCollection);

        float valueChangeF = PreferencesHelper.getPreferences(getAppCompatActivity().getApplicationContext(), "valueChange", 1.0F);
        // The stored change is scaled to hundredths and truncated: 1.0 becomes 100, and 0.015
        // becomes 1.
        int valueChange = (int) (valueChangeF * 100);
        float valueChangePercentage = PreferencesHelper.getPreferences(getAppCompatActivity().getApplicationContext(), "valueChangePercentage", 4.0F);
        boolean moversReservedList = PreferencesHelper.getPreferences(getAppCompatActivity().getApplicationContext(), "moversReservedList", false);
        // The price and foil indices are sent as their sum; for example, price index 2 with foil
        // index 1 gives 3.
        sendGetMoversAction(format, type, changeType, priceIndex + foilPriceIndex, orderBy, isCollection, valueChange, valueChangePercentage, moversReservedList);
    }

    @Override
    protected Integer getBottomNavigationId() {
        return R.id.navigation_movers_fragment;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter unregisters the destroyed RecyclerView from it, since mAdapter
        // lives as long as the fragment, not the view.
        rvMovers.setAdapter(null);
    }

}
