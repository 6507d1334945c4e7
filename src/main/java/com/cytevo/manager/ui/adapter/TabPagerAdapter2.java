package com.cytevo.manager.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager2 adapter over a fixed list of fragments, each with its tab title. When the pager restores
 * its pages (the screen's view coming back from the back stack), the pages are the restored fragments,
 * not the ones in the list; getItem gives the page that is shown.
 */
public class TabPagerAdapter2 extends FragmentStateAdapter
{
	private final FragmentManager fragmentManager;
	private final List<Fragment> fragments = new ArrayList<>();
	private final List<String> titles = new ArrayList<>();

	public TabPagerAdapter2(FragmentManager fragmentManager, Lifecycle lifecycle)
	{
		super(fragmentManager, lifecycle);
		this.fragmentManager = fragmentManager;
	}

	public void addFragment(Fragment fragment, String title)
	{
		this.fragments.add(fragment);
		this.titles.add(title);
	}

	public Fragment getItem(int position)
	{
		// FragmentStateAdapter tags each page it adds "f" + its item id.
		Fragment shown = this.fragmentManager.findFragmentByTag("f" + getItemId(position));
		// Falls back to the list when the pager has not added the page yet, for example a tab
		// never shown.
		return shown != null ? shown : this.fragments.get(position);
	}

	public List<String> getTitleList()
	{
		// Returns the live list, so the caller sees later additions, and its own changes reach
		// this adapter.
		return this.titles;
	}

	@NonNull
	@Override
	public Fragment createFragment(int position)
	{
		// Called only for pages the pager has no saved state for; restored pages skip it.
		return this.fragments.get(position);
	}

	@Override
	public int getItemCount()
	{
		return this.fragments.size();
	}
}
