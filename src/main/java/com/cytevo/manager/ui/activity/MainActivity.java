/*
 * Hosts the app's bottom-navigation shell: it wires the tab bar to fragment navigation, chooses
 * the first screen, routes push and sign-in intents, and starts periodic data-file checks. On
 * first creation the stored ready-to-scan key decides between the onboarding scan screen and the
 * scan tab. Each tab handler follows the same rule: do nothing if the target is already active,
 * pop back to it if a fragment with its tag exists, or push a new one. Sign-in results arrive
 * through onNewIntent and update stored claims and the ViewModel's login-failed flag. On resume,
 * file checks are throttled by a timestamp shared with CheckNewFilesAvailable.
 */
package com.cytevo.manager.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.cytevo.appbase.eventbus.event.OnErrorEvent;
import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.manager.CytevoUtils;
import com.cytevo.manager.Constants;
import com.cytevo.manager.R;
import com.cytevo.manager.business.action.GetNewUserDeviceAction;
import com.cytevo.manager.helper.AppAuthHelper;
import com.cytevo.manager.helper.AppUpdateHelper;
import com.cytevo.manager.helper.ClaimsHelper;
import com.cytevo.manager.helper.FileDownloadHelper;
import com.cytevo.manager.helper.FirebaseAnalyticsHelper;
import com.cytevo.manager.helper.FirebaseCrashlyticsHelper;
import com.cytevo.manager.helper.ManagerPreferencesHelper;
import com.cytevo.manager.helper.NavigationHelper;
import com.cytevo.manager.helper.Sync2WayHelper;
import com.cytevo.manager.listener.FileDownloadListener;
import com.cytevo.manager.ui.activity.generated.MainActivityGenerated;
import com.cytevo.manager.ui.activity.viewModel.MainActivityViewModel;
import com.cytevo.manager.ui.fragment.DRHomeHolderFragment;
import com.cytevo.manager.ui.fragment.DRLandingPageFragment;
import com.cytevo.manager.ui.fragment.ListsFragment;
import com.cytevo.manager.ui.fragment.MoreFragment;
import com.cytevo.manager.ui.fragment.MoversHolderFragment;
import com.cytevo.manager.ui.fragment.ScanFragment;
import com.cytevo.manager.utils.FlavorUtilsKt;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Calendar;

public class MainActivity extends MainActivityGenerated {

	private static final String TAG = "MainActivity";
	private final NavigationHelper navigationHelper = NavigationHelper.getInstance();
	private final AppAuthHelper appAuthHelper = AppAuthHelper.getInstance();
	private MainActivityViewModel activityViewModel;
	/**
	 * Request code shared by both camera permission requests and matched in
	 * onRequestPermissionsResult; the three places must agree.
	 */
	private final int PERMISSION_CAMERA = 1;

	private BottomNavigationView bottomNavigationView;
	private AppUpdateHelper appUpdateHelper;

	/**
	 * Looks up the platform's config_showNavigationBar boolean by name; getIdentifier returns 0
	 * when the resource is absent, so a missing resource counts as no navigation bar.
	 */
	public boolean hasNavBar(Resources resources) {
		int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
		return id > 0 && resources.getBoolean(id);
	}

	/**
	 * Flavor key last stored as ready to scan; compared in onCreate to decide whether onboarding
	 * is shown for the current flavor.
	 */
	private String readytoscan;

	@Override
	protected int getLayoutRes() { return R.layout.activity_main; }

	@Override
	protected void setup() {
		super.setup();

		bottomNavigationView = findViewById(R.id.navigation);

		// The badge is only inflated until the user has opened the Dragon Riders tab once;
		// removeCustomBadge flips that preference.
		if (!ManagerPreferencesHelper.getInstance().hasAlreadySeenDragonRiders()) {
			showCustomBadge();
		}
		bottomNavigationView.setOnNavigationItemSelectedListener(onNavigationItemSelectedListener);

		// Load Cytevo if Exists
		CytevoUtils.nativeExpansionFileManager(FileDownloadHelper.getCytevoFilePath(this.getApplicationContext()));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		checkVersionUpdate();
		activityViewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);
		LogHelper.getInstance().info(TAG, "Started MainActivity");

