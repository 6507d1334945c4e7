/*
 * Keeps one shared ad group and a current ad, picks ads at random on the group's refresh rate, and
 * either draws the ad's image or acts on its link. The group starts as a one-ad local default. A
 * background thread replaces it with the group that AdAPI returns for an id read from Firebase
 * Remote Config, and after a successful fetch it waits an hour before fetching again. setAdImage
 * calls initAdmodel, picks a new ad once the refresh interval has passed, draws it, and then
 * triggers another group check. adClick acts on the link of whichever ad was last picked.
 */
package com.cytevo.manager.helper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.cytevo.appbase.helper.DateHelper;
import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.appbase.helper.ResourceHelper;
import com.cytevo.appbase.helper.StringHelper;
import com.cytevo.manager.R;
import com.cytevo.manager.api.AdAPI;
import com.cytevo.manager.api.model.AdGroupModel;
import com.cytevo.manager.api.model.AdModel;
import com.bumptech.glide.Glide;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.Date;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

public class AdsHelper {

    private static AdsHelper instance;

    private final String TAG = "AdsHelper";
    private final String DEFAULT_AD_GROUP_ID = "default";
    private final int DEFAULT_AD_RESOURCE = R.drawable.premium;
    /**
     * A "screen" scheme URI whose path "/PreSubscription" is the one adClick matches to navigate
     * inside the app.
     */
    private final String DEFAULT_AD_LINK = "screen://localhost/PreSubscription";
    /**
     * Seconds an ad stays on screen before updateCurrentAdIfNeeded may pick another.
     */
    private final int DEFAULT_REFRESH_RATE = 30;
    private final String FIREBASE_AD_GROUP_KEY = "ad_group_id";
    private Random random;
    /**
     * Seconds after a successful fetch before the background thread fetches the group again.
     */
    private final int TIME_BETWEEN_AD_GROUP_REFRESH = 3600;

    /**
     * Held in an AtomicReference because the fetch thread and UI callers both read and replace the
     * group.
     */
    private final AtomicReference<AdGroupModel> adGroup;
    /**
     * Null means no ad has been picked yet, which forces a pick on the next setAdImage.
     */
    private Date currentAdStartTime;
    private AdModel currentAd;
    private Date lastAdGroupUpdate;

    private AdsHelper()
    {
        this.random = new Random();
        this.adGroup = new AtomicReference<>();
        this.currentAdStartTime = null;
        this.lastAdGroupUpdate = null;

        // The default group is set synchronously, and only then does the first fetch start.
        updateAdGroupIfNeeded();
    }

    public static AdsHelper getInstance() {
        if(instance == null)
            instance = new AdsHelper();

        return instance;
    }

    public AdGroupModel buildDefaultAdGroup()
    {
        AdGroupModel adGroup = new AdGroupModel();
        adGroup.setName("local");
        adGroup.setRefreshRate(DEFAULT_REFRESH_RATE);
        // A mutable list so the default ad can be added below.
        adGroup.setAds(new ArrayList<>());

        AdModel defaultAd = new AdModel();
        defaultAd.setName("defaultAd");
        // The default ad has no image URL, so setAdImage shows DEFAULT_AD_RESOURCE, and clicking
        // it navigates to the pre-subscription screen.
        defaultAd.setLink(DEFAULT_AD_LINK);

        adGroup.getAds().add(defaultAd);

        return adGroup;
    }

