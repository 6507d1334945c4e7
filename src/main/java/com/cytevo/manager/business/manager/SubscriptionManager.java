/*
 * Wraps the Play Billing client for two subscription SKUs and one in-app price chart product.
 * setup must run first: it stores the context, builds the client with the purchase listener,
 * starts connecting and fills the SKU lists. A successful setup then scans the purchase history
 * and turns the chart flag on in preferences if a chart purchase is found. performSubscription
 * looks up subscription details and opens the purchase screen for the matching SKU. Results come
 * back through purchasesUpdatedListener, which sends confirmed purchases to CardsManager,
 * acknowledges them and notifies the registered listener, using the SKU and activity kept in
 * fields.
 */
package com.cytevo.manager.business.manager;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.cytevo.manager.helper.FirebaseCrashlyticsHelper;
import com.cytevo.manager.helper.ManagerPreferencesHelper;
import com.cytevo.manager.helper.NavigationHelper;
import com.cytevo.manager.listener.SusbcriptionResponseListener;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionManager {

    private static SubscriptionManager instance = null;
    private Context appContext = null;
    private Activity appActivity = null;
    private BillingClient billingClient;
    /**
     * SKU ids queried as subscriptions by getSubsDetailsParams.
     */
    private List<String> skuListSubs = new ArrayList<>();
    /**
     * In-app SKU ids that hasGraphSku treats as a price chart purchase.
     */
    private List<String> skuListGraph = new ArrayList<>();
    /**
     * SKU of the most recent launchBillingFlow call that did not throw. It is empty until then and
     * is sent with every purchase to CardsManager.sendSubsContent.
     */
    private String SKuPurchasing = "";
    private SusbcriptionResponseListener susbcriptionResponseListener;

    public static SubscriptionManager getInstance() {
        if (instance == null) {
            instance = new SubscriptionManager();
        }
        return instance;
    }

    /**
     * Must run before performSubscription, because billingClient stays null until
     * initGoogleBilling builds it.
     */
    public void setup(Context context) {
        appContext = context;
        initGoogleBilling();
        populateSkus();
    }

    private void initGoogleBilling() {
        // Pending purchases are enabled, so purchases not yet in PURCHASED state can reach the
        // purchase listener; they take its onPaymentPending branch.
        billingClient = BillingClient.newBuilder(appContext)
            .enablePendingPurchases()
            .setListener(purchasesUpdatedListener)
            .build();

        // Start set up
        billingClient.startConnection(billingClientStateListener);
    }

    /**
     * Populate SkuList to know which INAPPS are being sold
     */
    private void populateSkus() {
        //Clear Subs list.
        skuListSubs.clear();
        skuListGraph.clear();

        //List of available subscriptions
        skuListSubs.add("yugioh.sub.premium.yearly");
        skuListSubs.add("yugioh.sub.premium.monthly");

        // The chart SKU is kept apart because it is matched against one-time INAPP purchase
        // history, not the SUBS query.
        skuListGraph.add("price_history_chart");
    }

    /**
     * Once connected, checks in-app purchase history; reconnects when the service is lost
     */
    private final BillingClientStateListener billingClientStateListener = new BillingClientStateListener() {
        @Override
        public void onBillingSetupFinished(BillingResult billingResult) {
            // Only an OK setup runs the history check. Other codes leave the chart flag untouched
            // and do not retry.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                checkGraphInApp();
            }
        }

        @Override
        public void onBillingServiceDisconnected() {
            // Reconnects with this same listener, so a later successful setup runs checkGraphInApp
            // again.
            if (billingClient != null) {
                if (!billingClient.isReady()) {
                    billingClient.startConnection(this);
                }
            }
        }
    };

    /**
     * Returns at once; the billing flow is launched from the query callback. skuId must be in
     * skuListSubs to be returned. A non-OK result or a null list launches nothing and tells no
     * listener.
     */
    public void performSubscription(String skuId, Activity activity) {
        billingClient.querySkuDetailsAsync(getSubsDetailsParams().build(),
                (billingResult, skuDetailsList) -> {
                    // Process the result.
                    if (skuDetailsList != null && billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        for (SkuDetails skuDetails : skuDetailsList) {
                            if (skuId.equals(skuDetails.getSku())) {
                                launchedBillingFlow(skuDetails, activity, skuDetails.getSku());
                            }
                            // Set for every returned detail, matching or not. The purchase
                            // listener later uses it for the confirm callback and navigation.
                            appActivity = activity;
                        }
                    }
                });
    }

    /**
     * SKuPurchasing is recorded once launchBillingFlow returns, whatever response code it gives.
     * An exception skips the assignment and is swallowed.
     */
    private void launchedBillingFlow(SkuDetails skuDetails, Activity activity, String sku) {
        try {
            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
            billingClient.launchBillingFlow(activity, billingFlowParams).getResponseCode();
            SKuPurchasing = sku;
        } catch (Exception e) {
        }
    }

    /**
     * Does nothing unless the client is ready. The flag is only ever set to true here; it is never
     * cleared when no chart purchase is found.
     */
    private void checkGraphInApp() {
        if (billingClient != null && billingClient.isReady()) {
            billingClient.queryPurchaseHistoryAsync(
                BillingClient.SkuType.INAPP,
                (billingResult, purchasesList) -> {
                    if (purchasesList != null && !purchasesList.isEmpty()) {
                        for (PurchaseHistoryRecord record : purchasesList) {
                            if (hasGraphSku(record)) {
                                ManagerPreferencesHelper.getInstance().setPriceChartEnabledInApp(true);
                                break;
                            }
                        }
                    }
                }
            );
        }
    }

    /**
     * Example: a record whose SKUs are ["price_history_chart"] gives true; a null record or null
     * SKU list gives false.
     */
    private boolean hasGraphSku(PurchaseHistoryRecord record) {
        if (record == null || record.getSkus() == null) {
            return false;
        }
        for (String sku : record.getSkus()) {
            if (skuListGraph.contains(sku)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Queries the current subscription purchases from BillingClient.
     */
    public void checkSubscriptionPurchase() {
        if (billingClient != null && billingClient.isReady()) {

            billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, (billingResult1, list) -> {
                if (list != null && !list.isEmpty()) {

                }
            });
        }
    }

    /**
     * This is the callback when purchase is completed. Sends the purchase content, acknowledges
     * the purchase if needed and notifies the listener.
     */
    private final PurchasesUpdatedListener purchasesUpdatedListener = (billingResult, list) -> {
        try {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                if (list != null) {
                    for (Purchase purchase : list) {

                        // Each purchase is handled on its own new thread, so sendSubsContent and
                        // acknowledgement run off the billing callback thread, and UI work is
                        // posted back with runOnUiThread.
                        Thread thread = new Thread(() -> {

                            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

                                CardsManager.getInstance().sendSubsContent(purchase, SKuPurchasing);

                                // Only purchases not yet acknowledged are acknowledged, and the
                                // result goes to acknowledgePurchaseResponseListener.
                                if (!purchase.isAcknowledged()) {
                                    AcknowledgePurchaseParams acknowledgePurchaseParams =
                                        AcknowledgePurchaseParams.newBuilder()
                                            .setPurchaseToken(purchase.getPurchaseToken())
                                            .build();
                                    billingClient.acknowledgePurchase(acknowledgePurchaseParams, this.acknowledgePurchaseResponseListener);
                                }

                                try {
                                    // With no activity stored by performSubscription, neither
                                    // onPaymentConfirm nor navigation happens.
                                    if (appActivity != null) {
                                        appActivity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (susbcriptionResponseListener != null) {
                                                    susbcriptionResponseListener.onPaymentConfirm();
                                                }
                                                // The stored activity must be an AppCompatActivity
                                                // for this cast.
                                                NavigationHelper.getInstance().navigateToProfileFragment((AppCompatActivity) appActivity);
                                            }
                                        });
                                    }
                                } catch (ClassCastException cc) {
                                    FirebaseCrashlyticsHelper.nonFatalException(cc);
                                }

                            } else {
                                // Any state other than PURCHASED, such as pending, reports
                                // onPaymentPending from the worker thread, not the UI thread.
                                if (susbcriptionResponseListener != null) {
                                    susbcriptionResponseListener.onPaymentPending();
                                }
                            }
                        });
                        thread.start();
                    }
                }
            } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                // A canceled flow calls onUserCanceled; every other non-OK code falls to onError
                // below.
                if (susbcriptionResponseListener != null) {
                    susbcriptionResponseListener.onUserCanceled();
                }
            } else {
                if (susbcriptionResponseListener != null) {
                    susbcriptionResponseListener.onError();
                }
            }
        } catch (Exception e) {
            // Check errors
            FirebaseCrashlyticsHelper.nonFatalException(e);
        }
    };

    /**
     * Receives the result of acknowledging a purchase; nothing is done with it
     */
    private final AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = billingResult -> {
    };

    public BillingClient getBillingClient() {
        return billingClient;
    }

    /**
     * Returns a fresh builder for the subscription SKUs on each call, so callers may adjust it
     * before build.
     */
    public SkuDetailsParams.Builder getSubsDetailsParams() {
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuListSubs).setType(BillingClient.SkuType.SUBS);
        return params;
    }

    /**
     * The listener gets the confirm, pending, canceled and error callbacks; while it is null those
     * callbacks are skipped.
     */
    public void setSusbcriptionResponseListener(SusbcriptionResponseListener susbcriptionResponseListener) {
        this.susbcriptionResponseListener = susbcriptionResponseListener;
    }

    /**
     * If setup never ran, billingClient is null and the resulting exception is caught and reported
     * as non-fatal.
     */
    public void endConnection() {
        try {
            if (this.billingClient.isReady()) {
                this.billingClient.endConnection();
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
        }
    }
}
