/*
 * Checks three remote files for newer versions, asks the user whether to fetch them, and downloads
 * them to app storage: the cards database, the scanner file and a per-region prices database. Each
 * check method sends a conditional GET for a latest.json manifest with the stored ETag. A 304
 * answer marks that file unchanged, and any other answer is parsed for a file name, a size and a
 * description. The check callbacks store these values in fields, and the dialog, retry and
 * download methods read them later, so a check must finish before its download can start.
 * Downloads go through OkHttp clients whose interceptors report progress. Cards and prices are
 * written to timestamped temporary files and then renamed in preferences, while the scanner file
 * is overwritten in place.
 */
package com.cytevo.manager.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.appbase.helper.StreamHelper;
import com.cytevo.appbase.helper.StringHelper;
import com.cytevo.manager.Constants;
import com.cytevo.manager.FileSizeFormatter;
import com.cytevo.manager.R;
import com.cytevo.manager.business.repository.CardRepository;
import com.cytevo.manager.listener.FileDownloadListener;
import com.cytevo.manager.listener.ProgressListenerT;
import com.cytevo.manager.ui.activity.SplashActivity;
import com.cytevo.manager.ui.controller.ProgressResponseBody;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

import org.json.JSONException;
import org.json.JSONObject;

public class FileDownloadHelper {

    private static final String TAG = "FileDownloadHelper";
    /**
     * One progress listener per download kind, each wired into its own OkHttp client in the
     * constructor, so progress from parallel downloads reaches the matching listener method.
     */
    private final ProgressListenerT priceprogressListener;
    private final ProgressListenerT cardsprogressListener;
    private final ProgressListenerT scannerprogressListener;
    /**
     * ETag of the cards manifest response. It is written to preferences as the file ETag only
     * after the cards file has been fully written.
     */
    private String databaseEtagFinal;
    private String databaselastUpdate;
    private File CardsoutputFile;
    private File PriceOutputFile;
    private String cardsFilename;
    private String scannerFilename;
    private String priceFileName;
    /**
     * Highest byte count already reported for the running download. It filters out repeated
     * updates and is reset to 0 when a download finishes, so the next download reports again from
     * the start.
     */
    private long pricegeneralBytesRead = 0;
    private long scannergeneralBytesRead = 0;
    private long cardsgeneralBytesRead = 0;
    /**
     * Raw byte sizes read from the manifest's "fileUploadedLengthZip" field. optLong gives 0 when
     * the field is absent.
     */
    private Long pricedatabasesize = 0L;
    private Long scannerdatabasesize = 0L;
    private Long cardsdatabasesize = 0L;
    /**
     * Each size string has three states that the rest of the class branches on: "" means that
     * file's check has not answered yet, "304" means the server reported it unchanged, and any
     * other value is the formatted size of a newer file.
     */
    private String cardsSizeMb = "";
    private String ScannerSizeMb = "";
    private String priceSizeMb = "";
    /**
     * Read once from preferences in the constructor and never reassigned in this class. When
     * false, the class runs the first-install flow; when true, it runs the update flow, where
     * prices refresh silently and cards and scanner go through the splash screen.
     */
    private boolean filesDownloaded = false;
    /**
     * Set to true only when the user cancels the download dialog while files already exist, so
     * other code can tell that the update was declined.
     */
    public static boolean cancelDownload;
    private FileDownloadListener downloadListener;
    private Context appContext;
    private Activity activity;
    /**
     * Kept in a field so DownloadSizeDialog can see that a dialog is already showing and avoid
     * stacking a second one when several checks finish.
     */
    private Dialog dialog;
    private String scannerEtagFinal;
    private String pricesEtagFinal;
    /**
     * Has no interceptor and is used for the small manifest requests. The other three clients
     * report body progress for the actual file downloads.
     */
    private OkHttpClient basicOkHttpClient;
    private OkHttpClient priceOkHttpClient;
    private OkHttpClient CardsOkHttpClient;
    private OkHttpClient scannerOkHttpClient;
    private String pricedescription;
    private String cardsdescription;
    private String scannerdescription;
    private String pricelastUpdate;
    private String scannerlastUpdate;

