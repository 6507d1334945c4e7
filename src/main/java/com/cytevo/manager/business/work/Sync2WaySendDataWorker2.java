/*
 * Uploads locally pending sync entities to the server in batches as a WorkManager job. doWork
 * reads a retry flag and two tokens from the input data, resets the call counter and hands off to
 * sendSyncData. sendSyncData fetches a batch from CardRepository, posts it as JSON under a fresh
 * session id and passes the server reply back to CardRepository. It calls itself again whenever
 * that reply handling returns false, up to a remote-config cap. The static cancelRequest flag,
 * reset by each new instance, is checked after every blocking step, and progress and completion
 * are announced on the event bus.
 */
package com.cytevo.manager.business.work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.cytevo.appbase.api.APIResponseWrapper;
import com.cytevo.appbase.helper.BusHelper;
import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.appbase.helper.PreferencesHelper;
import com.cytevo.manager.api.wrapper.SyncEntityWrapper;
import com.cytevo.manager.business.event.OnSyncFinishedEvent;
import com.cytevo.manager.business.event.OnSyncInProgressEvent;
import com.cytevo.manager.business.event.OnSyncProgressUpdateEvent;
import com.cytevo.manager.business.repository.CardRepository;
import com.cytevo.manager.business.repository.SyncDataRepository;
import com.cytevo.manager.helper.FirebaseCrashlyticsHelper;
import com.cytevo.manager.helper.Sync2WayHelper;
import com.cytevo.manager.utils.exceptions.SyncException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;

public class Sync2WaySendDataWorker2 extends Worker {
    private static final String TAG = "Sync2WaySendDataWorker";
    /**
     * Static, so it is shared by every instance and can be set from outside. The constructor
     * clears it, so a cancel set before this worker was built does not stop it.
     */
    public static final AtomicBoolean cancelRequest = new AtomicBoolean(false);

    /**
     * Counts sendSyncData calls in the current run, including recursive ones, and so bounds how
     * many batches one run sends.
     */
    private int numberOfCalls = 0;


    public Sync2WaySendDataWorker2(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        cancelRequest.set(false);
    }

    @NonNull
    @Override
    public Result doWork() {
        numberOfCalls = 0;
        // A missing key reads as false, so an enqueue without input data still sends. Missing
        // token keys read as null.
        boolean reTry = getInputData().getBoolean("SYNC_AUTH_EXCEPTION", false);
        String currentAccessToken = getInputData().getString("SYNC_ACCESS_TOKEN");
        String currentIdToken = getInputData().getString("SYNC_ID_TOKEN");
        return sendSyncData(currentAccessToken, currentIdToken, reTry);
    }

    private Result sendSyncData(String currentAccessToken, String currentIdToken, boolean reTry) {
        // Stays failure when the guard below is false.
        Result result = Result.failure();
        LogHelper.getInstance().debug(TAG, "Started sendSyncData");
        numberOfCalls++;
        int maxSuccessRetries = (int) FirebaseRemoteConfig.getInstance().getLong("sync_postRetrysSuccessMAX");
        // Example with a cap of 3: the first call makes the count 1 and sends, and the recursive
        // call makes it 2 and sends. The third call makes it 3, fails 3 < 3 and takes the else
        // branch. A cap of 0 or 1 sends nothing, and a set retry flag also goes straight to the
        // else branch.
        if (!reTry && numberOfCalls < maxSuccessRetries) {
            JSONArray jsonArraySent = new JSONArray();
            try {
                // A new id for each batch; it is stored in preferences before the post and sent
                // with it.
                String sessionId = UUID.randomUUID().toString();
                PreferencesHelper.setPreferences(getApplicationContext(), "sessionId", sessionId);
                LogHelper.getInstance().info(TAG, "send data sessionId: " + sessionId);

                long entitiesToSend = FirebaseRemoteConfig.getInstance().getLong("sync_entitiesToSendMAX");
                // The remote-config value caps how many entities one batch may hold.
                List syncEntities = CardRepository.getInstance(getApplicationContext()).sendDataToSync((int) entitiesToSend);
                // A cancel is raised as a SyncException so it takes the first catch below, which
                // makes no crash report.
                if (cancelRequest.get()) {
                    throw new SyncException("Requested sync cancel", true);
                }
                LogHelper.getInstance().info(TAG, "data count to send: " + syncEntities.size());
                jsonArraySent = SyncEntityWrapper.toJsonArray(syncEntities);
                // An empty batch skips both the post and the reply handling and goes straight to
                // success.
                if (jsonArraySent.length() != 0) {
                    SyncDataRepository dataRepository = new SyncDataRepository();
                    APIResponseWrapper apiResponse = dataRepository.syncPostSyncData(currentAccessToken, jsonArraySent.toString(), sessionId);
                    if (cancelRequest.get()) {
                        throw new SyncException("Requested sync cancel", true);
                    }
                    LogHelper.getInstance().info(TAG, "api response: " + apiResponse.getHttpCode() + " data: " + apiResponse.getData());
                    // If the reply's data is not an ArrayList, this cast throws
                    // ClassCastException, which lands in the general catch.
                    ArrayList listApi = (ArrayList) apiResponse.getData();

                    boolean isRetry = CardRepository.getInstance(getApplicationContext()).getDataToSync(listApi, true);
                    if (cancelRequest.get()) {
                        throw new SyncException("Requested sync cancel", true);
                    }
                    // A false return starts another batch in a nested call that shares
                    // numberOfCalls. That call's Result is not used, so this call's outcome
                    // depends only on its own steps.
                    if (!isRetry) {

                        sendSyncData(currentAccessToken, currentIdToken, reTry);
                    }
                    BusHelper.getInstance().postSticky(new OnSyncProgressUpdateEvent(null));
                }
                // Reached only when no step threw, after any nested batches have finished.
                result = Result.success();
                Sync2WayHelper.ListlastsyncDate(System.currentTimeMillis());
            } catch (SyncException ex) {
                LogHelper.getInstance().error(TAG, "Failed Send Data", ex);
                result = Result.failure();
                BusHelper.getInstance().removeSticky(OnSyncInProgressEvent.class);
                BusHelper.getInstance().post(new OnSyncFinishedEvent(null));
            } catch (Exception e){
                LogHelper.getInstance().error(TAG, "Failed Send Data", e);
                result = Result.failure();
                BusHelper.getInstance().removeSticky(OnSyncInProgressEvent.class);
                BusHelper.getInstance().post(new OnSyncFinishedEvent(null));
                FirebaseCrashlyticsHelper.nonFatalException(e);
            } finally {
                BusHelper.getInstance().post(new OnSyncFinishedEvent(null));
                LogHelper.getInstance().debug(TAG, "Finished sendSyncData");
            }
        } else {
            // Taken when the retry flag is set or the call cap is reached; it ends the sync
            // without sending anything.
            BusHelper.getInstance().removeSticky(OnSyncInProgressEvent.class);
            BusHelper.getInstance().post(new OnSyncFinishedEvent(null));
        }
        return result;
    }

    /**
     * Called when WorkManager stops the work. It clears the in-progress sticky event and posts
     * completion so listeners stop treating the sync as running.
     */
    @Override
    public void onStopped() {
        BusHelper.getInstance().removeSticky(OnSyncInProgressEvent.class);
        BusHelper.getInstance().post(new OnSyncFinishedEvent(null));
        LogHelper.getInstance().debug(TAG, "Stopped sendSyncData");
        super.onStopped();
    }
}
