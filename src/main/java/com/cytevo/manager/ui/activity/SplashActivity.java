/*
 * Runs the launch screen that makes sure the local prices, cards and scanner data files exist
 * before MainActivity opens. setup starts once Remote Config has been fetched, and takes one of
 * three paths: it downloads updated files named in the intent extras, goes straight on when the
 * files are already marked as downloaded, or starts a first download (asking for a connection if
 * there is none). FileDownloadHelper reports progress, completion, errors and mobile-network
 * warnings through downloadListener, and the user's choices in the warning dialog come back
 * through mobileNetworkListener. processesFinished counts each completion or error, and a round of
 * checks ends at three. goToMainActivity configures CardRepository, starts MainActivity and
 * finishes, and splashScreenIsDead then stops later callbacks from acting.
 */
package com.cytevo.manager.ui.activity;

import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.manager.Constants;
import com.cytevo.manager.FileSizeFormatter;
import com.cytevo.manager.R;
import com.cytevo.manager.business.repository.CardRepository;
import com.cytevo.manager.helper.AppAuthHelper;
import com.cytevo.manager.helper.DatabaseUploadHelper;
import com.cytevo.manager.helper.FileDownloadHelper;
import com.cytevo.manager.helper.FirebaseCrashlyticsHelper;
import com.cytevo.manager.helper.ManagerPreferencesHelper;
import com.cytevo.manager.helper.appauth.AuthStateManager;
import com.cytevo.manager.listener.FileDownloadListener;
import com.cytevo.manager.listener.MobileNetworkListener;
import com.cytevo.manager.ui.fragment.dialog.MobileNetworkWarningDialogFragment;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;
import java.util.Iterator;

import net.openid.appauth.AuthState;

/**
 * Holds no layout until a download callback inflates activity_splash, so view fields may be null
 * until then and are looked up again where they are used.
 */