    /**
     * Creates the helper and the HTTP clients whose download progress is reported to the listener.
     *
     * @param activity the activity used to show the download dialogs
     */
    public FileDownloadHelper(Context context, FileDownloadListener listener, Activity activity) {
        // Receives byte counts from ProgressResponseBody as the price body is read, and turns them
        // into percentages for the listener only during the first-install flow.
        priceprogressListener = new ProgressListenerT() {

            @Override
            public void update(long bytesRead, long contentLength, boolean done) {
                // Once the initial files exist, a finished price download reports no progress and
                // does not end the overall process, because it happens silently in the background.
                // The swap itself runs once the file has been written and closed.
                if (!filesDownloaded) {
                    if (done) {

                        // Resetting to 0 lets the first update of a later price download pass the
                        // bytesRead check below.
                        pricegeneralBytesRead = 0;

                    } else {
                        // A contentLength of -1 means the response gave no length, so no
                        // percentage can be computed and the update is dropped.
                        if (contentLength != -1) {
                            if (bytesRead > pricegeneralBytesRead) {
                                pricegeneralBytesRead = bytesRead;
                                // Multiplying before dividing keeps integer precision, and long
                                // arithmetic avoids overflow. For example, 5,242,880 of 10,485,760
                                // bytes gives 524,288,000 / 10,485,760 = 50.
                                int downloadProgress = (int) (100 * bytesRead / contentLength);
                                downloadListener.PriceDownloadProgress(downloadProgress, bytesRead, priceSizeMb);
                            }
                        }
                    }
                }
            }
        };


        // Unlike the price listener, this one has no filesDownloaded gate, so cards progress is
        // reported in both the first-install and the update flow.
        cardsprogressListener = new ProgressListenerT() {

            @Override
            public void update(long bytesRead, long contentLength, boolean done) {

                // The file swap and the finished notice run once the file has been closed, swap
                // first, so listeners see the new file name.
                if (done) {

                    cardsgeneralBytesRead = 0;

                } else {
                    if (contentLength != -1) {
                        if (bytesRead > cardsgeneralBytesRead) {
                            cardsgeneralBytesRead = bytesRead;
                            int downloadProgress = (int) (100 * bytesRead / contentLength);
                            downloadListener.CardsDownloadProgress(downloadProgress, bytesRead, cardsSizeMb);
                        }
                    }
                }
            }
        };


        // Same filtering as the cards listener: progress is sent only when the length is known and
        // the byte count has grown.
        scannerprogressListener = new ProgressListenerT() {
            @Override
            public void update(long bytesRead, long contentLength, boolean done) {
                // The scanner file is written under a fixed name, so unlike cards and prices there
                // is no temporary file to swap when it finishes. The finished notice runs once the
                // file has been closed.
                if (done) {

                    scannergeneralBytesRead = 0;

                } else {
                    if (contentLength != -1) {
                        if (bytesRead > scannergeneralBytesRead) {
                            scannergeneralBytesRead = bytesRead;
                            int downloadProgress = (int) (100 * bytesRead / contentLength);
                            downloadListener.ScannerDownloadProgress(downloadProgress, bytesRead, ScannerSizeMb);
                        }
                    }
                }
            }
        };
        // The manifest client. Its responses are read in one go, so no progress tracking is
        // needed.
        basicOkHttpClient = new OkHttpClient();
        // The network interceptor swaps the response body for a ProgressResponseBody. Progress is
        // therefore reported as the caller consumes the body, during writeAll in the download
        // methods, not when the headers arrive.
        priceOkHttpClient = new OkHttpClient.Builder()
                .addNetworkInterceptor(chain -> {
                    Response originalResponse = chain.proceed(chain.request());
                    return originalResponse.newBuilder()
                            .body(new ProgressResponseBody(originalResponse.body(), priceprogressListener))
                            .build();
                })
                .build();
        CardsOkHttpClient = new OkHttpClient.Builder()
                .addNetworkInterceptor(chain -> {
                    Response originalResponse = chain.proceed(chain.request());
                    return originalResponse.newBuilder()
                            .body(new ProgressResponseBody(originalResponse.body(), cardsprogressListener))
                            .build();
                })
                .build();
        scannerOkHttpClient = new OkHttpClient.Builder()
                .addNetworkInterceptor(chain -> {
                    Response originalResponse = chain.proceed(chain.request());
                    return originalResponse.newBuilder()
                            .body(new ProgressResponseBody(originalResponse.body(), scannerprogressListener))
                            .build();
                })
                .build();

        this.activity = activity;
        this.appContext = context;
        this.downloadListener = listener;

        // Snapshot of whether the initial files exist. The cancel button re-reads the preference,
        // but every other branch uses this cached value.
        filesDownloaded = ManagerPreferencesHelper.getInstance().areFilesDownloaded();

    }

