/*
 * Screen for adding one card layout to a folder: it shows the card's images, header text,
 * expansion and market price, and lets the user set quantity, price, purchase date, foil, language
 * and condition before saving. Data arrives through request and handler pairs. onResume asks for
 * the layout and header. The layout handler rebuilds the FolderCardModel being edited and asks for
 * the expansion and languages. The languages handler builds the chips and asks for the market
 * price, and the price handler fills the price field and may preset the foil switch. The inherited
 * layoutId is shared state that the expansion sheet and the colour buttons change, after which the
 * layout is requested again and the images reloaded; the floating button copies the form into the
 * model, sends it and closes the screen.
 */
package com.cytevo.manager.ui.fragment;

import android.animation.LayoutTransition;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

import com.cytevo.appbase.eventbus.event.OnErrorEvent;
import com.cytevo.appbase.helper.BundleHelper;
import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.appbase.helper.NavigationHelperBase;
import com.cytevo.appbase.helper.ResourceHelper;
import com.cytevo.appbase.helper.StringHelper;
import com.cytevo.manager.Constants;
import com.cytevo.manager.R;
import com.cytevo.manager.api.enumeration.ConditionEnumServiceEnum;
import com.cytevo.manager.api.model.CardLanguageModel;
import com.cytevo.manager.api.model.ExpansionModel;
import com.cytevo.manager.api.model.FolderCardModel;
import com.cytevo.manager.api.model.LayoutModel;
import com.cytevo.manager.business.event.OnAllExpansionNamesForCardEvent;
import com.cytevo.manager.business.event.OnCardLanguagesEvent;
import com.cytevo.manager.business.event.OnCardMarketPriceEvent;
import com.cytevo.manager.business.event.OnExpansionEvent;
import com.cytevo.manager.business.event.OnHeaderInfoEvent;
import com.cytevo.manager.business.event.OnLayoutEvent;
import com.cytevo.manager.business.event.OnLayoutIdWhenExpansionChangesEvent;
import com.cytevo.manager.business.event.OnResultGetAddCardEvent;
import com.cytevo.manager.business.model.ExpansionIconModel;
import com.cytevo.manager.helper.IconHelper;
import com.cytevo.manager.helper.LanguageHelper;
import com.cytevo.manager.helper.ManagerPreferencesHelper;
import com.cytevo.manager.listener.ExpansionChangeListener;
import com.cytevo.manager.ui.activity.viewModel.MainActivityViewModel;
import com.cytevo.manager.ui.controller.OutlineTextView;
import com.cytevo.manager.ui.fragment.generated.AddCardFragmentGenerated;
import com.cytevo.manager.ui.fragment.sheetdialog.ChangeExpansionSheetDialogFragment;
import com.cytevo.manager.utils.FlavorUtilsKt;
import com.bumptech.glide.Glide;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.nvanbenschoten.motion.ParallaxImageView;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The base class supplies layoutId, folderFriendlyId, navigationHelper and the send methods used
 * below. The Handle overrides receive the answers to those requests, and the fragment itself is
 * the date picker's callback.
 */
public class AddCardFragment extends AddCardFragmentGenerated implements DatePickerDialog.OnDateSetListener {
    public static final String TAG = "AddCardFragment";
    /**
     * The card being built for saving. createCardModel replaces it on each layout event, so
     * choices stored on an older instance are dropped; the chip and switch listeners read the
     * field at call time, so they always write to the current instance.
     */
    protected FolderCardModel folderCardModel = new FolderCardModel();
    /**
     * Set by HandleOnLayoutEvent. The foil switch, the edition click and the expansion sheet all
     * read it, which is why cardChangesListeners installs them only once a layout has arrived.
     */
    protected LayoutModel layoutModel;
    protected MainActivityViewModel viewModel;
    protected LinearLayout foilLayout;
    protected TextView foilLabel;
    protected Toolbar toolbar;
    protected TextView tvCurrencyLabel;
    protected TextView tvLanguageLabel;
    protected TextView tvRarityCode;
    private CoordinatorLayout clAddCard;
    protected TextInputEditText etQuantity;
    protected TextInputEditText etPrice;
    protected Switch switchFoil;
    protected TextView tvEdition;
    protected TextView tvEditionCode;
    private ParallaxImageView ivBigImage;
    protected ImageView ivSmallImage;
    protected TextView tvCardName;
    protected TextView tvCreaturePower;
    protected TextView tvType;
    protected TextView tvManaCost;
    protected ChipGroup chipGroupLanguage;
    protected ChipGroup chipGroupCondition;
    protected FloatingActionButton fabAddCard;
    private ImageView ivExpansionPoke;
    protected ImageView condition_expand_collapse;
    protected ImageView IV_expand_collapse;
    private OutlineTextView tvIcon;
    protected Chip chipDateBought;
    /**
     * Becomes true once the user flips the foil switch; after that the price handler no longer
     * changes the switch.
     */
    private boolean switchCheckedByUser = false;
    /**
     * Each flag holds the state the next chip build will draw, where true means chips with names.
     * configLanguageChips and configConditionChips flip them after every build, so between builds
     * they hold the opposite of what is shown.
     */
    private boolean islanguageExpand = false;
    private boolean isconditionExpand = false;
    /**
     * Condition to preselect, matched on getIntValue. It starts at near mint and follows the
     * user's pick.
     */
    private int conditionIdselected = ConditionEnumServiceEnum.NearMint.getIntValue();
    /**
     * Language to preselect. It starts at 0, so until a chip is checked the chip at position 0 is
     * rechecked, unless some language has id 0.
     */
    private long languageIdselected;
    /**
     * Child indexes in the chip groups that the expand/collapse methods check after each rebuild.
     */
    private int languagepositionselcted = 0;
    private int conditionpositionselcted = 0;
    protected LinearLayout buttonRed;
    protected LinearLayout buttonYellow;
    protected LinearLayout buttonBlue;

