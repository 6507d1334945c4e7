package com.cytevo.manager.business;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;
import com.cytevo.appbase.helper.BusHelper;
import com.cytevo.manager.api.enumeration.ActiveStatusEnumServiceEnum;
import com.cytevo.manager.api.enumeration.ConditionEnumServiceEnum;
import com.cytevo.manager.api.enumeration.DeckCardTypeEnumServiceEnum;
import com.cytevo.manager.api.model.AlertCardModel;
import com.cytevo.manager.api.model.DeckCardModel;
import com.cytevo.manager.api.model.DeckModel;
import com.cytevo.manager.api.model.FolderCardModel;
import com.cytevo.manager.api.model.FolderModel;
import com.cytevo.manager.api.model.WishListCardModel;
import com.cytevo.manager.business.action.GetFoldersAction;
import com.cytevo.manager.business.action.NewDeckAction;
import com.cytevo.manager.business.action.NewFolderAction;
import com.cytevo.manager.business.event.OnFoldersEvent;
import com.cytevo.manager.business.event.OnNewDeckResponseEvent;
import com.cytevo.manager.business.event.OnNewFolderResponseEvent;
import com.cytevo.manager.business.model.AlertCardLayoutModel;
import com.cytevo.manager.business.model.FolderLayoutModel;
import com.cytevo.manager.business.repository.CardRepository;
import com.cytevo.manager.helper.FileDownloadHelper;
import com.cytevo.manager.helper.ManagerPreferencesHelper;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.robolectric.RuntimeEnvironment;

/**
 * Builds the cards and prices files from stubs/server/*.sql, mounts them as the app does after a download
 * (stored file names, then the same CardRepository calls as SplashActivity.goToMainActivity), and talks to
 * the managers over the bus: an action is posted and the event built with that same action is awaited.
 * Builds the seed holdings the tests put in through the actions.
 */
public class SeedDatabases
{
	/**
	 * Gives each mount a new profile name, tester1, tester2 and so on, and so a fresh user
	 * database.
	 */
	private static int users;
	/**
	 * The only instance kept registered, so events reach one queue.
	 */
	private static SeedDatabases listening;

	/**
	 * Filled from the bus's async threads and drained by ask.
	 */
	private final LinkedBlockingQueue<EventBase> events = new LinkedBlockingQueue<>();

	/** Mounts fresh seed files and a fresh user database, and listens on the bus. */
	public static SeedDatabases mount() throws Exception
	{
		Context context = RuntimeEnvironment.getApplication();
		// Rebuilt from the SQL on each mount, so writes from earlier tests do not carry over.
		build(FileDownloadHelper.getDatabaseFilePath(context, "cards"), "cards.sql");
		build(FileDownloadHelper.getPricesDatabaseFilePath(context, "prices"), "prices-tcgplayer.sql");
		// The file names are stored before the CardRepository calls read them, in SplashActivity's
		// order: user, cards, then prices.
		ManagerPreferencesHelper.getInstance().setCardsFilename("cards");
		ManagerPreferencesHelper.getInstance().setPriceFilename("prices");
		ManagerPreferencesHelper.getInstance().setProfileUsername("tester" + ++users);
		CardRepository.setDatabaseUser(ManagerPreferencesHelper.getInstance().getProfileUsername());
		CardRepository.checkCardFileupdate(ManagerPreferencesHelper.getInstance().getCardsFilename());
		CardRepository.setPriceDatabase(ManagerPreferencesHelper.getInstance().getPriceFilename());
		return listen();
	}

	/** Listens on the bus (in place of the one listening before). */
	public static SeedDatabases listen()
	{
		if (listening != null)
			BusHelper.getInstance().unregister(listening);
		listening = new SeedDatabases();
		BusHelper.getInstance().register(listening);
		return listening;
	}

	private static void build(String path, String script) throws Exception
	{
		String sql = new String(Files.readAllBytes(Paths.get("stubs/server", script)), StandardCharsets.UTF_8);
		// Deleted first so the script runs on an empty file instead of on tables left from the
		// last build.
		Files.deleteIfExists(Paths.get(path));
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(path, null);
		for (String statement : sql.replaceAll("(?m)^--.*$", "").split(";\\s*\n"))
			if (!statement.trim().isEmpty() && !statement.matches("(?s)\\s*(BEGIN|COMMIT|PRAGMA).*"))
				db.execSQL(statement);
		db.close();
	}

