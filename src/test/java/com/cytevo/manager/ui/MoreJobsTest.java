/*
 * Exercises the scan screen, the subscription path and the More menu under Robolectric. One test
 * writes a blank camera frame and checks that scanning shows no error. Two follow the house ad
 * into the pre-subscription and subscription screens, checking that a buy attempt without billing
 * leaves the account's subscription as "free". The last walks More through settings, a marketplace
 * switch that downloads and mounts a new prices file, help links and the about screen. Shared
 * state is read through ManagerPreferencesHelper and remote config.
 */
package com.cytevo.manager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cytevo.manager.R;
import com.cytevo.manager.StandInServerRule;
import com.cytevo.manager.helper.ManagerPreferencesHelper;
import com.cytevo.manager.helper.appauth.AuthStateManager;
import com.cytevo.manager.ui.activity.MainActivity;
import com.cytevo.manager.ui.fragment.AboutFragment;
import com.cytevo.manager.ui.fragment.HelpAndSupportFragment;
import com.cytevo.manager.ui.fragment.MarketplacesFragment;
import com.cytevo.manager.ui.fragment.MoreFragment;
import com.cytevo.manager.ui.fragment.PreSubscriptionFragment;
import com.cytevo.manager.ui.fragment.ScanFragment;
import com.cytevo.manager.ui.fragment.SettingsFragment;
import com.cytevo.manager.ui.fragment.SubscriptionFragment;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Scan screen (camera frames, house ad), premium subscription, and the More menu: settings, marketplace, help, about. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MoreJobsTest
{
	@Rule
	public StandInServerRule server = new StandInServerRule();

	@Test
	public void scanScreenTakesCameraFramesAndRecognizesNoCard() throws Exception
	{
		Context context = RuntimeEnvironment.getApplication();
		// ImageIO.write cannot create the directory, so it is made first.
		context.getFilesDir().mkdirs();
		// A blank 64x48 RGB image, so the frame has nothing to recognise.
		ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", new File(context.getFilesDir(), "camera_frame.jpg"));
		MainActivity main = StartTest.startOnScan();
		// The preview image is the first child of camera_view; a non-null drawable shows that a
		// frame arrived.
		ImageView preview = (ImageView) ((ViewGroup) main.findViewById(R.id.camera_view)).getChildAt(0);
		StandInServerRule.await(() -> preview.getDrawable() != null);
		// The pause gives the scanner time to process frames and raise any error before the screen
		// and snackbar are checked.
		Thread.sleep(1000);
		StartTest.assertShows(main, ScanFragment.class);
		assertNull("no scanner error", main.findViewById(R.id.snackbar_text));
	}

	@Test
	public void houseAdOnScanOpensPreSubscription() throws Exception
	{
		MainActivity main = StartTest.startOnScan();
		ImageView ad = main.findViewById(R.id.ad_image);
		// The ad view is visible before its image loads; the wait below covers the image.
		assertEquals(View.VISIBLE, ad.getVisibility());
		// The served ad group's image comes through Glide, after the screen shows.
		StandInServerRule.await(() -> ad.getDrawable() != null);
		ad.performClick();
		StartTest.assertShows(main, PreSubscriptionFragment.class);
	}

	@Test
	public void subscribingWithoutPlayBillingBuysNothing() throws Exception
	{
		// Signed in first, so the account's claims can be refreshed at the end.
		StandInServerRule.signIn(RuntimeEnvironment.getApplication());
		MainActivity main = StartTest.startOnScan();
		main.findViewById(R.id.ad_image).performClick();
		StartTest.assertShows(main, PreSubscriptionFragment.class);
		main.findViewById(R.id.BT_proceed).performClick();
		StartTest.assertShows(main, SubscriptionFragment.class);
		main.findViewById(R.id.efab_buy).performClick();
		// The pause lets any purchase flow start. The screen must still be the subscription
		// screen, with the yearly price label empty.
		Thread.sleep(1000);
		StartTest.assertShows(main, SubscriptionFragment.class);
		assertEquals("", StartTest.text(main, R.id.Tv_yearlyprice));
		// The account's claims, fresh from the sign-in server, still show no subscription.
		AtomicBoolean refreshed = new AtomicBoolean();
		// The callback sets the flag only when no exception is passed, so the wait below succeeds
		// only after a refresh without error.
		AuthStateManager.getInstance(main).performActionWithFreshTokens(main, true, (access, id, ex) -> refreshed.set(ex == null));
		StandInServerRule.await(refreshed::get);
		assertEquals("free", ManagerPreferencesHelper.getInstance().getSubscriptionName());
	}

	@Test
	public void settingsRecheckPricesMarketplaceDownloadsItsPricesHelpAndAbout() throws Exception
	{
		MainActivity main = StartTest.launch();
		main.getBottomNavigationView().findViewById(R.id.navigation_more_fragment).performClick();
		StartTest.assertShows(main, MoreFragment.class);
		ManagerPreferencesHelper.getInstance().setPriceLatestCheck("announced");
		main.findViewById(R.id.btn_menu_settings).performClick();
		StartTest.assertShows(main, SettingsFragment.class);
		main.findViewById(R.id.btn_price_download).performClick();
		// The up-to-date marker turns visible once the price check started by the download button
		// finishes.
		StandInServerRule.await(() -> main.findViewById(R.id.price_up_to_date).getVisibility() == View.VISIBLE);

		main.onBackPressed();
		StartTest.assertShows(main, MoreFragment.class);
		main.findViewById(R.id.btn_menu_marketplace).performClick();
		StartTest.assertShows(main, MarketplacesFragment.class);
		// The screen's price labels arrive first, as a user sees them before choosing: their queries
		// must not run on the repository that the new prices file unmounts.
		StandInServerRule.await(() -> ((ViewGroup) main.findViewById(R.id.rg_price_display)).getChildAt(0).getVisibility() == View.VISIBLE);
		DeckAndSearchScreensTest.settle();
		// The current file name is remembered so the wait can tell when a different prices file
		// has replaced it.
		String tcgplayerPrices = ManagerPreferencesHelper.getInstance().getPriceFilename();
		main.findViewById(R.id.market_cardmarket).performClick();
		// The spinner goes once the new prices file is swapped in and mounted.
		StandInServerRule.await(() -> !tcgplayerPrices.equals(ManagerPreferencesHelper.getInstance().getPriceFilename())
				&& main.findViewById(R.id.progressBar).getVisibility() == View.GONE);
		assertEquals("mkm", ManagerPreferencesHelper.getInstance().getMarketplaceLabel());
		// The prices database file is the stored name plus ".sqlite" in the files directory, and
		// it must not be empty.
		assertTrue(new File(main.getFilesDir(), ManagerPreferencesHelper.getInstance().getPriceFilename() + ".sqlite").length() > 0);

		main.onBackPressed();
		StartTest.assertShows(main, MoreFragment.class);
		main.findViewById(R.id.btn_menu_help_support).performClick();
		StartTest.assertShows(main, HelpAndSupportFragment.class);
		main.findViewById(R.id.btn_help_support_report_problems).performClick();
		Intent mail = shadowOf(main).getNextStartedActivity();
		// Only the part before '?' is compared, which drops any query that follows the recipient.
		assertEquals("support@decktool.example", mail.getData().getSchemeSpecificPart().split("\\?")[0]);
		main.findViewById(R.id.btn_help_support_privacy_policy).performClick();
		// The privacy link opened must be exactly the URL that remote config holds.
		assertEquals(FirebaseRemoteConfig.getInstance().getString("privacy_policy_url"), shadowOf(main).getNextStartedActivity().getDataString());
		main.onBackPressed();
		StartTest.assertShows(main, MoreFragment.class);
		main.findViewById(R.id.btn_menu_about).performClick();
		StartTest.assertShows(main, AboutFragment.class);
		assertEquals("v1.0", StartTest.text(main, R.id.tv_version_name));
	}
}
