package com.cytevo.manager.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager2 adapter over a fixed list of fragments, each with its tab title.
 */
public class TabPagerAdapter2 extends FragmentStateAdapter
{
	private final List<Fragment> fragments = new ArrayList<>();
	private final List<String> titles = new ArrayList<>();

	public TabPagerAdapter2(FragmentManager fragmentManager, Lifecycle lifecycle)
	{
		super(fragmentManager, lifecycle);
	}

	public void addFragment(Fragment fragment, String title)
	{
		this.fragments.add(fragment);
		this.titles.add(title);
	}

	public Fragment getItem(int position)
	{
		return this.fragments.get(position);
	}

	public List<String> getTitleList()
	{
		return this.titles;
	}

	@NonNull
	@Override
	public Fragment createFragment(int position)
	{
		return this.fragments.get(position);
	}

	@Override
	public int getItemCount()
	{
		return this.fragments.size();
	}
}
