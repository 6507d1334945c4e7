/*
 * Hosts three MoversFragment tabs (Daily, Weekly, Monthly) in a ViewPager under a collapsing app
 * bar, with a winners/losers switch, a filter button and an optional ad image. setup binds the
 * views, then wires the switch, app bar, tabs and pager in that order, before showing the filter
 * spotlight and loading the ad. Both the switch and the filter sheet lead to populate, which sets
 * the title from the stored "type" preference and asks every tab to reload. The tabs read the same
 * preferences when they build their requests, so each preference write has to happen before
 * populate runs.
 */
package com.cytevo.manager.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.cytevo.appbase.eventbus.event.OnErrorEvent;
import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.appbase.helper.PreferencesHelper;
import com.cytevo.manager.R;
import com.cytevo.manager.helper.AdsHelper;
import com.cytevo.manager.helper.SpotlightHelper;
import com.cytevo.manager.ui.adapter.TabPagerAdapter;
import com.cytevo.manager.ui.fragment.generated.MoversHolderFragmentGenerated;
import com.cytevo.manager.ui.fragment.sheetdialog.MoversFilterSheetDialogFragment;
import com.cytevo.manager.utils.FlavorUtilsKt;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.polyak.iconswitch.IconSwitch;

public class MoversHolderFragment extends MoversHolderFragmentGenerated {

    public static final String TAG = "MoversHolderFragment";

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TabPagerAdapter tabPagerAdapter;
    private FloatingActionButton fabFilter;
    private IconSwitch iconSwitch;
    private TextView tvTitle;
    private AppBarLayout appBarLayout;
    private Toolbar toolbar;
    /**
     * Tab positions that must match the order in which setupViewPager adds the fragments.
     */
    private final int DAILY = 0;
    private final int WEEKLY = 1;
    private final int MONTHLY = 2;
    private ImageView ad_image;

    public static MoversHolderFragment newInstance() {
        return new MoversHolderFragment();
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        tabLayout = getView().findViewById(R.id.tabLayout);
        viewPager = getView().findViewById(R.id.viewPager);
        fabFilter = getView().findViewById(R.id.fab_filter_movers);
        ad_image = getView().findViewById(R.id.ad_image);

        if (!hasNavBar(getResources())) {
            // without a navigation bar the extra bottom margin is not needed
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) fabFilter.getLayoutParams();
            p.bottomMargin -= getResources().getDimensionPixelSize(R.dimen.padding_nav);
            fabFilter.setLayoutParams(p);
        }

        // When isFaB reports true the filter button is hidden, though its listener is still
        // attached below.
        if (FlavorUtilsKt.isFaB()) {
            fabFilter.setVisibility(View.GONE);
        }

        fabFilter.setOnClickListener(fabListener);
        tvTitle = getView().findViewById(R.id.tv_title);
        setupIconSwitch();
        setupAppbar();
        setupTabLayout();
        setupViewPager();
        // The spotlight points at fabFilter, so it runs after the button's margin and visibility
        // are settled.
        SpotlightHelper.getInstance().showMoversFilterSpotlight(getAppCompatActivity(), fabFilter);
        loadAd();
    }

    private void setupAppbar() {
        toolbar = getView().findViewById(R.id.toolbar);
        appBarLayout = getView().findViewById(R.id.app_bar);
        // The offset is zero when the bar is expanded and grows more negative as it collapses.
        // Once the bar has moved more than 80 pixels the toolbar is hidden, and it shows again on
        // scrolling back.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (verticalOffset < -80) {
                toolbar.setVisibility(View.INVISIBLE);
            } else {
                toolbar.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Opens the filter sheet, and applying filters calls populate to refresh every tab. A
     * NullPointerException while building or showing the sheet is swallowed, so the tap then does
     * nothing.
     */
    private final View.OnClickListener fabListener = view -> {
        try {
            MoversFilterSheetDialogFragment dF = MoversFilterSheetDialogFragment.newInstance();
            dF.setFilterListener(() -> {
                populate();
            });
            dF.show(getAppCompatActivity().getSupportFragmentManager(), "");
        } catch (NullPointerException ignore) {
        }
    };

    private void setupIconSwitch() {
        iconSwitch = getView().findViewById(R.id.icon_switch);
        // The switch starts on the left for "Winners", which is also the default when nothing is
        // stored, and on the right for any other stored value.
        String type = PreferencesHelper.getPreferences(getAppCompatActivity().getApplicationContext(), "type", "Winners");
        iconSwitch.setChecked(type.equals("Winners") ? IconSwitch.Checked.LEFT : IconSwitch.Checked.RIGHT);
        iconSwitch.setCheckedChangeListener(switchListener);
    }

    /**
     * The chosen side is saved as "Winners" or "Losers" before populate runs, because populate and
     * each tab read the type back from preferences.
     */
    private final IconSwitch.CheckedChangeListener switchListener = current -> {
        PreferencesHelper.setPreferences(getAppCompatActivity().getApplicationContext(), "type", current == IconSwitch.Checked.LEFT ? "Winners" : "Losers");
        populate();
    };


    private void setupTabLayout() {
        tabLayout.setupWithViewPager(viewPager);
    }

    private void setupViewPager() {
        LogHelper.getInstance().debug(TAG, "setupViewPager");

        // The child fragment manager scopes the tab fragments to this fragment's lifecycle.
        tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        tabPagerAdapter.addFragment(MoversFragment.newInstance("Daily"), getString(R.string.daily));
        tabPagerAdapter.addFragment(MoversFragment.newInstance("Weekly"), getString(R.string.weekly));
        tabPagerAdapter.addFragment(MoversFragment.newInstance("Monthly"), getString(R.string.monthly));
        // With three pages, a limit of 2 keeps all three tab fragments created whichever page is
        // showing.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(tabPagerAdapter);
    }

    @Override
    public void HandleOnErrorEvent(OnErrorEvent event) {

    }



    /**
     * The ad image is shown and made clickable only when AdsHelper reports that ads are on and the
     * layout contains the view.
     */
    private void loadAd() {
        if (AdsHelper.getInstance().showAds()) {
            if (ad_image != null) {
                ad_image.setVisibility(View.VISIBLE);
                ad_image.setOnClickListener(view -> {
                    AdsHelper.getInstance().adClick(getAppCompatActivity());
                });
                AdsHelper.getInstance().setAdImage(getAppCompatActivity(), ad_image);
            }
        }
    }

    /**
     * Sets the title, then refreshes the tabs in Daily, Weekly, Monthly order. A
     * NullPointerException from any tab is logged and skips the tabs after it, since all three
     * calls share one try.
     */
    private void populate() {
        LogHelper.getInstance().debug(TAG, "populate");

        String type = PreferencesHelper.getPreferences(getAppCompatActivity().getApplicationContext(), "type", "Winners");
        tvTitle.setText(type.equals("Winners") ? R.string.winners : R.string.losers);
        try {
            ((MoversFragment) tabPagerAdapter.getItem(DAILY)).populate();
            ((MoversFragment) tabPagerAdapter.getItem(WEEKLY)).populate();
            ((MoversFragment) tabPagerAdapter.getItem(MONTHLY)).populate();
        } catch (NullPointerException e) {
            e.printStackTrace();
            LogHelper.getInstance().debug(TAG, e.getMessage());
        }
    }

}
