package com.cytevo.manager.ui;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevo.appbase.helper.BusHelper;
import com.cytevo.manager.R;
import com.cytevo.manager.StandInServerRule;
import com.cytevo.manager.api.enumeration.ActiveStatusEnumServiceEnum;
import com.cytevo.manager.business.SeedDatabases;
import com.cytevo.manager.business.action.GetAlertCardLayoutAction;
import com.cytevo.manager.business.action.GetCardsInAlertListAction;
import com.cytevo.manager.business.action.GetCardsInFolderAction;
import com.cytevo.manager.business.action.GetCardsInTradeListAction;
import com.cytevo.manager.business.action.GetCardsInWishListAction;
import com.cytevo.manager.business.action.NewAlertCardAction;
import com.cytevo.manager.business.action.NewFolderCardAction;
import com.cytevo.manager.business.action.NewWishListCardAction;
import com.cytevo.manager.business.action.UpdateFolderCardTradeQuantityAction;
import com.cytevo.manager.business.event.OnAlertCardLayoutEvent;
import com.cytevo.manager.business.event.OnCardsInAlertListEvent;
import com.cytevo.manager.business.event.OnCardsInFolderEvent;
import com.cytevo.manager.business.event.OnCardsInTradeListEvent;
import com.cytevo.manager.business.event.OnCardsInWishListEvent;
import com.cytevo.manager.business.event.OnNewFolderCardResponseEvent;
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
		SeedDatabases bus = SeedDatabases.listen();
		String folderId = bus.newFolder("Binder").getFolderFriendlyId();
		assertTrue(bus.ask(new NewFolderCardAction(SeedDatabases.folderCard(folderId, 3)), OnNewFolderCardResponseEvent.class).getSuccess());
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
