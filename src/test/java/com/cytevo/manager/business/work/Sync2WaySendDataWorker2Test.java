package com.cytevo.manager.business.work;

import static org.junit.Assert.*;

import android.content.Context;
import android.database.Cursor;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import com.cytevo.appbase.helper.BusHelper;
import com.cytevo.appbase.helper.StreamHelper;
import com.cytevo.manager.StandInServerRule;
import com.cytevo.manager.api.model.FolderModel;
import com.cytevo.manager.api.wrapper.SyncEntityWrapper;
import com.cytevo.manager.business.action.NewFolderAction;
import com.cytevo.manager.business.repository.CardRepository;
import com.cytevo.manager.helper.appauth.AuthStateManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Two-way sync: a folder made on the device goes to the web API and the server's answer is applied. */
@RunWith(RobolectricTestRunner.class)
public class Sync2WaySendDataWorker2Test
{
	@Test
	public void newFolderReachesTheServerAndTakesItsVersion() throws Exception
	{
		Context context = RuntimeEnvironment.getApplication();
		StandInServerRule.signIn(context);
		String name = "Binder " + UUID.randomUUID();
		FolderModel folder = new FolderModel();
		folder.setName(name);
		BusHelper.getInstance().post(new NewFolderAction(folder));
		StandInServerRule.await(() -> folderRow(context, name) != null);
		assertNull("not synced yet", folderRow(context, name)[0]);

		// The input Sync2WayHelper gives the work, with the tokens it gets the same way.
		AtomicReference<Data> input = new AtomicReference<>();
		AuthStateManager.getInstance(context).performActionWithFreshTokens(context, false, (access, id, ex) ->
				input.set(new Data.Builder().putString("SYNC_ACCESS_TOKEN", access).putString("SYNC_ID_TOKEN", id)
						.putBoolean("SYNC_AUTH_EXCEPTION", ex != null).build()));
		StandInServerRule.await(() -> input.get() != null);
		ExecutorService background = Executors.newSingleThreadExecutor();
		WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), input.get(), Collections.emptyList(),
				new WorkerParameters.RuntimeExtras(), 1, background, null, WorkerFactory.getDefaultWorkerFactory(), null, null);
		ListenableWorker worker = WorkerFactory.getDefaultWorkerFactory()
				.createWorkerWithDefaultFallback(context, Sync2WaySendDataWorker2.class.getName(), parameters);
		assertEquals(ListenableWorker.Result.success(), worker.startWork().get());
		background.shutdown();

		String[] row = folderRow(context, name);
		assertNotNull("server version stored", row[0]);
		assertNull("no local change pending", row[1]);
		for (SyncEntityWrapper pending : CardRepository.getInstance(context).sendDataToSync(100))
			assertNotEquals("Folder", pending.getEntityName());

		HttpURLConnection get = (HttpURLConnection) new URL(FirebaseRemoteConfig.getInstance().getString("sync_api_url") + "api/v1/sync").openConnection();
		get.setRequestProperty("Authorization", "Bearer " + input.get().getString("SYNC_ACCESS_TOKEN"));
		JSONArray changes = new JSONObject(StreamHelper.inputStreamToString(get.getInputStream(), "UTF-8")).getJSONArray("data");
		boolean onServer = false;
		for (int i = 0; i < changes.length(); i++)
		{
			JSONObject entity = changes.getJSONObject(i).getJSONObject("entity");
			onServer |= name.equals(entity.optString("name")) && row[0].equals(entity.optString("version"));
		}
		assertTrue("the server keeps the folder with the version the device stored", onServer);
	}

	/** dataVersion and updatedAt of the folder named so, or null when there is none. */
	private static String[] folderRow(Context context, String name)
	{
		try (Cursor cursor = CardRepository.getInstance(context).getReadableDatabase()
				.rawQuery("select dataVersion, updatedAt from Folder where Name = ?", new String[]{name}))
		{
			return cursor.moveToFirst() ? new String[]{cursor.getString(0), cursor.getString(1)} : null;
		}
	}
}
