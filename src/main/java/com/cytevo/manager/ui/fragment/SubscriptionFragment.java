/*
 * Subscription screen that lets the user choose a monthly or yearly premium plan and start the
 * purchase. Setup binds the views. It sets the headline and buy text from login state and trial
 * use, and wires the plan cards, restore text and login button. skuQuery asks the billing client
 * for the subscription products and writes each price into the matching card. It also marks the
 * plan named in the stored subscription type as current. The plan cards only change planSelected
 * and colours; buyListener reads planSelected to pick the product id, and the response listener
 * hides the progress bar when the purchase flow reports back.
 */
package com.cytevo.manager.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.android.billingclient.api.SkuDetails;
import com.cytevo.appbase.eventbus.event.OnErrorEvent;
import com.cytevo.manager.R;
import com.cytevo.manager.business.manager.SubscriptionManager;
import com.cytevo.manager.helper.AppAuthHelper;
import com.cytevo.manager.helper.FirebaseCrashlyticsHelper;
import com.cytevo.manager.helper.ManagerPreferencesHelper;
import com.cytevo.manager.listener.SusbcriptionResponseListener;
import com.cytevo.manager.ui.fragment.generated.SubscriptionFragmentGenerated;
import com.cytevo.manager.utils.exceptions.NotRealException;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class SubscriptionFragment extends SubscriptionFragmentGenerated {

    public static final String TAG = "SubscriptionFragment";

    public static SubscriptionFragment newInstance() {
        return new SubscriptionFragment();
    }

    private MaterialButton eFabBuy;
    private TextView Tv_premiumfree;
    private TextView Tv_restore;
    private TextView Tv_yearlyprice;
    private TextView Tv_monthlyprice;
    private ImageView IV_select_yearly;
    private ImageView IV_select_monthly;
    private TextView TV_sub_buy;
    private MaterialButton Bt_login;
    private MaterialCardView MC_monthly;
    private MaterialCardView MC_yearly;
    private TextView TV_yearly;
    private TextView TV_monthly;
    private TextView Tv_currentPlanM;
    private TextView Tv_currentPlanY;
    private Toolbar toolbar;
    private ProgressBar progress_update;
    /**
     * Currency symbol taken from the first product price that starts or ends with one; it stays
     * empty if none does, and is put before the per-month figure of the yearly price.
     */
    private String currency = "";
    /**
     * Plan that buyListener buys: "year" buys the yearly product and any other value the monthly
     * one; the card listeners set it to "year" or "month".
     */
    private String planSelected = "year";

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        getBottomNavigationView().setVisibility(View.GONE);
        setupToolbar();
        setupViews();
    }

    private void setupViews() {

        eFabBuy = getView().findViewById(R.id.efab_buy);

        Tv_premiumfree = getView().findViewById(R.id.Tv_premiumfree);

        Tv_restore = getView().findViewById(R.id.Tv_restore);

        Tv_yearlyprice = getView().findViewById(R.id.Tv_yearlyprice);

        Tv_monthlyprice = getView().findViewById(R.id.Tv_monthlyprice);

        IV_select_yearly = getView().findViewById(R.id.IV_select_yearly);

        IV_select_monthly = getView().findViewById(R.id.IV_select_monthly);

        TV_sub_buy = getView().findViewById(R.id.TV_sub_buy);

        Bt_login = getView().findViewById(R.id.Bt_login);

        MC_monthly = getView().findViewById(R.id.MC_monthly);

        MC_yearly = getView().findViewById(R.id.MC_yearly);

        TV_yearly = getView().findViewById(R.id.TV_yearly);

        TV_monthly = getView().findViewById(R.id.TV_monthly);

        Tv_currentPlanM = getView().findViewById(R.id.Tv_currentPlanM);

        Tv_currentPlanY = getView().findViewById(R.id.Tv_currentPlanY);

        progress_update = getView().findViewById(R.id.progress_update);

        eFabBuy.setOnClickListener(buyListener);

        MC_monthly.setOnClickListener(monthlySelectListener);

        MC_yearly.setOnClickListener(yearlySelectListener);

        // Restore asks SubscriptionManager to check existing purchases; no progress bar is shown
        // for it.
        Tv_restore.setOnClickListener(
                v -> SubscriptionManager.getInstance().checkSubscriptionPurchase());

        Bt_login.setOnClickListener(v -> {
            navigationHelper.navigateToLoginFragment(getAppCompatActivity());
        });

        // Kept in a field because the price callbacks in skuQuery also use it to choose between
        // plain price text and text ending in "after trial ends".
        usedPremiumtrial = ManagerPreferencesHelper.getInstance().getUsedPremiumTrial();
        // Logged-in users see trial or subscribe wording depending on usedPremiumtrial. Logged-out
        // users get no buy button at all, only the sub-buy text and a button that opens the login
        // screen.
        if (AppAuthHelper.getInstance().isLoggedIn()) {

            if (usedPremiumtrial) {
                Tv_premiumfree.setText(R.string.get_premium);
                eFabBuy.setText(R.string.subscribe);
            } else {

                Tv_premiumfree.setText(R.string.get_premium_free);
                eFabBuy.setText(R.string.start_trial);

            }

        } else {

            Tv_premiumfree.setText(R.string.get_premium_free);
            eFabBuy.setVisibility(View.GONE);
            TV_sub_buy.setVisibility(View.VISIBLE);
            Bt_login.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The price callbacks write into the views and read usedPremiumtrial, all of which are
        // assigned in setupViews.
        skuQuery();
    }

    private void setupToolbar() {

        toolbar = getView().findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> getAppCompatActivity().onBackPressed());
    }

    /**
     * Whether the premium trial has been used; true gives subscribe wording and prices without the
     * trial suffix.
     */
    private Boolean usedPremiumtrial;

    @Override
    public void onResume() {
        super.onResume();
    }

    private void skuQuery() {

        try {
            // Read once before the async query, so every callback compares against the same stored
            // plan. "free" marks no plan as current; otherwise a value containing a product id
            // marks that card.
            String subscriptionType = ManagerPreferencesHelper.getInstance().getSubscriptionType();

            SubscriptionManager.getInstance().getBillingClient()
                    .querySkuDetailsAsync(SubscriptionManager.getInstance().getSubsDetailsParams()
                            .build(), (billingResult, skuDetailsList) -> {
                        // A null list leaves the cards with their layout text; products are
                        // handled in list order.
                        if (skuDetailsList != null) {
                            for (SkuDetails skuDetails : skuDetailsList) {
                                // For "$4.99" the first char '$' is a CURRENCY_SYMBOL, so currency
                                // becomes "$". For "4,99 €" the first char is a digit and the last
                                // one, '€', matches instead. Once currency is set, later prices
                                // are not checked.
                                if (currency.isEmpty()) {
                                    char char1 = skuDetails.getPrice().charAt(0);
                                    char char2 = skuDetails.getPrice()
                                            .charAt(skuDetails.getPrice().length() - 1);
                                    if (Character.getType(char1) == Character.CURRENCY_SYMBOL) {
                                        currency = String.valueOf(char1);
                                    } else if (Character.getType(char2)
                                            == Character.CURRENCY_SYMBOL) {
                                        currency = String.valueOf(char2);
                                    }
                                }
                                // A product counts as monthly if its description is "Premium
                                // Monthly" in any case or its SKU contains the monthly id. The
                                // yearly branch uses the same two tests, and products matching
                                // neither are skipped.
                                if (skuDetails.getDescription()
                                        .equalsIgnoreCase("Premium Monthly") || skuDetails.getSku()
                                        .contains("sub.premium.monthly")) {

                                    // View changes are posted with runOnUiThread, so they run on
                                    // the UI thread whichever thread delivers the billing
                                    // callback.
                                    getAppCompatActivity().runOnUiThread(() -> {

                                        String itemPrice = skuDetails.getPrice();

                                        if (usedPremiumtrial) {
                                            Tv_monthlyprice.setText(itemPrice + "/month");
                                        } else {
                                            Tv_monthlyprice.setText(
                                                    itemPrice + "/month after trial ends");
                                        }

                                        if (!subscriptionType.equals("free")) {

                                            // Current monthly subscribers cannot reselect the
                                            // monthly card, see the current-plan badge on it, and
                                            // the buy button becomes an upgrade to yearly.
                                            if (subscriptionType.contains(
                                                    "sub.premium.monthly")) {
                                                MC_monthly.setEnabled(false);
                                                Tv_currentPlanM.setVisibility(View.VISIBLE);
                                                eFabBuy.setText(R.string.upgrade_to_yearly);
                                            }
                                        }

                                    });

                                } else if (skuDetails.getDescription().equalsIgnoreCase("Premium Yearly")
                                        || skuDetails.getSku().contains("sub.premium.yearly")) {
                                    // Per-month figure example: 59990000 micros gives 59.99 / 12 =
                                    // 4.999…, and "%.1f" rounds it to "5.0", so the text reads
                                    // "$59.99/year ($5.0/month)". String.format without a Locale
                                    // uses the default locale, so the separator may be a comma.
                                    getAppCompatActivity().runOnUiThread(() -> {

                                        // Yearly price broken down per month
                                        String yearlycost = String.format("%.1f",
                                                Float.valueOf(skuDetails.getPriceAmountMicros()).floatValue()
                                                        / 1000000 / 12);
                                        String itemPrice = skuDetails.getPrice();

                                        if (usedPremiumtrial) {
                                            Tv_yearlyprice.setText(
                                                    itemPrice + "/year (" + currency + yearlycost + "/month)");
                                        } else {
                                            Tv_yearlyprice.setText(
                                                    itemPrice + "/year (" + currency + yearlycost
                                                            + "/month) after trial ends");
                                        }

                                        if (!subscriptionType.equals("free")) {
                                            // Current yearly subscribers get both cards disabled,
                                            // the badge moved from the monthly card to the yearly
                                            // one, and no buy button.
                                            if (subscriptionType.contains("sub.premium.yearly")) {
                                                MC_monthly.setEnabled(false);
                                                MC_yearly.setEnabled(false);
                                                Tv_currentPlanM.setVisibility(View.GONE);
                                                Tv_currentPlanY.setVisibility(View.VISIBLE);
                                                eFabBuy.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            // Failures while starting the query are printed and reported to Crashlytics as
            // non-fatal; the price views keep their layout text.
            e.printStackTrace();
            FirebaseCrashlyticsHelper.nonFatalException(e);
        }

    }

    /**
     * Puts the check on the monthly card and fills it with the accent colour. The yearly card
     * becomes transparent with an accent outline. Text is dark on the chosen card and white on the
     * other. Only planSelected affects what is bought.
     */
    private final View.OnClickListener monthlySelectListener = v -> {

        IV_select_yearly.setVisibility(View.GONE);
        IV_select_monthly.setVisibility(View.VISIBLE);
        MC_monthly.setCardBackgroundColor(getResources().getColor(R.color.colorAccent));
        MC_yearly.setCardBackgroundColor(getResources().getColor(R.color.transparent));
        MC_yearly.setStrokeColor(getResources().getColor(R.color.colorAccent));
        TV_yearly.setTextColor(getResources().getColor(R.color.material_white));
        Tv_yearlyprice.setTextColor(getResources().getColor(R.color.material_white));
        TV_monthly.setTextColor(getResources().getColor(R.color.material_black));
        Tv_monthlyprice.setTextColor(getResources().getColor(R.color.material_black));
        planSelected = "month";
    };

    /**
     * Mirror of monthlySelectListener for the yearly card; it sets planSelected back to "year".
     */
    private final View.OnClickListener yearlySelectListener = v -> {

        IV_select_yearly.setVisibility(View.VISIBLE);
        IV_select_monthly.setVisibility(View.GONE);
        MC_yearly.setCardBackgroundColor(getResources().getColor(R.color.colorAccent));
        MC_monthly.setCardBackgroundColor(getResources().getColor(R.color.transparent));
        MC_monthly.setStrokeColor(getResources().getColor(R.color.colorAccent));
        TV_yearly.setTextColor(getResources().getColor(R.color.material_black));
        Tv_yearlyprice.setTextColor(getResources().getColor(R.color.material_black));
        TV_monthly.setTextColor(getResources().getColor(R.color.material_white));
        Tv_monthlyprice.setTextColor(getResources().getColor(R.color.material_white));
        planSelected = "year";

    };

    private final View.OnClickListener buyListener = v -> {
        try {
            // The progress bar is shown before the purchase starts and is hidden only by
            // susbcriptionResponseListener.
            progress_update.setVisibility(View.VISIBLE);
            // Registered before performSubscription, so the outcome of this purchase reaches this
            // fragment's listener.
            SubscriptionManager.getInstance().setSusbcriptionResponseListener(
                    this.susbcriptionResponseListener);
            if (planSelected.equals("year")) {
                SubscriptionManager.getInstance()
                        .performSubscription(
                                "yugioh.sub.premium.yearly", getActivity());
            } else {
                SubscriptionManager.getInstance()
                        .performSubscription(
                                "yugioh.sub.premium.monthly", getActivity());
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            FirebaseCrashlyticsHelper.nonFatalException(e);
        }
    };

    /**
     * Every outcome, including a confirmed payment, only hides the progress bar; no other view on
     * this screen changes here.
     */
    private final SusbcriptionResponseListener susbcriptionResponseListener = new SusbcriptionResponseListener() {
        @Override
        public void onPaymentConfirm() {
            progress_update.setVisibility(View.GONE);
        }

        @Override
        public void onPaymentPending() {
            progress_update.setVisibility(View.GONE);
        }

        @Override
        public void onUserCanceled() {
            progress_update.setVisibility(View.GONE);
        }

        @Override
        public void onError() {
            progress_update.setVisibility(View.GONE);
        }
    };

    @Override
    public void HandleOnErrorEvent(OnErrorEvent event) {
        // Error events are not shown to the user; their message is wrapped in a NotRealException
        // and reported to Crashlytics as non-fatal.
        FirebaseCrashlyticsHelper.nonFatalException(new NotRealException(event.getMessage()));
    }
}
