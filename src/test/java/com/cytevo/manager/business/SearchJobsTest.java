/*
 * Runs advanced search and the price movers over the bus, on the seed cards and prices files.
 * Search is checked twice: once as a result count, then as a list after a set filter is added to
 * the same filter object. Movers are compared as formatted strings, so one assertion checks order
 * and values together.
 */
package com.cytevo.manager.business;

import static org.junit.Assert.*;

import com.cytevo.manager.business.action.GetAdvancedSearchCardsAction;
import com.cytevo.manager.business.action.GetAdvancedSearchNumberResultsAction;
import com.cytevo.manager.business.action.GetMoversAction;
import com.cytevo.manager.business.event.OnAdvancedSearchCardsEvent;
import com.cytevo.manager.business.event.OnAdvancedSearchNumberResultsEvent;
import com.cytevo.manager.business.event.OnMoversEvent;
import com.cytevo.manager.business.model.AdvSearchObject;
import com.cytevo.manager.business.model.MoverModel;
import com.cytevo.manager.business.model.MtgFilterCardModel;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Advanced search and movers over the bus, on the seed cards and prices. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest
{
	private SeedDatabases bus;

	@Before
	public void mount() throws Exception
	{
		// A fresh mount before each test gives each one new files and its own user.
		this.bus = SeedDatabases.mount();
	}

	@Test
	public void advancedSearchCountsAndListsTheMatchingPrintings() throws Exception
	{
		AdvSearchObject filter = new AdvSearchObject();
		// Attributes dark and earth with attack at least 1800: the seed data gives 4 matching
		// results.
		filter.getAttribute().addAll(Arrays.asList("dark", "earth"));
		filter.setAtk(" >= ");
		filter.setAtkNumber("1800");
		assertEquals(4, this.bus.ask(new GetAdvancedSearchNumberResultsAction(filter),
				OnAdvancedSearchNumberResultsEvent.class).getAdvancedSearchNumberResults());

		// Adding set 1 to the same filter narrows those results to one printing, SKS-EN020.
		filter.getSetsList().put(1L, "Skyforge Saga");
		List<MtgFilterCardModel> cards = this.bus.ask(new GetAdvancedSearchCardsAction(filter),
				OnAdvancedSearchCardsEvent.class).getAdvancedSearchCards();
		assertEquals(1, cards.size());
		assertEquals("Ironclad Sentinel", cards.get(0).getCardName());
		assertEquals("SKS-EN020", cards.get(0).getExpansion());
		assertEquals(205, cards.get(0).getLayoutId());
	}

	private List<String> movers(String type) throws Exception
	{
		// Formats each mover as name, expansion code, change and current price joined by spaces,
		// so comparing lists checks both order and numbers.
		List<MoverModel> movers = this.bus.ask(new GetMoversAction("ALL", type, "Weekly", 1, "changePrice", false, 100, 4.0F, false),
				OnMoversEvent.class).getMovers();
		return movers.stream().map(m -> m.getCardName() + " " + m.getExpansionCode() + " " + m.getChangePrice() + " " + m.getCurrentPrice())
				.collect(Collectors.toList());
	}

	/** Weekly change in price field 1, over 1.00 and 4 %, biggest first; smaller moves stay out. */
	@Test
	public void moversAreTheBiggestWeeklyChangesOverTheThresholds() throws Exception
	{
		// Winners come biggest rise first (6.48, then 3.81, then 1.56). Losers come biggest fall
		// first (-16.91, then -7.44, then -3.34).
		assertEquals(Arrays.asList("Emberwing Drake SKS 6.48 42.5", "Mirror Snare ASC 3.81 16.5", "Gale Harrier SKS 1.56 7.8"),
				movers("Winners"));
		assertEquals(Arrays.asList("Lumen Archon ASC -16.91 124.0", "Sunken Sanctuary TDR -7.44 29.75", "Tidecaller Sage TDR -3.34 18.9"),
				movers("Losers"));
	}
}
