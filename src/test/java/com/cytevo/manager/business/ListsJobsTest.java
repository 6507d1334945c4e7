/*
 * Runs the wish list, the price alert list and the Lists hub counts over the bus for one fresh
 * seed user. Wish and alert additions send no answer, so the test reads back with until. A deck is
 * added at the end so each count has a known value.
 */
package com.cytevo.manager.business;

import static org.junit.Assert.*;

import com.cytevo.manager.api.enumeration.ActiveStatusEnumServiceEnum;
import com.cytevo.manager.business.action.GetAlertCardLayoutAction;
import com.cytevo.manager.business.action.GetCardsInAlertListAction;
import com.cytevo.manager.business.action.GetCardsInWishListAction;
import com.cytevo.manager.business.action.GetListsCountsAction;
import com.cytevo.manager.business.action.NewAlertCardAction;
import com.cytevo.manager.business.action.NewWishListCardAction;
import com.cytevo.manager.business.event.OnAlertCardLayoutEvent;
import com.cytevo.manager.business.event.OnCardsInAlertListEvent;
import com.cytevo.manager.business.event.OnCardsInWishListEvent;
import com.cytevo.manager.business.event.OnListsCountsEvent;
import com.cytevo.manager.business.model.AlertCardLayoutModel;
import com.cytevo.manager.business.model.ListsCountsModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Wishlist, price alert and the Lists hub counts over the bus, on the seed data. */
@RunWith(RobolectricTestRunner.class)
public class ListsJobsTest
{
	@Test
	public void wishlistAndAlertAreAddedAndCounted() throws Exception
	{
		SeedDatabases bus = SeedDatabases.mount();
		// Two and then one copy of the same physical card: the second read expects one row with
		// quantity 3, so the adds merge instead of stacking rows.
		bus.post(new NewWishListCardAction(SeedDatabases.wish(2)));
		bus.until(() -> new GetCardsInWishListAction(""), OnCardsInWishListEvent.class, e -> e.getCardsInWishList().size() == 1);
		bus.post(new NewWishListCardAction(SeedDatabases.wish(1)));
		assertEquals("Tidecaller Sage", bus.until(() -> new GetCardsInWishListAction(""), OnCardsInWishListEvent.class,
				e -> e.getCardsInWishList().get(0).getQuantity() == 3).getCardsInWishList().get(0).getName());

		// Layout 201 gives the alert layout, with its name and an alert model that
		// SeedDatabases.alert fills in.
		AlertCardLayoutModel layout = bus.ask(new GetAlertCardLayoutAction(201), OnAlertCardLayoutEvent.class).getAlertCardLayout();
		assertEquals("Emberwing Drake", layout.getCardName());
		// Added as Inactive; the alert list query below still returns it, so the list is not
		// limited to active alerts.
		bus.post(new NewAlertCardAction(SeedDatabases.alert(layout, ActiveStatusEnumServiceEnum.Inactive)));
		assertEquals("Emberwing Drake", bus.until(() -> new GetCardsInAlertListAction("TOPLEFT"), OnCardsInAlertListEvent.class,
				e -> e.getCardsInAlertList().size() == 1).getCardsInAlertList().get(0).getCardName());

		bus.newDeck("Water");
		ListsCountsModel counts = bus.ask(new GetListsCountsAction(), OnListsCountsEvent.class).getCounts();
		// The wish list count is 3, the merged quantity, not 1 for the single row; the folder
		// count is 0 because no folder was made.
		assertEquals(3, counts.getWishlistCardsCount());
		assertEquals(1, counts.getAlertCardsCount());
		assertEquals(1, counts.getDecksCount());
		assertEquals(0, counts.getFolderCardsCount());
	}
}
