/*
 * Upsell screen shown before subscribing, which MoversFragment's premium button opens. It hides
 * the bottom navigation, labels the premium text according to whether the free trial was already
 * used, and sends the proceed button to the subscription screen.
 */
package com.cytevo.manager.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cytevo.appbase.eventbus.event.OnErrorEvent;
import com.cytevo.manager.R;
import com.cytevo.manager.helper.ManagerPreferencesHelper;
import com.cytevo.manager.ui.fragment.generated.PreSubscriptionFragmentGenerated;
import com.google.android.material.button.MaterialButton;

public class PreSubscriptionFragment extends PreSubscriptionFragmentGenerated {
    public static final String TAG = "PreSubscriptionFragment";
    private TextView TV_notNow, Tv_premium;

    private MaterialButton BT_proceed;

    public static PreSubscriptionFragment newInstance() {
        PreSubscriptionFragment fragment = new PreSubscriptionFragment();
        return fragment;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // Bottom navigation is hidden while this screen is set up, keeping the upsell full-screen.
        getBottomNavigationView().setVisibility(View.GONE);
        setupViews();
    }

    private void setupViews() {
        TV_notNow = getView().findViewById(R.id.TV_notNow);
        Tv_premium = getView().findViewById(R.id.Tv_premium);
        BT_proceed = getView().findViewById(R.id.BT_proceed);
        BT_proceed.setOnClickListener(view -> {
            navigationHelper.navigateToSubscriptionFragment(getAppCompatActivity());
        });
        // Uses the same rule as MoversFragment's premium button, so both screens agree: a used
        // trial shows the buy label, otherwise the free-trial label.
        boolean usedPremiumTrial = ManagerPreferencesHelper.getInstance().getUsedPremiumTrial();
        if (usedPremiumTrial) {
            Tv_premium.setText(R.string.get_premium);
        } else {
            Tv_premium.setText(R.string.try_premium_free);
        }
    }


    @Override
    public void HandleOnErrorEvent(OnErrorEvent event) {

    }
}
