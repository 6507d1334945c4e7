/*
 * Hosts a two-page tab screen. setupViewPager fills a TabPagerAdapter2 with a content page and an
 * about page plus their titles, and setup then links the tab strip to the pager through
 * attachViewPager2 using those titles. The adapter must exist before that call, so the order of
 * steps in setup matters. onDestroyView clears the pager's adapter when the view is torn down.
 */
package com.cytevo.manager.ui.fragment;

import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import com.cytevo.appbase.eventbus.event.OnErrorEvent;
import com.cytevo.manager.R;
import com.cytevo.manager.ui.adapter.TabPagerAdapter2;
import com.cytevo.manager.ui.fragment.generated.DSLairTabFragmentGenerated;
import com.google.android.material.tabs.TabLayout;

public class DSLairTabFragment extends DSLairTabFragmentGenerated {
    public static final String TAG = "DSLairTabFragment";

    private TabLayout tabLayout;
    private ViewPager2 viewPager2;
    private TabPagerAdapter2 tabPagerAdapter;


    public DSLairTabFragment() {
        // Required empty constructor
    }

    public static DSLairTabFragment newInstance() {
        return new DSLairTabFragment();
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        tabLayout = getView().findViewById(R.id.tabLayout);
        viewPager2 = getView().findViewById(R.id.ds_lair_viewpager2);
        setupTabLayout();
        setupViewPager();
        attachViewPager2(tabLayout, viewPager2, tabPagerAdapter.getTitleList());
    }

    private void setupTabLayout() {
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }

    private void setupViewPager() {
        // Built on the child fragment manager and the view's lifecycle, so the pages belong to
        // this fragment's current view rather than to the fragment instance.
        tabPagerAdapter = new TabPagerAdapter2(getChildFragmentManager(), getViewLifecycleOwner().getLifecycle());
        // Insertion order sets page and tab order: index 0 is the content page and index 1 the
        // about page.
        tabPagerAdapter.addFragment(DSLairFragment.newInstance(), getString(R.string.dragon_shield));
        tabPagerAdapter.addFragment(DSLairAboutFragment.newInstance(), getString(R.string.about));
        viewPager2.setAdapter(tabPagerAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guards the case where the view is destroyed before setup has assigned the pager.
        if (viewPager2 != null) {
            viewPager2.setAdapter(null);
        }
    }

    @Override
    public void HandleOnErrorEvent(OnErrorEvent event) {

    }
}
