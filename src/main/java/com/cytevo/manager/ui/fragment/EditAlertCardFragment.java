/*
 * Reuses the add-alert screen to edit an existing price alert. newInstance packs the alert layout
 * model into the arguments, and setup reads it back. setup then fills the card name, expansion and
 * printing label, shows the stored threshold, switches the save button to edit mode and requests
 * the market price. On save, the entered price must lie on the correct side of the shown market
 * price before the alert is updated and posted as an EditAlertCardAction. Otherwise a snackbar
 * explains the error. Price and layout events refresh the market price, labels and expansion icon.
 */
package com.cytevo.manager.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.cytevo.appbase.helper.BundleHelper;
import com.cytevo.appbase.helper.BusHelper;
import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.manager.R;
import com.cytevo.manager.api.enumeration.ActiveStatusEnumServiceEnum;
import com.cytevo.manager.business.action.EditAlertCardAction;
import com.cytevo.manager.business.event.OnAlertCardLayoutEvent;
import com.cytevo.manager.business.event.OnCardMarketPriceEvent;
import com.cytevo.manager.business.model.AlertCardLayoutModel;
import com.cytevo.manager.helper.IconHelper;
import com.cytevo.manager.utils.FlavorUtilsKt;
import com.google.android.material.snackbar.Snackbar;

import java.util.Calendar;

@Keep
public class EditAlertCardFragment extends AddAlertCardFragment {

    @NonNull
    public static final String TAG = "EditAlertCardFragment";
    @NonNull
    protected static final String ARG_ALERTCARD = "AppAlertCard";

    @NonNull
    public static EditAlertCardFragment newInstance(@NonNull final AlertCardLayoutModel alertCardLayoutModel) {
        EditAlertCardFragment mEditAlertCardFragment = new EditAlertCardFragment();
        Bundle mBundle = new Bundle();
        // The model is stored under ARG_ALERTCARD so setup can read it back. Arguments are kept by
        // the fragment across recreation.
        BundleHelper.put(mBundle, EditAlertCardFragment.ARG_ALERTCARD, alertCardLayoutModel);
        mEditAlertCardFragment.setArguments(mBundle);
        return mEditAlertCardFragment;
    }

    ////////////////////////////////
    ///// Setup Methods //////
    ////////////////////////////////

    @Override
    protected void setup(@Nullable final Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // alertCardModel comes from the layout model read here, and setupCardInfo and setUpPrices
        // both rely on it, so this must run first.
        if (getArguments() != null) {
            alertCardLayoutModel = BundleHelper.getParcelable(getArguments(), EditAlertCardFragment.ARG_ALERTCARD);
        }
        alertCardModel = alertCardLayoutModel.getAlertCard();
        bounceAnimation = AnimationUtils.loadAnimation(getAppCompatActivity(), R.anim.item_animation_bounce_scale);
        // Replaces the base screen's save listener with editAlertCard and relabels the button.
        btnSaveAlertCard.setOnClickListener(editAlertCard);
        btnSaveAlertCard.setText(R.string.save_changes);
        setupCardInfo();
        setUpPrices();

    }

    private void setupCardInfo() {
        layoutId = alertCardLayoutModel.getLayoutId();
        loadImage();
        // Printing id 1 shows normalText, and any other id shows foilText.
        tvFoil.setText(alertCardModel.getFK_CardPrinting_Id() == 1L ? normalText : foilText);
        tvCardName.setText(alertCardLayoutModel.getCardName());
        tvExpansionName.setText(alertCardLayoutModel.getExpansionName());
        // The reply arrives in HandleOnCardMarketPriceEvent, which fills tvMarketPrice for the
        // save check.
        sendGetCardMarketPriceAction(alertCardModel.getFK_PhysicalCard_Id(), false);
    }

    private void setUpPrices() {
        // The higher threshold counts as set only when it is non-null and above 0. Otherwise the
        // lower threshold is shown. Values are cents, so a stored 1250 is shown as 12.5. Lower is
        // coloured red and higher green.
        boolean isHigher = (alertCardModel.getHigherThreshold() != null && alertCardModel.getHigherThreshold() > 0);
        etAlertPrice.setText(String.valueOf((float) (isHigher ? alertCardModel.getHigherThreshold() : alertCardModel.getLowerThreshold()) / 100));
        tilAlertPrice.setBoxStrokeColor(!isHigher ? getResources().getColor(R.color.loss_red) : getResources().getColor(R.color.win_green));
        btnThreshold.setTextColor(!isHigher ? getResources().getColor(R.color.loss_red) : getResources().getColor(R.color.win_green));
        btnThreshold.setText(!isHigher ? R.string.lower : R.string.higher);
        btnThreshold.startAnimation(bounceAnimation);
    }

    ////////////////////////////////
    ///// Click Handlers ///////////
    ////////////////////////////////

