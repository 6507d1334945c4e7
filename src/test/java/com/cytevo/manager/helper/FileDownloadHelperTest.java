/*
 * Runs FileDownloadHelper's three update checks twice against the server that StandInServerRule
 * provides, with a connected Wi-Fi network set through Robolectric's connectivity shadow. The
 * first round needs a tap on the download dialog. It then waits until the listener has seen three
 * finishes and the preferences hold an ETag for each file, and checks progress, the SQLite headers
 * and the file lengths. The second round reuses the same activity and the preferences left by the
 * first, and expects all three checks to finish with no download started and no new dialog.
 */
package com.cytevo.manager.helper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AppCompatActivity;

import com.cytevo.manager.R;
import com.cytevo.manager.StandInServerRule;
import com.cytevo.manager.listener.FileDownloadListener;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The cards, prices and scanner files fetched from the stand-in file store. */
@RunWith(RobolectricTestRunner.class)
public class FileDownloadHelperTest
{
	@Rule
	public StandInServerRule server = new StandInServerRule();

	/** Counts the listener calls, and keeps the highest progress of each file. */
	static class Listener implements FileDownloadListener
	{
		/**
		 * The test thread reads these in await polls while the helper reports into them, so atomic
		 * and concurrent types keep each read whole.
		 */
		final AtomicInteger starts = new AtomicInteger();
		final AtomicInteger finished = new AtomicInteger();
		final AtomicInteger errors = new AtomicInteger();
		final Map<String, Integer> progress = new ConcurrentHashMap<>();
		/** The length of the cards and prices files when the helper first names them as current. */
		final Map<String, Long> lengthWhenNamed = new ConcurrentHashMap<>();

		@Override public void onStart() { this.starts.incrementAndGet(); }
		@Override public void onRetry() { }
		@Override public void onError() { this.errors.incrementAndGet(); }
		/**
		 * Runs once for each finished file. Because putIfAbsent keeps only the first length seen,
		 * the first round can compare a file's length when a preference first named it with its
		 * final length.
		 */
		@Override public void onProcessFinished()
		{
			Context context = RuntimeEnvironment.getApplication();
			ManagerPreferencesHelper prefs = ManagerPreferencesHelper.getInstance();
			if (!prefs.getCardsFilename().isEmpty())
				this.lengthWhenNamed.putIfAbsent("cards", new File(FileDownloadHelper.getCardDatabaseFilePath(context)).length());
			if (!prefs.getPriceFilename().isEmpty())
				this.lengthWhenNamed.putIfAbsent("prices", new File(FileDownloadHelper.getPriceDbFilePath(context)).length());
			this.finished.incrementAndGet();
		}
		@Override public void onPriceDownloadUpdate() { }
		@Override public void onCardsDownloadUpdate() { }
		@Override public void onScannerDownloadUpdate() { }
		/**
		 * Merging with Math::max keeps the highest percent, so repeated or out-of-order reports
		 * still leave 100 once any report reached it.
		 */
		@Override public void PriceDownloadProgress(int p, Long downloaded, String size) { this.progress.merge("prices", p, Math::max); }
		@Override public void CardsDownloadProgress(int p, Long downloaded, String size) { this.progress.merge("cards", p, Math::max); }
		@Override public void ScannerDownloadProgress(int p, Long downloaded, String size) { this.progress.merge("scanner", p, Math::max); }
	}

	@Test
	public void firstCheckDownloadsTheThreeFilesAndTheNextGetsNotModified() throws Exception
	{
		Context context = RuntimeEnvironment.getApplication();
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Gives the application context a connected Wi-Fi network through the shadow
		// ConnectivityManager, before the helper is built with that context.
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
		Listener first = new Listener();
		check(new FileDownloadHelper(context, first, activity));
		// The first check opens the download dialog; its download button must be clicked before
		// any file transfer starts in this round.
		StandInServerRule.await(() -> ShadowDialog.getLatestDialog() != null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.bt_download).performClick();
		ManagerPreferencesHelper prefs = ManagerPreferencesHelper.getInstance();
		// The ETag preferences are awaited along with the three finishes, so the second round
		// starts only after each file has a stored ETag.
		StandInServerRule.await(() -> first.finished.get() == 3 && !prefs.getCardsDatabaseFileEtag().isEmpty()
				&& !prefs.getPricesFileEtag().isEmpty() && !prefs.getCytevoFileEtag().isEmpty());
		assertEquals(0, first.errors.get());
		assertEquals(3, first.starts.get());
		assertEquals(Integer.valueOf(100), first.progress.get("cards"));
		assertEquals(Integer.valueOf(100), first.progress.get("prices"));
		assertEquals(Integer.valueOf(100), first.progress.get("scanner"));
		// Every SQLite database file begins with the header string "SQLite format 3". Comparing
		// its first 15 bytes fails on an empty file or a non-database body.
		for (String path : Arrays.asList(FileDownloadHelper.getCardDatabaseFilePath(context), FileDownloadHelper.getPriceDbFilePath(context)))
			assertEquals("SQLite format 3", new String(Files.readAllBytes(new File(path).toPath()), 0, 15, "US-ASCII"));
		assertTrue(new File(FileDownloadHelper.getCytevoFilePath(context)).length() > 0);
		// Equal lengths show each database file was already at its final size when its filename
		// preference was first non-empty.
		assertEquals(Long.valueOf(new File(FileDownloadHelper.getCardDatabaseFilePath(context)).length()), first.lengthWhenNamed.get("cards"));
		assertEquals(Long.valueOf(new File(FileDownloadHelper.getPriceDbFilePath(context)).length()), first.lengthWhenNamed.get("prices"));

		// A new helper and listener, with the preferences left by the first round.
		Listener second = new Listener();
		FileDownloadHelper again = new FileDownloadHelper(context, second, activity);
		check(again);
		StandInServerRule.await(() -> second.finished.get() == 3);
		assertTrue(again.downloaded());
		// No onStart and the same latest dialog show that the second round neither downloaded nor
		// asked the user again.
		assertEquals(0, second.starts.get());
		assertEquals(0, second.errors.get());
		assertSame(dialog, ShadowDialog.getLatestDialog());
	}

	/** The three checks as SplashActivity starts them. */
	private static void check(FileDownloadHelper helper)
	{
		// Each check is called with false and an empty string, in the order prices, cards,
		// scanner. The assertions count only totals, so they do not depend on which file finishes
		// first.
		helper.checkIfNewPricesAvailable(false, "");
		helper.checkIfNewDatabaseAvailable(false, "");
		helper.checkIfNewCytevoAvailable(false, "");
	}
}
