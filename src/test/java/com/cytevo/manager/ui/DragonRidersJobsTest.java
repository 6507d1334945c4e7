/*
 * Walks a logged-in user through joining Dragon Riders, reading the home holder's balance, rewards
 * and history, leaving again from the profile's permissions, and switching the webshop marketing
 * option off and on. Login reuses AccountJobsTest.logIn. Each screen change is checked with
 * StartTest.assertShows or awaited through shown. After every tap, the marketing loop checks that
 * the switch state and the stored claim agree.
 */
package com.cytevo.manager.ui;

import static com.cytevo.manager.StandInServerRule.shown;
import static com.cytevo.manager.ui.StartTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevo.manager.R;
import com.cytevo.manager.StandInServerRule;
import com.cytevo.manager.helper.ClaimsHelper;
import com.cytevo.manager.helper.ManagerPreferencesHelper;
import com.cytevo.manager.ui.activity.MainActivity;
import com.cytevo.manager.ui.fragment.DRAcceptTermsFragment;
import com.cytevo.manager.ui.fragment.DRHomeHolderFragment;
import com.cytevo.manager.ui.fragment.DRLandingPageFragment;
import com.cytevo.manager.ui.fragment.DRLeaveFragment;
import com.cytevo.manager.ui.fragment.PermissionsFragment;
import com.cytevo.manager.ui.fragment.ProfileFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Dragon Riders after login: join from the DR tab (terms accepted, claims posted), the home holder with the
 * balance, rewards and history from the stand-in vault, then leave from the profile's permissions and switch
 * marketing off and on there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class DragonRidersJobsTest
{
	@Rule
	public StandInServerRule server = new StandInServerRule();

	@Test
	public void joinShowsBalanceRewardsAndHistoryThenLeaveAndSwitchMarketing() throws Exception
	{
		MainActivity main = AccountJobsTest.logIn(StandInServerRule.launch(null, null));
		main.getBottomNavigationView().findViewById(R.id.navigation_dragon_raiders_fragment).performClick();
		StartTest.assertShows(main, DRLandingPageFragment.class);
		main.findViewById(R.id.btn_join_now).performClick();
		StartTest.assertShows(main, DRAcceptTermsFragment.class);
		RecyclerView terms = main.findViewById(R.id.recycler_view_terms_conditions);
		// getChildCount counts only the rows that are attached. Ticking every child therefore
		// reaches all the terms only if they fit on the configured w411dp-h891dp screen.
		for (int i = 0; i < terms.getChildCount(); i++)
			terms.getChildAt(i).findViewById(R.id.cb_terms).performClick();
		main.findViewById(R.id.dr_terms_btn_save_continue).performClick();
		StandInServerRule.await(() -> shown(main) instanceof DRHomeHolderFragment);
		// The totals are read only after the available-dust view shows, so they are not read from
		// views that are still unfilled.
		StandInServerRule.await(() -> main.findViewById(R.id.dr_available_dust).isShown());
		// Stand-in vault: a completed purchase awarding 120 gold and a pending one of 120, 240 in all.
		assertEquals("240", text(main, R.id.dr_home_total_dust));
		assertEquals("120", text(main, R.id.dr_pending_dust));
		// count returns -1 while a list has no adapter, so the wait never matches a list that is
		// not set up yet.
		StandInServerRule.await(() -> count(main, R.id.recycler_view_dr_rewards) == 1 && count(main, R.id.recycler_view_dr_history) == 2);
		// Leaving the tab and coming back must open the home holder again, not the landing page.
		main.getBottomNavigationView().findViewById(R.id.navigation_more_fragment).performClick();
		main.getBottomNavigationView().findViewById(R.id.navigation_dragon_raiders_fragment).performClick();
		StartTest.assertShows(main, DRHomeHolderFragment.class);

		main.findViewById(R.id.dr_user_image).performClick();
		StandInServerRule.await(() -> shown(main) instanceof ProfileFragment);
		main.findViewById(R.id.btn_profile_permissions).performClick();
		StartTest.assertShows(main, PermissionsFragment.class);
		main.findViewById(R.id.btn_permissions_dragon_riders).performClick();
		StartTest.assertShows(main, DRLeaveFragment.class);
		// The leave screen's unspent figure is awaited before continuing.
		StandInServerRule.await(() -> "120".equals(text(main, R.id.dr_leave_dust_unspent)));
		main.findViewById(R.id.btn_continue_dr_leave).performClick();
		StandInServerRule.await(() -> shown(main) instanceof PermissionsFragment);
		// Leaving clears the local membership flag by the time permissions are shown again.
		assertFalse(ManagerPreferencesHelper.getInstance().isADragonRider());

		// Marketing (joined with it) off, then on again: a tap on the webshop switch's row.
		CompoundButton marketing = main.findViewById(R.id.switch_permissions_dragon_riders_webshop);
		// The first pass expects the switch on and turns it off; the second does the reverse. Each
		// tap goes to the row button, and the claim's MarkOptIn must then equal the new state as a
		// string.
		for (boolean optIn : new boolean[] {false, true})
		{
			assertEquals(!optIn, marketing.isChecked());
			main.findViewById(R.id.btn_permissions_dragon_riders_webshop).performClick();
			// Waits for the switch to show before its checked state is read.
			StandInServerRule.await(marketing::isShown);
			assertEquals(optIn, marketing.isChecked());
			assertEquals(String.valueOf(optIn), ClaimsHelper.getClaim(main).getMarkOptIn());
		}
	}

	/**
	 * Returns the adapter's item count, or -1 before any adapter is set.
	 */
	private static int count(MainActivity main, int id)
	{
		RecyclerView list = main.findViewById(id);
		return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
	}
}