		// Reads bottomNavigationView, so setup must already have assigned it by the time
		// super.onCreate returns.
		if(!hasNavBar(getResources())) {
			bottomNavigationView.setPadding(0,0,0,0);
		}

		readytoscan = ManagerPreferencesHelper.getInstance().getReadytoScan();
		// Initial routing runs only on a fresh start; after recreation the fragment manager
		// restores the previous screen instead.
		if (savedInstanceState == null) {
			// Each branch stores the current flavor's key before showing onboarding, so the next
			// fresh start skips straight to the scan tab; e.g. a stored "yugioh" key in a build
			// where isMTG is true stores "mtg" and shows onboarding once.
			if(FlavorUtilsKt.isMTG() && !readytoscan.equals("mtg")) {
				ManagerPreferencesHelper.getInstance().setReadytoScan("mtg");
				navigationHelper.navigateToOnboardingScanFragment(MainActivity.this);
			} else if (FlavorUtilsKt.isYugioh() && !readytoscan.equals("yugioh")) {
				ManagerPreferencesHelper.getInstance().setReadytoScan("yugioh");
				navigationHelper.navigateToOnboardingScanFragment(MainActivity.this);
			} else if (FlavorUtilsKt.isPokemon() && !readytoscan.equals("pokemon")) {
				ManagerPreferencesHelper.getInstance().setReadytoScan("pokemon");
				navigationHelper.navigateToOnboardingScanFragment(MainActivity.this);
			} else if (FlavorUtilsKt.isFaB() && !readytoscan.equals("fab")) {
				ManagerPreferencesHelper.getInstance().setReadytoScan("fab");
				navigationHelper.navigateToOnboardingScanFragment(MainActivity.this);
			} else {
				// Selecting the item first keeps the tab highlight in step with the screen shown,
				// whether or not camera permission is granted.
				bottomNavigationView.setSelectedItemId(R.id.navigation_scan_fragment);
				if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
						== PackageManager.PERMISSION_GRANTED) {
					navigationHelper.navigateToScanFragment(MainActivity.this);
				} else {
					ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.CAMERA}, PERMISSION_CAMERA);
				}
			}
		}

		// Verifica se vem ou nao um push
		if (getIntent().getExtras() != null) {
			// alguem clicou no push - deep link
			// se nao tiver detalhes - envia direto para a lista de alertas
			if (getIntent().getExtras().get("alert") != null && (getIntent().getExtras().get("alert").toString().contains("alert") || getIntent().getExtras().get("alert").toString().contains("deepLink"))) {
				navigationHelper.navigateToAlertListFragment(MainActivity.this);
			} else if (getIntent().getExtras().get("cardDetail") != null) {
				String cardId= getIntent().getExtras().get("cardDetail").toString();
				LogHelper.getInstance().info(TAG, "Deep Link Card Detail: " + cardId);
				navigationHelper.navigateToCardDetailHolderFragment(MainActivity.this, null, cardId);
			}
		}
	}

	/**
	 * Opening the tab clears the first-visit badge, then sends logged-in users through
	 * navigateToDragonRiders and everyone else to the landing page.
	 */
	private void setupDragonRiders() {
		removeCustomBadge();
		var fragment = this.fragmentHelper.getActiveFragment(this);
		if (AppAuthHelper.getInstance().isLoggedIn()) {
			navigateToDragonRiders();
		} else {
			// A null active fragment or one already on the landing page leaves the screen
			// unchanged.
			if (fragment != null && !(fragment instanceof DRLandingPageFragment)) {
				if (getSupportFragmentManager().findFragmentByTag("DRLandingPageFragment") == null) {
					navigationHelper.navigateToDRLandingPageFragment(MainActivity.this);
				} else {
					// Flag 0 pops entries above the named one but keeps it, reusing the existing
					// landing page; this relies on the fragment tag and back-stack name being the
					// same string.
					getSupportFragmentManager().popBackStackImmediate("DRLandingPageFragment", 0);
				}
			}
		}
	}

	/**
	 * Three outcomes: a rider with both API and vault scopes gets the home holder, a rider missing
	 * those scopes is sent to login, and a non-rider gets the landing page.
	 */
	private void navigateToDragonRiders(){
		var fragment = this.fragmentHelper.getActiveFragment(this);
		if (ManagerPreferencesHelper.getInstance().isADragonRider()) {
			if (ManagerPreferencesHelper.getInstance().hasApiAndVaultScopes()) {
				if (fragment != null && !(fragment instanceof DRHomeHolderFragment)) {
					if (getSupportFragmentManager().findFragmentByTag("DRHomeHolderFragment") == null) {
						navigationHelper.navigateToDRHomeHolderFragment(MainActivity.this);
					} else {
						getSupportFragmentManager().popBackStackImmediate("DRHomeHolderFragment", 0);
					}
				}
			} else {
				navigationHelper.navigateToLoginFragment(MainActivity.this);
			}
		} else {
			if (fragment != null && !(fragment instanceof DRLandingPageFragment)) {
				if (getSupportFragmentManager().findFragmentByTag("DRLandingPageFragment") == null) {
					navigationHelper.navigateToDRLandingPageFragment(MainActivity.this);
				} else {
					getSupportFragmentManager().popBackStackImmediate("DRLandingPageFragment", 0);
				}
			}
		}
	}

	/**
	 * The preference is set before the view work, so even if removal throws, setup will not
	 * inflate the badge again on the next launch.
	 */
	private void removeCustomBadge() {
		if (!ManagerPreferencesHelper.getInstance().hasAlreadySeenDragonRiders()) {
			try {
				ManagerPreferencesHelper.getInstance().setHasAlreadySeenDragonRiders(true);
				BottomNavigationMenuView bottomNavigationMenuView = (BottomNavigationMenuView) bottomNavigationView.getChildAt(0);
				// Assumes the Dragon Riders tab is the second menu item; any mismatch in the view
				// tree surfaces as an exception reported as non-fatal.
				View dragonRidersItemView = bottomNavigationMenuView.getChildAt(1);
				View customBadgeView = dragonRidersItemView.findViewById(R.id.notificationsBadgeTextView);
				ViewGroup parent = (ViewGroup) customBadgeView.getParent();
				parent.removeView(customBadgeView);
			} catch (Exception ex) {
				FirebaseCrashlyticsHelper.nonFatalException(ex);
			}
		}
	}

	private void showCustomBadge() {
		try {
			BottomNavigationMenuView bottomNavigationMenuView = (BottomNavigationMenuView) bottomNavigationView.getChildAt(0);
			BottomNavigationItemView dragonRidersItemView = (BottomNavigationItemView) bottomNavigationMenuView.getChildAt(1);
			// Attaching to the item view itself places the badge inside that tab, where
			// removeCustomBadge later finds it by id.
			LayoutInflater.from(this).inflate(R.layout.custom_badge, dragonRidersItemView, true);
		} catch (Exception ex) {
			FirebaseCrashlyticsHelper.nonFatalException(ex);
		}
	}

	private final BottomNavigationView.OnNavigationItemSelectedListener onNavigationItemSelectedListener
			= item -> {
		var fragment = this.fragmentHelper.getActiveFragment(this);

		switch (item.getItemId()) {
			case R.id.navigation_lists_fragment: {
				if (fragment != null && !(fragment instanceof ListsFragment)) {
					if (getSupportFragmentManager().findFragmentByTag("ListsFragment") == null) {
						navigationHelper.navigateToListsFragment(MainActivity.this);
					} else {
						getSupportFragmentManager().popBackStackImmediate("ListsFragment", 0);
					}
				}
				return true;
			}
			case R.id.navigation_dragon_raiders_fragment: {
				setupDragonRiders();
				return true;
			}
			case R.id.navigation_scan_fragment: {
				if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
						== PackageManager.PERMISSION_GRANTED) {
					// Without permission the request is made and navigation is left to
					// onRequestPermissionsResult.
					if (fragment != null && !(fragment instanceof ScanFragment)) {
						if (getSupportFragmentManager().findFragmentByTag("ScanFragment") == null) {
							navigationHelper.navigateToScanFragment(MainActivity.this);
						} else {
							getSupportFragmentManager().popBackStackImmediate("ScanFragment", 0);
						}
					}
				} else {
					ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.CAMERA}, PERMISSION_CAMERA);
				}
				return true;
			}
			case R.id.navigation_movers_fragment: {
				if (fragment != null && !(fragment instanceof MoversHolderFragment)) {
					// The open event is sent only when the screen actually changes, not when the
					// movers tab is tapped again while active.
					FirebaseAnalyticsHelper.sendEventOpenMovers();
					if (getSupportFragmentManager().findFragmentByTag("MoversHolderFragment") == null) {
						navigationHelper.navigateToMoversHolderFragment(MainActivity.this);
					} else {
						getSupportFragmentManager().popBackStackImmediate("MoversHolderFragment", 0);
					}
				}
				return true;
			}
			case R.id.navigation_more_fragment: {
				if (fragment != null && !(fragment instanceof MoreFragment)) {
					if (getSupportFragmentManager().findFragmentByTag("MoreFragment") == null) {
						navigationHelper.navigateToMoreFragment(MainActivity.this);
					} else {
						getSupportFragmentManager().popBackStackImmediate("MoreFragment", 0);
					}
				}
				return true;
			}
		}
		return true;
	};

	@Override
	public void onStart() {
		super.onStart();
		// Two-way sync is started both when the activity becomes visible and when it stops, using
		// the application context so no reference to this activity is held.
		Sync2WayHelper.startSync2Way(getApplicationContext());
	}

	@Override
	protected void onStop() {
		super.onStop();
		Sync2WayHelper.startSync2Way(getApplicationContext());
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
			@NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			case PERMISSION_CAMERA: {
				navigationHelper.navigateToScanFragment(MainActivity.this);
			}
		}
	}

	public BottomNavigationView getBottomNavigationView() {
		return this.bottomNavigationView;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		try {
			super.onNewIntent(intent);
			if (intent.getExtras() != null) {
				// The APP_AUTH extra marks a return from the sign-in flow; a logged-in user is
				// sent on to accept terms, an explicit success value to the profile, and anything
				// else sets the ViewModel's login-failed flag.
				if (intent.getExtras().get(Constants.APP_AUTH) != null) {
					if (AppAuthHelper.getInstance().isLoggedIn()) {
						ManagerPreferencesHelper.getInstance().updatePreferencesFromClaims(ClaimsHelper.getClaim(getApplicationContext()));
						activityViewModel.setLoginFailed(false);
						AppAuthHelper.getInstance().completeLogin(intent, () -> {
							if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
								// Popping after state has been saved throws IllegalStateException,
								// so on O and later the pop is skipped in that case while the
								// terms screen is still requested.
								if (!getSupportFragmentManager().isStateSaved()) {
									getSupportFragmentManager().popBackStack();
								}
							} else {
								getSupportFragmentManager().popBackStack();
							}
							navigationHelper.navigateToDRAcceptTermsFragment(MainActivity.this);
						});
					} else if (intent.getExtras().get(Constants.APP_AUTH).equals(Constants.APP_AUTH_SUCCESS)) {
						ManagerPreferencesHelper.getInstance().updatePreferencesFromClaims(ClaimsHelper.getClaim(getApplicationContext()));
						activityViewModel.setLoginFailed(false);
						AppAuthHelper.getInstance().completeLogin(intent, () -> {
							if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
								if (!getSupportFragmentManager().isStateSaved()) {
									getSupportFragmentManager().popBackStack();
								}
							} else {
								getSupportFragmentManager().popBackStack();
							}
							navigationHelper.navigateToProfileFragment(MainActivity.this);
						});
					} else {
						activityViewModel.setLoginFailed(true);
					}
				}
				// Unlike onCreate, only values containing "alert" route here; "deepLink" values
				// are not matched.
				if (intent.getExtras().get("alert") != null && intent.getExtras().get("alert").toString().contains("alert")) {
					// Deep Link - Sends you directly to a list of Alerts
					navigationHelper.navigateToAlertListFragment(MainActivity.this);
				}
			}
		}catch (Exception ex){
			FirebaseCrashlyticsHelper.nonFatalException(ex);
			// Any failure during intent handling is reported and printed, and the activity keeps
			// its current screen.
			System.out.println("teste intent "+ex.getMessage());
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void HandleOnErrorEvent(@NonNull OnErrorEvent event) {
	}

	/**
	 * Start time for the two-hour throttle; it is only read once checkFileOnce is true, so the
	 * MIN_VALUE start value never enters the subtraction.
	 */
	private long fileupdatetime = Long.MIN_VALUE;
	private boolean checkFileOnce = false;
	@Override
	public void onResume() {
		super.onResume();

		try {
			//**** Checking the file every 2 hours
			if (isNetworkAvailable(this)) {
				if (checkFileOnce) {
					long curTime = Calendar.getInstance().getTimeInMillis();
					long diffmillisec = curTime - fileupdatetime;
					// Integer division floors to whole hours: a check at 10:00 followed by a
					// resume at 11:59 gives 7,140,000 ms, which is 1 hour, so nothing runs; at
					// 12:00 it is 2 and the checks run.
					int diffHours = (int) (diffmillisec / (1000 * 60 * 60));
					if (diffHours >= 2) {
						this.CheckNewFilesAvailable(false);
					}
				} else {
					this.CheckNewFilesAvailable(false);
				}
			}
			//****
			this.busHelper.post(new GetNewUserDeviceAction(null));
		}
		catch (Exception e){
			LogHelper.getInstance().error(TAG, "onResume", e);
			FirebaseCrashlyticsHelper.nonFatalException(e);
		}
	}

	public void CheckNewFilesAvailable(boolean forcedDownload){
		// The time and flag are recorded before the downloads start, so the next interval is
		// measured from this call even if a check fails.
		fileupdatetime = Calendar.getInstance().getTimeInMillis();
		checkFileOnce=true;
		// A new helper is created per call; it reports through downloadListener, whose callbacks
		// ignore every event.
		FileDownloadHelper fileDownloadHelper = new FileDownloadHelper(this.getApplicationContext(), this.downloadListener, this);
		fileDownloadHelper.checkIfNewPricesAvailable(forcedDownload, "");
		fileDownloadHelper.checkIfNewDatabaseAvailable(forcedDownload, "");
		fileDownloadHelper.checkIfNewCytevoAvailable(forcedDownload, "");
	}

	public boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivityManager
				= (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager != null) {
			// Strictly above M, so M itself takes the legacy NetworkInfo path; the newer path
			// counts only cellular, Wi-Fi or ethernet transports as connected.
			if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.M) {
				NetworkCapabilities capabilities =
						connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
				// No active network yields null capabilities, which falls through to false.
				if (capabilities != null) {
					if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
						// mobile
						return true;
					} else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
						// wifi
						return true;
					} else return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
				}
			} else {
				try {
					NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
					if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
						return true;
					}
				} catch (Exception e) {
					FirebaseCrashlyticsHelper.nonFatalException(e);
					e.printStackTrace();
				}
			}
		}
		return false;
	}

	private final FileDownloadListener downloadListener = new FileDownloadListener() {
		@Override
		public void onScannerDownloadUpdate() {
		}

		@Override
		public void onPriceDownloadUpdate() {
		}

		@Override
		public void onCardsDownloadUpdate() {
		}

		@Override
		public void onError() {
		}

		@Override
		public void onRetry() {
		}

		@Override
		public void onStart() {
		}

		@Override
		public void onProcessFinished() {
		}

		@Override
		public void onMobileNetwork(String zipName, String scanDbStr, String priceDbStr) {
		}

		@Override
		public void ScannerDownloadProgress(int readBytes, Long total, String remaingtime) {
		}

		@Override
		public void CardsDownloadProgress(int count, Long total, String remaingtime) {
		}

		@Override
		public void PriceDownloadProgress(int count, Long total, String remaingtime) {
		}
	};

	private void checkVersionUpdate() {
		// The helper is kept in a field so it stays referenced after onCreate; this runs before
		// the ViewModel is created.
		appUpdateHelper = new AppUpdateHelper(this);
		appUpdateHelper.checkVersionWithFirebase();
	}
}