    @NonNull
    private final View.OnClickListener editAlertCard = v -> {
        // Entered price goes to cents: "12.5" or "12,5" becomes 1250.0. An empty or non-numeric
        // entry becomes NaN, which fails both checks below and shows the error.
        float targetPrice;
        try {
            targetPrice = Float.parseFloat(etAlertPrice.getText().toString().replace(",", ".")) * 100;
        } catch (NumberFormatException e) {
            targetPrice = Float.NaN;
        }
        // The market price text is stripped of € and $, commas become dots, and the value is
        // scaled to cents. With a market price of "€10,00" (1000): "lower" with 800 passes and
        // 1200 fails, while "higher" needs a value above 1000. NaN fails every comparison.
        if ((btnThreshold.getText().equals(getResources().getString(R.string.lower)) &&
                (Float.parseFloat(tvMarketPrice.getText().toString().replace("€", "").replace("$", "").replace(",", ".")) * 100 > targetPrice)) ||
                btnThreshold.getText().equals(getResources().getString(R.string.higher)) &&
                        (Float.parseFloat(tvMarketPrice.getText().toString().replace("€", "").replace("$", "").replace(",", ".")) * 100 < targetPrice)) {
            // Only the chosen threshold is kept, rounded to the nearest cent, and the other is
            // cleared to null.
            alertCardModel.setHigherThreshold(btnThreshold.getText().equals(getResources().getString(R.string.higher)) ? Math.round(targetPrice) : null);
            alertCardModel.setLowerThreshold(btnThreshold.getText().equals(getResources().getString(R.string.lower)) ? Math.round(targetPrice) : null);
            // Calendar months start at 0, hence the +1. Month and day are zero-padded to two
            // digits, giving an eight-digit year-month-day integer.
            String startDate = String.format("%d%02d%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
            alertCardModel.setStartDate(Integer.parseInt(startDate));
            // The edited alert is saved as Inactive and posted on the bus, then the screen closes
            // with a back press.
            alertCardModel.setActiveStatus(ActiveStatusEnumServiceEnum.Inactive);
            BusHelper.getInstance().post(new EditAlertCardAction(alertCardModel));
            getAppCompatActivity().onBackPressed();
        } else {
            // With "lower" chosen the alert_card_higher_error message is shown, and with "higher"
            // the alert_card_lower_error message.
            Snackbar.make(rlAddAlert, btnThreshold.getText().equals(getResources().getString(R.string.lower)) ? R.string.alert_card_higher_error : R.string.alert_card_lower_error, Snackbar.LENGTH_SHORT)
                    .setTextColor(getResources().getColor(R.color.colorAccent))
                    .setBackgroundTint(getResources().getColor(R.color.colorPrimary))
                    .setAnchorView(rlAddAlert)
                    .show();
        }
    };

    ////////////////////////////////
    ///// Subscribes ///////////////
    ////////////////////////////////

    @Override
    public void HandleOnCardMarketPriceEvent(@NonNull final OnCardMarketPriceEvent pEvent) {
        // marketPrices is indexed by printing: index 0 for printing id 1, index 1 for any other
        // id. rotateAnimation gets true only for printing id 2.
        marketPrices = pEvent.getCardMarketPrice();
        tvMarketPrice.setText(String.format(currentCurrency, marketPrices[alertCardModel.getFK_CardPrinting_Id() == 1 ? 0 : 1]));
        rotateAnimation(alertCardModel.getFK_CardPrinting_Id() == 2);
    }

    @Override
    public void HandleOnAlertCardLayoutEvent(@NonNull final OnAlertCardLayoutEvent pEvent) {
        // Refreshes the names, replaces the layout model, and copies its physical card id into
        // alertCardModel. The printing labels are updated, but tvFoil is not redrawn here. The
        // market price is then requested again for that card.
        LogHelper.getInstance().debug(TAG, "OnAlertCardLayoutEvent");
        tvCardName.setText(pEvent.getAlertCardLayout().getCardName());
        tvExpansionName.setText(pEvent.getAlertCardLayout().getExpansionName());
        alertCardLayoutModel = pEvent.getAlertCardLayout();
        alertCardModel.setFK_PhysicalCard_Id(pEvent.getAlertCardLayout().getAlertCard().getFK_PhysicalCard_Id());
        // For flavors other than FaB, Pokemon and Yugioh, the expansion icon comes from IconHelper
        // by expansion code. The others show the generic expansion text at size 15 in the accent
        // colour.
        if (!FlavorUtilsKt.isFaB() && !FlavorUtilsKt.isPokemon() && !FlavorUtilsKt.isYugioh()) {
            expansionIcon.setText(IconHelper.getInstance().getExpansionIcon(pEvent.getAlertCardLayout().getExpansionCode(), "C").getIconCode());
        } else {
            expansionIcon.setText(R.string.expansion);
            expansionIcon.setTextSize(15);
            expansionIcon.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent, null));
        }
        normalText = pEvent.getAlertCardLayout().getPrintingLabel1();
        foilText = pEvent.getAlertCardLayout().getPrintingLabel2();
        sendGetCardMarketPriceAction(pEvent.getAlertCardLayout().getAlertCard().getFK_PhysicalCard_Id(), false);
    }
}
