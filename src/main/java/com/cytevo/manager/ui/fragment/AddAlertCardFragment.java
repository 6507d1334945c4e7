/*
 * Lets the user set a price alert on one card layout. Data arrives through a chain of bus events:
 * onResume asks for the alert card layout, HandleOnAlertCardLayoutEvent fills the card views and
 * requests market prices, and HandleOnCardMarketPriceEvent shows the price for the first available
 * printing. Tapping the expansion opens a sheet of other expansions, and a choice there fetches a
 * new layout id, which restarts the chain and reloads the image. The printing toggle, the
 * threshold button and the save button all edit the shared alertCardModel, and save posts it as a
 * NewAlertCardAction.
 */
package com.cytevo.manager.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import com.cytevo.appbase.eventbus.event.OnErrorEvent;
import com.cytevo.appbase.helper.BundleHelper;
import com.cytevo.appbase.helper.BusHelper;
import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.manager.Constants;
import com.cytevo.manager.R;
import com.cytevo.manager.api.enumeration.ActiveStatusEnumServiceEnum;
import com.cytevo.manager.api.model.AlertCardModel;
import com.cytevo.manager.business.action.NewAlertCardAction;
import com.cytevo.manager.business.event.OnAlertCardLayoutEvent;
import com.cytevo.manager.business.event.OnAllExpansionNamesForCardEvent;
import com.cytevo.manager.business.event.OnCardMarketPriceEvent;
import com.cytevo.manager.business.event.OnExpansionEvent;
import com.cytevo.manager.business.event.OnLayoutIdWhenExpansionChangesEvent;
import com.cytevo.manager.business.model.AlertCardLayoutModel;
import com.cytevo.manager.helper.IconHelper;
import com.cytevo.manager.helper.ManagerPreferencesHelper;
import com.cytevo.manager.listener.ExpansionChangeListener;
import com.cytevo.manager.ui.controller.OutlineTextView;
import com.cytevo.manager.ui.fragment.generated.AddAlertCardFragmentGenerated;
import com.cytevo.manager.ui.fragment.sheetdialog.ChangeExpansionSheetDialogFragment;
import com.cytevo.manager.utils.FlavorUtilsKt;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Calendar;

public class AddAlertCardFragment extends AddAlertCardFragmentGenerated {

    public static final String TAG = "AddAlertCardFragment";

    protected TextView tvCardName;
    protected TextView tvExpansionName;
    protected OutlineTextView expansionIcon;
    protected TextView tvFoil;
    protected TextView tvMarketPrice;
    protected MaterialButton btnThreshold;
    protected TextInputLayout tilAlertPrice;
    protected TextInputEditText etAlertPrice;
    protected MaterialButton btnSaveAlertCard;
    protected LinearLayout rlAddAlert;

    /**
     * Captured when the fragment is created, so the start date that save uses is the day the
     * screen opened, not the day of saving.
     */
    protected final Calendar calendar = Calendar.getInstance();
    private ImageView ivCardImage;

    protected AlertCardModel alertCardModel;

    /**
     * True while the normal printing is shown and false while foil is shown; only rotateAnimation
     * changes it.
     */
    private boolean isNormal = false;
    protected String currentCurrency, normalText, foilText;
    /**
     * Index 0 holds the normal printing's price and index 1 the foil price, as read by the
     * printing toggle and the price event.
     */
    protected float[] marketPrices;

    protected Animation bounceAnimation;
    protected AlertCardLayoutModel alertCardLayoutModel;

    /**
     * Uses the chosen expansion and the current layout info id to ask for the matching layout id.
     * It needs alertCardLayoutModel to be set already and a block code that parses as an integer.
     */
    private final ExpansionChangeListener expansionChangeListener = expansion -> sendGetLayoutIdWhenExpansionChangesAction(alertCardLayoutModel.getLayoutInfoId(), expansion.getId(), expansion.getNumberStr(), Integer.parseInt(expansion.getBlockCode()));