	/** Emberwing Drakes (SKS-EN001, near mint, price bought 250) for the folder. */
	public static FolderCardModel folderCard(String folderId, int quantity)
	{
		FolderCardModel card = new FolderCardModel();
		card.setFK_Folder_FriendlyId(folderId);
		card.setFK_GameCard_Id(1L);
		card.setFK_PhysicalCard_Id(101L);
		card.setFK_Printing_Id(1L);
		card.setFK_Language_Id(1L);
		card.setCondition(ConditionEnumServiceEnum.NearMint);
		card.setQuantity(quantity);
		card.setPriceBought(250);
		return card;
	}

	/** The deck's cards of the layout and game card, in the given part of the deck. */
	public static DeckCardModel deckCard(String deck, long layout, long gameCard, int quantity, DeckCardTypeEnumServiceEnum type)
	{
		DeckCardModel card = new DeckCardModel();
		card.setFK_Deck_FriendlyId(deck);
		card.setQuantity(quantity);
		card.setFK_Layout_Id(layout);
		card.setFK_GameCard_Id(gameCard);
		card.setType(type);
		return card;
	}

	/** Tidecaller Sages (near mint) for the wish list. */
	public static WishListCardModel wish(int quantity)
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

	/** The layout's alert with the status: on the first printing, lower threshold 1000, from 2024-03-15. */
	public static AlertCardModel alert(AlertCardLayoutModel layout, ActiveStatusEnumServiceEnum status)
	{
		AlertCardModel alert = layout.getAlertCard();
		alert.setFK_CardPrinting_Id(1L);
		alert.setActiveStatus(status);
		alert.setLowerThreshold(1000);
		alert.setStartDate(20240315);
		return alert;
	}

	/** Creates a folder as the new-folder sheet does and returns it from the folder list. */
	public FolderLayoutModel newFolder(String name) throws InterruptedException
	{
		FolderModel model = new FolderModel();
		model.setName(name);
		model.setFK_CoverCard_Id(17092);
		assertTrue(ask(new NewFolderAction(model), OnNewFolderResponseEvent.class).getSuccess());
		return ask(new GetFoldersAction(), OnFoldersEvent.class).getFolders().stream().filter(f -> name.equals(f.getName())).findFirst()
				.orElseThrow(AssertionError::new);
	}

	/** Creates a deck as the new-deck sheet does. */
	public void newDeck(String name) throws InterruptedException
	{
		DeckModel model = new DeckModel();
		model.setName(name);
		model.setFK_CoverCard_Id(17092);
		assertTrue(ask(new NewDeckAction(model), OnNewDeckResponseEvent.class).getSuccess());
	}

	/** Every event reaches this handler by event inheritance. */
	public void onEventAsync(EventBase event)
	{
		this.events.add(event);
	}

	public void post(ActionBase action)
	{
		BusHelper.getInstance().post(action);
	}

	/** Posts the action and returns the event of that type answering it. */
	public <E extends EventBase> E ask(ActionBase action, Class<E> type) throws InterruptedException
	{
		BusHelper.getInstance().post(action);
		long end = System.currentTimeMillis() + 10000;
		// The 10 s deadline covers the whole wait, not each event; events of other types or for
		// other actions are dropped from the queue.
		for (EventBase event; (event = this.events.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS)) != null; )
			if (type.isInstance(event) && event.getAction() == action)
				return type.cast(event);
		throw new AssertionError("no " + type.getSimpleName() + " answered " + action.getClass().getSimpleName());
	}

	/** For actions that answer nothing: asks with fresh queries until an answer passes the check. */
	public <E extends EventBase> E until(Supplier<ActionBase> query, Class<E> type, Predicate<E> check) throws InterruptedException
	{
		// Up to 100 tries, with 50 ms between them; each try asks with a new action so identity
		// matching finds its own answer.
		for (int i = 0; i < 100; i++, Thread.sleep(50))
		{
			E event = ask(query.get(), type);
			if (check.test(event))
				return event;
		}
		throw new AssertionError("no matching " + type.getSimpleName());
	}
}
