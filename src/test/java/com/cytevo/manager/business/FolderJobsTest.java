/*
 * Runs the app's folder (inventory) actions through the bus handle that SeedDatabases.mount gives,
 * on the seeded cards and prices, under Robolectric. A test either asks for an action's response
 * event and checks it, or posts an action and then polls a query with until until its event shows
 * the change. Folder ids come from newFolder and card ids from the cards query, so each step
 * builds on the ones before it.
 */
package com.cytevo.manager.business;

import static org.junit.Assert.*;

import com.cytevo.manager.api.model.FolderCardModel;
import com.cytevo.manager.business.action.DeleteFolderAction;
import com.cytevo.manager.business.action.DeleteTradeCardsAction;
import com.cytevo.manager.business.action.EditFolderAction;
import com.cytevo.manager.business.action.GetCardsInFolderAction;
import com.cytevo.manager.business.action.GetCardsInTradeListAction;
import com.cytevo.manager.business.action.GetFolderExportAction;
import com.cytevo.manager.business.action.GetFoldersAction;
import com.cytevo.manager.business.action.MoveFolderCardAction;
import com.cytevo.manager.business.action.NewFolderCardAction;
import com.cytevo.manager.business.action.UpdateFolderCardQuantityAction;
import com.cytevo.manager.business.action.UpdateFolderCardTradeQuantityAction;
import com.cytevo.manager.business.action.UpdateFolderOrderAction;
import com.cytevo.manager.business.event.OnCardsInFolderEvent;
import com.cytevo.manager.business.event.OnCardsInTradeListEvent;
import com.cytevo.manager.business.event.OnDeleteFolderResponseEvent;
import com.cytevo.manager.business.event.OnDeleteTradeCardsResponseEvent;
import com.cytevo.manager.business.event.OnFolderExportEvent;
import com.cytevo.manager.business.event.OnFoldersEvent;
import com.cytevo.manager.business.event.OnNewFolderCardResponseEvent;
import com.cytevo.manager.business.model.FolderCardLayoutModel;
import com.cytevo.manager.business.model.FolderLayoutModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Inventory jobs over the bus, on the seed cards and prices. */
@RunWith(RobolectricTestRunner.class)
public class FolderJobsTest
{
	/**
	 * Assigned in mount before each test; every action and query of this class goes through it.
	 */
	private SeedDatabases bus;

	@Before
	public void mount() throws Exception
	{
		this.bus = SeedDatabases.mount();
	}

	/**
	 * Cards of one folder, queried with the same extra arguments as every other folder query here;
	 * two adds of the same card come back as one row.
	 */
	private List<FolderCardLayoutModel> cards(String folderId) throws Exception
	{
		return this.bus.ask(new GetCardsInFolderAction(folderId, "", false, "TOPLEFT"), OnCardsInFolderEvent.class).getCardsInFolder();
	}

	/**
	 * Adds the seed card in the given quantity; the bought date 20240315 is what the export later
	 * shows as 2024-03-15, and a failed add stops the test here.
	 */
	private void addCard(String folderId, int quantity) throws Exception
	{
		FolderCardModel card = SeedDatabases.folderCard(folderId, quantity);
		card.setDateBought(20240315);
		assertTrue(this.bus.ask(new NewFolderCardAction(card), OnNewFolderCardResponseEvent.class).getSuccess());
	}

	@Test
	public void folderIsCreatedEditedAndDeleted() throws Exception
	{
		// A new folder holds no cards.
		FolderLayoutModel folder = this.bus.newFolder("Dragons");
		assertEquals(0, folder.getCardQuantity());

		folder.setName("Fire deck box");
		// The edit is posted without waiting for a response, so the folder list is polled until
		// the new name shows.
		this.bus.post(new EditFolderAction(folder));
		this.bus.until(GetFoldersAction::new, OnFoldersEvent.class,
				e -> e.getFolders().stream().anyMatch(f -> "Fire deck box".equals(f.getName())));

		assertTrue(this.bus.ask(new DeleteFolderAction(folder.getFolderFriendlyId()), OnDeleteFolderResponseEvent.class).getSuccess());
		// Empty once the one folder is gone: the all-cards entry comes apart from getFolders,
		// through getAllCardsFolder.
		assertTrue(this.bus.ask(new GetFoldersAction(), OnFoldersEvent.class).getFolders().isEmpty());
	}