    private final View.OnClickListener expansionListener = click -> sendGetAllExpansionNamesForCardAction(alertCardLayoutModel.getLayoutInfoId());

    private final View.OnClickListener saveAlertCard = click -> {
        // A decimal comma is read as a point. An empty or non-numeric price becomes NaN, which fails
        // both checks below and shows the error.
        float alertPrice;
        try {
            // The price is turned into hundredths, so "12,34" becomes 12.34 and then about 1234.
            alertPrice = Float.parseFloat(etAlertPrice.getText().toString().replace(",", ".")) * 100;
        } catch (NumberFormatException e) {
            alertPrice = Float.NaN;
        }
        // The market price label is parsed the same way after stripping € and $. A lower alert
        // must sit below the market price and a higher alert above it. For example, a market price
        // of €12,50 gives 1250, so a lower alert of 10 (1000) passes and one of 15 (1500) does
        // not.
        if (((btnThreshold.getText().equals(getResources().getString(R.string.lower))
                && (Float.parseFloat(tvMarketPrice.getText().toString().replace("€", "").replace("$", "").replace(",", ".")) * 100) > alertPrice)
                ||
                (btnThreshold.getText().equals(getResources().getString(R.string.higher))
                        && (Float.parseFloat(tvMarketPrice.getText().toString().replace("€", "").replace("$", "").replace(",", ".")) * 100) < alertPrice))) {
            // Rounded to the nearest hundredth.
            int alertPriceInt = Math.round(alertPrice);

            // The alert is stored inactive, and only the threshold that matches the button text is
            // set; the other one is cleared to null.
            alertCardModel.setActiveStatus(ActiveStatusEnumServiceEnum.Inactive);
            alertCardModel.setHigherThreshold(btnThreshold.getText().equals(getResources().getString(R.string.higher)) ? alertPriceInt : null);
            alertCardModel.setLowerThreshold(btnThreshold.getText().equals(getResources().getString(R.string.lower)) ? alertPriceInt : null);

            // Builds a yyyyMMdd number from the captured calendar; the month gets one added
            // because Calendar months start at 0.
            String startDate = String.format("%d%02d%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
            alertCardModel.setStartDate(Integer.parseInt(startDate));

            BusHelper.getInstance().post(new NewAlertCardAction(alertCardModel));
            getAppCompatActivity().onBackPressed();
        } else {
            // The message depends on the selected threshold: with lower selected it shows the
            // higher-error string, and with higher selected it shows the lower-error string.
            Snackbar snackbar = Snackbar.make(rlAddAlert, (btnThreshold.getText().equals(getResources().getString(R.string.lower)) ? R.string.alert_card_higher_error : R.string.alert_card_lower_error), Snackbar.LENGTH_SHORT);
            snackbar.setTextColor(getResources().getColor(R.color.colorAccent));
            snackbar.setBackgroundTint(getResources().getColor(R.color.colorPrimary));
            snackbar.setAnchorView(rlAddAlert);
            snackbar.show();
        }
    };

    private final View.OnClickListener thresholdListener = threshold -> {
        // Flips between the two thresholds. When the button reads higher it becomes lower and
        // turns red; otherwise it becomes higher and turns green. The outline of the price box
        // takes the same colour.
        boolean isHigher = btnThreshold.getText().toString().equals(getResources().getString(R.string.higher));

        tilAlertPrice.setBoxStrokeColor(isHigher ? getResources().getColor(R.color.loss_red) : getResources().getColor(R.color.win_green));
        btnThreshold.setTextColor(isHigher ? getResources().getColor(R.color.loss_red) : getResources().getColor(R.color.win_green));

        btnThreshold.setText((isHigher) ? R.string.lower : R.string.higher);
        btnThreshold.startAnimation(bounceAnimation);
    };

    private final View.OnClickListener foilListener = foil -> {
        // Switches to the other printing only if a label exists for it, then shows that printing's
        // price and flips the label; the bounce plays even when nothing changes.
        if (isNormal) {
            if (foilText != null) {
                alertCardModel.setFK_CardPrinting_Id(2L);
                tvMarketPrice.setText(String.format(currentCurrency, marketPrices[1]));
                rotateAnimation(true);
            }
        } else {
            if (normalText != null) {
                alertCardModel.setFK_CardPrinting_Id(1L);
                rotateAnimation(false);
                tvMarketPrice.setText(String.format(currentCurrency, marketPrices[0]));
            }
        }
        tvMarketPrice.startAnimation(bounceAnimation);
    };

    public static AddAlertCardFragment newInstance(long layoutId) {
        AddAlertCardFragment fragment = new AddAlertCardFragment();

        Bundle args = new Bundle();
        BundleHelper.put(args, "layoutId", layoutId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        getBottomNavigationView().setVisibility(View.GONE);

        // The stored currency string is used as the format pattern for every price shown on this
        // screen.
        currentCurrency = ManagerPreferencesHelper.getInstance().getMarketplaceCurrency();
        bounceAnimation = AnimationUtils.loadAnimation(getAppCompatActivity(), R.anim.item_animation_bounce_scale);

        alertCardModel = new AlertCardModel();

        setupViews();
        loadImage();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen reloads the layout and, through the
        // event chain, the market price.
        sendGetAlertCardLayoutAction(layoutId);
    }

    protected void rotateAnimation(final boolean normal) {
        // Turns the label edge-on over 300 ms and swaps its text, icon, printing id and isNormal
        // while it can't be seen. It then turns the label back from -90 to 0 over 200 ms, so it
        // looks flipped over. An argument of true shows foil (printing 2) and false shows normal
        // (printing 1).
        tvFoil.animate().withLayer().rotationY(90).setDuration(300).withEndAction(() -> {
            if (normal) {
                tvFoil.setText(foilText);
                isNormal = false;
                tvFoil.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_foil_star, 0, 0);
                alertCardModel.setFK_CardPrinting_Id(2L);
            } else {
                tvFoil.setText(normalText);
                isNormal = true;
                tvFoil.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic__foil_star_border_24dp, 0, 0);
                alertCardModel.setFK_CardPrinting_Id(1L);
            }
            tvFoil.setRotationY(-90);
            tvFoil.animate().withLayer().rotationY(0).setDuration(200).start();
        }).start();
    }