public class SplashActivity extends AppCompatActivity {
    private static final String TAG = "SplashActivity";
    /**
     * setup looks these up before this class sets any layout, and downloadListener.onStart binds
     * them again right after inflating activity_splash, which replaces any earlier views.
     */
    private ProgressBar priceprogressBar, cardsProgressBar, scannerProgressBar;
    private RelativeLayout RL_retry, RL_filesmissing, RL_priceDatabase, RL_scannerDatabase, RL_cardsDatabase;
    private Intent intentMainActivity;
    private Button BT_retry, BT_retryFile;
    /**
     * Counts onProcessFinished and onError reports in the current round of checks. startDownloads
     * resets it to 0, and the listener acts once it reaches 3, one report for each of the prices,
     * database and scanner checks.
     */
    private int processesFinished = 0;
    /**
     * Number of update files expected in the update path. setup adds one for each of the scanner
     * and cards sizes that is present and not "304". onProcessFinished compares it with
     * processesFinished to decide when that path is done.
     */
    private int processupdateFinished = 0;
    /**
     * Keeps onMobileNetwork from stacking warning dialogs. Only DatabaseRetry clears it, so a
     * later warning can appear after a retry.
     */
    private boolean alreadyShowingDialog = false;
    /**
     * While true, onProcessFinished skips the three-report branch and falls through to the update
     * and cancel checks.
     */
    private boolean mobileNetwork = false;
    /**
     * Set as the first step of goToMainActivity, so callbacks still queued on the UI thread do not
     * start downloads or navigate again.
     */
    private boolean splashScreenIsDead = false;
    private TextView TV_pricedownloadsize, TV_scannerdownloadsize, TV_cardsdownloadsize;
    private FileDownloadHelper downloadHelper;
    /**
     * Time in SystemClock.elapsedRealtime milliseconds of the last accepted retry click, used by
     * checkmultipleclick.
     */
    private long mLastClickTime = 0;
    /**
     * Given to MobileNetworkWarningDialogFragment in showMobileNetworkWarning, so each dialog
     * button leads back into this activity's flow.
     */
    private final MobileNetworkListener mobileNetworkListener = new MobileNetworkListener() {
        @Override
        public void onContinueWithoutDownload() {
            goToMainActivity();
        }

        @Override
        public void onDownloadAnStart() {
            // Resets the round counter and reruns all three checks with updateDownload set to
            // true.
            startDownloads(true);
        }

        @Override
        public void onCloseApp() {
            // Shows the retry panel, and the activity stays open.
            DatabaseRetry();
        }

        @Override
        public void onMobileDownloadAnStart() {
            // Asks the existing helper to go ahead with the download over the mobile connection.
            startFileDownload();
        }
    };
    /**
     * Callbacks from FileDownloadHelper. Each one that touches views or the counters posts its
     * work with runOnUiThread, so that state is changed on the main thread.
     */
    private FileDownloadListener downloadListener = new FileDownloadListener() {
        @Override
        public void PriceDownloadProgress(int progress, Long downloadbytes, String filesize) {
            // The panel and label are fetched if missing because the layout may have been inflated
            // after the fields were last bound.
            runOnUiThread(() -> {
                if (RL_priceDatabase == null) {
                    RL_priceDatabase = findViewById(R.id.RL_priceDatabase);
                }
                RL_priceDatabase.setVisibility(View.VISIBLE);
                String downloaded = FileSizeFormatter.readableFileSize(downloadbytes);
                if (TV_pricedownloadsize == null) {
                    TV_pricedownloadsize = findViewById(R.id.TV_pricedownloadsize);
                }
                // Below 98 the label shows bytes downloaded over the total; from 98 up it shows
                // the total twice, so the label reads as complete before the last bytes are
                // counted. For example, progress 99 shows filesize + "/" + filesize.
                if (progress < 98) {
                    TV_pricedownloadsize.setText("");
                    TV_pricedownloadsize.setText(downloaded + "/" + filesize);
                } else {
                    TV_pricedownloadsize.setText("");
                    TV_pricedownloadsize.setText(filesize + "/" + filesize);
                }

                // The bar is not looked up here, so it depends on onStart or setup having bound
                // it.
                priceprogressBar.setProgress(progress);
            });
        }

        @Override
        public void CardsDownloadProgress(int progress, Long downloadbytes, String filesize) {
            runOnUiThread(() -> {
                if (RL_cardsDatabase == null) {
                    RL_cardsDatabase = findViewById(R.id.RL_cardsDatabase);
                }
                RL_cardsDatabase.setVisibility(View.VISIBLE);
                String downloaded = FileSizeFormatter.readableFileSize(downloadbytes);
                if (TV_cardsdownloadsize == null) {
                    TV_cardsdownloadsize = findViewById(R.id.TV_cardsdownloadsize);
                }
                if (progress < 98) {
                    TV_cardsdownloadsize.setText("");
                    TV_cardsdownloadsize.setText(downloaded + "/" + filesize);
                } else {
                    TV_cardsdownloadsize.setText("");
                    TV_cardsdownloadsize.setText(filesize + "/" + filesize);
                }
                cardsProgressBar.setProgress(progress);
            });
        }

        @Override
        public void ScannerDownloadProgress(int progress, Long downloadbytes, String filesize) {
            // Unlike the price and cards callbacks, this one null-checks each view before using
            // it, so a missing panel or label is skipped and does not throw.
            runOnUiThread(() -> {
                if (RL_scannerDatabase == null) {
                    RL_scannerDatabase = findViewById(R.id.RL_scannerDatabase);
                }
                if (TV_scannerdownloadsize == null) {
                    TV_scannerdownloadsize = findViewById(R.id.TV_scannerdownloadsize);
                }
                if (RL_scannerDatabase != null) {
                    RL_scannerDatabase.setVisibility(View.VISIBLE);
                }
                if (TV_scannerdownloadsize != null) {
                    if (progress < 98) {
                        TV_scannerdownloadsize.setText(FileSizeFormatter.readableFileSize(downloadbytes) + "/" + filesize);
                    } else {
                        TV_scannerdownloadsize.setText(filesize + "/" + filesize);

                    }
                }
                scannerProgressBar.setProgress(progress);
            });
        }

        @Override
        public void onStart() {
            try {
                runOnUiThread(() -> {
                    setContentView(R.layout.activity_splash);
                    priceprogressBar = findViewById(R.id.PricedownloadProgressBar);
                    cardsProgressBar = findViewById(R.id.cardsProgressBar);
                    scannerProgressBar = findViewById(R.id.scannerProgressBar);
                    RL_priceDatabase = findViewById(R.id.RL_priceDatabase);
                    RL_scannerDatabase = findViewById(R.id.RL_scannerDatabase);
                    RL_cardsDatabase = findViewById(R.id.RL_cardsDatabase);
                    TV_pricedownloadsize = findViewById(R.id.TV_pricedownloadsize);
                    TV_scannerdownloadsize = findViewById(R.id.TV_scannerdownloadsize);
                    TV_cardsdownloadsize = findViewById(R.id.TV_cardsdownloadsize);
                });
            } catch (Exception e) {
                FirebaseCrashlyticsHelper.nonFatalException(e);
            }
        }

        @Override
        public void onRetry() {
            DatabaseRetry();
        }

        @Override
        public void onError() {
            runOnUiThread(() -> {
                processesFinished++;
                if (processesFinished >= 3 && !splashScreenIsDead) {
                    if (areAllFilesDownloaded()) {
                        goToMainActivity();
                    } else {
                        try {
                            if (ManagerPreferencesHelper.getInstance().areFilesDownloaded()) {
                                goToMainActivity();
                            } else {
                                setContentView(R.layout.activity_splash);
                                RL_filesmissing = findViewById(R.id.RL_filesmissing);
                                BT_retryFile = findViewById(R.id.BT_retryFile);
                                RL_filesmissing.setVisibility(View.VISIBLE);
                                BT_retryFile.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Without a connection the click does nothing. With one,
                                        // the panel hides and a full update round restarts.
                                        if (isNetworkAvailable(SplashActivity.this)) {
                                            checkmultipleclick();
                                            RL_filesmissing.setVisibility(View.GONE);
                                            startDownloads(true);
                                        }
                                    }
                                });
                            }
                        } catch (Exception e) {
                            FirebaseCrashlyticsHelper.nonFatalException(e);
                        }
                    }
                }
            });
        }

        @Override
        public void onPriceDownloadUpdate() {

        }

        @Override
        public void onCardsDownloadUpdate() {

        }

        @Override
        public void onScannerDownloadUpdate() {

        }

        @Override
        public void onProcessFinished() {
            try {
                runOnUiThread(() -> {
                    processesFinished++;
                    if (processesFinished >= 3 && !mobileNetwork && !splashScreenIsDead) {
                        if (!downloadHelper.downloaded() && !areAllFilesDownloaded()) {
                            // startDownloads resets processesFinished, so this starts a new round
                            // of three reports and does not loop on the current count.
                            startDownloads(true);
                        } else {
                            goToMainActivity();
                        }
                    } else {
                        boolean filesDownloaded = ManagerPreferencesHelper.getInstance().areFilesDownloaded();
                        if (FileDownloadHelper.cancelDownload && filesDownloaded) {
                            goToMainActivity();
                        } else {
                            if (processesFinished == processupdateFinished) {
                                if (filesDownloaded) {
                                    goToMainActivity();
                                }
                            }
                        }
                    }
                });

            } catch (Exception e) {
                FirebaseCrashlyticsHelper.nonFatalException(e);
                e.printStackTrace();
            }
        }

        @Override
        public void onMobileNetwork(String scannersize, String pricessize, String databasesize) {
            runOnUiThread(() -> {
                if (!alreadyShowingDialog) {
                    alreadyShowingDialog = true;
                    if (areAllFilesDownloaded()) { // Files already downloaded
                        showMobileNetworkWarning(false, scannersize, pricessize, databasesize);
                    } else {
                        showMobileNetworkWarning(true, scannersize, pricessize, databasesize);
                    }

                }
            });
        }
    };

    /**
     * FragmentManager throws IllegalStateException when asked to show a dialog after the activity
     * state is saved. In that case a first download shows the Wi-Fi toast and stays here, while an
     * update goes straight on with the existing files.
     */
    private void showMobileNetworkWarning(final boolean firstDownload, String scannersize, String pricessize, String databasesize) {
        try {
            MobileNetworkWarningDialogFragment dialog = MobileNetworkWarningDialogFragment.newInstance();
            dialog.setMobileNetworkListener(mobileNetworkListener);
            dialog.setFirstTimeText(firstDownload);
            dialog.showFileSize(scannersize, pricessize, databasesize);
            dialog.show(getSupportFragmentManager(), "");
        } catch (IllegalStateException e) {
            if (firstDownload) {
                Toast.makeText(getApplicationContext(),R.string.mobile_data_usage_force_wifi, Toast.LENGTH_LONG).show();
            } else {
                goToMainActivity();
            }
        }
    }

    /**
     * No layout is set here. setup runs only when fetchAndActivate completes, whether or not it
     * succeeds, and the listener is tied to this activity's lifecycle.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FirebaseApp.initializeApp(getApplicationContext());
        FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener(this, task -> {
            LogHelper.getInstance().debug(TAG, "FirebaseRemoteConfig::addOnCompleteListener::task::" + task.isSuccessful());
            setup();
        });
    }


    /**
     * intentMainActivity must be created before getPushIntent and parseDeepLinkIntent, because
     * both add extras to it.
     */
    protected void setup() {
        priceprogressBar = findViewById(R.id.PricedownloadProgressBar);
        scannerProgressBar = findViewById(R.id.scannerProgressBar);
        cardsProgressBar = findViewById(R.id.cardsProgressBar);
        LogHelper.getInstance().info("MainActivity", "Started SplashActivity");
        intentMainActivity = new Intent(this, MainActivity.class);

        // Create channel to show notifications.
        createNotificationChannel();

        // Check if app was opened by push notification
        getPushIntent();

        // Check if app was opened by deep link
        parseDeepLinkIntent();

        boolean filesDownloaded = ManagerPreferencesHelper.getInstance().areFilesDownloaded();

        // The update path needs both the preference flag and intent extras. The flag is cleared at
        // once, so a later launch does not repeat the update.
        if (ManagerPreferencesHelper.getInstance().isDownloadUpdate() && (getIntent().getExtras() != null)) {
            ManagerPreferencesHelper.getInstance().setDownloadUpdate(false);
            String scannersize = getIntent().getExtras().getString("scannerSizeMb");
            String scannerfilename = getIntent().getExtras().getString("scannerFilename");

            String cardssize = getIntent().getExtras().getString("cardsSizeMb");
            String cardsfilename = getIntent().getExtras().getString("cardsFilename");
            String cytevoEtag = getIntent().getExtras().getString("cytevoEtag");
            String dbfileetag = getIntent().getExtras().getString("databaseFilesEtag");

            // For example, scannerSizeMb "12" and cardsSizeMb "304" give processupdateFinished 1,
            // so one finished report can end the update path.
            if (scannersize != null) {
                if (!scannersize.equals("304")) {
                    processupdateFinished++;
                }
            }
            if (cardssize != null) {
                if (!cardssize.equals("304")) {
                    processupdateFinished++;
                }
            }
            DownloadUpdates(cardssize, cardsfilename, scannersize, scannerfilename, cytevoEtag, dbfileetag);
        } else if (filesDownloaded) {
            goToMainActivity();
        } else {
            // The helper is created only when online. Offline, the dialog's retry button creates
            // it before starting downloads.
            if (isNetworkAvailable(this)) {
                downloadHelper = new FileDownloadHelper(getApplicationContext(), downloadListener, this);
                // Start download
                startDownloads(false);
            } else {
                InternetConnectionDialog(this);
            }
        }
        DatabaseUploadHelper.uploadIfNeeded(getApplicationContext());

        // A database file still named "CardRepository" is moved to a per-user name, for example
        // "CardRepositoryuser1" for profile user1. When no one is logged in it becomes
        // "CardRepositoryBACKUP". A logged-in user with an empty username leaves it in place.
        File oldDatabase = getDatabasePath("CardRepository");
        if (oldDatabase.exists()) {
            if (AppAuthHelper.getInstance().isLoggedIn()) {
                String profileUsername = ManagerPreferencesHelper.getInstance().getProfileUsername();
                if(!"".equals(profileUsername)){
                    oldDatabase.renameTo(getDatabasePath("CardRepository" + profileUsername));
                    LogHelper.getInstance().debug(TAG, "onCreate found old database. renamed to: CardRepository" + profileUsername);
                }else{
                    LogHelper.getInstance().debug(TAG, "onCreate found old database but no profile username. did nothing");
                }

            } else {
                oldDatabase.renameTo(getDatabasePath("CardRepositoryBACKUP"));
                LogHelper.getInstance().debug(TAG, "onCreate found old database. user not logged in. renamed to: CardRepositoryBACKUP");
            }
        }

        // Drop a stored auth state that still points at the old token endpoint
        AuthStateManager authManager = AuthStateManager.getInstance(this);
        // Each link in the chain is null-checked before tokenEndpoint.toString is called, so a
        // partial or empty stored state is left alone.
        if (authManager.getCurrent() != null && authManager.getCurrent().getAuthorizationServiceConfiguration() != null &&
                (authManager.getCurrent().getAuthorizationServiceConfiguration().tokenEndpoint != null) &&
                (authManager.getCurrent().getAuthorizationServiceConfiguration().tokenEndpoint.toString().contains("auth.sample-login.example"))) {
            // Replacing it with a new AuthState drops any tokens stored with the matched endpoint.
            authManager.replace(new AuthState());
            LogHelper.getInstance().debug(TAG, "onCreate found cytevo authstate. deleted.");
        }
    }

    /**
     * Only a VIEW intent whose path contains "/card/" passes a card id on. For example, a path of
     * /card/abc-123 puts "abc-123" under the "cardDetail" extra for MainActivity.
     */
    private void parseDeepLinkIntent() {
        // Check if app was opened by deep link
        Intent i = getIntent();
        String action = i.getAction();
        LogHelper.getInstance().info(TAG, "Deep Link Action: " + action);
        Uri uri = i.getData();
        LogHelper.getInstance().info(TAG, "Deep Link data: " + uri);
        if (action != null && action.equalsIgnoreCase(Intent.ACTION_VIEW)) {
            LogHelper.getInstance().info(TAG, "Deep Link Path: " + (uri != null ? uri.getPath() : null));
            if (uri != null && uri.getPath().contains("/card/")) {
                String cardFriendlyId = uri.getLastPathSegment();
                intentMainActivity.putExtra("cardDetail", cardFriendlyId);
                LogHelper.getInstance().info(TAG, "Deep Link card Friendly Id: " + cardFriendlyId);
            }
        }
    }

    /**
     * Each call builds a new helper that replaces any earlier one, so later retries and mobile
     * downloads act on this one.
     */
    private void DownloadUpdates(String cardsSizeMb, String cardsFilename, String scannerSizeMb, String scannerFilename, String cytevoEtag, String databaseFilesEtag) {
        downloadHelper = new FileDownloadHelper(getApplicationContext(), downloadListener, SplashActivity.this);
        downloadHelper.DownloadUpdatedFiles(cardsSizeMb, cardsFilename, scannerSizeMb, scannerFilename, cytevoEtag, databaseFilesEtag);
    }

    /**
     * Any extra key containing "deepLink" or "alert" marks the launch as coming from a
     * notification. Several matching keys just set the same "alert" extra again.
     */
    private void getPushIntent() {
        if (getIntent().getExtras() != null) {
            Iterator<String> iterator = getIntent().getExtras().keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                if (key.contains("deepLink") || key.contains("alert")) {
                    intentMainActivity.putExtra("alert", "alert");
                }
            }
        }
    }

    /**
     * Notification channels exist only from API 26 (O), so older devices skip this step.
     */
    private void createNotificationChannel() {
        // Create channel to show notifications.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = getString(R.string.default_notification_channel_id);
            String channelName = getString(R.string.default_notification_channel_name);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW));
        }
    }

    /**
     * The counter is reset before the three checks are issued, because the listener ends a round
     * when it has counted three reports.
     */
    private void startDownloads(boolean updateDownload) {
        processesFinished = 0;
        LogHelper.getInstance().debug(TAG, FirebaseRemoteConfig.getInstance().getString(Constants.REMOTE_CONFIG_DBVERSION_KEY));
        downloadHelper.checkIfNewPricesAvailable(updateDownload, "");
        downloadHelper.checkIfNewDatabaseAvailable(updateDownload, "");
        downloadHelper.checkIfNewCytevoAvailable(updateDownload, "");
    }

    /**
     * Runs after the user accepts downloading over mobile data in the warning dialog.
     */
    private void startFileDownload() {
        downloadHelper.DownloadFilesonMobileConnection();
    }

    /**
     * Sizes are truncated to whole MiB by integer division, and a missing file has length 0. The
     * database and scanner files must be at least 11 MiB and the prices file at least 1 MiB. For
     * example, a 10.9 MiB database gives 10, so the check fails. Any exception, including parseInt
     * on a value outside int range, gives false.
     */
    private boolean areAllFilesDownloaded() {
        boolean res = false;
        long scanner = 0;
        long price = 0;
        long database = 0;
        try {
            // Database
            String databaseUrl = FileDownloadHelper.getDatabaseFilePath(getApplicationContext(), "sync_data_latest");
            long length = new File(databaseUrl).length();
            database = length / 1024L / 1024L;
            int databaseSizeMb = Integer.parseInt(String.valueOf(database));

            // Cytevo
            String cytevoUrl = FileDownloadHelper.getCytevoFilePath(getApplicationContext());
            length = new File(cytevoUrl).length();
            scanner = length / 1024L / 1024L;
            int cytevoSizeMb = Integer.parseInt(String.valueOf(scanner));

            // Prices
            String priceUrl = FileDownloadHelper.getPricesDatabaseFilePath(getApplicationContext(), "pricesDb");
            length = new File(priceUrl).length();
            price = length / 1024L / 1024L;
            int priceSizeMb = Integer.parseInt(String.valueOf(price));

            if (databaseSizeMb > 10 && cytevoSizeMb > 10 && priceSizeMb > 0) {
                res = true;
            }
        } catch (Exception ignored) {
        }

        return res;
    }

    /**
     * Also sets the files-downloaded preference to true, so later launches take the direct path in
     * setup.
     */
    public void goToMainActivity() {
        //MAKE TARGET DATABASE
        splashScreenIsDead = true;
        String profilename = ManagerPreferencesHelper.getInstance().getProfileUsername();
        String databasefilename = ManagerPreferencesHelper.getInstance().getCardsFilename();
        String priceDbFilename = ManagerPreferencesHelper.getInstance().getPriceFilename();
        LogHelper.getInstance().debug(TAG,"goToMainActivity profilename="+profilename +" databasefilename: "+databasefilename);

        // An empty username selects "EmptyDB". A null username goes to the else branch and is
        // passed on unchanged.
        if(profilename!=null && profilename.equalsIgnoreCase("")){
            CardRepository.setDatabaseUser("EmptyDB");
        }else{
            CardRepository.setDatabaseUser(profilename);
        }

        if(databasefilename!=null && !databasefilename.equalsIgnoreCase("")){
            CardRepository.checkCardFileupdate(databasefilename);
        }

        if(priceDbFilename!=null && !priceDbFilename.equalsIgnoreCase("")){
            CardRepository.setPriceDatabase(priceDbFilename);
        }else{
            CardRepository.setPriceDatabase("EmptyPriceDB");
        }

        // Any database that is already mounted is unmounted after the user and file names above
        // have been set.
        if (CardRepository.isMounted()) {
            CardRepository.getInstance(getApplicationContext()).UnmountDatabase();
        }
        ManagerPreferencesHelper.getInstance().setFilesDownloaded(true);
        ManagerPreferencesHelper.getInstance().incrementAppOpenCountForInappReview();
        startActivity(intentMainActivity);
        finish();
    }

    /**
     * Records the time only when at least 1000 ms have passed since the last recorded click. A
     * click sooner than that leaves mLastClickTime unchanged.
     */
    public void checkmultipleclick() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
    }

    /**
     * Clears alreadyShowingDialog so a later mobile warning can appear, then inflates the layout
     * again to show the retry panel. The retry button uses the existing downloadHelper and acts
     * only when a network is available.
     */
    public void DatabaseRetry() {
        alreadyShowingDialog = false;
        try {
            runOnUiThread(() -> {
                setContentView(R.layout.activity_splash);
                RL_retry = findViewById(R.id.RL_retry);
                BT_retry = findViewById(R.id.BT_retry);
                RL_retry.setVisibility(View.VISIBLE);
                BT_retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isNetworkAvailable(SplashActivity.this)) {
                            RL_retry.setVisibility(View.GONE);
                            downloadHelper.downloadonRetry();
                        }
                    }
                });
            });
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
        }
    }

    /**
     * On API 24 and above, an active network with a cellular, Wi-Fi or Ethernet transport counts
     * as available; any other transport, or no capabilities, gives false. Older versions rely on
     * NetworkInfo.isConnected. Neither branch checks that the network actually reaches the
     * internet.
     */
    public boolean isNetworkAvailable(final Context context) {
        final ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));

        if (connectivityManager != null) {

            if (Build.VERSION.SDK_INT > 23) {
                final Network activeNetwork = connectivityManager.getActiveNetwork();
                final NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);

                if (networkCapabilities != null) {
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        return true;
                    }

                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        return true;
                    }

                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                        return true;
                    }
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

    /**
     * The dialog can't be cancelled by touching outside it or by back, so retry is the only way
     * out. Retry closes it only once a network is available. It then repeats the channel and
     * push-extra steps and starts a first download with a new helper.
     */
    private void InternetConnectionDialog(Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
        dialog.setContentView(R.layout.dialog_internet_connection);
        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();
        // This replaces the white background set above, so the window background ends up
        // transparent.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.CENTER);
        dialog.setCancelable(false);
        Button BT_retry = dialog.findViewById(R.id.BT_retry);
        BT_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isNetworkAvailable(SplashActivity.this)) {
                    dialog.dismiss();
                    createNotificationChannel();
                    getPushIntent();
                    downloadHelper = new FileDownloadHelper(getApplicationContext(), downloadListener, SplashActivity.this);
                    startDownloads(false);
                }
            }
        });
        dialog.show();
    }
}