    /**
     * Asks whether a newer cards database exists. The result is left in cardsSizeMb and
     * cardsFilename, and the answer leads to a dialog, a mobile-network callback, a finish signal
     * or nothing. The last argument chooses how many other checks must have answered before the
     * dialog appears: an empty value waits for the scanner too, and any other value needs only
     * cards.
     */
    public void checkIfNewDatabaseAvailable(final boolean ignoreMobileConnection, String last) {
        // The key comes from Remote Config and has its ampersands escaped, then it is appended
        // directly after the file name when the URL is built.
        String privateKey = FirebaseRemoteConfig.getInstance().getString(Constants.REMOTE_CONFIG_PRIVATE_KEY);
        privateKey = fixStoragePrivateKey(privateKey);

        String databaseFileEtag = ManagerPreferencesHelper.getInstance().getCardsDatabaseFileEtag();

        LogHelper.getInstance().info(TAG, "checkIfNewDatabaseAvailable. Etag: " + databaseFileEtag);

        // The URL is the Remote Config base plus "latest.json" plus the key. Sending the stored
        // ETag in If-None-Match lets the server answer 304 when the manifest has not changed.
        FirebasePerfOkHttpClient.enqueue(basicOkHttpClient.newCall(new Request.Builder()
                .url(FirebaseRemoteConfig.getInstance().getString(Constants.REMOTE_CONFIG_DBVERSION_KEY) + "latest.json" + privateKey)
                .header("If-None-Match", databaseFileEtag)
                .build()), new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogHelper.getInstance().error(TAG, "checkIfNewDatabaseAvailable. onFailure ", e);
                downloadListener.onError();
            }

            @Override
            public void onResponse(Call call, Response response) {
                LogHelper.getInstance().info(TAG, "checkIfNewDatabaseAvailable. onResponse. code: " + response.code());
                // The ETag is read for every response, including 304, and is kept for later. It
                // only becomes the stored file ETag after a successful download.
                databaseEtagFinal = response.headers().get("ETag");
                if (response.code() == 304) {
                    // Stores the literal "304" as the size to mark cards as unchanged for the
                    // dialog and download methods.
                    cardsSizeMb = String.valueOf(response.code());
                    if (filesDownloaded) {
                        // In the update flow, unchanged cards show the dialog only if the scanner
                        // check has already answered with a newer file. Its 304 branch mirrors
                        // this check, so whichever of the two answers second shows the dialog.
                        if (!ScannerSizeMb.equals("") && !ScannerSizeMb.equals(String.valueOf(response.code())))
                            showDialogFragment(activity);
                    } else {
                        // On first install, an unchanged cards manifest counts as one finished
                        // part of the process.
                        downloadListener.onProcessFinished();
                    }
                    ManagerPreferencesHelper.getInstance().setCardsLatestCheck("");
                } else {
                    try {
                        // The whole body is read into a string and parsed. Malformed JSON goes to
                        // the catch below and is reported through onError.
                        JSONObject json = new JSONObject(StreamHelper.inputStreamToString(response.body().byteStream()));

                        cardsFilename = json.optString("lastFileUploaded", "");
                        cardsdatabasesize = json.optLong("fileUploadedLengthZip");
                        databaselastUpdate = json.optString("lastupdatedate", "");
                        cardsdescription = json.optString("description", "");

                        ManagerPreferencesHelper.getInstance().setLastDatabaseUpdate(databaselastUpdate);
                        ManagerPreferencesHelper.getInstance().setDatabaseDescription(cardsdescription);

                        // The manifest ETag is recorded as the latest check here, separately from
                        // the file ETag, which is stored only after a download completes.
                        ManagerPreferencesHelper.getInstance().setCardsLatestCheck(databaseEtagFinal);

                        cardsSizeMb = FileSizeFormatter.readableFileSize(cardsdatabasesize);
                        LogHelper.getInstance().info(TAG, "cardsSizeMb: " + cardsSizeMb + ". cardsFilename: " + cardsFilename);
                        // Once all three checks have reported, the user is either asked about
                        // mobile data or shown the size dialog. The flag lets a caller skip the
                        // mobile prompt.
                        if (!priceSizeMb.equals("") && !cardsSizeMb.equals("") && !ScannerSizeMb.equals("")) {
                            if (isConnectedViaMobile() && !ignoreMobileConnection) {
                                downloadListener.onMobileNetwork(priceSizeMb, ScannerSizeMb, cardsSizeMb);
                            } else {
                                showDialogFragment(activity);
                            }
                        } else if (last.equals("")) {
                            if (!cardsSizeMb.equals("") && !ScannerSizeMb.equals("") && filesDownloaded)
                                showDialogFragment(activity);
                        } else {
                            // With a non-empty last, only the cards answer is needed before the
                            // dialog is shown in the update flow.
                            if (!cardsSizeMb.equals("") && filesDownloaded)
                                showDialogFragment(activity);
                        }
                    } catch (JSONException e) {
                        downloadListener.onError();
                        LogHelper.getInstance().error(TAG, "checkIfNewDatabaseAvailable. onResponse. failed to download", e);
                        FirebaseCrashlyticsHelper.nonFatalException(e);
                    }
                }
                // Sent after either branch, including after a JSON error, so the listener can
                // refresh what it shows for cards.
                downloadListener.onCardsDownloadUpdate();
            }
        });
    }

    /**
     * Fetches the named cards file through the progress-reporting client and writes it to a fresh
     * temporary file. On success it stores the ETag, swaps the temporary name in as the current
     * cards file and signals the end of the process.
     */
    private void downloadDatabaseIfNeeded(String fileName) {
        String privateKey = FirebaseRemoteConfig.getInstance().getString(Constants.REMOTE_CONFIG_PRIVATE_KEY);
        privateKey = fixStoragePrivateKey(privateKey);
        FirebasePerfOkHttpClient.enqueue(CardsOkHttpClient.newCall(new Request.Builder()
                        .url(FirebaseRemoteConfig.getInstance().getString(Constants.REMOTE_CONFIG_DBVERSION_KEY) + fileName + privateKey)
                        .build()),
                new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        downloadListener.onError();
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        if (response.isSuccessful()) {
                            LogHelper.getInstance().info(TAG, "Start CardsDB Download");
                            downloadListener.onStart();

                            String tempCardFileName = null;
                            try {
                                // The temporary name is the current local time as year, month,
                                // day, an underscore, then hour, minute and second. Downloads
                                // started in different seconds therefore get different names.
                                DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
                                Date date = new Date();
                                tempCardFileName = dateFormat.format(date);
                            } catch (Exception e) {
                                FirebaseCrashlyticsHelper.nonFatalException(e);
                                e.printStackTrace();
                                // With an empty name, the temporary path is just ".sqlite", and
                                // CardDownloadCompleted later finds no temporary name and skips
                                // the swap.
                                tempCardFileName = "";
                            }
                            // Must be stored before the path is built, because
                            // getTempCardDatabaseFilePath reads the name back from preferences.
                            ManagerPreferencesHelper.getInstance().setTempCardsFilename(tempCardFileName);

                            String databaseFilePath = getTempCardDatabaseFilePath(appContext);

                            CardsoutputFile = new File(databaseFilePath);
                            try {
                                BufferedSink sink;
                                sink = Okio.buffer(Okio.sink(CardsoutputFile));
                                // writeAll drains the body. That reading drives the progress
                                // listener. The swap runs only after the file is closed.
                                sink.writeAll(response.body().source());
                                sink.close();
                                // The ETag is stored only after the file is closed. On a failure
                                // the old ETag remains, so the next check still sees the new file
                                // as available.
                                ManagerPreferencesHelper.getInstance().setCardsDatabaseFileEtag(databaseEtagFinal);
                                // The swap runs before onProcessFinished, so anything that reacts
                                // to the finish already sees the new cards file name in
                                // preferences.
                                CardDownloadCompleted();
                                downloadListener.onProcessFinished();
                            } catch (IOException e) {
                                downloadListener.onError();
                                FirebaseCrashlyticsHelper.nonFatalException(e);
                                e.printStackTrace();
                            }
                            LogHelper.getInstance().info(TAG, "Finish CardsDB Download");
                        } else {
                            // A non-2xx answer writes no file and changes no preferences; only
                            // onError is sent.
                            System.out.println("error download dbversion");
                            downloadListener.onError();
                        }
                    }
                });
    }

    /**
     * Builds the path of the cards file currently in use from the name stored in preferences.
     */
    public static String getCardDatabaseFilePath(Context context) {
        String fileName = ManagerPreferencesHelper.getInstance().getCardsFilename();
        return getDatabaseFilePath(context, fileName);
    }

    public static String getPriceDbFilePath(Context context) {
        String fileName = ManagerPreferencesHelper.getInstance().getPriceFilename();
        return getPricesDatabaseFilePath(context, fileName);
    }

    public static String getTempCardDatabaseFilePath(Context context) {
        String fileName = ManagerPreferencesHelper.getInstance().getTempCardsFilename();
        return getDatabaseFilePath(context, fileName);
    }

    /**
     * Every database path is the save directory from FileHelper, then the bare name, then
     * ".sqlite". The name must not already carry that extension.
     */
    public static String getDatabaseFilePath(Context context, String fileName) {
        return FileHelper.getSaveFilePath(context) + fileName + ".sqlite";
    }


    /**
     * The scanner file always has the same name, so each download replaces the previous file in
     * place.
     */
    public static String getCytevoFilePath(Context context) {
        return FileHelper.getSaveFilePath(context) + "cytevo.cytevo";
    }

    /**
     * Builds the same kind of path as getDatabaseFilePath and is used for the price files.
     */
    public static String getPricesDatabaseFilePath(Context context, String fileName) {
        return FileHelper.getSaveFilePath(context) + fileName + ".sqlite";
    }

    /**
     * Builds the path of the price download in progress from the temporary name stored in
     * preferences by downloadPricesIfNeeded.
     */
    public static String getTempPricesFilePath(Context context) {
        String fileName = ManagerPreferencesHelper.getInstance().getTempPriceFilename();
        return getPricesDatabaseFilePath(context, fileName);
    }


    /**
     * Runs the same manifest check as the cards method, but for the scanner file, and fills
     * ScannerSizeMb and scannerFilename. Unlike the cards check, it sends onScannerDownloadUpdate
     * only after a successful parse, not after a 304 or a JSON error.
     */
    public void checkIfNewCytevoAvailable(final boolean ignoreMobileConnection, String last) {
        String privateKey = FirebaseRemoteConfig.getInstance().getString(Constants.REMOTE_CONFIG_PRIVATE_KEY);
        privateKey = fixStoragePrivateKey(privateKey);

        String cytevoFileEtag = ManagerPreferencesHelper.getInstance().getCytevoFileEtag();
        LogHelper.getInstance().info(TAG, "checkIfNewCytevoAvailable. Etag: " + cytevoFileEtag);


        FirebasePerfOkHttpClient.enqueue(basicOkHttpClient.newCall(new Request.Builder()
                .url(FirebaseRemoteConfig.getInstance().getString(Constants.REMOTE_CONFIG_CYTEVO_KEY) + "latest.json" + privateKey)
                .header("If-None-Match", cytevoFileEtag)
                .build()), new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogHelper.getInstance().error(TAG, "checkIfNewCytevoAvailable. onFailure ", e);
                downloadListener.onError();
            }

            @Override
            public void onResponse(Call call, Response response) {
                LogHelper.getInstance().info(TAG, "checkIfNewCytevoAvailable. onResponse. code: " + response.code());
                scannerEtagFinal = response.headers().get("ETag");
                if (response.code() == 304) {
                    // Marks the scanner file as unchanged. In the update flow, the dialog then
                    // appears only if cards is already known to have a newer file.
                    ScannerSizeMb = String.valueOf(response.code());
                    if (filesDownloaded) {
                        if (!cardsSizeMb.equals("") && !cardsSizeMb.equals(String.valueOf(response.code())))
                            showDialogFragment(activity);
                    } else {
                        downloadListener.onProcessFinished();
                    }
                    ManagerPreferencesHelper.getInstance().setScannerLatestCheck("");
                } else {
                    try {
                        JSONObject json = new JSONObject(StreamHelper.inputStreamToString(response.body().byteStream()));

                        scannerFilename = json.optString("lastFileUploaded", "");
                        scannerlastUpdate = json.optString("lastupdatedate", "");
                        scannerdescription = json.optString("description", "");

                        ManagerPreferencesHelper.getInstance().setLastScannerUpdate(scannerlastUpdate);
                        ManagerPreferencesHelper.getInstance().setScannerDescription(scannerdescription);

                        // Records the manifest ETag as the latest scanner check. The file ETag
                        // waits until the scanner download has been written.
                        ManagerPreferencesHelper.getInstance().setScannerLatestCheck(scannerEtagFinal);

                        scannerdatabasesize = json.optLong("fileUploadedLengthZip");
                        // Must be set before the decision below, which tests whether this check
                        // has answered by looking at this string.
                        ScannerSizeMb = FileSizeFormatter.readableFileSize(scannerdatabasesize);

                        LogHelper.getInstance().info(TAG, "ScannerSizeMb: " + ScannerSizeMb + ". scannerFilename: " + scannerFilename);

                        if (!priceSizeMb.equals("") && !cardsSizeMb.equals("") && !ScannerSizeMb.equals("")) {
                            if (isConnectedViaMobile() && !ignoreMobileConnection) {
                                downloadListener.onMobileNetwork(priceSizeMb, ScannerSizeMb, cardsSizeMb);
                            } else {
                                showDialogFragment(activity);
                            }
                        } else if (last.equals("")) {
                            // Same rule as the cards check: with an empty last, the update flow
                            // waits until both the scanner and the cards checks have answered.
                            if (!ScannerSizeMb.equals("") && !cardsSizeMb.equals("") && filesDownloaded)
                                showDialogFragment(activity);
                        } else {
                            if (!ScannerSizeMb.equals("") && filesDownloaded)
                                showDialogFragment(activity);
                        }
                        downloadListener.onScannerDownloadUpdate();
                    } catch (JSONException e) {
                        downloadListener.onError();
                        LogHelper.getInstance().error(TAG, "checkIfNewCytevoAvailable. onResponse. failed to download", e);
                        FirebaseCrashlyticsHelper.nonFatalException(e);
                    }
                }
            }
        });
    }

    /**
     * Downloads the named scanner file straight to its fixed path, with no temporary file or swap.
     * The ETag is stored and the finish is signalled once the file is closed.
     */
    private void downloadCytevoIfNeeded(String fileName) {
        String privateKey = FirebaseRemoteConfig.getInstance().getString(Constants.REMOTE_CONFIG_PRIVATE_KEY);
        privateKey = fixStoragePrivateKey(privateKey);

        FirebasePerfOkHttpClient.enqueue(scannerOkHttpClient.newCall(new Request.Builder()
                        .url(FirebaseRemoteConfig.getInstance().getString(Constants.REMOTE_CONFIG_CYTEVO_KEY) + fileName + privateKey).build()),
                new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        downloadListener.onError();
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        if (response.isSuccessful()) {

                            LogHelper.getInstance().info(TAG, "Start Scanner Download");
                            downloadListener.onStart();
                            String databaseFilePath = getCytevoFilePath(appContext);

                            File file = new File(databaseFilePath);
                            try {
                                BufferedSink sink;
                                sink = Okio.buffer(Okio.sink(file));
                                // Draining the body here is what drives scannerprogressListener
                                // through the interceptor on scannerOkHttpClient.
                                sink.writeAll(response.body().source());
                                sink.close();
                                // Only a complete write reaches this line, so a failed download
                                // keeps the old ETag and is offered again on the next check.
                                ManagerPreferencesHelper.getInstance().setCytevoFileEtag(scannerEtagFinal);
                                downloadListener.onProcessFinished();

                            } catch (IOException e) {
                                downloadListener.onError();
                                FirebaseCrashlyticsHelper.nonFatalException(e);
                                e.printStackTrace();
                            }
                            LogHelper.getInstance().info(TAG, "Finish Scanner Download");

                        } else {
                            System.out.println("error download cytevo");
                            downloadListener.onError();
                        }
                    }
                });
    }

    /**
     * Checks for a newer prices database for the current marketplace label. In the update flow a
     * newer file is downloaded at once with no dialog. On first install it takes part in the
     * combined dialog once all three checks have answered.
     */
    public void checkIfNewPricesAvailable(final boolean ignoreMobileConnection, String last) {
        String privateKey = FirebaseRemoteConfig.getInstance().getString(Constants.REMOTE_CONFIG_PRIVATE_KEY);
        privateKey = fixStoragePrivateKey(privateKey);

        String pricesFileEtag = ManagerPreferencesHelper.getInstance().getPricesFileEtag();
        LogHelper.getInstance().info(TAG, "checkIfNewPricesAvailable. Etag: " + pricesFileEtag);

        String region = ManagerPreferencesHelper.getInstance().getMarketplaceLabel();
        // The label becomes a path segment: base, label, "/latest.json", then the escaped key.
        // Each marketplace therefore has its own manifest and its own files.
        FirebasePerfOkHttpClient.enqueue(basicOkHttpClient.newCall(new Request.Builder()
                .url(FirebaseRemoteConfig.getInstance().getString(Constants.REMOTE_CONFIG_PRICESDB_KEY) + region + "/latest.json" + privateKey)
                .header("If-None-Match", pricesFileEtag)
                .build()), new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogHelper.getInstance().error(TAG, "checkIfNewCytevoAvailable. onFailure ", e);
                downloadListener.onError();
            }

            @Override
            public void onResponse(Call call, Response response) {
                LogHelper.getInstance().info(TAG, "checkIfNewPricesAvailable. onResponse. code: " + response.code());
                pricesEtagFinal = response.headers().get("ETag");
                // An unchanged price file finishes the process on first install. In the update
                // flow it only refreshes the price display.
                if (response.code() == 304) {
                    priceSizeMb = String.valueOf(response.code());
                    if (!filesDownloaded)
                        downloadListener.onProcessFinished();
                    else downloadListener.onPriceDownloadUpdate();
                    ManagerPreferencesHelper.getInstance().setPriceLatestCheck("");
                } else {
                    try {
                        JSONObject json = new JSONObject(StreamHelper.inputStreamToString(response.body().byteStream()));
                        priceFileName = json.optString("lastFileUploaded", "");
                        pricedatabasesize = json.optLong("fileUploadedLengthZip");
                        pricelastUpdate = json.optString("lastupdatedate", "");
                        pricedescription = json.optString("description", "");

                        ManagerPreferencesHelper.getInstance().setLastPriceUpdate(pricelastUpdate);
                        ManagerPreferencesHelper.getInstance().setPriceDescription(pricedescription);
                        ManagerPreferencesHelper.getInstance().setPriceLatestCheck(pricesEtagFinal);
                        priceSizeMb = FileSizeFormatter.readableFileSize(pricedatabasesize);

                        LogHelper.getInstance().info(TAG, "priceSizeMb: " + priceSizeMb + ". priceFileName: " + priceFileName);

                        // In the update flow a newer price file is fetched right away. This is why
                        // DownloadSizeDialog leaves out the price line whenever files already
                        // exist.
                        if (!priceSizeMb.equals("304") && !priceSizeMb.equals("") && filesDownloaded) {
                            downloadPricesIfNeeded(priceFileName);
                        } else {
                            // On first install, prices join the combined prompt only after the
                            // cards and scanner checks have both answered too.
                            if (!priceSizeMb.equals("") && !cardsSizeMb.equals("") && !ScannerSizeMb.equals("")) {
                                if (isConnectedViaMobile() && !ignoreMobileConnection) {
                                    downloadListener.onMobileNetwork(priceSizeMb, ScannerSizeMb, cardsSizeMb);
                                } else {
                                    showDialogFragment(activity);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        downloadListener.onError();
                        LogHelper.getInstance().error(TAG, "checkIfNewPricesAvailable. onResponse. failed to download", e);
                        FirebaseCrashlyticsHelper.nonFatalException(e);
                    }
                }
            }
        });
    }

    /**
     * Downloads the named price file for the current label into a temporary file, then swaps it in
     * through PriceDownloadCompleted.
     */
    private void downloadPricesIfNeeded(String fileName) {
        String privateKey = FirebaseRemoteConfig.getInstance().getString(Constants.REMOTE_CONFIG_PRIVATE_KEY);
        privateKey = fixStoragePrivateKey(privateKey);
        String region = ManagerPreferencesHelper.getInstance().getMarketplaceLabel();

        FirebasePerfOkHttpClient.enqueue(priceOkHttpClient.newCall(new Request.Builder()
                        .url(FirebaseRemoteConfig.getInstance().getString(Constants.REMOTE_CONFIG_PRICESDB_KEY) + region + "/" + fileName + privateKey).build()),
                new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        downloadListener.onError();
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        if (response.isSuccessful()) {
                            LogHelper.getInstance().info(TAG, "Start Prices Download");
                            downloadListener.onStart();

                            String tempFileName = null;
                            try {
                                DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
                                Date date = new Date();
                                tempFileName = dateFormat.format(date);
                            } catch (Exception e) {
                                FirebaseCrashlyticsHelper.nonFatalException(e);
                                tempFileName = "";
                            }
                            // The "price" prefix means that even if formatting the date fails, the
                            // temporary name is "price" and not empty, so PriceDownloadCompleted
                            // still performs the swap.
                            ManagerPreferencesHelper.getInstance().setTempPriceFilename("price" + tempFileName);
                            String PricesFilePath = getTempPricesFilePath(appContext);

                            PriceOutputFile = new File(PricesFilePath);
                            try {
                                BufferedSink sink = Okio.buffer(Okio.sink(PriceOutputFile));
                                // Drains the body into the temporary file and, through the
                                // interceptor, feeds priceprogressListener. That listener forwards
                                // percentages only on first install.
                                sink.writeAll(response.body().source());
                                sink.close();
                                ManagerPreferencesHelper.getInstance().setPricesFileEtag(pricesEtagFinal);
                                PriceDownloadCompleted();
                                // In the update flow the price download ends quietly. The
                                // onPriceDownloadUpdate call inside PriceDownloadCompleted is then
                                // the only completion signal.
                                if (!filesDownloaded) {
                                    downloadListener.onProcessFinished();
                                }
                            } catch (IOException e) {
                                downloadListener.onError();
                                FirebaseCrashlyticsHelper.nonFatalException(e);
                                e.printStackTrace();
                            }
                            LogHelper.getInstance().info(TAG, "Finished Prices Download");
                        } else {
                            System.out.println("error download prices");
                            downloadListener.onError();
                        }
                    }
                });
    }

    /**
     * True when any one of the three checks has already found its file unchanged.
     */
    public boolean downloaded() {
        return this.priceSizeMb.equals("304") || this.cardsSizeMb.equals("304") || this.ScannerSizeMb.equals("304");
    }

    /**
     * Resolves a host name as a reachability test. The lookup blocks the calling thread, and any
     * exception, such as a failed resolution, is reported as no connection.
     */
    public boolean isInternetAvailable() {
        try {
            final InetAddress address = InetAddress.getByName("google.com");
            return !address.equals("");
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * True only when the lookup above succeeds and Android reports the active network as
     * TYPE_MOBILE. Callers use it to decide whether to ask before downloading over mobile data.
     */
    private boolean isConnectedViaMobile() {

        if (!isInternetAvailable()) {
            LogHelper.getInstance().info(TAG, "isConnectedViaMobile: internet not connected");
            return false; // Internet Connection is not present
        } else {

            LogHelper.getInstance().info(TAG, "isConnectedViaMobile: internet available");
            try {
                ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                // getActiveNetworkInfo returns null when there is no default network. The call on
                // it below then throws the NullPointerException handled in the catch.
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

                boolean isMobile = false;

                if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                    isMobile = true;
                }
                LogHelper.getInstance().info(TAG, "isConnectedViaMobile: connected throught mobile network: " + Boolean.toString(isMobile));
                return isMobile;
            } catch (NullPointerException e) {
                // no active network info was reported
                LogHelper.getInstance().error(TAG, "isConnectedViaMobile: internet is available but could not get active network info.", e);
                return false;
            }
        }
    }


    /**
     * Builds and shows the download prompt, listing only the files whose size string is neither ""
     * nor "304". While a previous dialog is still showing, the call does nothing, so that dialog
     * keeps the sizes it was built with.
     */
    private void DownloadSizeDialog(Activity activity, String priceSize, String CardsSize, String ScannerSize) {
        if (dialog != null && dialog.isShowing()) {
        } else {
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
            dialog.setContentView(R.layout.dialog_database_download);
            // Together with setCancelable(false) below, this means the dialog closes only through
            // its two buttons, so the user must choose.
            dialog.setCanceledOnTouchOutside(false);

            Window window = dialog.getWindow();
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);

            dialog.setCancelable(false);

            TextView Cardstname = (TextView) dialog.findViewById(R.id.tv_cardsdatabase);
            TextView ScannerTname = (TextView) dialog.findViewById(R.id.tv_scannerdatabase);
            TextView Pricestname = (TextView) dialog.findViewById(R.id.tv_pricesdatabase);
            // Only the cards manifest's description is shown. The scanner and price descriptions
            // are saved to preferences but not used here.
            if (!StringHelper.isNullOrEmpty(cardsdescription)){
                TextView descTitle = (TextView) dialog.findViewById(R.id.desc_title);
                descTitle.setVisibility(View.VISIBLE);
                TextView description = (TextView) dialog.findViewById(R.id.description);
                description.setText(cardsdescription);
                description.setVisibility(View.VISIBLE);
            }

            Button bt_download = (Button) dialog.findViewById(R.id.bt_download);
            Button cancel = (Button) dialog.findViewById(R.id.bt_cancel);

            // The price line appears only on first install, because in the update flow prices are
            // downloaded without asking.
            if (!priceSize.equals("304") && !priceSize.equals("") && !filesDownloaded) {
                Pricestname.setText("Prices Database (" + priceSize + ")");
                Pricestname.setVisibility(View.VISIBLE);
            }
            if (!ScannerSize.equals("304") && !ScannerSize.equals("")) {
                ScannerTname.setText("Scanner Database (" + ScannerSize + ")");
                ScannerTname.setVisibility(View.VISIBLE);
            }
            if (!CardsSize.equals("304") && !CardsSize.equals("")) {
                Cardstname.setText("Cards Database (" + CardsSize + ")");
                Cardstname.setVisibility(View.VISIBLE);
            }

            /**
             * Creating the download sequence, downloading all needed files to database
             */
            bt_download.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // In the update flow no download starts here. Instead, a flag is set in
                    // preferences and the splash screen is opened with the names, sizes and ETags
                    // as extras. These extras match the parameters of DownloadUpdatedFiles; prices
                    // are not included.
                    if (filesDownloaded) {
                        ManagerPreferencesHelper.getInstance().setDownloadUpdate(true);
                        Intent i = new Intent(activity, SplashActivity.class);
                        i.putExtra("scannerSizeMb", ScannerSize);
                        i.putExtra("scannerFilename", scannerFilename);
                        i.putExtra("cardsSizeMb", CardsSize);
                        i.putExtra("cardsFilename", cardsFilename);
                        i.putExtra("cytevoEtag", scannerEtagFinal);
                        i.putExtra("databaseFilesEtag", databaseEtagFinal);

                        activity.startActivity(i);
                    } else {
                        // On first install each needed download starts at once and runs in
                        // parallel on OkHttp threads. Each one calls onProcessFinished or onError
                        // on its own.
                        if (!priceSize.equals("304")) {
                            downloadPricesIfNeeded(priceFileName);
                        }
                        if (!ScannerSize.equals("304")) {
                            downloadCytevoIfNeeded(scannerFilename);
                        }
                        if (!CardsSize.equals("304")) {
                            downloadDatabaseIfNeeded(cardsFilename);
                        }
                    }
                }
            });


            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // Reads the preference again instead of the cached filesDownloaded field. It
                    // then either ends the process with the decline flag set or asks the listener
                    // to retry.
                    if (ManagerPreferencesHelper.getInstance().areFilesDownloaded()) {
                        cancelDownload = true;
                        downloadListener.onProcessFinished();
                    } else {
                        downloadListener.onRetry();
                    }
                }
            });

            // Showing a dialog for an activity that is already finishing can fail, so the dialog
            // is shown only while the activity is still active.
            if (!activity.isFinishing())
                dialog.show();
        }
    }

    private String fixStoragePrivateKey(String privateKey) {
        // Every '&' that does not already begin "&amp;" becomes "&amp;". Existing "&amp;" stays as
        // it is, so running this twice gives the same result. Example: "a&b&amp;c" becomes
        // "a&amp;b&amp;c".
        privateKey = privateKey.replaceAll("&(?!amp;)", "&amp;");
        return privateKey;
    }

    /**
     * A separate retry prompt held in a local variable, not the shared dialog field. Its button
     * starts every download whose size string is not "304", using the names kept from the last
     * checks.
     */
    private void RetryDialog(Activity activity) {

        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
        dialog.setContentView(R.layout.dialog_retry_warning);
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        dialog.setCancelable(false);

        Button bt_download = (Button) dialog.findViewById(R.id.bt_download);

        bt_download.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (!priceSizeMb.equals("304")) {
                    downloadPricesIfNeeded(priceFileName);
                }
                if (!cardsSizeMb.equals("304")) {
                    downloadDatabaseIfNeeded(cardsFilename);
                }
                if (!ScannerSizeMb.equals("304")) {
                    downloadCytevoIfNeeded(scannerFilename);
                }
            }
        });

        dialog.show();
    }

    /**
     * Runs the same mobile-or-dialog choice as the checks, using the sizes already stored. The
     * connectivity test performs a blocking lookup on the caller's thread.
     */
    public void downloadonRetry() {
        if (isConnectedViaMobile()) {
            downloadListener.onMobileNetwork(priceSizeMb, ScannerSizeMb, cardsSizeMb);
        } else {
            showDialogFragment(activity);
        }
    }

    public void showDialogFragment(Activity mActivity) {
        // Dialogs must be created on the UI thread, but the check callbacks run on OkHttp threads,
        // so creation is posted. The sizes are read when the Runnable runs, so they include any
        // checks that finished in between.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DownloadSizeDialog(activity, priceSizeMb, cardsSizeMb, ScannerSizeMb);
            }
        });
    }

    /**
     * Starts the same downloads as the first-install dialog button once the user accepts mobile
     * data. Each kind is skipped only when its check found it unchanged.
     */
    public void DownloadFilesonMobileConnection() {
        if (!priceSizeMb.equals("304")) {
            downloadPricesIfNeeded(priceFileName);
        }
        if (!cardsSizeMb.equals("304")) {
            downloadDatabaseIfNeeded(cardsFilename);
        }
        if (!ScannerSizeMb.equals("304")) {
            downloadCytevoIfNeeded(scannerFilename);
        }
    }

    /**
     * Restores the cards and scanner state, for example from the splash extras, and starts those
     * downloads. The ETags must be set first because the download callbacks store them after
     * writing. A null or "304" size skips that file.
     */
    public void DownloadUpdatedFiles(String CardSizeMb, String CardFileName, String ScannerSizeMb, String ScannerFileName, String ScannerEtag, String DatabaseEtag) {
        this.cardsSizeMb = CardSizeMb;
        this.ScannerSizeMb = ScannerSizeMb;
        this.scannerEtagFinal = ScannerEtag;
        this.databaseEtagFinal = DatabaseEtag;


        if (CardSizeMb != null && !CardSizeMb.equals("304")) {
            downloadDatabaseIfNeeded(CardFileName);
        }
        if (ScannerSizeMb != null && !ScannerSizeMb.equals("304")) {
            downloadCytevoIfNeeded(ScannerFileName);
        }
    }

    /**
     * Makes the finished temporary price file the current one and then tells the listener that
     * prices were updated. This happens even when there was nothing to swap.
     */
    private void PriceDownloadCompleted(){
        LogHelper.getInstance().debug(TAG, "onPriceUpdate");

        String tempPriceFileName = ManagerPreferencesHelper.getInstance().getTempPriceFilename();
        String priceFileName = ManagerPreferencesHelper.getInstance().getPriceFilename();
        String priceDbFile = null;
        if (!StringHelper.isNullOrEmpty(tempPriceFileName)) {
            LogHelper.getInstance().debug(TAG, "Swaping names. tempPriceFileName: " + tempPriceFileName +
                    " PriceFilename: " + priceFileName);
            // The old path must be read before the stored name changes, because getPriceDbFilePath
            // builds it from that preference. For example, with the current name priceX and the
            // temporary name priceY, priceX.sqlite is captured here and deleted below, after
            // priceY becomes current.
            priceDbFile = FileDownloadHelper.getPriceDbFilePath(appContext);
            ManagerPreferencesHelper.getInstance().setPriceFilename(tempPriceFileName);
            ManagerPreferencesHelper.getInstance().setTempPriceFilename("");
            // The repository is unmounted before it is pointed at the new file and before the old
            // file is deleted, so the deleted file is not the one held open.
            if (CardRepository.isMounted()) {
                CardRepository.getInstance(appContext).UnmountDatabase();
            }
            CardRepository.setPriceDatabase(tempPriceFileName);
            FileHelper.deleteCardsFile(priceDbFile);
        } else {
            LogHelper.getInstance().debug(TAG, "Nothing to swap. tempPriceFileName: " + tempPriceFileName +
                    " PriceFilename: " + priceFileName);
        }
        downloadListener.onPriceDownloadUpdate();
    }

    /**
     * Same swap as PriceDownloadCompleted, but for cards: it captures the old path, saves the new
     * name, clears the temporary one, unmounts, switches the repository and deletes the old file.
     * It sends no listener signal of its own, because the caller sends onProcessFinished
     * afterwards.
     */
    private void CardDownloadCompleted() {
        LogHelper.getInstance().debug(TAG, "onCardsDownloadUpdate");
        String tempCardFileName = ManagerPreferencesHelper.getInstance().getTempCardsFilename();
        String databaseFilename = ManagerPreferencesHelper.getInstance().getCardsFilename();
        String db_file = null;

        if (!StringHelper.isNullOrEmpty(tempCardFileName)) {
            LogHelper.getInstance().debug(TAG, "Swaping names. tempCardFileName: " + tempCardFileName +
                    " databaseFilename: " + databaseFilename);
            // Read before setCardsFilename, while the preference still names the old file, so the
            // old file is the one deleted.
            db_file = getCardDatabaseFilePath(appContext);
            ManagerPreferencesHelper.getInstance().setCardsFilename(tempCardFileName);
            ManagerPreferencesHelper.getInstance().setTempCardsFilename("");
            if (CardRepository.isMounted()) {
                CardRepository.getInstance(appContext).UnmountDatabase();
            }
            // Called after unmounting, so the repository switches to the new file before the old
            // one is deleted.
            CardRepository.checkCardFileupdate(tempCardFileName);
            FileHelper.deleteCardsFile(db_file);
        } else {
            LogHelper.getInstance().debug(TAG, "Nothing to swap. tempCardFileName: " + tempCardFileName +
                    " databaseFilename: " + databaseFilename);
        }
    }
}
