package com.cytevo.manager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevo.manager.R;
import com.cytevo.manager.StandInServerRule;
import com.cytevo.manager.ui.activity.MainActivity;
import com.cytevo.manager.ui.fragment.AdvancedSearchFragment;
import com.cytevo.manager.ui.fragment.DeckAddCardFragment;
import com.cytevo.manager.ui.fragment.DeckHolderFragment;
import com.cytevo.manager.ui.fragment.DeckListFragment;
import com.cytevo.manager.ui.fragment.ListsFragment;
import com.cytevo.manager.ui.fragment.TextSearchDeckFragment;
import com.cytevo.manager.ui.fragment.TextSearchFragment;
import com.google.android.material.tabs.TabLayout;
import com.leinardi.android.speeddial.FabWithLabelView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Advanced search from the text search (jobs.md C2) and a deck from the Decks tile (E2, E6, E7, E8), as a user taps them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class DeckAndSearchScreensTest
{
	@Rule
	public StandInServerRule server = new StandInServerRule();

	@Test
	public void advancedSearchCountsAndListsTheFilteredCards() throws Exception
	{
		MainActivity main = StartTest.startOnScan();
		((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.toolbar_search, 0);
		StartTest.assertShows(main, TextSearchFragment.class);
		main.findViewById(R.id.fab_adv_search).performClick();
		StartTest.assertShows(main, AdvancedSearchFragment.class);
		TabLayout tabs = main.findViewById(R.id.tabLayout);
		assertEquals(7, tabs.getTabCount());

		// Attribute DARK (two printings), DARK or EARTH (four), then ATK below 1900 (the two DARK ones).
		tabs.getTabAt(0).select();
		View attributes = main.findViewById(R.id.cg_attributes);
		CardJobsTest.find(attributes, "DARK").performClick();
		StandInServerRule.await(() -> "2 Cards".equals(StartTest.text(main, R.id.tv_toolbar_title)));
		CardJobsTest.find(attributes, "EARTH").performClick();
		StandInServerRule.await(() -> "4 Cards".equals(StartTest.text(main, R.id.tv_toolbar_title)));
		tabs.getTabAt(1).select();
		View atk = main.findViewById(R.id.comparison_operator_atk);
		((EditText) atk.findViewById(R.id.et_quantity)).setText("1900");
		CardJobsTest.find(atk, "<").performClick();
		StandInServerRule.await(() -> "2 Cards".equals(StartTest.text(main, R.id.tv_toolbar_title)));

		main.findViewById(R.id.ib_close_sheet).performClick();
		RecyclerView results = main.findViewById(R.id.rv_adv_search);
		StandInServerRule.await(() -> results.getChildCount() == 2);
		assertNotNull(CardJobsTest.find(results, "TDR-EN030"));
		assertNotNull(CardJobsTest.find(results, "ASC-EN012"));
	}

	@Test
	public void newDeckOpensOnItsTabsAndShowsACardAddedBySearchUntilRemoved() throws Exception
	{
		MainActivity main = StartTest.launch();
		main.getBottomNavigationView().findViewById(R.id.navigation_lists_fragment).performClick();
		StartTest.assertShows(main, ListsFragment.class);
		((RecyclerView) main.findViewById(R.id.rv_lists)).getChildAt(1).performClick();
		StartTest.assertShows(main, DeckListFragment.class);

		main.findViewById(R.id.extended_fab_deck).performClick();
		StandInServerRule.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.et_new_folder_name) != null);
		Dialog sheet = ShadowDialog.getLatestDialog();
		((EditText) sheet.findViewById(R.id.et_new_folder_name)).setText("Dragon Fire");
		sheet.findViewById(R.id.btn_create_new_folder).performClick();
		StandInServerRule.await(() -> StandInServerRule.shown(main) instanceof DeckHolderFragment);
		StartTest.assertShows(main, DeckHolderFragment.class);
		assertEquals("Dragon Fire", ((Toolbar) main.findViewById(R.id.toolbar)).getTitle().toString());
		TabLayout tabs = main.findViewById(R.id.tabLayout);
		assertEquals("Mainboard", tabs.getTabAt(0).getText().toString());
		assertEquals(3, tabs.getTabCount());

		main.findViewById(R.id.fab_inventory).performClick();
		((FabWithLabelView) main.findViewById(R.id.search_text)).getFab().performClick();
		StartTest.assertShows(main, TextSearchDeckFragment.class);
		((SearchView) main.findViewById(R.id.searchview_cards)).setQuery("ember", false);
		RecyclerView found = main.findViewById(R.id.rv_search);
		StandInServerRule.await(() -> CardJobsTest.find(found, "Emberwing Drake") != null);
		CardJobsTest.row(found, CardJobsTest.find(found, "Emberwing Drake")).performClick();
		StartTest.assertShows(main, DeckAddCardFragment.class);
		main.findViewById(R.id.fab_add_card).performClick();
		StartTest.assertShows(main, TextSearchDeckFragment.class);
		main.onBackPressed();
		StartTest.assertShows(main, DeckHolderFragment.class);
		RecyclerView mainDeck = main.findViewById(R.id.rv_inventory_card_list);
		StandInServerRule.await(() -> CardJobsTest.find(mainDeck, "Emberwing Drake") != null);
		assertEquals("1", ((TextView) mainDeck.getChildAt(0).findViewById(R.id.tv_card_quantity)).getText().toString());

		// Removed after the confirmation, from the deck screen come back from the search.
		mainDeck.getChildAt(0).findViewById(R.id.ib_delete).performClick();
		StandInServerRule.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		StandInServerRule.await(() -> CardJobsTest.find(mainDeck, "Emberwing Drake") == null);
	}
}
