package com.cytevo.manager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevo.appbase.helper.BusHelper;
import com.cytevo.manager.R;
import com.cytevo.manager.StandInServerRule;
import com.cytevo.manager.api.enumeration.ActiveStatusEnumServiceEnum;
import com.cytevo.manager.business.SeedDatabases;
import com.cytevo.manager.api.enumeration.DeckCardTypeEnumServiceEnum;
import com.cytevo.manager.api.model.FolderCardModel;
import com.cytevo.manager.business.action.AddDeckCardOrUpdateQuantityAction;
import com.cytevo.manager.business.action.GetAlertCardLayoutAction;
import com.cytevo.manager.business.action.GetCardsInAlertListAction;
import com.cytevo.manager.business.action.GetCardsInDeckAction;
import com.cytevo.manager.business.action.GetCardsInFolderAction;
import com.cytevo.manager.business.action.GetCardsInTradeListAction;
import com.cytevo.manager.business.action.GetCardsInWishListAction;
import com.cytevo.manager.business.action.GetDecksAction;
import com.cytevo.manager.business.action.NewAlertCardAction;
import com.cytevo.manager.business.action.NewFolderCardAction;
import com.cytevo.manager.business.action.NewWishListCardAction;
import com.cytevo.manager.business.action.UpdateFolderCardTradeQuantityAction;
import com.cytevo.manager.business.event.OnAlertCardLayoutEvent;
import com.cytevo.manager.business.event.OnCardsInAlertListEvent;
import com.cytevo.manager.business.event.OnCardsInDeckEvent;
import com.cytevo.manager.business.event.OnCardsInFolderEvent;
import com.cytevo.manager.business.event.OnCardsInTradeListEvent;
import com.cytevo.manager.business.event.OnCardsInWishListEvent;
import com.cytevo.manager.business.event.OnDecksEvent;
import com.cytevo.manager.business.event.OnNewFolderCardResponseEvent;
import com.cytevo.manager.business.model.AlertCardLayoutModel;
import com.cytevo.manager.helper.ManagerPreferencesHelper;
import com.cytevo.manager.ui.activity.MainActivity;
import com.cytevo.manager.ui.adapter.wrapper.InventoryFolderWrapper;
import com.cytevo.manager.ui.fragment.AddWishListCardFragment;
import com.cytevo.manager.ui.fragment.AlertListFragment;
import com.cytevo.manager.ui.fragment.CoverCardChooserFragment;
import com.cytevo.manager.ui.fragment.DeckListFragment;
import com.cytevo.manager.ui.fragment.EditAlertCardFragment;
import com.cytevo.manager.ui.fragment.EditDeckFragment;
import com.cytevo.manager.ui.fragment.EditFolderFragment;
import com.cytevo.manager.ui.fragment.InventoryFragment;
import com.cytevo.manager.ui.fragment.ListsFragment;
import com.cytevo.manager.ui.fragment.ScanOnAlertCardFragment;
import com.cytevo.manager.ui.fragment.SoldListFragment;
import com.cytevo.manager.ui.fragment.TextSearchImageCoverFragment;
import com.cytevo.manager.ui.fragment.TextSearchWishListFragment;
import com.cytevo.manager.ui.fragment.TradeListFragment;
import com.cytevo.manager.ui.fragment.WishListFragment;
import com.cytevo.manager.ui.fragment.dialog.SlotsExceededWarningDialogFragment;
import com.cytevo.recycler.adapter.RecyclerAdapter;
import com.daimajia.swipe.SwipeLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.leinardi.android.speeddial.FabWithLabelView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The tiles of the Lists tab: each opens its screen, which lists what the user holds. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ListsScreensTest
{
	@Rule
	public StandInServerRule server = new StandInServerRule();

	@Test
	public void eachTileOpensItsListWithTheUsersCards() throws Exception
	{
		MainActivity main = StartTest.launch();
		holdings();
		main.getBottomNavigationView().findViewById(R.id.navigation_lists_fragment).performClick();
		StartTest.assertShows(main, ListsFragment.class);
		Class<?>[] screens = {InventoryFragment.class, DeckListFragment.class, WishListFragment.class, AlertListFragment.class,
				TradeListFragment.class, SoldListFragment.class};
		// The sell list's handlers are empty in the app, so it lists nothing.
		String[] shows = {"Binder", "Burn", "Tidecaller Sage", "Emberwing Drake (SKS)", "Emberwing Drake", "Sell list"};
		for (int tile = 0; tile < screens.length; tile++)
		{
			((RecyclerView) main.findViewById(R.id.rv_lists)).getChildAt(tile).performClick();
			StartTest.assertShows(main, screens[tile]);
			String text = shows[tile];
			StandInServerRule.await(() -> CardJobsTest.find(main.findViewById(R.id.fragment_container), text) != null);
			main.onBackPressed();
			StartTest.assertShows(main, ListsFragment.class);
		}
	}

	/** A trade row's delete, once confirmed, takes the card off the trade list. */
	@Test
	public void tradeRowDeleteTakesTheCardOffTheTradeList() throws Exception
	{
		MainActivity main = StartTest.launch();
		holdings();
		open(main, 4, TradeListFragment.class, "Emberwing Drake");
		row(main, R.id.rv_inventory_card_list, "Emberwing Drake").findViewById(R.id.ib_delete).performClick();
		confirm(main, R.id.rv_inventory_card_list, "Emberwing Drake");
	}

	/**
	 * Folder rows: a folder swipes to export (the share text lists its cards), edit (a new cover and
	 * name, after which Back still works) and delete; the "All your cards" row does not swipe. The win shows as a
	 * percentage.
	 */
	@Test
	public void folderRowExportsRenamesAndDeletesItsFolder() throws Exception
	{
		MainActivity main = StartTest.launch();
		SeedDatabases bus = SeedDatabases.listen();
		FolderCardModel card = SeedDatabases.folderCard(bus.newFolder("Binder").getFolderFriendlyId(), 3);
		card.setDateBought(20240315);
		assertTrue(bus.ask(new NewFolderCardAction(card), OnNewFolderCardResponseEvent.class).getSuccess());
		bus.newFolder("Spares");
		BusHelper.getInstance().unregister(bus);
		open(main, 0, InventoryFragment.class, "Spares");

		assertFalse(((SwipeLayout) row(main, R.id.rv_inventory, "All your cards").findViewById(R.id.swipe_layout)).isSwipeEnabled());
		View folder = row(main, R.id.rv_inventory, "Binder");
		assertTrue(((TextView) folder.findViewById(R.id.tv_win_value)).getText().toString().endsWith("%"));
		folder.findViewById(R.id.ib_export).performClick();
		assertTrue(shared(main).contains("Emberwing Drake"));

		// A new cover: search "tide", Tidecaller Sage, its first art (layout 203); then the new name.
		folder.findViewById(R.id.ib_edit).performClick();
		StartTest.assertShows(main, EditFolderFragment.class);
		chooseTidecallerCover(main);
		rename(main, EditFolderFragment.class, "Main binder", InventoryFragment.class);
		RecyclerView folders = main.findViewById(R.id.rv_inventory);
		View renamed = row(main, R.id.rv_inventory, "Main binder");
		assertEquals(203L, (long) ((InventoryFolderWrapper) ((RecyclerAdapter) folders.getAdapter()).getItem(folders.getChildAdapterPosition(renamed))).obj.getLayoutId());

		row(main, R.id.rv_inventory, "Spares").findViewById(R.id.ib_delete).performClick();
		confirm(main, R.id.rv_inventory, "Spares");
		main.onBackPressed();
		StartTest.assertShows(main, ListsFragment.class);
	}

	/**
	 * Deck rows: a deck swipes to export (the share text lists its cards), edit (rename) and
	 * delete.
	 */
	@Test
	public void deckRowExportsRenamesAndDeletesItsDeck() throws Exception
	{
		MainActivity main = StartTest.launch();
		SeedDatabases bus = SeedDatabases.listen();
		bus.newDeck("Burn");
		bus.newDeck("Control");
		String burn = bus.ask(new GetDecksAction(), OnDecksEvent.class).getDecks().get(0).getFolderFriendlyId();
		bus.post(new AddDeckCardOrUpdateQuantityAction(SeedDatabases.deckCard(burn, 201, 1, 3, DeckCardTypeEnumServiceEnum.Main)));
		bus.until(() -> new GetCardsInDeckAction(burn, ""), OnCardsInDeckEvent.class, e -> e.getCardsInDeck().size() == 1);
		BusHelper.getInstance().unregister(bus);
		open(main, 1, DeckListFragment.class, "Control");

		View deck = row(main, R.id.rv_decks, "Burn");
		deck.findViewById(R.id.ib_export).performClick();
		assertTrue(shared(main).contains("Emberwing Drake"));

		deck.findViewById(R.id.ib_edit).performClick();
		rename(main, EditDeckFragment.class, "Burn it", DeckListFragment.class);

		row(main, R.id.rv_decks, "Control").findViewById(R.id.ib_delete).performClick();
		confirm(main, R.id.rv_decks, "Control");
	}

	/**
	 * The alert list of a free user whose claim gives 3 alert slots: an edited alert stays listed with
	 * its new threshold; with 3 alerts, adding shows the slots dialog; after deleting one from its row, adding
	 * offers the scan.
	 */
	@Test
	public void alertListDeletesAnAlertAndKeepsTheSlotLimit() throws Exception
	{
		StandInServerRule.signIn(RuntimeEnvironment.getApplication());
		MainActivity main = StartTest.launch();
		SeedDatabases bus = SeedDatabases.listen();
		for (long layout : new long[] {201, 207, 210})
			bus.post(new NewAlertCardAction(SeedDatabases.alert(bus.ask(new GetAlertCardLayoutAction(layout), OnAlertCardLayoutEvent.class).getAlertCardLayout(),
					ActiveStatusEnumServiceEnum.Active)));
		bus.until(() -> new GetCardsInAlertListAction("TOPLEFT"), OnCardsInAlertListEvent.class, e -> e.getCardsInAlertList().size() == 3);
		BusHelper.getInstance().unregister(bus);
		open(main, 3, AlertListFragment.class, "Emberwing Drake (SKS)");
		StandInServerRule.await(() -> ManagerPreferencesHelper.getInstance().getAlertSlots() == 3);

		// Edited: a threshold above the market price of this lower alert is refused; 1.0 is saved and kept.
		editAlert(main, "Lumen Archon (ASC)", "1000");
		StandInServerRule.await(() -> CardJobsTest.find(main.getWindow().getDecorView(), main.getString(R.string.alert_card_higher_error)) != null);
		((EditText) main.findViewById(R.id.et_alert_price)).setText("1");
		main.findViewById(R.id.btn_save_alert_card).performClick();
		StartTest.assertShows(main, AlertListFragment.class);
		editAlert(main, "Lumen Archon (ASC)", null);
		assertEquals("1.0", StartTest.text(main, R.id.et_alert_price));
		main.onBackPressed();
		StartTest.assertShows(main, AlertListFragment.class);
		ListView alerts = main.findViewById(R.id.lv_alerts);
		StandInServerRule.await(() -> alerts.getChildCount() == 3);

		main.findViewById(R.id.fab_add_alert).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		SlotsExceededWarningDialogFragment slots = (SlotsExceededWarningDialogFragment) main.getSupportFragmentManager()
				.findFragmentByTag("SlotsExceededWarningDialogFragment");
		assertNotNull(slots);
		slots.dismiss();
		StartTest.assertShows(main, AlertListFragment.class);

		((View) CardJobsTest.find(alerts, "Emberwing Drake (SKS)").getParent()).findViewById(R.id.ib_delete).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		StandInServerRule.await(() -> alerts.getChildCount() == 2 && CardJobsTest.find(alerts, "Emberwing Drake (SKS)") == null);

		main.findViewById(R.id.fab_add_alert).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		((FabWithLabelView) main.findViewById(R.id.scan)).getFab().performClick();
		StartTest.assertShows(main, ScanOnAlertCardFragment.class);
	}

	/** The wish list's Expand or collapse hides each row's prices and keeps the card's name. */
	@Test
	public void wishListCollapseHidesPricesAndKeepsTheCards() throws Exception
	{
		MainActivity main = StartTest.launch();
		holdings();
		open(main, 2, WishListFragment.class, "Tidecaller Sage");
		((BottomAppBar) main.findViewById(R.id.bottom_app_bar)).getMenu().performIdentifierAction(R.id.expand_collapse_view, 0);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		View wish = row(main, R.id.rv_inventory_card_list, "Tidecaller Sage");
		assertTrue(wish.findViewById(R.id.tv_card_name).isShown());
		assertFalse(wish.findViewById(R.id.ll_global).isShown());
	}

	/** A deck given a new cover and name returns to the deck list, and Back still leaves it. */
	@Test
	public void deckEditWithANewCoverKeepsBackWorking() throws Exception
	{
		MainActivity main = StartTest.launch();
		SeedDatabases bus = SeedDatabases.listen();
		bus.newDeck("Burn");
		BusHelper.getInstance().unregister(bus);
		open(main, 1, DeckListFragment.class, "Burn");
		row(main, R.id.rv_decks, "Burn").findViewById(R.id.ib_edit).performClick();
		StartTest.assertShows(main, EditDeckFragment.class);
		chooseTidecallerCover(main);
		rename(main, EditDeckFragment.class, "Burn it", DeckListFragment.class);
		main.onBackPressed();
		StartTest.assertShows(main, ListsFragment.class);
	}

	/** A wish added by search with its quantity left empty is listed once; deleted from the list layout, it leaves at once. */
	@Test
	public void wishListAddsWithoutAQuantityAndDeletesARow() throws Exception
	{
		MainActivity main = StartTest.launch();
		holdings();
		open(main, 2, WishListFragment.class, "Tidecaller Sage");
		main.findViewById(R.id.fab_inventory).performClick();
		((FabWithLabelView) main.findViewById(R.id.search_text)).getFab().performClick();
		StartTest.assertShows(main, TextSearchWishListFragment.class);
		((SearchView) main.findViewById(R.id.searchview_cards)).setQuery("ember", false);
		StandInServerRule.await(() -> CardJobsTest.find(main.findViewById(R.id.rv_search), "Emberwing Drake") != null);
		row(main, R.id.rv_search, "Emberwing Drake").performClick();
		StartTest.assertShows(main, AddWishListCardFragment.class);
		((EditText) main.findViewById(R.id.et_quantity)).setText("");
		main.findViewById(R.id.fab_add_card).performClick();
		StartTest.assertShows(main, TextSearchWishListFragment.class);
		main.onBackPressed();
		StartTest.assertShows(main, WishListFragment.class);
		RecyclerView wishes = main.findViewById(R.id.rv_inventory_card_list);
		StandInServerRule.await(() -> CardJobsTest.find(wishes, "Emberwing Drake") != null);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("1", ((TextView) CardJobsTest.row(wishes, CardJobsTest.find(wishes, "Emberwing Drake")).findViewById(R.id.tv_wish_quantity)).getText().toString());

		CardJobsTest.row(wishes, CardJobsTest.find(wishes, "Emberwing Drake")).findViewById(R.id.ib_delete).performClick();
		confirm(main, R.id.rv_inventory_card_list, "Emberwing Drake");
	}

	/** On an edit screen: taps the cover, searches "tide" and chooses Tidecaller Sage's first art (layout 203). */
	private static void chooseTidecallerCover(MainActivity main) throws Exception
	{
		main.findViewById(R.id.cv_folder_image).performClick();
		StartTest.assertShows(main, TextSearchImageCoverFragment.class);
		((SearchView) main.findViewById(R.id.searchview_cards)).setQuery("tide", false);
		StandInServerRule.await(() -> CardJobsTest.find(main.findViewById(R.id.rv_search), "Tidecaller Sage") != null);
		row(main, R.id.rv_search, "Tidecaller Sage").performClick();
		StartTest.assertShows(main, CoverCardChooserFragment.class);
		LinearLayout arts = main.findViewById(R.id.ll_cover_cards);
		StandInServerRule.await(() -> arts.getChildCount() == 2);
		arts.getChildAt(0).performClick();
	}

	/** Taps the alert in the alert list, waits for its market price and, given a threshold, types it and saves. */
	private static void editAlert(MainActivity main, String alert, String threshold) throws Exception
	{
		ListView alerts = main.findViewById(R.id.lv_alerts);
		StandInServerRule.await(() -> CardJobsTest.find(alerts, alert) != null);
		View row = (View) CardJobsTest.find(alerts, alert).getParent();
		alerts.performItemClick(row, alerts.getPositionForView(row), 0);
		StartTest.assertShows(main, EditAlertCardFragment.class);
		StandInServerRule.await(() -> !StartTest.text(main, R.id.tv_market_price).isEmpty());
		if (threshold == null)
			return;
		((EditText) main.findViewById(R.id.et_alert_price)).setText(threshold);
		main.findViewById(R.id.btn_save_alert_card).performClick();
	}

	/** Taps Lists and the tile, and waits for its screen to show the text. */
	private static void open(MainActivity main, int tile, Class<?> screen, String text) throws Exception
	{
		main.getBottomNavigationView().findViewById(R.id.navigation_lists_fragment).performClick();
		StartTest.assertShows(main, ListsFragment.class);
		((RecyclerView) main.findViewById(R.id.rv_lists)).getChildAt(tile).performClick();
		StartTest.assertShows(main, screen);
		StandInServerRule.await(() -> CardJobsTest.find(main.findViewById(R.id.fragment_container), text) != null);
	}

	/** The row of the shown list that holds the text. */
	private static View row(MainActivity main, int list, String text)
	{
		RecyclerView rows = main.findViewById(list);
		return CardJobsTest.row(rows, CardJobsTest.find(rows, text));
	}

	/** The text the screen hands to the share sheet. */
	private static String shared(MainActivity main) throws Exception
	{
		StandInServerRule.await(() -> shadowOf(main).peekNextStartedActivity() != null);
		Intent share = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		return share.getStringExtra(Intent.EXTRA_TEXT);
	}

	/** On the edit screen: types the new name, saves, and waits for the list to show it. */
	private static void rename(MainActivity main, Class<?> editScreen, String name, Class<?> listScreen) throws Exception
	{
		StartTest.assertShows(main, editScreen);
		((EditText) main.findViewById(R.id.et_name)).setText(name);
		main.findViewById(R.id.fab_edit).performClick();
		StartTest.assertShows(main, listScreen);
		StandInServerRule.await(() -> CardJobsTest.find(main.findViewById(R.id.fragment_container), name) != null);
	}

	/** Confirms the delete dialog and waits for the list to drop the row. */
	private static void confirm(MainActivity main, int list, String text) throws Exception
	{
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		StandInServerRule.await(() -> CardJobsTest.find(main.findViewById(list), text) == null);
	}

	/**
	 * What the user holds, put in through the data layer's actions: a folder "Binder" with three
	 * Emberwing Drakes (SKS-EN001) bought on 2024-03-15 (the add screen always gives a date), one of
	 * them for trade; a deck "Burn"; two Tidecaller Sages on the wish list; an alert on Emberwing Drake.
	 */
	static void holdings() throws Exception
	{
		SeedDatabases bus = SeedDatabases.listen();
		String folderId = bus.newFolder("Binder").getFolderFriendlyId();
		FolderCardModel card = SeedDatabases.folderCard(folderId, 3);
		card.setDateBought(20240315);
		assertTrue(bus.ask(new NewFolderCardAction(card), OnNewFolderCardResponseEvent.class).getSuccess());
		bus.post(new UpdateFolderCardTradeQuantityAction(bus.ask(new GetCardsInFolderAction(folderId, "", false, "TOPLEFT"),
				OnCardsInFolderEvent.class).getCardsInFolder().get(0).getFolderCardFriendlyId(), 1));
		bus.until(() -> new GetCardsInTradeListAction(""), OnCardsInTradeListEvent.class, e -> e.getCardsInFolder().size() == 1);

		bus.newDeck("Burn");

		bus.post(new NewWishListCardAction(SeedDatabases.wish(2)));
		bus.until(() -> new GetCardsInWishListAction(""), OnCardsInWishListEvent.class, e -> e.getCardsInWishList().size() == 1);

		AlertCardLayoutModel layout = bus.ask(new GetAlertCardLayoutAction(201), OnAlertCardLayoutEvent.class).getAlertCardLayout();
		bus.post(new NewAlertCardAction(SeedDatabases.alert(layout, ActiveStatusEnumServiceEnum.Active)));
		bus.until(() -> new GetCardsInAlertListAction("TOPLEFT"), OnCardsInAlertListEvent.class, e -> e.getCardsInAlertList().size() == 1);
		BusHelper.getInstance().unregister(bus);
	}
}
