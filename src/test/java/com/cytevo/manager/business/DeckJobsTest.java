/*
 * Runs a deck's life over the bus with SeedDatabases: the deck is created, filled, merged, read
 * back by part, drawn from and deleted. Add actions send no answer, so the test reads back with
 * until, which re-queries until the expected state appears. Card ids 201, 210 and 207 are layout
 * ids in the seed cards file.
 */
package com.cytevo.manager.business;

import static org.junit.Assert.*;

import com.cytevo.manager.api.enumeration.DeckCardTypeEnumServiceEnum;
import com.cytevo.manager.business.action.AddDeckCardOrUpdateQuantityAction;
import com.cytevo.manager.business.action.DeleteDeckAction;
import com.cytevo.manager.business.action.GetCardsInDeckAction;
import com.cytevo.manager.business.action.GetCardsInExtraDeckAction;
import com.cytevo.manager.business.action.GetDecksAction;
import com.cytevo.manager.business.action.GetDrawDeckCardsAction;
import com.cytevo.manager.business.event.OnCardsInDeckEvent;
import com.cytevo.manager.business.event.OnCardsInExtraDeckEvent;
import com.cytevo.manager.business.event.OnDecksEvent;
import com.cytevo.manager.business.event.OnDeleteDeckResponseEvent;
import com.cytevo.manager.business.event.OnDrawDeckCardsEvent;
import com.cytevo.manager.business.model.DeckLayoutModel;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Deck jobs over the bus, on the seed cards. */
@RunWith(RobolectricTestRunner.class)
public class DeckJobsTest
{
	@Test
	public void deckIsCreatedFilledDrawnAndDeleted() throws Exception
	{
		// Each mount builds fresh files and a new user name, so this user has no other decks and
		// index 0 is Burn.
		SeedDatabases bus = SeedDatabases.mount();
		bus.newDeck("Burn");
		List<DeckLayoutModel> decks = bus.ask(new GetDecksAction(), OnDecksEvent.class).getDecks();
		assertEquals("Burn", decks.get(0).getName());
		String deck = decks.get(0).getFolderFriendlyId();

		// Two main-deck entries (201 ×3, 210 ×2) and one extra-deck entry (207 ×1).
		bus.post(new AddDeckCardOrUpdateQuantityAction(SeedDatabases.deckCard(deck, 201, 1, 3, DeckCardTypeEnumServiceEnum.Main)));
		bus.post(new AddDeckCardOrUpdateQuantityAction(SeedDatabases.deckCard(deck, 210, 7, 2, DeckCardTypeEnumServiceEnum.Main)));
		bus.post(new AddDeckCardOrUpdateQuantityAction(SeedDatabases.deckCard(deck, 207, 5, 1, DeckCardTypeEnumServiceEnum.Extra)));
		// The main-deck query lists only Main cards, so the extra card does not count toward the
		// two.
		bus.until(() -> new GetCardsInDeckAction(deck, ""), OnCardsInDeckEvent.class, e -> e.getCardsInDeck().size() == 2);
		// A second add of layout 201 is expected to merge into the existing row, 3 + 1 = 4,
		// instead of adding a row.
		bus.post(new AddDeckCardOrUpdateQuantityAction(SeedDatabases.deckCard(deck, 201, 1, 1, DeckCardTypeEnumServiceEnum.Main)));
		bus.until(() -> new GetCardsInDeckAction(deck, ""), OnCardsInDeckEvent.class,
				e -> e.getCardsInDeck().stream().anyMatch(c -> c.getLayoutId() == 201 && c.getQuantity() == 4));
		assertEquals("Lumen Archon", bus.until(() -> new GetCardsInExtraDeckAction(deck, ""), OnCardsInExtraDeckEvent.class,
				e -> e.getCardsinExtraDeck().size() == 1).getCardsinExtraDeck().get(0).getName());

		// The main deck holds 4 + 2 = 6 cards and the hand is 5 of them. So every id must be 201
		// or 210, 210 can appear at most twice, and the extra card 207 is never drawn.
		List<Long> hand = bus.ask(new GetDrawDeckCardsAction(deck), OnDrawDeckCardsEvent.class).getDrawDeckCards();
		assertEquals(5, hand.size());
		assertTrue(hand.toString(), Arrays.asList(201L, 210L).containsAll(hand) && hand.stream().filter(id -> id == 210L).count() <= 2);

		// Deleting the only deck leaves this user's deck list empty.
		assertTrue(bus.ask(new DeleteDeckAction(deck), OnDeleteDeckResponseEvent.class).getSuccess());
		assertTrue(bus.ask(new GetDecksAction(), OnDecksEvent.class).getDecks().isEmpty());
	}
}