    public void updateAdGroupIfNeeded()
    {
        // Guarantees a non-empty group before the thread starts, so callers that read the group
        // straight after this call never see null.
        if(this.adGroup.get() == null || (this.adGroup.get() != null && this.adGroup.get().getAds().size() == 0)) {
            this.adGroup.set(buildDefaultAdGroup());
        }
        // The fetch runs off the calling thread, and its errors only reach the catch blocks below.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Example: a last update at 10:00 plus 3600 s gives 11:00, so a call at 10:30
                    // skips the fetch and a call at 11:01 fetches.
                    if(AdsHelper.this.lastAdGroupUpdate == null
                        || DateHelper.getDatePlusSeconds(AdsHelper.this.lastAdGroupUpdate,TIME_BETWEEN_AD_GROUP_REFRESH).before(new Date())) {
                        try {
                            FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
                            String adGroupId = firebaseRemoteConfig.getString(FIREBASE_AD_GROUP_KEY);
                            // An empty Remote Config value falls back to the "default" group id.
                            if(StringHelper.isNullOrEmpty(adGroupId)) {
                                adGroupId = DEFAULT_AD_GROUP_ID;
                            }
                            AdAPI adService = new AdAPI();
                            AdsHelper.this.adGroup.set((AdGroupModel) adService.getAdGroup(adGroupId).getData());
                            // An empty fetched group is swapped for the local default so random
                            // selection always has an ad to choose.
                            if(AdsHelper.this.adGroup.get() != null && AdsHelper.this.adGroup.get().getAds().size() == 0) {
                                AdsHelper.this.adGroup.set(buildDefaultAdGroup());
                            }
                            // Set only on success, so after a failure the next call tries again.
                            lastAdGroupUpdate = new Date();
                        } catch (Exception ex) {
                            LogHelper.getInstance().error(TAG, "Failed to update ad Group", ex);
                            FirebaseCrashlyticsHelper.nonFatalException(ex);
                            // On failure, any group fetched earlier is replaced by the local
                            // default.
                            AdsHelper.this.adGroup.set(buildDefaultAdGroup());
                        }
                    }
                } catch(Exception e) {
                    FirebaseCrashlyticsHelper.nonFatalException(e);
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public boolean showAds()
    {
        ManagerPreferencesHelper managerPreferencesHelper = ManagerPreferencesHelper.getInstance();
        boolean showAds = managerPreferencesHelper.getShowAds();
        return showAds;
    }


    public void setAdImage(Context context, ImageView imageView)
    {
        // initAdmodel makes currentAd non-null; an empty AdModel has no image URL, so the default
        // drawable is shown.
        initAdmodel();
        updateCurrentAdIfNeeded();

        if(StringHelper.isNullOrEmpty(this.currentAd.getImageUrl()))
            imageView.setImageDrawable(ResourceHelper.getDrawable(context, DEFAULT_AD_RESOURCE));
        else {
            Glide.with(context).load(currentAd.getImageUrl()).into(imageView);
        }

        // Every image set triggers a refresh check, but the hourly gate inside the thread stops
        // most calls from fetching.
        updateAdGroupIfNeeded();
    }

    public void adClick(AppCompatActivity activity)
    {
        initAdmodel();
        String link = this.currentAd.getLink();
        // The "http" prefix matches both http and https links, which open in an external viewer.
        if(link != null && link.startsWith("http"))
        {
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            try
            {
                activity.startActivity(intent);
            }
            catch(ActivityNotFoundException e)
            {
                // When no app can handle the link, the exception is reported and nothing else
                // happens.
                FirebaseCrashlyticsHelper.nonFatalException(e);
            }
        }
        else if(link != null && link.startsWith("screen"))
        {
            Uri uri = Uri.parse(link);
            String path = uri.getPath();
            // For DEFAULT_AD_LINK, getPath returns "/PreSubscription".
            if(path.startsWith("/PreSubscription"))
            {
                NavigationHelper.getInstance().navigateToPreSubscriptionFragment(activity);
            }
        }
    }

    private void updateCurrentAdIfNeeded()
    {
        try {
            // Example: with a refresh rate of 30 and an ad started at 12:00:00, a call at 12:00:20
            // keeps that ad and a call at 12:00:31 picks a new one.
            if (this.currentAdStartTime == null ||
                    (DateHelper.getDatePlusSeconds(this.currentAdStartTime, this.adGroup.get().getRefreshRate()).before(new Date()))
            ) {
                if (this.adGroup.get().getAds() != null) {
                    // The index is uniform over [0, size), so the same ad can be picked twice in a
                    // row.
                    int currentAdIndex = this.random.nextInt(this.adGroup.get().getAds().size());
                    this.currentAd = this.adGroup.get().getAds().get(currentAdIndex);
                    this.currentAdStartTime = new Date();
                }
            }
        }
        catch(Exception ex) {
            // Any exception here keeps the previous currentAd and its start time.
            FirebaseCrashlyticsHelper.nonFatalException(ex);
        }
    }

    public void initAdmodel()
    {
        // A placeholder until the first pick, so an adClick before any setAdImage finds a null
        // link and does nothing.
        if (this.currentAd == null)
            this.currentAd = new AdModel();
    }
}
