package com.cytevo.manager.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager adapter over a fixed list of fragments, each with its tab title.
 */
public class TabPagerAdapter extends FragmentPagerAdapter
{
	private final List<Fragment> fragments = new ArrayList<>();
	private final List<String> titles = new ArrayList<>();

	/**
	 * Uses the pager's default behaviour, in which every page kept by the pager is resumed.
	 */
	@SuppressWarnings("deprecation")
	public TabPagerAdapter(FragmentManager fragmentManager)
	{
		super(fragmentManager);
	}

	/**
	 * Fragments and titles share positions, so each page must be added together with its title.
	 */
	public void addFragment(Fragment fragment, String title)
	{
		this.fragments.add(fragment);
		this.titles.add(title);
	}

	@NonNull
	@Override
	public Fragment getItem(int position)
	{
		// The pager calls this only when it holds no fragment for the position; otherwise it
		// reuses the one it already has.
		return this.fragments.get(position);
	}

	@Override
	public int getCount()
	{
		return this.fragments.size();
	}

	@Override
	public CharSequence getPageTitle(int position)
	{
		return this.titles.get(position);
	}
}
