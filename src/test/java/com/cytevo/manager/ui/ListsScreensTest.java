package com.cytevo.manager.ui;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevo.appbase.helper.BusHelper;
import com.cytevo.manager.R;
import com.cytevo.manager.StandInServerRule;
import com.cytevo.manager.api.enumeration.ActiveStatusEnumServiceEnum;
import com.cytevo.manager.api.enumeration.ConditionEnumServiceEnum;
import com.cytevo.manager.api.model.AlertCardModel;
import com.cytevo.manager.api.model.DeckModel;
import com.cytevo.manager.api.model.FolderCardModel;
import com.cytevo.manager.api.model.FolderModel;
import com.cytevo.manager.api.model.WishListCardModel;
import com.cytevo.manager.business.SeedDatabases;
import com.cytevo.manager.business.action.GetAlertCardLayoutAction;
import com.cytevo.manager.business.action.GetCardsInAlertListAction;
import com.cytevo.manager.business.action.GetCardsInFolderAction;
import com.cytevo.manager.business.action.GetCardsInTradeListAction;
import com.cytevo.manager.business.action.GetCardsInWishListAction;
import com.cytevo.manager.business.action.GetFoldersAction;
import com.cytevo.manager.business.action.NewAlertCardAction;
import com.cytevo.manager.business.action.NewDeckAction;
import com.cytevo.manager.business.action.NewFolderAction;
import com.cytevo.manager.business.action.NewFolderCardAction;
import com.cytevo.manager.business.action.NewWishListCardAction;
import com.cytevo.manager.business.action.UpdateFolderCardTradeQuantityAction;
import com.cytevo.manager.business.event.OnAlertCardLayoutEvent;
import com.cytevo.manager.business.event.OnCardsInAlertListEvent;
import com.cytevo.manager.business.event.OnCardsInFolderEvent;
import com.cytevo.manager.business.event.OnCardsInTradeListEvent;
import com.cytevo.manager.business.event.OnCardsInWishListEvent;
import com.cytevo.manager.business.event.OnFoldersEvent;
import com.cytevo.manager.business.event.OnNewDeckResponseEvent;
import com.cytevo.manager.business.event.OnNewFolderCardResponseEvent;
import com.cytevo.manager.business.event.OnNewFolderResponseEvent;
import com.cytevo.manager.business.model.AlertCardLayoutModel;
import com.cytevo.manager.ui.activity.MainActivity;
import com.cytevo.manager.ui.fragment.AlertListFragment;
import com.cytevo.manager.ui.fragment.DeckListFragment;
import com.cytevo.manager.ui.fragment.InventoryFragment;
import com.cytevo.manager.ui.fragment.ListsFragment;
import com.cytevo.manager.ui.fragment.SoldListFragment;
import com.cytevo.manager.ui.fragment.TradeListFragment;
import com.cytevo.manager.ui.fragment.WishListFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The tiles of the Lists tab (jobs.md D, E, F, G, H, I): each opens its screen, which lists what the user holds. */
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
		// The sell list's handlers are empty in the app (jobs.md I), so it lists nothing.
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

	/**
	 * What the user holds, put in through the data layer's actions: a folder "Binder" with three
	 * Emberwing Drakes (SKS-EN001), one of them for trade; a deck "Burn"; two Tidecaller Sages on the
	 * wish list; an alert on Emberwing Drake.
	 */
	static void holdings() throws Exception
	{
		SeedDatabases bus = new SeedDatabases();
		BusHelper.getInstance().register(bus);
		FolderModel folder = new FolderModel();
		folder.setName("Binder");
		folder.setFK_CoverCard_Id(17092);
		assertTrue(bus.ask(new NewFolderAction(folder), OnNewFolderResponseEvent.class).getSuccess());
		String folderId = bus.ask(new GetFoldersAction(), OnFoldersEvent.class).getFolders().get(0).getFolderFriendlyId();
		FolderCardModel card = new FolderCardModel();
		card.setFK_Folder_FriendlyId(folderId);
		card.setFK_GameCard_Id(1L);
		card.setFK_PhysicalCard_Id(101L);
		card.setFK_Printing_Id(1L);
		card.setFK_Language_Id(1L);
		card.setCondition(ConditionEnumServiceEnum.NearMint);
		card.setQuantity(3);
		card.setPriceBought(250);
		assertTrue(bus.ask(new NewFolderCardAction(card), OnNewFolderCardResponseEvent.class).getSuccess());
		bus.post(new UpdateFolderCardTradeQuantityAction(bus.ask(new GetCardsInFolderAction(folderId, "", false, "TOPLEFT"),
				OnCardsInFolderEvent.class).getCardsInFolder().get(0).getFolderCardFriendlyId(), 1));
		bus.until(() -> new GetCardsInTradeListAction(""), OnCardsInTradeListEvent.class, e -> e.getCardsInFolder().size() == 1);

		DeckModel deck = new DeckModel();
		deck.setName("Burn");
		deck.setFK_CoverCard_Id(17092);
		assertTrue(bus.ask(new NewDeckAction(deck), OnNewDeckResponseEvent.class).getSuccess());

		WishListCardModel wish = new WishListCardModel();
		wish.setFK_PhysicalCard_Id(103L);
		wish.setFK_GameCard_Id(2L);
		wish.setFK_Printing_Id(1L);
		wish.setFK_Language_Id(1L);
		wish.setCondition(ConditionEnumServiceEnum.NearMint);
		wish.setQuantity(2);
		bus.post(new NewWishListCardAction(wish));
		bus.until(() -> new GetCardsInWishListAction(""), OnCardsInWishListEvent.class, e -> e.getCardsInWishList().size() == 1);

		AlertCardLayoutModel layout = bus.ask(new GetAlertCardLayoutAction(201), OnAlertCardLayoutEvent.class).getAlertCardLayout();
		AlertCardModel alert = layout.getAlertCard();
		alert.setFK_CardPrinting_Id(1L);
		alert.setActiveStatus(ActiveStatusEnumServiceEnum.Active);
		alert.setLowerThreshold(1000);
		alert.setStartDate(20240315);
		bus.post(new NewAlertCardAction(alert));
		bus.until(() -> new GetCardsInAlertListAction("TOPLEFT"), OnCardsInAlertListEvent.class, e -> e.getCardsInAlertList().size() == 1);
		BusHelper.getInstance().unregister(bus);
	}
}
