/*
 * Hosts the dashboard as a two-tab pager, inventory statistics and deck statistics, under a
 * collapsing toolbar with an optional ad image. setup stores the chosen folder position for the
 * inventory tab, wires the toolbar, tabs and pager, opens the tab given by folderType and loads
 * the ad. Tab selections send analytics events. onDestroyView detaches the tab and navigation
 * listeners added in setup.
 */
package com.cytevo.manager.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.cytevo.appbase.eventbus.event.OnErrorEvent;
import com.cytevo.appbase.helper.BundleHelper;
import com.cytevo.appbase.helper.DimensionHelper;
import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.appbase.helper.PreferencesHelper;
import com.cytevo.manager.Constants;
import com.cytevo.manager.R;
import com.cytevo.manager.business.event.OnResultGetDecksListEvent;
import com.cytevo.manager.helper.AdsHelper;
import com.cytevo.manager.helper.FirebaseAnalyticsHelper;
import com.cytevo.manager.ui.adapter.TabPagerAdapter;
import com.cytevo.manager.ui.fragment.generated.DashboardHolderFragmentGenerated;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

@SuppressWarnings({"ConstantConditions", "unused"})
public class DashboardHolderFragment extends DashboardHolderFragmentGenerated {

    public static final String TAG = "DashboardHolderFragment";

    private AppBarLayout appBarLayout;
    private Toolbar toolbar;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TabPagerAdapter tabPagerAdapter;
    private ImageView ad_image;

    // Puts folderType and folderPosition in the arguments. setup then uses them as the initial tab
    // index and as the stored carousel position.
    public static DashboardHolderFragment newInstance(int folderType, int folderPosition) {
        DashboardHolderFragment fragment = new DashboardHolderFragment();
        Bundle args = new Bundle();
        BundleHelper.put(args, "folderType", folderType);
        BundleHelper.put(args, "folderPosition", folderPosition);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);

        tabLayout = getView().findViewById(R.id.tabLayout);
        viewPager = getView().findViewById(R.id.dashboard_viewPager);
        ad_image = getView().findViewById(R.id.ad_image);

        // Saved under DASHBOARD_SCROLL before the pager creates DashboardFolderFragment. That
        // fragment reads this key to restore its carousel when its data arrives.
        PreferencesHelper.setPreferences(getAppCompatActivity(), Constants.DASHBOARD_SCROLL, folderPosition);

        setupToolbar();
        setupTabLayout();
        setupViewPager();
        loadAd();
        ad_image.setOnClickListener(v -> {
            AdsHelper.getInstance().adClick(getAppCompatActivity());
        });
    }

    @SuppressLint("RestrictedApi")
    private void setupToolbar() {
        appBarLayout = getView().findViewById(R.id.app_bar);
        // Example: an offset of -100 hides the toolbar and -40 shows it again. The listener reads
        // the toolbar field, which is assigned just below.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (verticalOffset < -80) {
                toolbar.setVisibility(View.INVISIBLE);
            } else {
                toolbar.setVisibility(View.VISIBLE);
            }
        });

        toolbar = getView().findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(view -> getAppCompatActivity().onBackPressed());
    }

    private void setupTabLayout() {
        tabLayout.addOnTabSelectedListener(onTabSelectedListener);
        tabLayout.setupWithViewPager(viewPager);
    }

    private final TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Positions follow the order of addFragment in setupViewPager: 0 is the inventory tab
            // and 1 is the decks tab. Any other position sends nothing.
            switch (tab.getPosition()) {
                case 0:
                    FirebaseAnalyticsHelper.sendEventOpenFolderStatistics();
                    break;
                case 1:
                    FirebaseAnalyticsHelper.sendEventOpenDeckStatistics();
                    break;
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    private void setupViewPager() {
        tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        tabPagerAdapter.addFragment(DashboardFolderFragment.newInstance(), getString(R.string.inventory));
        tabPagerAdapter.addFragment(DashboardDeckFragment.newInstance(), getString(R.string.decks));

        viewPager.setAdapter(tabPagerAdapter);
        // setCurrentItem comes after setAdapter so there are pages to select. ViewPager clamps an
        // index outside 0 and 1 to the nearest page.
        viewPager.setCurrentItem(folderType);
    }

    private void loadAd() {
        if (AdsHelper.getInstance().showAds()) {

            if (ad_image != null) {
                ad_image.setVisibility(View.VISIBLE);
                AdsHelper.getInstance().setAdImage(getAppCompatActivity(), ad_image);
                // The pager's bottom is padded by 78 dp only when the ad image is made visible.
                viewPager.setPadding(0, 0, 0, DimensionHelper.dpToPx(getAppCompatActivity(), 78, false));
            }
        }
    }

    @Override
    public void HandleOnErrorEvent(OnErrorEvent event) {
    }

    @Override
    public void HandleOnResultGetDecksListEvent(OnResultGetDecksListEvent event) {
        LogHelper.getInstance().debug(TAG, "OnResultGetDecksListEvent");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Removes the listeners added in setup, so the tab layout and toolbar no longer call into
        // this fragment once its view is gone.
        tabLayout.removeOnTabSelectedListener(onTabSelectedListener);
        toolbar.setNavigationOnClickListener(null);
    }
}
