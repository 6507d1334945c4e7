package com.cytevo.appbase.helper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * Fragment transactions of the activity's main container. Every transaction goes on the back stack
 * under the fragment's tag, so callers can pop back to it by that name.
 */
public class FragmentHelper
{
	private static FragmentHelper instance;

	/**
	 * Synchronized so only one instance is ever created.
	 */
	public static synchronized FragmentHelper getInstance()
	{
		if (instance == null)
			instance = new FragmentHelper();
		return instance;
	}

	public void replaceFragment(AppCompatActivity activity, int containerId, Fragment fragment, String tag, Integer enterAnim, Integer exitAnim)
	{
		// commit() throws IllegalStateException after the activity has saved its state.
		beginTransaction(activity, enterAnim, exitAnim).replace(containerId, fragment, tag).addToBackStack(tag).commit();
	}

	public void addFragment(AppCompatActivity activity, int containerId, Fragment fragment, String tag, Integer enterAnim, Integer exitAnim)
	{
		beginTransaction(activity, enterAnim, exitAnim).add(containerId, fragment, tag).addToBackStack(tag).commit();
	}

	private FragmentTransaction beginTransaction(AppCompatActivity activity, Integer enterAnim, Integer exitAnim)
	{
		FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
		if (enterAnim != null || exitAnim != null)
			transaction.setCustomAnimations(enterAnim == null ? 0 : enterAnim, exitAnim == null ? 0 : exitAnim);
		return transaction;
	}

	/**
	 * The fragment of the top back-stack entry, else the last visible fragment, else null.
	 */
	public Fragment getActiveFragment(AppCompatActivity activity)
	{
		FragmentManager manager = activity.getSupportFragmentManager();
		int count = manager.getBackStackEntryCount();
		if (count > 0)
		{
			// Relies on entries being named after the fragment tag. An entry named otherwise falls
			// through to the visible-fragment search.
			Fragment fragment = manager.findFragmentByTag(manager.getBackStackEntryAt(count - 1).getName());
			if (fragment != null)
				return fragment;
		}
		// Scans from the end of the list so the newest fragment wins. Null entries are skipped.
		List<Fragment> fragments = manager.getFragments();
		for (int i = fragments.size() - 1; i >= 0; i--)
		{
			if (fragments.get(i) != null && fragments.get(i).isVisible())
				return fragments.get(i);
		}
		return null;
	}
}
