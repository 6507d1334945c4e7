/*
 * Turns the general add-card screen into a deck version. It hides the price, date, condition, foil
 * and plain quantity inputs and shows a chip row offering 1, 2, 3 or a custom amount. setup reads
 * the deck id and card type from the arguments and then builds the chips. Each number chip writes
 * its value into the shared deckCardModel, while the custom chip only records the choice and shows
 * a text field. createCardModel fills in the model's ids and type, and the button listener reads
 * the custom field if needed, sends the add action and goes back.
 */
package com.cytevo.manager.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cytevo.appbase.helper.BundleHelper;
import com.cytevo.appbase.helper.ResourceHelper;
import com.cytevo.manager.R;
import com.cytevo.manager.api.enumeration.DeckCardTypeEnumServiceEnum;
import com.cytevo.manager.api.model.DeckCardModel;
import com.cytevo.manager.api.model.LayoutModel;
import com.cytevo.manager.utils.FlavorUtilsKt;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class DeckAddCardFragment extends AddCardFragment {
    protected static final String ARG_DECKFRIENDLYID = "ARG_DECKFRIENDLYID";
    protected static final String ARG_DECKCARDTYPESTRING = "ARG_DECKCARDTYPESTRING";

    protected ChipGroup chipGroupQuantity;
    protected TextInputEditText customQuantity;
    protected TextView customQuantityLabel;
    protected TextInputLayout customQuantityLayout;

    protected String deckFriendlyId;
    protected String deckType;
    /**
     * Built once per fragment and filled in stages: chip listeners set the quantity,
     * createCardModel sets the ids and type, and the button listener may overwrite the quantity
     * just before sending.
     */
    protected DeckCardModel deckCardModel = new DeckCardModel();
    /**
     * True only while the custom chip is checked; the button listener then takes the quantity from
     * customQuantity instead of the last chip value.
     */
    protected boolean isCustomSelected = false;


    public static DeckAddCardFragment newInstance(long layoutId, String deckFriendlyId, String deckCardType) {
        DeckAddCardFragment fragment = new DeckAddCardFragment();
        Bundle args = new Bundle();
        // The layout id is stored under the literal key "layoutId" rather than a constant, so the
        // key must stay in step wherever it is read.
        BundleHelper.put(args, "layoutId", layoutId);
        BundleHelper.put(args, ARG_DECKFRIENDLYID, deckFriendlyId);
        BundleHelper.put(args, ARG_DECKCARDTYPESTRING, deckCardType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        if (getArguments() != null) {
            deckFriendlyId = BundleHelper.getString(getArguments(), ARG_DECKFRIENDLYID);
            deckType = BundleHelper.getString(getArguments(), ARG_DECKCARDTYPESTRING);
        }

        // getView() must already be non-null here, so setup has to run after the fragment's view
        // exists; these three labels are only looked up to be hidden.
        TextView tvPriceLabel = getView().findViewById(R.id.tv_price_label);
        TextView tvdateLabel = getView().findViewById(R.id.tv_date_label);
        TextView tvConditionLabel = getView().findViewById(R.id.tv_condition_label);
        chipGroupQuantity = getView().findViewById(R.id.chip_group_quantity);
        customQuantityLabel = getView().findViewById(R.id.tv_custom_quantity_label);
        customQuantityLayout = getView().findViewById(R.id.til_custom_quantity);
        customQuantity = getView().findViewById(R.id.et_custom_quantity);

        tvPriceLabel.setVisibility(View.GONE);
        tvdateLabel.setVisibility(View.GONE);
        tvConditionLabel.setVisibility(View.GONE);

        etPrice.setVisibility(View.GONE);
        tvCurrencyLabel.setVisibility(View.GONE);
        condition_expand_collapse.setVisibility(View.GONE);
        condition_expand_collapse.setVisibility(View.GONE);

        chipGroupCondition.setVisibility(View.GONE);
        foilLayout.setVisibility(View.GONE);
        chipDateBought.setVisibility(View.GONE);
        etQuantity.setVisibility(View.GONE);

        // The button colour row stays visible only when FlavorUtilsKt.isFaB() returns true.
        if(!FlavorUtilsKt.isFaB()){
            buttonColorsLayout.setVisibility(View.GONE);
        }

        chipGroupQuantity.setVisibility(View.VISIBLE);
        // Runs after the inputs are hidden; the default chip checked inside configQuantityChips
        // sets the model quantity to 1 before the user touches anything.
        configQuantityChips();

    }

    @Override
    protected void setFabListener() {
        fabAddCard.setOnClickListener(v -> {
            if (isCustomSelected) {
                try {
                    // A blank or non-numeric entry throws NumberFormatException and falls back to
                    // 1, so this branch always leaves a quantity on the model.
                    int quantityInt = Integer.parseInt(customQuantity.getText().toString().trim());
                    deckCardModel.setQuantity(quantityInt);
                } catch (Exception e) {
                    deckCardModel.setQuantity(1);
                }
            }

            sendAddDeckCardOrUpdateQuantityAction(deckCardModel);
            viewModel.setCardId(layoutId);
            getParentFragmentManager().popBackStack();
        });
    }

    @Override
    protected void createCardModel(LayoutModel layoutModel) {
        deckCardModel.setFK_Deck_FriendlyId(deckFriendlyId);
        deckCardModel.setFK_Layout_Id(layoutId);
        deckCardModel.setFK_GameCard_Id(layoutModel.getFK_GameCard_Id());
        // valueOf needs the exact enum constant name: a deck type string that matches no constant
        // throws IllegalArgumentException, and a null one throws NullPointerException.
        deckCardModel.setType(DeckCardTypeEnumServiceEnum.valueOf(deckType));


    }

    public void configQuantityChips() {
        // Clearing first keeps repeated calls from stacking duplicate chips; the order built below
        // is 1, 2, 3, then custom, and DeckEditCardFragment relies on custom being the last child.
        chipGroupQuantity.removeAllViews();
        chipGroupQuantity.setChipSpacingResource(R.dimen.chip_language_expanded_spacing);
        // The counter is incremented at the top of the body, so the chips get the values 1, 2 and
        // 3 and the loop stops after the third.
        for (int i = 0; i != 3; ) {
            i++;
            Chip chipQuantity = new Chip(getAppCompatActivity(), null, R.style.Widget_MaterialComponents_Chip_Choice);
            chipQuantity.setText("     " + i + "     ");
            chipQuantity.setCheckedIconVisible(false);
            chipQuantity.setCheckable(true);
            chipQuantity.setClickable(true);
            chipQuantity.setChipStrokeWidth(3f);
            chipQuantity.setChipStrokeColor(ResourceHelper.getColorSelector(getAppCompatActivity(), R.color.chip_stroke_selector));
            chipQuantity.setChipBackgroundColor(ResourceHelper.getColorSelector(getAppCompatActivity(), R.color.chip_selector));
            chipQuantity.setTextColor(ResourceHelper.getColorSelector(getAppCompatActivity(), R.color.chip_text_color_selector));

            chipQuantity.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    // The label is padded with spaces, so it is trimmed before parsing; "     2
                    // " yields 2. Unchecking does nothing, which leaves the previous value in the
                    // model.
                    deckCardModel.setQuantity(Integer.parseInt(chipQuantity.getText().toString().trim()));
                }
            });

            // The listener is attached before this check, so checking chip 1 here immediately sets
            // the model quantity to 1; subclasses turn this off by overriding
            // isSetDefaultQuantity.
            if (i == 1 && isSetDefaultQuantity()) {
                chipQuantity.setChecked(true);
            }

            chipGroupQuantity.addView(chipQuantity);
            chipQuantity.animate();
        }

        Chip chipCustomQuantity = new Chip(getAppCompatActivity(), null, R.style.Widget_MaterialComponents_Chip_Choice);
        chipCustomQuantity.setText(R.string.custom);
        chipCustomQuantity.setCheckedIconVisible(false);
        chipCustomQuantity.setCheckable(true);
        chipCustomQuantity.setClickable(true);
        chipCustomQuantity.setChipStrokeWidth(3f);
        chipCustomQuantity.setChipStrokeColor(ResourceHelper.getColorSelector(getAppCompatActivity(), R.color.chip_stroke_selector));
        chipCustomQuantity.setChipBackgroundColor(ResourceHelper.getColorSelector(getAppCompatActivity(), R.color.chip_selector));
        chipCustomQuantity.setTextColor(ResourceHelper.getColorSelector(getAppCompatActivity(), R.color.chip_text_color_selector));
        chipCustomQuantity.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // This chip never changes the model quantity itself; it records the choice and shows
            // or hides the label, the layout and the text field together.
            isCustomSelected = isChecked;
            customQuantityLabel.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            customQuantityLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            customQuantity.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
        chipGroupQuantity.addView(chipCustomQuantity);
        chipCustomQuantity.animate();

    }

    protected boolean isSetDefaultQuantity() {
        return true;
    }

    @Override
    protected boolean showFoilLayout() {
        return false;
    }

}