    /**
     * Layout id each colour button switches to, or -1 when the card has no such colour. They are
     * filled once from the header's colour list and drive both button visibility and the button
     * clicks.
     */
    private long buttonRedLayoutId = -1;
    private long buttonYellowLayoutId = -1;
    private long buttonBlueLayoutId = -1;

    protected LinearLayout buttonColorsLayout;

    private final IconHelper iconHelper = IconHelper.getInstance();

    /**
     * The layout id given here is only the first card shown; the expansion sheet or the colour
     * buttons can change it later.
     */
    public static AddCardFragment newInstance(long layoutIdFromClick, String folderFriendlyId) {
        AddCardFragment fragment = new AddCardFragment();
        Bundle bundle = new Bundle();
        BundleHelper.put(bundle, "layoutId", layoutIdFromClick);
        BundleHelper.put(bundle, "folderFriendlyId", folderFriendlyId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Installed by cardChangesListeners. The price handler detaches it while setting the switch,
     * so automatic changes neither mark the switch as user-set nor trigger another price request.
     */
    private final CompoundButton.OnCheckedChangeListener switchCheckChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switchCheckedByUser = true;
            // Printing id: 2 = foil, 1 = normal
            folderCardModel.setFK_Printing_Id(isChecked ? 2L : 1L);
            // Requests the price for the newly chosen printing; the answer refills the price field
            // in HandleOnCardMarketPriceEvent.
            sendGetCardMarketPriceAction(layoutModel.getFK_PhysicalCard_Id(), isChecked);
        }
    };
    /**
     * layoutId is read when clicked, so the full image follows any expansion or colour change made
     * since setup.
     */
    private final View.OnClickListener cardImageFullListener = v -> navigationHelper.navigateToCardImageFragment(
            getAppCompatActivity(),
            NavigationHelperBase.NavigationMode.Add,
            layoutId
    );
    private final View.OnClickListener expandcollapseListener = v -> languageExpandCollpase();
    private final View.OnClickListener conditionexpandcollapseListener = v -> ConditionExpandCollpase();

    /**
     * Called by the expansion sheet with the chosen expansion. It asks for the layout id of the
     * same card in that expansion, which HandleOnLayoutIdWhenExpansionChangesEvent receives. The
     * block code must parse as an int, or Integer.parseInt throws here.
     */
    private final ExpansionChangeListener expansionChangeListener = new ExpansionChangeListener() {
        @Override
        public void onChangeExpansion(ExpansionModel expansionModel) {
            sendGetLayoutIdWhenExpansionChangesAction(
                    layoutModel.getFK_LayoutInfo_Id(),
                    expansionModel.getId(),
                    expansionModel.getNumberStr(),
                    Integer.parseInt(expansionModel.getBlockCode())
            );
        }
    };

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // Hides the bottom navigation while this screen is up. The view model is scoped to the
        // activity, so the card id set on save is shared with other fragments of that activity.
        this.setBottomNavigationViewVisibility(false);
        viewModel = new ViewModelProvider(requireActivity()).get(MainActivityViewModel.class);

