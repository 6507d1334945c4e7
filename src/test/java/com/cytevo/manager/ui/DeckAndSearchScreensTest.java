/*
 * Drives MainActivity under Robolectric the way a user taps: the advanced search filters with
 * their card count in the toolbar title, a new deck with a card added through its text search and
 * removed again, and deck rows after quantity changes and reloads. Screens load through the bus
 * and background work, so each check waits with StandInServerRule.await on something the screen
 * shows, and settle covers steps that show nothing. The deck tests seed their deck through a
 * SeedDatabases listener and unregister it from BusHelper before relying on the screens.
 */
package com.cytevo.manager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevo.appbase.helper.BusHelper;
import com.cytevo.manager.R;
import com.cytevo.manager.StandInServerRule;
import com.cytevo.manager.api.enumeration.DeckCardTypeEnumServiceEnum;
import com.cytevo.manager.business.SeedDatabases;
import com.cytevo.manager.business.action.AddDeckCardOrUpdateQuantityAction;
import com.cytevo.manager.business.action.GetCardsInDeckAction;
import com.cytevo.manager.business.action.GetDecksAction;
import com.cytevo.manager.business.event.OnCardsInDeckEvent;
import com.cytevo.manager.business.event.OnDecksEvent;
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

/** Advanced search from the text search and a deck from the Decks tile, as a user taps them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class DeckAndSearchScreensTest
{
	/**
	 * Before each test starts the server once and wakes the bus's main-thread poster; after each,
	 * drains the main looper.
	 */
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
		// Seven filter pages; the first holds the attributes, the second the ATK comparison.
		assertEquals(7, tabs.getTabCount());

		// Attribute DARK (two printings), DARK or EARTH (four), then ATK below 1900 (the two DARK ones).
		tabs.getTabAt(0).select();
		View attributes = main.findViewById(R.id.cg_attributes);
		CardJobsTest.find(attributes, "DARK").performClick();
		// The count reaches the toolbar title only after the query runs, hence the wait rather
		// than a direct check.
		StandInServerRule.await(() -> "2 Cards".equals(StartTest.text(main, R.id.tv_toolbar_title)));
		CardJobsTest.find(attributes, "EARTH").performClick();
		StandInServerRule.await(() -> "4 Cards".equals(StartTest.text(main, R.id.tv_toolbar_title)));
		tabs.getTabAt(1).select();
		View atk = main.findViewById(R.id.comparison_operator_atk);
		((EditText) atk.findViewById(R.id.et_quantity)).setText("1900");
		// The count for the typed value (no operator yet) arrives first, as a user sees it before choosing one.
		settle();
		// With "<" chosen the filter reads ATK below 1900 and the count falls back to 2.
		CardJobsTest.find(atk, "<").performClick();
		StandInServerRule.await(() -> "2 Cards".equals(StartTest.text(main, R.id.tv_toolbar_title)));

		// Closing the filter sheet shows the result list, one row per printing counted above.
		main.findViewById(R.id.ib_close_sheet).performClick();
		RecyclerView results = main.findViewById(R.id.rv_adv_search);
		// Two rows once the list has bound; the title count alone does not show the list has
		// loaded.
		StandInServerRule.await(() -> results.getChildCount() == 2);
		// Rows are found by the set codes they show.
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
		// Index 1 of the lists screen is the Decks tile.
		StartTest.assertShows(main, DeckListFragment.class);

		main.findViewById(R.id.extended_fab_deck).performClick();
		// The new-deck sheet is a dialog that shows later, recognised by its name field.
		StandInServerRule.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.et_new_folder_name) != null);
		Dialog sheet = ShadowDialog.getLatestDialog();
		((EditText) sheet.findViewById(R.id.et_new_folder_name)).setText("Dragon Fire");
		sheet.findViewById(R.id.btn_create_new_folder).performClick();
		// Creating opens the new deck's holder, titled with the typed name, with three tabs
		// starting at Mainboard.
		StandInServerRule.await(() -> StandInServerRule.shown(main) instanceof DeckHolderFragment);
		StartTest.assertShows(main, DeckHolderFragment.class);
		assertEquals("Dragon Fire", ((Toolbar) main.findViewById(R.id.toolbar)).getTitle().toString());
		TabLayout tabs = main.findViewById(R.id.tabLayout);
		assertEquals("Mainboard", tabs.getTabAt(0).getText().toString());
		assertEquals(3, tabs.getTabCount());

		// The inventory button opens the speed-dial menu; its text search entry opens the deck's
		// card search.
		main.findViewById(R.id.fab_inventory).performClick();
		((FabWithLabelView) main.findViewById(R.id.search_text)).getFab().performClick();
		StartTest.assertShows(main, TextSearchDeckFragment.class);
		((SearchView) main.findViewById(R.id.searchview_cards)).setQuery("ember", false);
		RecyclerView found = main.findViewById(R.id.rv_search);
		StandInServerRule.await(() -> CardJobsTest.find(found, "Emberwing Drake") != null);
		CardJobsTest.row(found, CardJobsTest.find(found, "Emberwing Drake")).performClick();
		StartTest.assertShows(main, DeckAddCardFragment.class);
		// Adding returns to the search, and back leads to the deck.
		main.findViewById(R.id.fab_add_card).performClick();
		StartTest.assertShows(main, TextSearchDeckFragment.class);
		main.onBackPressed();
		StartTest.assertShows(main, DeckHolderFragment.class);
		RecyclerView mainDeck = main.findViewById(R.id.rv_inventory_card_list);
		// The row appears only once the deck page has reloaded on return.
		StandInServerRule.await(() -> CardJobsTest.find(mainDeck, "Emberwing Drake") != null);
		// One add stores one copy.
		assertEquals("1", ((TextView) mainDeck.getChildAt(0).findViewById(R.id.tv_card_quantity)).getText().toString());

		// Removed after the confirmation, from the deck screen come back from the search.
		mainDeck.getChildAt(0).findViewById(R.id.ib_delete).performClick();
		// Delete asks first; the positive button confirms.
		StandInServerRule.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		StandInServerRule.await(() -> CardJobsTest.find(mainDeck, "Emberwing Drake") == null);
	}

	/** After + on one card, - on another and removing a third, the rows left show the stored quantities. */
	@Test
	public void deckRowsKeepTheirQuantitiesAfterARemoval() throws Exception
	{
		MainActivity main = StartTest.launch();
		// A separate bus listener seeds the deck; it is unregistered from BusHelper once the cards
		// are stored, before the screens open.
		SeedDatabases bus = SeedDatabases.listen();
		bus.newDeck("Burn");
		String burn = bus.ask(new GetDecksAction(), OnDecksEvent.class).getDecks().get(0).getFolderFriendlyId();
		// Two each of Emberwing Drake, Tidecaller Sage and Ironclad Sentinel (game cards 1 to 3).
		long[] layouts = {201, 203, 204};
		for (int i = 0; i < layouts.length; i++)
			bus.post(new AddDeckCardOrUpdateQuantityAction(SeedDatabases.deckCard(burn, layouts[i], i + 1, 2, DeckCardTypeEnumServiceEnum.Main)));
		// The adds are posted without waiting, so the deck is polled until all three rows are
		// stored.
		bus.until(() -> new GetCardsInDeckAction(burn, ""), OnCardsInDeckEvent.class, e -> e.getCardsInDeck().size() == 3);
		BusHelper.getInstance().unregister(bus);
		RecyclerView mainDeck = openBurn(main);
		StandInServerRule.await(() -> CardJobsTest.find(mainDeck, "Tidecaller Sage") != null);

		// Back from the Sideboard tab, the Mainboard page reloads its cards and keeps its rows.
		TabLayout tabs = main.findViewById(R.id.tabLayout);
		// Tab 2 is the Sideboard; settle waits out the page change and its reload, which show
		// nothing to await.
		tabs.getTabAt(2).view.performClick();
		settle();
		tabs.getTabAt(0).view.performClick();
		settle();
		// Emberwing Drake goes from 2 to 3 and Tidecaller Sage from 2 to 1.
		deckRow(mainDeck, "Emberwing Drake").findViewById(R.id.ib_plus).performClick();
		deckRow(mainDeck, "Tidecaller Sage").findViewById(R.id.ib_minus).performClick();
		// The third row may not be laid out yet, so it is scrolled into view and awaited before
		// its delete button is tapped.
		mainDeck.scrollToPosition(2);
		StandInServerRule.await(() -> CardJobsTest.find(mainDeck, "Ironclad Sentinel") != null);
		deckRow(mainDeck, "Ironclad Sentinel").findViewById(R.id.ib_delete).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		StandInServerRule.await(() -> CardJobsTest.find(mainDeck, "Ironclad Sentinel") == null);
		// The removal must not reset the other rows: 3 and 1 are the stored quantities after + and
		// -.
		assertEquals("3", ((TextView) deckRow(mainDeck, "Emberwing Drake").findViewById(R.id.tv_card_quantity)).getText().toString());
		assertEquals("1", ((TextView) deckRow(mainDeck, "Tidecaller Sage").findViewById(R.id.tv_card_quantity)).getText().toString());
	}

	/** Two more copies stored while the deck shows: back from the Sideboard tab, the row shows the new quantity. */
	@Test
	public void deckRowShowsTheQuantityOfASameSizeReload() throws Exception
	{
		MainActivity main = StartTest.launch();
		SeedDatabases bus = SeedDatabases.listen();
		bus.newDeck("Burn");
		String burn = bus.ask(new GetDecksAction(), OnDecksEvent.class).getDecks().get(0).getFolderFriendlyId();
		// The deck starts with two copies of one card, in one row.
		bus.post(new AddDeckCardOrUpdateQuantityAction(SeedDatabases.deckCard(burn, 201, 1, 2, DeckCardTypeEnumServiceEnum.Main)));
		bus.until(() -> new GetCardsInDeckAction(burn, ""), OnCardsInDeckEvent.class, e -> e.getCardsInDeck().size() == 1);
		RecyclerView mainDeck = openBurn(main);
		StandInServerRule.await(() -> CardJobsTest.find(mainDeck, "Emberwing Drake") != null);

		// Adding the same card again sums to 4 while the deck screen is open; the row count stays
		// 1.
		bus.post(new AddDeckCardOrUpdateQuantityAction(SeedDatabases.deckCard(burn, 201, 1, 2, DeckCardTypeEnumServiceEnum.Main)));
		// Polled until the stored quantity reads 4.
		bus.until(() -> new GetCardsInDeckAction(burn, ""), OnCardsInDeckEvent.class, e -> e.getCardsInDeck().get(0).getQuantity() == 4);
		BusHelper.getInstance().unregister(bus);
		TabLayout tabs = main.findViewById(R.id.tabLayout);
		tabs.getTabAt(2).view.performClick();
		settle();
		tabs.getTabAt(0).view.performClick();
		settle();
		// A reload with the same number of rows still shows the changed quantity.
		assertEquals("4", ((TextView) deckRow(mainDeck, "Emberwing Drake").findViewById(R.id.tv_card_quantity)).getText().toString());
	}

	/** Opens the deck "Burn" from the Decks tile; its Mainboard list. */
	private static RecyclerView openBurn(MainActivity main) throws Exception
	{
		main.getBottomNavigationView().findViewById(R.id.navigation_lists_fragment).performClick();
		StartTest.assertShows(main, ListsFragment.class);
		((RecyclerView) main.findViewById(R.id.rv_lists)).getChildAt(1).performClick();
		StartTest.assertShows(main, DeckListFragment.class);
		RecyclerView decks = main.findViewById(R.id.rv_decks);
		StandInServerRule.await(() -> CardJobsTest.find(decks, "Burn") != null);
		// The click goes to the card view inside the deck's row.
		CardJobsTest.row(decks, CardJobsTest.find(decks, "Burn")).findViewById(R.id.cardview_card_list_layout).performClick();
		StartTest.assertShows(main, DeckHolderFragment.class);
		RecyclerView mainDeck = main.findViewById(R.id.rv_inventory_card_list);
		return mainDeck;
	}

	private static View deckRow(RecyclerView deck, String name)
	{
		// The row view that holds the view showing the name.
		return CardJobsTest.row(deck, CardJobsTest.find(deck, name));
	}

	/** Runs the main looper for half a second, for work that shows nothing to wait for (a page change and its reload, a query still running). */
	static void settle() throws InterruptedException
	{
		// 50 rounds of idling the main looper with 10 ms sleeps between them, about half a second.
		for (int i = 0; i < 50; i++, Thread.sleep(10))
			shadowOf(Looper.getMainLooper()).idle();
	}
}