    @Override
    public void HandleOnAlertCardLayoutEvent(OnAlertCardLayoutEvent event) {
        LogHelper.getInstance().debug(TAG, "OnAlertCardLayoutEvent");
        tvCardName.setText(event.getAlertCardLayout().getCardName());

        tvExpansionName.setText(event.getAlertCardLayout().getExpansionName());
        // Only flavors other than FaB, Pokemon and Yugioh get an icon glyph for each expansion;
        // those three show a generic expansion label in the accent colour.
        if (!FlavorUtilsKt.isFaB() && !FlavorUtilsKt.isPokemon() && !FlavorUtilsKt.isYugioh()) {
            expansionIcon.setText((IconHelper.getInstance().getExpansionIcon(event.getAlertCardLayout().getExpansionCode(), "C").getIconCode()));
        } else {
            expansionIcon.setText((R.string.expansion));
            expansionIcon.setTextSize(15);
            expansionIcon.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent, null));
        }

        // Either label may be null, which means that printing isn't offered; the toggle and the
        // price event rely on this.
        normalText = event.getAlertCardLayout().getPrintingLabel1();
        foilText = event.getAlertCardLayout().getPrintingLabel2();

        // The model from the event replaces the blank one, so from now on printing and threshold
        // edits apply to it.
        alertCardModel = event.getAlertCardLayout().getAlertCard();
        alertCardLayoutModel = event.getAlertCardLayout();

        sendGetCardMarketPriceAction(event.getAlertCardLayout().getAlertCard().getFK_PhysicalCard_Id(), false);
    }

    @Override
    public void HandleOnExpansionEvent(OnExpansionEvent event) {
        LogHelper.getInstance().debug(TAG, "OnExpansionEvent");
    }

    @Override
    public void HandleOnCardMarketPriceEvent(OnCardMarketPriceEvent event) {
        LogHelper.getInstance().debug(TAG, "OnCardMarketPriceEvent");
        marketPrices = event.getCardMarketPrice();
        // Shows the normal price when a normal label exists, or else the foil price, and prefills
        // the alert field with the same raw value, for example 12.5.
        tvMarketPrice.setText(String.format(currentCurrency, marketPrices[((normalText != null)) ? 0 : 1]));
        etAlertPrice.setText(String.valueOf(marketPrices[((normalText != null)) ? 0 : 1]));
        // With a normal label this flips the toggle to normal, and otherwise to foil, to match the
        // price just shown.
        rotateAnimation((normalText == null));
    }

    protected void setupViews() {
        Toolbar toolbar = getView().findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(view -> getAppCompatActivity().onBackPressed());

        rlAddAlert = getView().findViewById(R.id.rl_add_alert);

        ivCardImage = getView().findViewById(R.id.iv_card_image);
        tvCardName = getView().findViewById(R.id.tv_card_name);
        tvExpansionName = getView().findViewById(R.id.tv_expansion_name);

        expansionIcon = getView().findViewById(R.id.tv_card_expansion_icon);
        expansionIcon.setOnClickListener(expansionListener);
        tvExpansionName.setOnClickListener(expansionListener);

        tvMarketPrice = getView().findViewById(R.id.tv_market_price);

        tvFoil = getView().findViewById(R.id.tv_foil);
        tvFoil.setOnClickListener(foilListener);

        btnThreshold = getView().findViewById(R.id.btn_threshold);
        btnThreshold.setOnClickListener(thresholdListener);

        tilAlertPrice = getView().findViewById(R.id.til_alert_price);
        etAlertPrice = getView().findViewById(R.id.et_alert_price);

        btnSaveAlertCard = getView().findViewById(R.id.btn_save_alert_card);
        btnSaveAlertCard.setOnClickListener(saveAlertCard);
    }

    protected void loadImage() {
        // Sizes the request to the image view's current dimensions and shows a loading card until
        // the image arrives.
        RequestOptions requestOptions = new RequestOptions().override(ivCardImage.getWidth(), ivCardImage.getHeight()).placeholder(R.drawable.ic_loading_card).centerInside();

        // The image address is the remote config base URL plus the layout id and the PNG
        // extension, so a new layoutId loads a different image. Glide.with(this) ties the load to
        // this fragment's lifecycle.
        Glide.with(this).load(FirebaseRemoteConfig.getInstance().getString(Constants.REMOTE_CONFIG_IMAGE_URL_MEDIUM_KEY) + layoutId + Constants.PNG_EXTENSION).apply(requestOptions).into(ivCardImage);
    }

    @Override
    public void HandleOnErrorEvent(OnErrorEvent event) {

    }

    @Override
    public void HandleOnAllExpansionNamesForCardEvent(OnAllExpansionNamesForCardEvent event) {
        LogHelper.getInstance().debug(TAG, "OnAllExpansionNamesForCardEvent");
        ChangeExpansionSheetDialogFragment changeExpansionSheetDialogFragment = ChangeExpansionSheetDialogFragment.newInstance();
        changeExpansionSheetDialogFragment.setExpansionChangeListener(expansionChangeListener);
        changeExpansionSheetDialogFragment.setExpansionModelList(event.getExpansionNames());
        changeExpansionSheetDialogFragment.show(getAppCompatActivity().getSupportFragmentManager(), getTag());
    }

    @Override
    public void HandleOnLayoutIdWhenExpansionChangesEvent(OnLayoutIdWhenExpansionChangesEvent event) {
        // Replaces the inherited layoutId, so later resumes and image loads use the layout of the
        // newly chosen expansion.
        layoutId = event.getLayoutIdFromChangeExpansion();
        sendGetAlertCardLayoutAction(layoutId);
        loadImage();
    }
}