        aditionalSetup();
    }

    /**
     * Makes the colour buttons act as one exclusive choice. The clicked button stretches to fill
     * the row with its filled drawable, and the other two shrink to their content with outline
     * drawables. If the clicked colour maps to a different layout, that layout becomes current and
     * the header, layout and images are reloaded.
     */
    private void setupFaBButtons(LinearLayout buttonLayout, int drawableId){
        // The CHANGING transition animates the width change over 200 ms when the weights swap.
        buttonLayout.getLayoutTransition().setDuration(200);
        buttonLayout.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        buttonLayout.setOnClickListener(
             v -> {
                 LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                         ViewGroup.LayoutParams.MATCH_PARENT,    // width
                         ViewGroup.LayoutParams.WRAP_CONTENT     // height
                         , 1.0f
                 );
                 // The middle yellow button keeps 15-pixel side margins whether or not it is
                 // selected, spacing it from its neighbours.
                 if (buttonLayout.getId() == R.id.yellow_cost_layout){
                     params.setMarginStart(15);
                     params.setMarginEnd(15);
                 }

                 buttonLayout.setLayoutParams(params);
                 buttonLayout.setBackground(ResourcesCompat.getDrawable(getResources(), drawableId, null));

                 params = new LinearLayout.LayoutParams(
                         ViewGroup.LayoutParams.WRAP_CONTENT,    // width
                         ViewGroup.LayoutParams.WRAP_CONTENT     // height
                         , 0.0f
                 );

                 // Stays -1 unless the clicked view is one of the three colour buttons and that
                 // colour has a layout id.
                 long buttonLayoutId = -1;
                 if (buttonLayout.getId() != R.id.red_cost_layout) {
                     buttonRed.setLayoutParams(params);
                     buttonRed.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.rounded_background_red, null));
                 } else {
                     buttonLayoutId = buttonRedLayoutId;
                 }
                 if (buttonLayout.getId() != R.id.yellow_cost_layout){
                     params.setMarginStart(15);
                     params.setMarginEnd(15);
                     buttonYellow.setLayoutParams(params);
                     buttonYellow.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.rounded_background_yellow, null));
                 } else {
                     buttonLayoutId = buttonYellowLayoutId;
                 }

                 if (buttonLayout.getId() != R.id.blue_cost_layout) {
                     buttonBlue.setLayoutParams(params);
                     buttonBlue.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.rounded_background_blue, null));
                 } else {
                     buttonLayoutId = buttonBlueLayoutId;
                 }

                 // Nothing reloads when the colour has no layout or is already shown. The click
                 // that HandleOnHeaderInfoEvent simulates happens before the ids are filled, so it
                 // only restyles the button.
                 if (buttonLayoutId != -1 && layoutId != buttonLayoutId) {
                     layoutId = buttonLayoutId;

                     sendGetHeaderInfoAction(buttonLayoutId);
                     sendGetLayoutAction(buttonLayoutId);
                     loadCardImage();
                 }
             });
    }

    /**
     * For the FaB flavour, wires the three colour buttons and hides the language controls; saving
     * in that flavour sets language id 1 instead.
     */
    protected void aditionalSetup() {
        // setupViews must run first, because every later step uses the views it looks up.
        setupViews();
        loadCardImage();
        setupCalendar();

        if (FlavorUtilsKt.isFaB()){
            setupFaBButtons(buttonRed, R.drawable.rounded_background_red_full);
            setupFaBButtons(buttonYellow, R.drawable.rounded_background_yellow_full);
            setupFaBButtons(buttonBlue, R.drawable.rounded_background_blue_full);

            IV_expand_collapse.setVisibility(View.GONE);

            chipGroupLanguage.setVisibility(View.GONE);
            tvLanguageLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Runs after the languages event. It loads the saved expanded and collapsed states and builds
     * both chip groups in those states, each build flipping its flag afterwards. It then requests
     * the market price.
     */
    private void setupConditionsAndLanguages() {
        islanguageExpand = ManagerPreferencesHelper.getInstance().isLanguageExpand();
        isconditionExpand = ManagerPreferencesHelper.getInstance().isConditionExpand();
        languageExpandCollpase();
        ConditionExpandCollpase();
        setKnownChips();
    }

    /**
     * The dialog opens on today's date and the chip starts out showing today. Calendar.MONTH is
     * zero-based, hence the +1 when formatting.
     */
    private void setupCalendar() {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog mDatePicker = new DatePickerDialog(getAppCompatActivity(), R.style.MyDatePickerStyle, this, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        chipDateBought.setText(String.format("%d-%02d-%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)));
        chipDateBought.setOnClickListener(v -> mDatePicker.show());
    }

    /**
     * The save click is installed from cardChangesListeners, so saving is only possible once a
     * layout has arrived and folderCardModel holds the card ids.
     */
    protected void setFabListener() {
        fabAddCard.setOnClickListener(v -> {
            // Price is stored as an int in hundredths, rounded to the nearest cent. "12.34" becomes
            // 1234. An empty or unparsable price is saved as 0.
            float doublePrice = 0;
            if (!etPrice.getText().toString().isEmpty()) {
                try {
                    doublePrice = Float.parseFloat(etPrice.getText().toString()) * 100;
                } catch (Exception ignored) {
                }
            }
            folderCardModel.setPriceBought(Math.round(doublePrice));
            // The chip's yyyy-MM-dd text with the dashes removed gives an eight-digit yyyyMMdd
            // integer. If the text doesn't parse, the model's date is left as it was.
            if (!chipDateBought.getText().toString().isEmpty()) {
                try {
                    folderCardModel.setDateBought(Integer.parseInt(chipDateBought.getText().toString().replace("-", "")));
                } catch (Exception ignored) {
                }
            }
            // A quantity of 0 or input that does not parse is saved as 1; an empty field leaves
            // the model's quantity as it was.
            if (!etQuantity.getText().toString().isEmpty()) {
                try {
                    folderCardModel.setQuantity(Integer.parseInt(etQuantity.getText().toString()) == 0 ? 1 : Integer.parseInt(etQuantity.getText().toString()));
                } catch (Exception ignored) {
                    folderCardModel.setQuantity(1);
                }
            }
            // The printing is taken from the switch again here, so it matches the switch even when
            // the price handler set it with the listener detached.
            folderCardModel.setFK_Printing_Id(switchFoil.isChecked() ? 2L : 1L);
            if (FlavorUtilsKt.isFaB()){
                folderCardModel.setFK_Language_Id(1L);
            }

            // Sends the card, records the current layout id in the shared view model, then closes
            // this screen.
            sendNewFolderCardAction(folderCardModel);
            viewModel.setCardId(this.layoutId);
            getParentFragmentManager().popBackStack();
        });
    }

    /**
     * Looks up every view and attaches the listeners that don't depend on card data. getView()
     * must be non-null, so this only works once the view exists. The currency label comes from the
     * marketplace preference.
     */
    private void setupViews() {
        foilLayout = getView().findViewById(R.id.foil_frame_layout);
        foilLabel = getView().findViewById(R.id.tv_foil_label);
        toolbar = getView().findViewById(R.id.toolbar);
        tvRarityCode = getView().findViewById(R.id.tv_rarity_code);
        tvLanguageLabel = getView().findViewById(R.id.tv_language_label);
        tvCurrencyLabel = getView().findViewById(R.id.tv_currency_label);
        tvCurrencyLabel.setText(ManagerPreferencesHelper.getInstance().getMarketplaceCurrencySymbol());
        tvIcon = getView().findViewById(R.id.tv_card_edition);
        clAddCard = getView().findViewById(R.id.cl_add_card);
        chipGroupLanguage = getView().findViewById(R.id.chip_group_language);
        chipGroupCondition = getView().findViewById(R.id.chip_group_condition);
        ivSmallImage = getView().findViewById(R.id.iv_small_image);
        ivBigImage = getView().findViewById(R.id.iv_big_image);
        switchFoil = getView().findViewById(R.id.switch_foil);
        tvEdition = getView().findViewById(R.id.tv_edition);
        tvEditionCode = getView().findViewById(R.id.tv_edition_code);
        etQuantity = getView().findViewById(R.id.et_quantity);
        etPrice = getView().findViewById(R.id.et_price);
        fabAddCard = getView().findViewById(R.id.fab_add_card);
        tvCardName = getView().findViewById(R.id.tv_card_name);
        chipDateBought = getView().findViewById(R.id.chip_date_bought);
        tvCreaturePower = getView().findViewById(R.id.tv_creature_power);
        tvType = getView().findViewById(R.id.tv_type);
        tvManaCost = getView().findViewById(R.id.tv_mana_cost);
        IV_expand_collapse = getView().findViewById(R.id.IV_expand_collapse);
        condition_expand_collapse = getView().findViewById(R.id.condition_expand_collapse);

        buttonRed = getView().findViewById(R.id.red_cost_layout);
        buttonYellow = getView().findViewById(R.id.yellow_cost_layout);
        buttonBlue = getView().findViewById(R.id.blue_cost_layout);

        buttonColorsLayout = getView().findViewById(R.id.fab_colors_layout);

        IV_expand_collapse.setOnClickListener(expandcollapseListener);
        condition_expand_collapse.setOnClickListener(conditionexpandcollapseListener);
        clAddCard.setOnClickListener(cardImageFullListener);
        ivSmallImage.setOnClickListener(cardImageFullListener);

        toolbar.setNavigationOnClickListener((v) -> getAppCompatActivity().onBackPressed());
    }

    /**
     * Installs the listeners that read layoutModel. It is called on every layout event, and each
     * set call replaces the previous listener rather than adding one.
     */
    private void cardChangesListeners() {
        // Only the Pokemon flavour looks up the expansion image. ivExpansionPoke stays null in the
        // other flavours, and HandleOnExpansionEvent touches it only in its Pokemon branch.
        if (FlavorUtilsKt.isPokemon()) {
            ivExpansionPoke = getView().findViewById(R.id.iv_expansion_poke);
            ivExpansionPoke.setOnClickListener(v -> sendGetAllExpansionNamesForCardAction(layoutModel.getFK_LayoutInfo_Id()));
        }

        tvEdition.setOnClickListener(v -> sendGetAllExpansionNamesForCardAction(layoutModel.getFK_LayoutInfo_Id()));

        switchFoil.setOnCheckedChangeListener(switchCheckChangeListener);

        setFabListener();
    }

    /**
     * Builds named language chips and one chip per condition, each writing its value into
     * folderCardModel when checked. Unlike the config methods below, it neither reads nor toggles
     * the expanded flags nor records a position to recheck.
     */
    private void configChips(List<CardLanguageModel> languageModels) {
        chipGroupLanguage.removeAllViews();
        for (final CardLanguageModel model : languageModels) {
            final Chip chip = new Chip(getAppCompatActivity());
            chip.setText(model.getName());
            chip.setCheckedIconVisible(false);
            chip.setCheckable(true);
            chip.setClickable(true);
            chip.setChipStrokeWidth(3);
            chip.setChipStrokeColor(ResourceHelper.getColorSelector(getAppCompatActivity(), R.color.chip_stroke_selector));
            chip.setChipBackgroundColor(ResourceHelper.getColorSelector(getAppCompatActivity(), R.color.chip_selector));
            chip.setTextColor(ResourceHelper.getColorSelector(getAppCompatActivity(), R.color.chip_text_color_selector));
            chip.setChipStartPaddingResource(R.dimen.sd_open_elevation);
            chip.setChipIcon(ContextCompat.getDrawable(getAppCompatActivity(), LanguageHelper.getInstance().getLanguageIconById(getContext(), (int) model.getId())));
            chip.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    folderCardModel.setFK_Language_Id(model.getId());
                }
            });
            chipGroupLanguage.addView(chip);
            chip.animate();
        }

        chipGroupCondition.removeAllViews();
        int[] conditionIconList = iconHelper.getConditionIcons();
        for (ConditionEnumServiceEnum conditionEnum : ConditionEnumServiceEnum.values()) {
            final Chip chip = new Chip(getAppCompatActivity(), null, R.style.Widget_MaterialComponents_Chip_Choice);
            chip.setText(conditionEnum.name());
            chip.setCheckedIconVisible(false);
            chip.setCheckable(true);
            chip.setClickable(true);
            chip.setChipStrokeWidth(3);
            chip.setChipStrokeColor(ResourcesCompat.getColorStateList(getResources(), R.color.chip_stroke_selector, null));
            chip.setChipBackgroundColorResource(R.color.chip_selector);
            chip.setTextColor(ResourceHelper.getColorSelector(getAppCompatActivity(), R.color.chip_text_color_selector));
            chip.setChipIconSizeResource(R.dimen.condition_chip_size);
            chip.setChipStartPaddingResource(R.dimen.sd_open_elevation);
            // Condition int values are treated as 1-based: value 1 uses icon index 0. Enum names
            // double as chip text and are parsed back with valueOf.
            chip.setChipIcon(ContextCompat.getDrawable(getAppCompatActivity(), conditionIconList[conditionEnum.getIntValue()-1]));
            chip.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    folderCardModel.setCondition(ConditionEnumServiceEnum.valueOf(chip.getText().toString()));
                }
            });
            chipGroupCondition.addView(chip);
            chip.animate();
        }
    }

    /**
     * Rebuilds the language chips in the state held by islanguageExpand: names when true, icons
     * only when false. It saves that state to preferences, then flips the flag and returns the new
     * value, which is the state the next call will build. Example: with the flag true it builds
     * named chips, stores true and returns false, so the caller shows the collapse icon.
     */
    public boolean configLanguageChips(List<CardLanguageModel> languageModels) {
        chipGroupLanguage.removeAllViews();
        int i = 0;
        for (final CardLanguageModel model : languageModels) {
            final Chip chip = new Chip(getAppCompatActivity());
            chip.setChipStartPaddingResource(R.dimen.sd_open_elevation);
            if (islanguageExpand) {
                chip.setText(model.getName());
                // Read back by setupConditionsAndLanguages the next time the languages arrive;
                // with an empty list nothing is saved.
                ManagerPreferencesHelper.getInstance().setLanguageExpand(true);
                chipGroupLanguage.setChipSpacingResource(R.dimen.chip_language_expanded_spacing);
            } else {
                chip.setText("");
                chip.setChipEndPaddingResource(R.dimen.chip_language_right_padding);
                chipGroupLanguage.setChipSpacingResource(R.dimen.chip_language_collapsed_spacing);
                ManagerPreferencesHelper.getInstance().setLanguageExpand(false);
            }
            chip.setCheckedIconVisible(false);
            chip.setCheckable(true);
            chip.setClickable(true);
            chip.setChipStrokeWidth(3);
            chip.setChipStrokeColor(ResourceHelper.getColorSelector(getAppCompatActivity(), R.color.chip_stroke_selector));
            chip.setChipBackgroundColor(ResourceHelper.getColorSelector(getAppCompatActivity(), R.color.chip_selector));
            chip.setTextColor(ResourceHelper.getColorSelector(getAppCompatActivity(), R.color.chip_text_color_selector));
            chip.setChipIcon(ContextCompat.getDrawable(getAppCompatActivity(), LanguageHelper.getInstance().getLanguageIconById(getContext(), (int) model.getId())));
            // Remembers the picked id so that a later rebuild rechecks the same language.
            chip.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    folderCardModel.setFK_Language_Id(model.getId());
                    languageIdselected = model.getId();
                }
            });
            // Marks the chip to recheck after the rebuild; when no id matches, the previous
            // position is kept.
            if (model.getId() == languageIdselected) {
                languagepositionselcted = i;
            }
            chipGroupLanguage.addView(chip);
            chip.animate();
            i++;
        }
        islanguageExpand = !islanguageExpand;
        return islanguageExpand;
    }

    /**
     * Same pattern as configLanguageChips, applied to conditions. It builds one chip per enum
     * constant in the state held by isconditionExpand, saves that state, flips it and returns the
     * new value.
     */
    public boolean configConditionChips() {
        chipGroupCondition.removeAllViews();
        int[] conditionIconList = iconHelper.getConditionIcons();

        int i = 0;
        for (final ConditionEnumServiceEnum conditionEnum : ConditionEnumServiceEnum.values()) {
            final Chip chip = new Chip(getAppCompatActivity(), null, R.style.Widget_MaterialComponents_Chip_Choice);
            chip.setChipStartPaddingResource(R.dimen.sd_open_elevation);
            if (isconditionExpand) {
                chip.setText(conditionEnum.name());
                ManagerPreferencesHelper.getInstance().setConditionExpand(true);
                chipGroupCondition.setChipSpacingResource(R.dimen.chip_condition_expanded_spacing);
            } else {
                chip.setText("");
                chip.setChipEndPaddingResource(R.dimen.chip_condition_right_padding);
                chipGroupCondition.setChipSpacingResource(R.dimen.chip_condition_collapsed_spacing);
                ManagerPreferencesHelper.getInstance().setConditionExpand(false);
            }
            chip.setCheckedIconVisible(false);
            chip.setCheckable(true);
            chip.setClickable(true);
            chip.setChipStrokeWidth(3);
            chip.setChipStrokeColor(ResourcesCompat.getColorStateList(getResources(), R.color.chip_stroke_selector, null));
            chip.setChipBackgroundColorResource(R.color.chip_selector);
            chip.setTextColor(ResourceHelper.getColorSelector(getAppCompatActivity(), R.color.chip_text_color_selector));
            chip.setChipIconSizeResource(R.dimen.condition_chip_size);
            chip.setChipIcon(ContextCompat.getDrawable(getAppCompatActivity(), conditionIconList[conditionEnum.getIntValue() - 1]));
            chip.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    // Collapsed chips have empty text, so the enum constant is used instead; both
                    // branches store the same condition.
                    if (!chip.getText().toString().equals("")) {
                        folderCardModel.setCondition(ConditionEnumServiceEnum.valueOf(chip.getText().toString()));
                    } else {
                        folderCardModel.setCondition(ConditionEnumServiceEnum.valueOf(conditionEnum.name()));
                    }
                    conditionIdselected = conditionEnum.getIntValue();
                }
            });
            // Records which chip to recheck, matched on the condition's int value.
            if (conditionEnum.getIntValue() == conditionIdselected) {
                conditionpositionselcted = i;
            }
            chipGroupCondition.addView(chip);
            chip.animate();
            i++;
        }
        isconditionExpand = !isconditionExpand;
        return isconditionExpand;
    }

    /**
     * Builds from LanguageHelper's full list, not from the languages event. A true return means
     * the chips are now collapsed, which shows the expand icon. Rechecking the remembered chip
     * fires its listener, so folderCardModel gets the language again after every rebuild.
     */
    private void languageExpandCollpase() {
        IV_expand_collapse.setBackground(ContextCompat.getDrawable(getAppCompatActivity(), configLanguageChips(LanguageHelper.getInstance().getLanguages(getContext().getApplicationContext()))
                ? R.drawable.ic_expand_white_24dp
                : R.drawable.ic_collapse_white_24dp));

        chipGroupLanguage.check(chipGroupLanguage.getChildAt(languagepositionselcted).getId());
    }

    /**
     * Same as for languages. Rechecking the remembered chip stores the condition again in the
     * current folderCardModel, so the default near mint reaches the model without a user tap.
     */
    private void ConditionExpandCollpase() {
        condition_expand_collapse.setBackground(ContextCompat.getDrawable(getAppCompatActivity(), configConditionChips()
                ? R.drawable.ic_expand_white_24dp
                : R.drawable.ic_collapse_white_24dp));
        chipGroupCondition.check(chipGroupCondition.getChildAt(conditionpositionselcted).getId());
    }

    /**
     * Loads the art crop and the small image for the current layoutId. Each URL is a base from
     * Firebase Remote Config followed by the id and an extension, and this runs again whenever
     * layoutId changes.
     */
    private void loadCardImage() {
        Glide.with(this)
                .load(FirebaseRemoteConfig.getInstance().getString("blob_url_artcrop") + layoutId + ".jpg")
                .placeholder(R.drawable.ic_loading_card)
                .into(ivBigImage);
        Glide.with(this)
                .load(FirebaseRemoteConfig.getInstance().getString(Constants.REMOTE_CONFIG_IMAGE_URL_SMALL_KEY) + layoutId + Constants.PNG_EXTENSION)
                .placeholder(R.drawable.ic_loading_card)
                .into(ivSmallImage);
    }

    @Override
    public void onResume() {
        super.onResume();
        ivBigImage.registerSensorManager();
        sendGetLayoutAction(layoutId);
        sendGetHeaderInfoAction(layoutId);
    }

    @Override
    public void onPause() {
        super.onPause();
        ivBigImage.unregisterSensorManager();
    }

    @Override
    public void HandleOnHeaderInfoEvent(OnHeaderInfoEvent onHeaderInfoEvent) {
        if (FlavorUtilsKt.isFaB()){
            // Colour buttons are set up only for a card with two or more colours, and only on the
            // first header, while all three ids are still -1. Headers that follow colour switches
            // keep that mapping.
            if (!onHeaderInfoEvent.getHeader().getFabColorList().isEmpty() && onHeaderInfoEvent.getHeader().getFabColorList().size() != 1) {
                if (buttonRedLayoutId == -1 && buttonYellowLayoutId == -1 && buttonBlueLayoutId == -1) {
                    // Example: a top-right text of "[x3] abc" becomes "x3 abc"; its first token is
                    // "x3", and its second character 3 selects the blue button. Any other shape
                    // leaves 0, and no button is clicked.
                    String topRightWithoutBracketsOrBraces = onHeaderInfoEvent.getHeader().getTopRight().replaceAll("[\\[\\](){}]", "");
                    String[] topRightSplit = topRightWithoutBracketsOrBraces.split(" ");
                    int cardEssense = 0;
                    if (topRightSplit.length > 0) {
                        String cardEssenseString = topRightSplit[0];
                        if (cardEssenseString.length() > 1 && Character.isDigit(cardEssenseString.charAt(1))) {
                            cardEssense = Integer.parseInt(String.valueOf(cardEssenseString.charAt(1)));
                        }
                    }

                    switch (cardEssense) {
                        case 1:
                            buttonRed.performClick();
                            break;
                        case 2:
                            buttonYellow.performClick();
                            break;
                        case 3:
                            buttonBlue.performClick();
                            break;
                    }

                    // Each pair holds a layout id and a colour number from 1 to 3; other numbers
                    // are ignored.
                    for (Pair<Long, Integer> fabColor : onHeaderInfoEvent.getHeader().getFabColorList()) {
                        switch (fabColor.second) {
                            case 1:
                                buttonRedLayoutId = fabColor.first;
                                buttonRed.setVisibility(View.VISIBLE);
                                break;
                            case 2:
                                buttonYellowLayoutId = fabColor.first;
                                buttonYellow.setVisibility(View.VISIBLE);
                                break;
                            case 3:
                                buttonBlueLayoutId = fabColor.first;
                                buttonBlue.setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                }
            }
            else {
                buttonRed.setVisibility(View.GONE);
                buttonYellow.setVisibility(View.GONE);
                buttonBlue.setVisibility(View.GONE);
            }
        }

        // Applies to every flavour: a button whose id is -1 is hidden, so outside FaB all three
        // stay hidden.
        buttonRed.setVisibility(buttonRedLayoutId == -1 ? View.GONE : View.VISIBLE);
        buttonYellow.setVisibility(buttonYellowLayoutId == -1 ? View.GONE : View.VISIBLE);
        buttonBlue.setVisibility(buttonBlueLayoutId == -1 ? View.GONE : View.VISIBLE);

        tvCardName.setText(onHeaderInfoEvent.getHeader().getTopLeft());
        tvManaCost.setText(iconHelper.getTextWithIcons(getAppCompatActivity(), onHeaderInfoEvent.getHeader().getTopRight()));
        tvType.setText(onHeaderInfoEvent.getHeader().getMiddleLeft());

        if (FlavorUtilsKt.isFaB()) {
            // Joins bottom-left and bottom-right with three spaces when both are present, so "A"
            // and "B" give "A   B". Either one alone is shown as it is, and with neither the text
            // is cleared.
            String bottomLeft;
            if (onHeaderInfoEvent.getHeader().getBottomLeft() != null) {
                bottomLeft = onHeaderInfoEvent.getHeader().getBottomLeft();
            } else {
                bottomLeft = "";
            }
            if (onHeaderInfoEvent.getHeader().getBottomRight() != null) {
                if (onHeaderInfoEvent.getHeader().getBottomLeft() != null) {
                    bottomLeft += "   ";
                }
                bottomLeft += onHeaderInfoEvent.getHeader().getBottomRight();
            }

            if (!StringHelper.isNullOrEmpty(bottomLeft)) {
                tvCreaturePower.setText(IconHelper.getInstance().getTextWithIcons(getAppCompatActivity(), bottomLeft), TextView.BufferType.SPANNABLE);
            } else {
                tvCreaturePower.setText("");
            }
        } else {
            tvCreaturePower.setText("");
        }
    }

    @Override
    public void HandleOnAllExpansionNamesForCardEvent(OnAllExpansionNamesForCardEvent event) {
        ChangeExpansionSheetDialogFragment changeExpansionSheetDialogFragment = ChangeExpansionSheetDialogFragment.newInstance();
        changeExpansionSheetDialogFragment.setExpansionChangeListener(expansionChangeListener);
        changeExpansionSheetDialogFragment.setExpansionModelList(event.getExpansionNames());
        changeExpansionSheetDialogFragment.show(getAppCompatActivity().getSupportFragmentManager(), getTag());
    }

    @Override
    public void HandleOnLayoutIdWhenExpansionChangesEvent(OnLayoutIdWhenExpansionChangesEvent event) {
        this.layoutId = event.getLayoutIdFromChangeExpansion();
        sendGetLayoutAction(this.layoutId);
        loadCardImage();
    }

    @Override
    public void HandleOnLayoutEvent(OnLayoutEvent event) {
        LogHelper.getInstance().debug(TAG, "OnLayoutEvent");
        layoutModel = event.getCardLayout();
        createCardModel(layoutModel);
        if (event.getCardLayout().getPrintingLabel2() != null) foilLabel.setText(event.getCardLayout().getPrintingLabel2());

        foilLayout.setVisibility(showFoilLayout() ? View.VISIBLE : View.GONE);

        sendGetExpansionAction(layoutId);
        sendGetCardLanguagesAction();

        // The listeners go on only now because they read layoutModel.
        cardChangesListeners();
    }

    /**
     * The new model holds only the folder and the card ids; the chip listeners, the switch
     * listener and the save click fill the remaining fields.
     */
    protected void createCardModel(LayoutModel layout) {
        folderCardModel = new FolderCardModel();
        folderCardModel.setFK_Folder_FriendlyId(folderFriendlyId);
        folderCardModel.setFK_GameCard_Id(layout.getFK_GameCard_Id());
        folderCardModel.setFK_PhysicalCard_Id(layout.getFK_PhysicalCard_Id());
    }

    protected boolean showFoilLayout() {
        return layoutModel.getPrintingLabel2() != null;
    }

    @Override
    public void HandleOnCardLanguagesEvent(OnCardLanguagesEvent event) {
        LogHelper.getInstance().debug(TAG, "OnCardLanguagesEvent");

        setupConditionsAndLanguages();
    }

    @Override
    public void HandleOnExpansionEvent(OnExpansionEvent event) {
        LogHelper.getInstance().debug(TAG, "OnExpansionEvent");

        if (FlavorUtilsKt.isMTG()) {
            ExpansionIconModel expansionIconModel = iconHelper.getExpansionIcon(event.getExpansion().getCode(), event.getExpansion().getBlock());
            tvIcon.setText(expansionIconModel.getIconCode());
            tvIcon.setTextColor(expansionIconModel.getRarityColor());
            tvIcon.setShadowLayer(2, 0, 0, expansionIconModel.getBorderColor());
        } else if (FlavorUtilsKt.isPokemon()) {
            ivExpansionPoke.setVisibility(View.VISIBLE);
            tvIcon.setVisibility(View.GONE);
            try {
                // getIdentifier returns 0 when no drawable has that name;
                // ResourcesCompat.getDrawable then throws, and the catch shows the background
                // colour instead.
                int drawableResourceId = getAppCompatActivity().getApplicationContext().getResources().getIdentifier(event.getExpansion().getCode(), "drawable", getAppCompatActivity().getApplicationContext().getPackageName());
                ivExpansionPoke.setImageDrawable(ResourcesCompat.getDrawable(getResources(), drawableResourceId, null));
            } catch (Exception e) {
                ivExpansionPoke.setImageResource(R.color.colorWindowBackground);
            }
        } else {
            if (FlavorUtilsKt.isYugioh()) {
                tvEditionCode.setVisibility(View.VISIBLE);
                tvEditionCode.setText(event.getExpansion().getCode());
            } else {
                tvEditionCode.setVisibility(View.GONE);
            }

            tvRarityCode.setVisibility(View.VISIBLE);
            tvRarityCode.setText(event.getExpansion().getBlock());
            tvIcon.setVisibility(View.GONE);
        }
        // A number "12" and a name "Alpha" show as "12, Alpha".
        tvEdition.setText(event.getExpansion().getNumberStr() + ", " + event.getExpansion().getName());

        sendGetCardMarketPriceAction(layoutModel.getFK_PhysicalCard_Id(), switchFoil.isChecked());
    }

    @Override
    public void HandleOnCardMarketPriceEvent(OnCardMarketPriceEvent event) {
        LogHelper.getInstance().debug(TAG, "OnCardMarketPriceEvent");

        float[] priceArray = event.getCardMarketPrice();

        //Set default foil|normal mode for the fragment
        if (priceArray[1] == 0f && !switchCheckedByUser) {
            // Until the user touches the switch, a card with no foil price defaults to normal and
            // one with no normal price to foil; if both are 0 it goes to normal. The listener is
            // detached so that the change is neither counted as the user's nor requests another
            // price.
            switchFoil.setOnCheckedChangeListener(null);
            switchFoil.setChecked(false);
            switchFoil.setOnCheckedChangeListener(switchCheckChangeListener);
        } else if (priceArray[0] == 0f && !switchCheckedByUser) {
            switchFoil.setOnCheckedChangeListener(null);
            switchFoil.setChecked(true);
            switchFoil.setOnCheckedChangeListener(switchCheckChangeListener);
        }

        LogHelper.getInstance().debug(TAG, "Normal :: " + priceArray[0]);
        LogHelper.getInstance().debug(TAG, "Foil   :: " + priceArray[1]);

        // Fills the price field with the price of whichever printing the switch now shows; the
        // user can still edit it before saving.
        etPrice.setText(String.valueOf(priceArray[switchFoil.isChecked() ? 1 : 0]));
    }

    /**
     * Only requests the market price for the current printing; the result arrives in
     * HandleOnCardMarketPriceEvent.
     */
    protected void setKnownChips() {
        sendGetCardMarketPriceAction(layoutModel.getFK_PhysicalCard_Id(), switchFoil.isChecked());
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // DatePicker months are zero-based too. The chip keeps the yyyy-MM-dd form that the save
        // click parses.
        chipDateBought.setText(String.format(Locale.getDefault(), "%d-%02d-%02d", year, month + 1, dayOfMonth));
    }

    @Override
    public void onDestroyView() {
        // Cancels pending image loads and clears Glide's memory cache, ignoring any failure. It
        // then drops the view listeners, which reference this fragment.
        super.onDestroyView();
        try {
            Glide.with(this).clear(ivBigImage);
            Glide.with(this).clear(ivSmallImage);
            Glide.get(getAppCompatActivity().getApplicationContext()).clearMemory();
        } catch (Exception ignored) {
        }
        chipDateBought.setOnClickListener(null);
        fabAddCard.setOnClickListener(null);
        clAddCard.setOnClickListener(null);
        ivSmallImage.setOnClickListener(null);
        etPrice.setOnFocusChangeListener(null);
        switchFoil.setOnCheckedChangeListener(null);
    }

    @Override
    public void HandleOnErrorEvent(OnErrorEvent event) {
        // Do nothing
    }

    @Override
    public void HandleOnResultGetAddCardEvent(OnResultGetAddCardEvent event) {
        // Do nothing
    }
}
