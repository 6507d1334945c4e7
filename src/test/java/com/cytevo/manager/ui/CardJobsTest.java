/*
 * Drives card search, the three pages of the card detail and the dashboard as a user does, through
 * menu actions, clicks and ViewPager page changes on a launched MainActivity. find walks a view
 * tree depth-first for a TextView with exactly the given text. row climbs from such a view to its
 * RecyclerView item so that the click lands on the item. One test edits the downloaded cards and
 * prices databases in place and then relaunches through a card link, so the detail reads the
 * changed rows. The awaits poll find until text bound in the background appears.
 */
package com.cytevo.manager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cytevo.manager.R;
import com.cytevo.manager.StandInServerRule;
import com.cytevo.manager.helper.FileDownloadHelper;
import com.cytevo.manager.helper.ManagerPreferencesHelper;
import com.cytevo.manager.ui.activity.GraphExpandedActivity;
import com.cytevo.manager.ui.activity.MainActivity;
import com.cytevo.manager.ui.fragment.CardDetailHolderFragment;
import com.cytevo.manager.ui.fragment.DashboardHolderFragment;
import com.cytevo.manager.ui.fragment.ListsFragment;
import com.cytevo.manager.ui.fragment.TextSearchFragment;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Card search and card detail, from the Scan screen's search icon, as a user does it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CardJobsTest
{
	@Rule
	public StandInServerRule server = new StandInServerRule();

	@Test
	public void searchOpensTheCardWithItsDetailPricesHistoryChartAndLists() throws Exception
	{
		MainActivity main = StartTest.launch();
		// Adds the holdings that the detail's Lists page and the dashboard later count.
		ListsScreensTest.holdings();
		StartTest.startDenyingCamera(main);
		// A premium user: the price history chart is unlocked by the sign-in's claim.
		ManagerPreferencesHelper.getInstance().setPriceChartEnabled(true);
		((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.toolbar_search, 0);
		StartTest.assertShows(main, TextSearchFragment.class);
		// The card language, from the search screen's flag: the detail shows that language's text only.
		main.findViewById(R.id.iv_flag).performClick();
		// The wait is for the German entry inside the dialog, not just for the dialog, so the
		// click below has a view to hit.
		StandInServerRule.await(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "German") != null);
		find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "German").performClick();

		((SearchView) main.findViewById(R.id.searchview_cards)).setQuery("glut", false);
		RecyclerView results = main.findViewById(R.id.rv_search);
		StandInServerRule.await(() -> find(results, "Glutschwingen-Drache") != null);
		// row climbs to the RecyclerView's direct child, so the click goes to the item view rather
		// than to the inner TextView.
		row(results, find(results, "Glutschwingen-Drache")).performClick();
		StartTest.assertShows(main, CardDetailHolderFragment.class);
		StandInServerRule.await(() -> "Glutschwingen-Drache".equals(StartTest.text(main, R.id.tv_card_name)));
		View info = main.findViewById(R.id.ll_card_info);
		// German text present, with the English text and the other name absent, shows that the
		// detail keeps only the chosen language.
		StandInServerRule.await(() -> find(info, "Wenn diese Karte beschworen wird: Füge deinem Gegner 500 Schaden zu.") != null);
		assertNull(find(info, "When this card is summoned: deal 500 damage to your opponent."));
		assertNull(find(info, "Drake Ailebraise"));

		ViewPager pages = main.findViewById(R.id.card_detail_viewPager2);
		pages.setCurrentItem(1);
		RecyclerView prices = main.findViewById(R.id.rv_detail_prices);
		// Both the three price rows and the chart data are awaited, so the price lookup and the
		// click at adapter position 2 find bound views.
		StandInServerRule.await(() -> prices.getChildCount() == 3 && ((LineChart) main.findViewById(R.id.line_chart)).getData() != null);
		assertNotNull(find(prices, "$42.50"));
		// The second printing's chart expands to that printing's prices.
		prices.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.graph_layout_main).performClick();
		// Robolectric records the started activity instead of running it, so GraphExpandedActivity
		// is built from the captured intent.
		Intent chart = shadowOf(main).getNextStartedActivity();
		assertEquals(GraphExpandedActivity.class.getName(), chart.getComponent().getClassName());
		GraphExpandedActivity graph = Robolectric.buildActivity(GraphExpandedActivity.class, chart).setup().get();
		assertNotNull(find(graph.getWindow().getDecorView(), "Glutschwingen-Drache"));
		assertNotNull(find(graph.getWindow().getDecorView(), "1st Edition ($64.60)"));

		pages.setCurrentItem(2);
		// The list's items are plain strings, so getCount and getItemAtPosition check the content
		// directly.
		ListView lists = main.findViewById(R.id.lv_card_lists);
		StandInServerRule.await(() -> lists.getCount() == 1);
		assertEquals("3x Binder - NearMint", lists.getItemAtPosition(0));
	}

	/** A card link opens the app's start and then that card's detail; a link to an unknown card the empty detail. */
	@Test
	public void cardLinkOpensTheCardDetail() throws Exception
	{
		Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://cards.example/yugioh/card/sks-en020-ironclad-sentinel"));
		MainActivity main = StandInServerRule.launch(link, null).get();
		StartTest.assertShows(main, CardDetailHolderFragment.class);
		StandInServerRule.await(() -> "Ironclad Sentinel".equals(StartTest.text(main, R.id.tv_card_name)));
		StandInServerRule.await(() -> find(main.findViewById(R.id.ll_card_info), "A steel guardian built to hold the mountain gates.") != null);

		// A link to a card the database lacks opens the empty detail, as an unknown scanned card does.
		MainActivity unknown = StandInServerRule.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://cards.example/yugioh/card/no-such-card-123")), null).get();
		StartTest.assertShows(unknown, CardDetailHolderFragment.class);
		// The empty text view is looked up under the shown fragment's view. The await checks it
		// for null first, since it can be missing until the Lists page at index 2 is built.
		View detail = StandInServerRule.shown(unknown).getView();
		((ViewPager) detail.findViewById(R.id.card_detail_viewPager2)).setCurrentItem(2);
		StandInServerRule.await(() -> detail.findViewById(R.id.tv_empty) != null && detail.findViewById(R.id.tv_empty).isShown());
		assertEquals("No cards found", ((TextView) detail.findViewById(R.id.tv_empty)).getText().toString());
	}

	/** A card printed in 1st Edition only, priced only at its 1st Ed. Low, shows that price in its detail. */
	@Test
	public void firstEditionOnlyCardShowsItsOnlyPrice() throws Exception
	{
		StartTest.launch();
		Context context = RuntimeEnvironment.getApplication();
		// The path comes from the current filename preference, so the edit reaches the same file
		// the app will read after the relaunch.
		SQLiteDatabase cards = SQLiteDatabase.openDatabase(FileDownloadHelper.getDatabaseFilePath(context,
				ManagerPreferencesHelper.getInstance().getCardsFilename()), null, SQLiteDatabase.OPEN_READWRITE);
		cards.execSQL("UPDATE PHYSICALCARD SET PRINTINGLABEL1 = NULL WHERE ID = ?", new Object[] {105});
		// Each database is closed before the relaunch, so the edits are on disk when the app opens
		// the files.
		cards.close();
		SQLiteDatabase prices = SQLiteDatabase.openDatabase(FileDownloadHelper.getPricesDatabaseFilePath(context,
				ManagerPreferencesHelper.getInstance().getPriceFilename()), null, SQLiteDatabase.OPEN_READWRITE);
		// PRICE3 is the only price column left for card 105, so the one price the detail shows
		// must come from it.
		prices.execSQL("UPDATE CARDPRICE SET PRICE0 = NULL, PRICE1 = NULL, PRICE2 = NULL, PRICE4 = NULL, PRICE5 = NULL WHERE FK_PHYSICALCARD_ID = ?", new Object[] {105});
		prices.close();

		Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://cards.example/yugioh/card/sks-en020-ironclad-sentinel"));
		MainActivity main = StandInServerRule.launch(link, null).get();
		StartTest.assertShows(main, CardDetailHolderFragment.class);
		((ViewPager) main.findViewById(R.id.card_detail_viewPager2)).setCurrentItem(1);
		RecyclerView list = main.findViewById(R.id.rv_detail_prices);
		StandInServerRule.await(() -> find(list, "$0.45") != null);
		// The price must be visible, not merely present in a hidden view.
		assertTrue(find(list, "$0.45").isShown());
	}

	/** The Lists toolbar's dashboard icon opens the statistics of the folders and decks the user holds. */
	@Test
	public void dashboardShowsTheStatisticsOfFoldersAndDecks() throws Exception
	{
		MainActivity main = StartTest.launch();
		ListsScreensTest.holdings();

		main.getBottomNavigationView().findViewById(R.id.navigation_lists_fragment).performClick();
		StartTest.assertShows(main, ListsFragment.class);
		((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.toolbar_dashboard, 0);
		StartTest.assertShows(main, DashboardHolderFragment.class);
		View dashboard = main.findViewById(R.id.dashboard_viewPager);
		// Awaiting both a label and a total means the card count read next comes from statistics
		// that have already been filled.
		StandInServerRule.await(() -> find(dashboard, "All your cards") != null && find(dashboard, "$127.50") != null);
		assertEquals("3", StartTest.text(main, R.id.tv_card_number));
		assertNotNull(find(dashboard, "$7.50"));
		((ViewPager) dashboard).setCurrentItem(1);
		StandInServerRule.await(() -> find(dashboard, "Burn") != null);
	}

	/** The first text view under the view whose text is the given one. */
	static View find(View view, String text)
	{
		// Matches the whole text exactly and checks a view before its children, so the first match
		// comes in depth-first pre-order.
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
			return view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
			{
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null)
					return found;
			}
		// Returns null when nothing under the view matches; the awaits poll until it does not.
		return null;
	}

	/** The row of the list that holds the view. */
	static View row(RecyclerView list, View inside)
	{
		View view = inside;
		// The view must lie inside the list, because the climb stops only at the list's direct
		// child.
		while (view.getParent() != list)
			view = (View) view.getParent();
		return view;
	}
}
