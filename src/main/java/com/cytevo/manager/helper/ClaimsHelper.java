/*
 * Reads user and subscription claims from the payloads of the JWT access token and ID token into a
 * Claim. Each token is split on dots, and its middle segment is base64url-decoded into JSON.
 * Profile fields come from the ID token; subscription and feature fields, plus the scopes, come
 * from the access token. A missing key takes its default, and the listed parse errors are logged
 * while the Claim is returned with whatever was set.
 */
package com.cytevo.manager.helper;

import android.content.Context;
import android.util.Base64;

import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.manager.business.model.Claim;
import com.cytevo.manager.helper.appauth.AuthStateManager;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClaimsHelper {
    public static final String TAG = "ClaimsHelper";

    public static Claim getClaim(String accessToken, String idToken) {
        Claim claim = new Claim();
        try {
            // A null access token returns an empty Claim; a null ID token with a non-null access
            // token throws a NullPointerException, which is caught below.
            if(accessToken != null) {
                String idTokenParts[] = idToken.split("\\.");
                String accessTokenParts[] = accessToken.split("\\.");

                // Index 1 is the payload in header.payload.signature.
                JSONObject jsonObjAccess = new JSONObject(ClaimsHelper.getJson(accessTokenParts[1]));
                JSONObject jsonObjId = new JSONObject(ClaimsHelper.getJson(idTokenParts[1]));

                claim.setUserName(jsonObjId.optString("username", ""));
                claim.setUserHash(jsonObjId.optString("userhash", ""));
                claim.setDisplayName(jsonObjId.optString("displayName", ""));
                claim.setAvatar(jsonObjId.optString("avatar", ""));
                claim.setSku(jsonObjId.optString("mtgSubscriptionType", ""));

                claim.setAlertSlots(jsonObjAccess.optInt("alertSlots", 0));
                claim.setSubscriptionName(jsonObjAccess.optString("subscriptionType", ""));
                claim.setBillingPeriod(jsonObjAccess.optString("billingPeriod", ""));
                claim.setPriceHistoryChartsEnabled(jsonObjAccess.optBoolean("priceHistoryCharts", false));
                claim.setUsedPremiumTrial(jsonObjAccess.optBoolean("usedPremiumTrial", false));
                claim.setUnlockMovers(jsonObjAccess.optBoolean("unlockMovers",false));
                // Defaults to true, so a token without this key means ads are shown.
                claim.setShowAds(jsonObjAccess.optBoolean("showAds",true));
                claim.setSubscriptionStartTime(jsonObjAccess.optLong("startTime", 0));
                claim.setSubscriptionExpireTime(jsonObjAccess.optLong("expireTime", 0));
                claim.setDrJoinDate(jsonObjAccess.optString("drJoinDate", ""));
                claim.setMarkOptIn(jsonObjAccess.optString("markOptIn",""));
                claim.setDrJoinClientId(jsonObjAccess.optString("drJoinClientId",""));

                Set<String> scopeSet = new HashSet<>();
                // A missing or non-array "scope" gives an empty set.
                JSONArray jsonArray = jsonObjAccess.optJSONArray("scope");
                if(jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        scopeSet.add(jsonArray.optString(i));
                    }
                }
                claim.setScopesList(scopeSet);
            }
            else
                LogHelper.getInstance().info(TAG, "getClaim called for null accessToken");
        }
        catch (UnsupportedEncodingException | JSONException | NullPointerException error) {
            // A partly filled Claim keeps the fields set before the failure.
            LogHelper.getInstance().error(TAG, "Failed getClaim", error);
            FirebaseCrashlyticsHelper.nonFatalException(error);
        }
        return claim;
    }

    public static Claim getClaim(Context context) {
        return getClaim(AuthStateManager.getInstance(context).getCurrent().getAccessToken(),
                        AuthStateManager.getInstance(context).getCurrent().getIdToken());
    }

    private static String getJson(String strEncoded) throws UnsupportedEncodingException {
        // URL_SAFE handles the '-' and '_' characters of base64url encoding.
        byte[] decodedBytes = Base64.decode(strEncoded, Base64.URL_SAFE);
        return new String(decodedBytes, StandardCharsets.UTF_8);
    }
}