	@Test
	public void cardIsAddedCountedTradedExportedAndMoved() throws Exception
	{
		String binder = this.bus.newFolder("Binder").getFolderFriendlyId();
		String box = this.bus.newFolder("Box").getFolderFriendlyId();
		// Two adds of the same seed card into Binder merge into one row: 2 + 1 gives quantity 3.
		addCard(binder, 2);
		addCard(binder, 1);
		List<FolderCardLayoutModel> cards = cards(binder);
		assertEquals(1, cards.size());
		FolderCardLayoutModel card = cards.get(0);
		assertEquals("Emberwing Drake", card.getName());
		assertEquals(3, card.getQuantity());

		// Sets the stored quantity to 5; the local card model keeps 3, which is why it is set to 5
		// before the move below.
		this.bus.post(new UpdateFolderCardQuantityAction(5, 0, card.getFolderCardFriendlyId()));
		this.bus.until(() -> new GetCardsInFolderAction(binder, "", false, "TOPLEFT"), OnCardsInFolderEvent.class,
				e -> e.getCardsInFolder().get(0).getQuantity() == 5);

		// Two of the five copies marked for trade; the trade list then holds this one card with
		// trade quantity 2.
		this.bus.post(new UpdateFolderCardTradeQuantityAction(card.getFolderCardFriendlyId(), 2));
		this.bus.until(() -> new GetCardsInTradeListAction(""), OnCardsInTradeListEvent.class,
				e -> e.getCardsInFolder().size() == 1 && e.getCardsInFolder().get(0).getTradeQuantity() == 2);

		String text = this.bus.ask(new GetFolderExportAction(binder), OnFolderExportEvent.class).getExportText();
		// The export opens with the folder name and a blank line, and carries the card name, the
		// text "2.5, Normal" from the seed data and the date set in addCard.
		assertTrue(text, text.startsWith("Binder\n\n") && text.contains("Emberwing Drake") && text.contains("2.5, Normal")
				&& text.contains("2024-03-15"));

		card.setQuantity(5);
		// Moving all 5 copies to Box empties Binder.
		this.bus.post(new MoveFolderCardAction(card, 5, 0, box));
		this.bus.until(() -> new GetCardsInFolderAction(box, "", false, "TOPLEFT"), OnCardsInFolderEvent.class,
				e -> e.getCardsInFolder().size() == 1);
		assertTrue(cards(binder).isEmpty());
	}

	@Test
	public void folderDroppedAboveAllYourCardsComesFirst() throws Exception
	{
		for (String name : new String[] {"A", "B", "C"})
			this.bus.newFolder(name);
		OnFoldersEvent shown = this.bus.ask(new GetFoldersAction(), OnFoldersEvent.class);
		// The inventory list as it stands once C is dragged to the top, above the "All your cards" row.
		List<FolderLayoutModel> models = new ArrayList<>(shown.getFolders());
		// The test takes the folders in creation order, so index 2 is C; the list becomes C, All
		// your cards, A, B, with C dropped at position 0.
		FolderLayoutModel moved = models.remove(2);
		models.add(0, shown.getAllCardsFolder());
		models.add(0, moved);
		this.bus.post(new UpdateFolderOrderAction(models, moved, 0));
		// Polled until C heads the folder list.
		this.bus.until(GetFoldersAction::new, OnFoldersEvent.class, e -> "C".equals(e.getFolders().get(0).getName()));
	}

	@Test
	public void tradeListDeleteClearsEveryCardItNames() throws Exception
	{
		String[] folders = {this.bus.newFolder("Binder").getFolderFriendlyId(), this.bus.newFolder("Box").getFolderFriendlyId()};
		List<String> traded = new ArrayList<>();
		for (String folder : folders)
		{
			// Each folder gets two copies, one of them marked for trade, so the trade list reaches
			// two entries.
			addCard(folder, 2);
			traded.add(cards(folder).get(0).getFolderCardFriendlyId());
			this.bus.post(new UpdateFolderCardTradeQuantityAction(traded.get(traded.size() - 1), 1));
		}
		this.bus.until(() -> new GetCardsInTradeListAction(""), OnCardsInTradeListEvent.class, e -> e.getCardsInFolder().size() == 2);

		assertTrue(this.bus.ask(new DeleteTradeCardsAction(traded), OnDeleteTradeCardsResponseEvent.class).getSuccess());
		assertTrue(this.bus.ask(new GetCardsInTradeListAction(""), OnCardsInTradeListEvent.class).getCardsInFolder().isEmpty());
		// Deleting from the trade list leaves the folder's copies in place: Box still holds 2.
		assertEquals(2, cards(folders[1]).get(0).getQuantity());
	}
}
