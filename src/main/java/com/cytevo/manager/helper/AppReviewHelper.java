/*
 * Shows the Play in-app review prompt on every eighth counted app open. requestReview checks the
 * counter from ManagerPreferencesHelper, asks ReviewManager for a ReviewInfo, then launches the
 * review flow on the given context, which must be an Activity. A static flag blocks any further
 * request once one has started.
 */
package com.cytevo.manager.helper;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.cytevo.appbase.helper.LogHelper;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.Task;

public class AppReviewHelper {

    private static AppReviewHelper instance;
    private final String TAG = "AppReview";
    /**
     * Example: counts of 8 and 16 leave remainder 0 and request a review, while 9 is skipped; a
     * count of 0 also gives 0.
     */
    private static final int APP_OPEN_COUNT_BETWEEN_REVIEW_REQUESTS = 8;
    /**
     * Static, so it is shared across the process; it is set true when a request starts and is not
     * reset here.
     */
    private static Boolean appReviewOpen = false;

    public static AppReviewHelper getInstance() {
        if(instance == null)
            instance = new AppReviewHelper();

        return instance;
    }

    public void requestReview(Context context)
    {
        if(appReviewOpen)
            return;

        if(ManagerPreferencesHelper.getInstance().getAppOpenCountForInappReview()%APP_OPEN_COUNT_BETWEEN_REVIEW_REQUESTS == 0){
            ReviewManager manager = ReviewManagerFactory.create(context);
            Task<ReviewInfo> request = manager.requestReviewFlow();
            // Set before the asynchronous result so that repeat calls during the request return
            // early.
            appReviewOpen = true;
            request.addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    // We got the ReviewInfo object
                    ReviewInfo reviewInfo = task.getResult();
                    // The cast makes a non-Activity context throw a ClassCastException here.
                    Task<Void> flow = manager.launchReviewFlow((Activity)context, reviewInfo);
                    flow.addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task1) {
                            // The flow has finished.
                            LogHelper.getInstance().info("ReviewFlow", "Review Complete");
                        }
                    });
                } else {
                    // There was some problem, continue regardless of the result.
                    if(task.getException() != null)
                        FirebaseCrashlyticsHelper.nonFatalException(task.getException());
                }
            });
            // Failures are only logged here; the complete listener above reports the exception to
            // Crashlytics.
            request.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    LogHelper.getInstance().error(TAG, "Problem in App Review", e);
                }
            });
        }
    }
}
