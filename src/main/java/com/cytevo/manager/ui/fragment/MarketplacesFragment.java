/*
 * Settings screen where the user picks a marketplace and which price column to display, with both
 * choices written to preferences. Changing the marketplace starts a price check through
 * FileDownloadHelper and dims the screen behind a progress bar until the listener reports a price
 * update or an error. The price buttons are labelled from provider price labels, which are
 * requested on resume and after each price update and arrive through
 * HandleOnProviderPriceLabelsEvent. Saving a price choice asks the card repository to refresh the
 * fields it needs.
 */
package com.cytevo.manager.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.cytevo.appbase.eventbus.event.OnErrorEvent;
import com.cytevo.manager.R;
import com.cytevo.manager.business.event.OnProviderPriceLabelsEvent;
import com.cytevo.manager.business.model.PriceFieldModel;
import com.cytevo.manager.business.repository.CardRepository;
import com.cytevo.manager.helper.FileDownloadHelper;
import com.cytevo.manager.helper.FirebaseCrashlyticsHelper;
import com.cytevo.manager.helper.ManagerPreferencesHelper;
import com.cytevo.manager.listener.FileDownloadListener;
import com.cytevo.manager.ui.fragment.generated.MarketplacesFragmentGenerated;
import com.cytevo.manager.utils.FlavorUtilsKt;

import java.util.List;

public class MarketplacesFragment extends MarketplacesFragmentGenerated {

    public static final String TAG = "MarketplacesFragment";
    private RadioGroup rgPriceDisplay;
    private RadioGroup rgMarket;
    private RadioButton rbMarketCardKingdom;
    private RadioButton rbMarketMtgMint;
    private RelativeLayout rlMore;
    private ProgressBar progressBar;
    private Toolbar toolbar;
    /**
     * The view ID of the marketplace button that matched the saved label in the last
     * setupRadioGroup run; onError restores it as the selected marketplace.
     */
    private int marketCurrentId = 0;

    /**
     * Only the price-update and error callbacks act. Both move their work to the UI thread, and
     * both catch a NullPointerException raised when the views or activity are gone.
     */
    private FileDownloadListener downloadListener = new FileDownloadListener() {
        @Override
        public void onStart() {
        }

        @Override
        public void onCardsDownloadUpdate() {
        }

        @Override
        public void onPriceDownloadUpdate() {
            try {
                if (getAppCompatActivity() != null) {
                    getAppCompatActivity().runOnUiThread(() -> {
                        rlMore.animate().alpha(1f);
                        progressBar.setVisibility(View.GONE);
                        // Asks again for price labels, since they can differ for the newly loaded
                        // prices.
                        sendGetProviderPriceLabelsAction();
                    });
                }
            } catch (NullPointerException e) {
                FirebaseCrashlyticsHelper.nonFatalException(e);
            }
        }

        @Override
        public void onScannerDownloadUpdate() {
        }

        @Override
        public void onProcessFinished() {
        }

        @Override
        public void onError() {
            try {
                if (getAppCompatActivity() != null) {
                    getAppCompatActivity().runOnUiThread(() -> {
                        // Puts back the previous marketplace and rebuilds the groups. If the
                        // checked button changes as a result, the change listener fires again and
                        // starts another price check.
                        switchMarket(marketCurrentId);
                        setupRadioGroup();
                        Toast.makeText(getAppCompatActivity().getApplicationContext(),
                                R.string.network_error, Toast.LENGTH_SHORT).show();
                        rlMore.animate().alpha(1f);
                        progressBar.setVisibility(View.GONE);
                    });
                }
            } catch (NullPointerException e) {
                FirebaseCrashlyticsHelper.nonFatalException(e);
            }
        }

        @Override
        public void onRetry() {
        }

        @Override
        public void onMobileNetwork(String updateTitle, String updateMsg, String updateType) {
        }

        @Override
        public void CardsDownloadProgress(int downloadProgress, Long updateSize, String downloadSize) {
        }

        @Override
        public void PriceDownloadProgress(int downloadProgress, Long updateSize, String downloadSize) {
        }

        @Override
        public void ScannerDownloadProgress(int downloadProgress, Long updateSize, String downloadSize) {
        }
    };
    /**
     * Stays null until the first price labels event arrives, and updatePriceFields runs only after
     * that assignment.
     */
    private List<PriceFieldModel> allPriceFields = null;

    public static MarketplacesFragment newInstance() {
        return new MarketplacesFragment();
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        getBottomNavigationView().setVisibility(View.GONE);

        rlMore = getView().findViewById(R.id.rl_more);
        progressBar = getView().findViewById(R.id.progressBar);

        setupToolbar();
        setupRadioGroup();
    }

    private void setupToolbar() {
        toolbar = getView().findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(view -> getAppCompatActivity().onBackPressed());
    }

    private void switchMarket(int newSelectedMarketplace) {
        ManagerPreferencesHelper.getInstance().setSelectedMarketplace(newSelectedMarketplace);
    }

