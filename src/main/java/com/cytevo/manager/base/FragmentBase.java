/*
 * Base fragment for screens hosted by MainActivity, tying each one to the activity's bottom
 * navigation bar, to tab and ViewPager2 linking, and to analytics. Setup makes the bottom bar
 * visible and start checks the menu item a subclass names. Resume reports the subclass's simple
 * class name as the current screen, and view destruction detaches any tab mediator created by
 * attachViewPager2.
 */
package com.cytevo.manager.base;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.cytevo.appbase.base.CommonFragmentBase;
import com.cytevo.appbase.eventbus.event.OnErrorEvent;
import com.cytevo.manager.helper.FirebaseAnalyticsHelper;
import com.cytevo.manager.helper.NavigationHelper;
import com.cytevo.manager.ui.activity.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

public class FragmentBase extends CommonFragmentBase {

    protected NavigationHelper navigationHelper;
    private TabLayoutMediator tabLayoutMediator;

    public FragmentBase() {
        navigationHelper = NavigationHelper.getInstance();
    }

    @Override
    protected int getMainLayoutRes() {
        return 0;
    }

    @Override
    protected void setup(Bundle state) {
        // Restores the bar on every setup, so a bar hidden by an earlier screen through
        // setBottomNavigationViewVisibility(false) reappears.
        if (getBottomNavigationView().getVisibility() == View.GONE)
            getBottomNavigationView().setVisibility(View.VISIBLE);
    }

    protected BottomNavigationView getBottomNavigationView() {
        // The cast requires the hosting activity to be MainActivity; any other host throws
        // ClassCastException.
        return ((MainActivity) getActivity()).getBottomNavigationView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Integer id = getBottomNavigationId();
        if (id != null) {
            // The id must exist in the bottom menu, since findItem returns null for an unknown id
            // and the next line calls it.
            MenuItem menuItem = getBottomNavigationView().getMenu().findItem(id);
            menuItem.setChecked(true);
        }
    }

    protected Integer getBottomNavigationId() {
        // Returning null leaves the bottom menu selection unchanged unless a subclass overrides
        // this.
        return null;
    }

    protected int getStatusBarHeight() {
        return getBarHeight("status_bar_height");
    }

    protected int getNavigationBarHeight() {
        return getBarHeight("navigation_bar_height");
    }

    public boolean hasNavBar(Resources resources) {
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && resources.getBoolean(id);
    }

    private int getBarHeight(String barId) {
        int result = 0;
        // getIdentifier returns 0 when the system has no such dimension, so the height falls back
        // to 0.
        int resId = getResources().getIdentifier(barId, "dimen", "android");
        if (resId > 0) {
            result = getResources().getDimensionPixelSize(resId);
        }
        return result;
    }

    public void setBottomNavigationViewVisibility(boolean visibility) {
        getBottomNavigationView().setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public void attachViewPager2(TabLayout tabLayout, ViewPager2 viewPager2, List<String> tabNames) {
        // The tab names list must have an entry for every adapter position, or get throws
        // IndexOutOfBoundsException. Only the latest mediator is held in the field.
        tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager2,
                (tab, position) -> tab.setText(tabNames.get(position)));
        tabLayoutMediator.attach();
    }

    @Override
    public void onDestroyView() {
        // The detach comes before super so the tabs are unlinked while the view pager still
        // exists.
        detachViewPager2();
        super.onDestroyView();
    }

    public void detachViewPager2() {
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
        }
    }

    public void clearLayout() {
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseAnalyticsHelper.setCurrentScreen(this.getClass().getSimpleName());
    }

    @Override
    public void HandleOnErrorEvent(OnErrorEvent onErrorEvent) {
    }

}
