package com.cytevo.manager.business;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;
import com.cytevo.appbase.helper.BusHelper;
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
 */
public class SeedDatabases
{
	private static int users;
	private static SeedDatabases listening;

	private final LinkedBlockingQueue<EventBase> events = new LinkedBlockingQueue<>();

	/** Mounts fresh seed files and a fresh user database, and listens on the bus. */
	public static SeedDatabases mount() throws Exception
	{
		Context context = RuntimeEnvironment.getApplication();
		build(FileDownloadHelper.getDatabaseFilePath(context, "cards"), "cards.sql");
		build(FileDownloadHelper.getPricesDatabaseFilePath(context, "prices"), "prices-tcgplayer.sql");
		ManagerPreferencesHelper.getInstance().setCardsFilename("cards");
		ManagerPreferencesHelper.getInstance().setPriceFilename("prices");
		ManagerPreferencesHelper.getInstance().setProfileUsername("tester" + ++users);
		CardRepository.setDatabaseUser(ManagerPreferencesHelper.getInstance().getProfileUsername());
		CardRepository.checkCardFileupdate(ManagerPreferencesHelper.getInstance().getCardsFilename());
		CardRepository.setPriceDatabase(ManagerPreferencesHelper.getInstance().getPriceFilename());
		if (listening != null)
			BusHelper.getInstance().unregister(listening);
		listening = new SeedDatabases();
		BusHelper.getInstance().register(listening);
		return listening;
	}

	private static void build(String path, String script) throws Exception
	{
		String sql = new String(Files.readAllBytes(Paths.get("stubs/server", script)), StandardCharsets.UTF_8);
		Files.deleteIfExists(Paths.get(path));
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(path, null);
		for (String statement : sql.replaceAll("(?m)^--.*$", "").split(";\\s*\n"))
			if (!statement.trim().isEmpty() && !statement.matches("(?s)\\s*(BEGIN|COMMIT|PRAGMA).*"))
				db.execSQL(statement);
		db.close();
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
		for (EventBase event; (event = this.events.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS)) != null; )
			if (type.isInstance(event) && event.getAction() == action)
				return type.cast(event);
		throw new AssertionError("no " + type.getSimpleName() + " answered " + action.getClass().getSimpleName());
	}

	/** For actions that answer nothing: asks with fresh queries until an answer passes the check. */
	public <E extends EventBase> E until(Supplier<ActionBase> query, Class<E> type, Predicate<E> check) throws InterruptedException
	{
		for (int i = 0; i < 100; i++, Thread.sleep(50))
		{
			E event = ask(query.get(), type);
			if (check.test(event))
				return event;
		}
		throw new AssertionError("no matching " + type.getSimpleName());
	}
}