    private void setupRadioGroup() {
        rgPriceDisplay = getView().findViewById(R.id.rg_price_display);
        rgPriceDisplay.setOnCheckedChangeListener((group, checkedId) -> changePricesDisplay(checkedId));

        rgMarket = getView().findViewById(R.id.rg_market);
        // Flavors other than MTG offer no Card Kingdom or MTG Mint Card choices.
        if (!FlavorUtilsKt.isMTG()) {
            rbMarketCardKingdom = getView().findViewById(R.id.market_card_kingdom);
            rgMarket.removeView(rbMarketCardKingdom);

            rbMarketMtgMint = getView().findViewById(R.id.market_mtg_mint_card);
            rgMarket.removeView(rbMarketMtgMint);
        }

        String marketplaceLabel = ManagerPreferencesHelper.getInstance().getMarketplaceLabel();

        // Switching marketplace checks for new prices
        rgMarket.setOnCheckedChangeListener((group, checkedId) -> {
            switchMarket(checkedId);
            rlMore.animate().alpha(0.2f);
            progressBar.setVisibility(View.VISIBLE);
            new FileDownloadHelper(getAppCompatActivity().getApplicationContext(), downloadListener, getAppCompatActivity()).checkIfNewPricesAvailable(false, "MarketplacesFragment");
        });
        for (int i = 0; i < rgMarket.getChildCount(); i++) {
            // Every child of the marketplace group needs a tag, and the button whose tag equals
            // the saved label is checked.
            if (rgMarket.getChildAt(i).getTag().toString().equals(marketplaceLabel)) {
                rgMarket.check(rgMarket.getChildAt(i).getId());
                marketCurrentId = rgMarket.getChildAt(i).getId();
            }
        }
    }

    /**
     * The checked ID can be stored as a price index because updatePriceFields sets each price
     * button's ID to its index.
     */
    private void changePricesDisplay(int checkedId) {
        ManagerPreferencesHelper.getInstance().setPriceIndex(checkedId);
        CardRepository.getInstance(getAppCompatActivity().getApplicationContext()).updatePreferencesNeededFields();
    }

    @Override
    public void onResume() {
        super.onResume();
        sendGetProviderPriceLabelsAction();
    }

    @Override
    public void HandleOnProviderPriceLabelsEvent(OnProviderPriceLabelsEvent event) {
        allPriceFields = event.getProviderPriceLabels();

        CardRepository.getInstance(getAppCompatActivity().getApplicationContext()).updatePreferencesNeededFields();

        updatePriceFields();
    }

    @Override
    public void HandleOnErrorEvent(OnErrorEvent event) {
    }

    /**
     * For each label of the selected provider with an index below 3, the child at that index is
     * shown, given the index as its ID, labelled and checked if it is the saved choice. For
     * example, a label with index 1 makes child 1 visible with ID 1. Providers -2 and -1 then each
     * hide one option and move the selection off it.
     */
    private void updatePriceFields() {
        int selectedPriceIndex = ManagerPreferencesHelper.getInstance().getDisplayPriceIndex();
        int selectedProviderId = ManagerPreferencesHelper.getInstance().getSelectedProviderId();

        // Show the price labels of the selected provider
        for (PriceFieldModel priceFieldModel : allPriceFields) {
            if (selectedProviderId == priceFieldModel.getProviderId() && priceFieldModel.getPriceIndex() < 3) {
                rgPriceDisplay.getChildAt(priceFieldModel.getPriceIndex()).setVisibility(View.VISIBLE);
                RadioButton rbPriceDisplay = (RadioButton) rgPriceDisplay.getChildAt(priceFieldModel.getPriceIndex());
                rbPriceDisplay.setId(priceFieldModel.getPriceIndex());
                rbPriceDisplay.setText(priceFieldModel.getLabelKey());

                if (selectedPriceIndex == priceFieldModel.getPriceIndex()) {
                    rbPriceDisplay.setChecked(true);
                }
            }
        }

        if (selectedProviderId == -2) {
            // Hide the second price option
                rgPriceDisplay.getChildAt(1).setVisibility(View.GONE);
            if(((RadioButton)rgPriceDisplay.getChildAt(1)).isChecked()) {
                ((RadioButton) rgPriceDisplay.getChildAt(2)).setChecked(true);
                // A check moved from option 1 to option 2 is saved as price index 2.
                changePricesDisplay(2);
            }
        } else if (selectedProviderId == -1) {
            // Hide the third price option
            if(((RadioButton)rgPriceDisplay.getChildAt(2)).isChecked()) {
                ((RadioButton) rgPriceDisplay.getChildAt(1)).setChecked(true);
                // A check moved from option 2 to option 1 is saved as price index 1.
                changePricesDisplay(1);
            }
            rgPriceDisplay.getChildAt(2).setVisibility(View.GONE);

        }

        // Reads the marketplace label again and rebinds both groups' listeners.
        setupRadioGroup();
    }
}
