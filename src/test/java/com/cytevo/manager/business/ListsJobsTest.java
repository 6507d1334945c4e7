package com.cytevo.manager.business;

import static org.junit.Assert.*;

import com.cytevo.manager.api.enumeration.ActiveStatusEnumServiceEnum;
import com.cytevo.manager.api.enumeration.ConditionEnumServiceEnum;
import com.cytevo.manager.api.model.AlertCardModel;
import com.cytevo.manager.api.model.DeckModel;
import com.cytevo.manager.api.model.WishListCardModel;
import com.cytevo.manager.business.action.GetAlertCardLayoutAction;
import com.cytevo.manager.business.action.GetCardsInAlertListAction;
import com.cytevo.manager.business.action.GetCardsInWishListAction;
import com.cytevo.manager.business.action.GetListsCountsAction;
import com.cytevo.manager.business.action.NewAlertCardAction;
import com.cytevo.manager.business.action.NewDeckAction;
import com.cytevo.manager.business.action.NewWishListCardAction;
import com.cytevo.manager.business.event.OnAlertCardLayoutEvent;
import com.cytevo.manager.business.event.OnCardsInAlertListEvent;
import com.cytevo.manager.business.event.OnCardsInWishListEvent;
import com.cytevo.manager.business.event.OnListsCountsEvent;
import com.cytevo.manager.business.event.OnNewDeckResponseEvent;
import com.cytevo.manager.business.model.AlertCardLayoutModel;
import com.cytevo.manager.business.model.ListsCountsModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Wishlist, price alert and the Lists hub counts (jobs.md D0, F, H) over the bus, on the seed data. */
@RunWith(RobolectricTestRunner.class)
public class ListsJobsTest
{
	private static WishListCardModel wish(int quantity)
	{
		WishListCardModel card = new WishListCardModel();
		card.setFK_PhysicalCard_Id(103L);
		card.setFK_GameCard_Id(2L);
		card.setFK_Printing_Id(1L);
		card.setFK_Language_Id(1L);
		card.setCondition(ConditionEnumServiceEnum.NearMint);
		card.setQuantity(quantity);
		return card;
	}

	@Test
	public void wishlistAndAlertAreAddedAndCounted() throws Exception
	{
		SeedDatabases bus = SeedDatabases.mount();
		bus.post(new NewWishListCardAction(wish(2)));
		bus.until(() -> new GetCardsInWishListAction(""), OnCardsInWishListEvent.class, e -> e.getCardsInWishList().size() == 1);
		bus.post(new NewWishListCardAction(wish(1)));
		assertEquals("Tidecaller Sage", bus.until(() -> new GetCardsInWishListAction(""), OnCardsInWishListEvent.class,
				e -> e.getCardsInWishList().get(0).getQuantity() == 3).getCardsInWishList().get(0).getName());

		AlertCardLayoutModel layout = bus.ask(new GetAlertCardLayoutAction(201), OnAlertCardLayoutEvent.class).getAlertCardLayout();
		assertEquals("Emberwing Drake", layout.getCardName());
		AlertCardModel alert = layout.getAlertCard();
		alert.setFK_CardPrinting_Id(1L);
		alert.setActiveStatus(ActiveStatusEnumServiceEnum.Inactive);
		alert.setLowerThreshold(1000);
		alert.setStartDate(20240315);
		bus.post(new NewAlertCardAction(alert));
		assertEquals("Emberwing Drake", bus.until(() -> new GetCardsInAlertListAction("TOPLEFT"), OnCardsInAlertListEvent.class,
				e -> e.getCardsInAlertList().size() == 1).getCardsInAlertList().get(0).getCardName());

		DeckModel deck = new DeckModel();
		deck.setName("Water");
		deck.setFK_CoverCard_Id(17092);
		assertTrue(bus.ask(new NewDeckAction(deck), OnNewDeckResponseEvent.class).getSuccess());
		ListsCountsModel counts = bus.ask(new GetListsCountsAction(), OnListsCountsEvent.class).getCounts();
		assertEquals(3, counts.getWishlistCardsCount());
		assertEquals(1, counts.getAlertCardsCount());
		assertEquals(1, counts.getDecksCount());
		assertEquals(0, counts.getFolderCardsCount());
	}
}
