/*
 * Shows a bottom sheet of filter settings for a movers list; each control loads its state from
 * preferences and writes back on every change, with no separate apply step. Closing the sheet from
 * the toolbar, or by swiping it to hidden, reaches onDismiss, which calls
 * filterListener.onCompleted when one is set. On each resume the sheet registers on the bus and
 * posts GetProviderPriceLabelsAction, and the reply labels and tags the price-display chips for
 * the selected provider. Controls get their stored state before their listeners are attached, so
 * restoring a value does not write it back.
 */
package com.cytevo.manager.ui.fragment.sheetdialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.cytevo.appbase.helper.BusHelper;
import com.cytevo.appbase.helper.PreferencesHelper;
import com.cytevo.manager.R;
import com.cytevo.manager.business.action.GetProviderPriceLabelsAction;
import com.cytevo.manager.business.event.OnProviderPriceLabelsEvent;
import com.cytevo.manager.helper.ManagerPreferencesHelper;
import com.cytevo.manager.listener.TaskCompletedListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

public class MoversFilterSheetDialogFragment extends BottomSheetDialogFragment {

    /**
     * Kept so the toolbar listener can hide the sheet.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    private Toolbar toolbar;
    private ChipGroup chipGroupFormat;
    private ChipGroup chipGroupPriceDisplay;
    private ChipGroup chipGroupOrderBy;
    private Chip chipLegacy;
    private Chip chipModern;
    private Chip chipStandard;
    private Chip chipAllCollection;
    private Chip chipMyCollection;
    private Switch switchFoil;
    private Switch switchReserved;
    private TextView tvHeaderFoil;
    private TextView tvHeaderReserved;
    private TextView tvChangeValue;
    /**
     * May be null; it is called only from onDismiss.
     */
    private TaskCompletedListener filterListener;

    /**
     * Any menu item hides the sheet, and the state callback then dismisses it.
     */
    private final Toolbar.OnMenuItemClickListener toolbarListener = item -> {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        return true;
    };

    public static MoversFilterSheetDialogFragment newInstance() {
        return new MoversFilterSheetDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.bottom_sheet_movers_filter_layout, null);
        dialog.setContentView(view);
        setupViews(view);
        return dialog;
    }

    private void setupViews(View v) {
        bottomSheetBehavior = BottomSheetBehavior.from((View) v.getParent());
        bottomSheetBehavior.setSkipCollapsed(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Hidden leads to dismiss, which leads to onDismiss, so a swipe notifies
                // filterListener just as the toolbar does.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss();
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });
        toolbar = (Toolbar) v.findViewById(R.id.toolbar);
        toolbar.inflateMenu(R.menu.menu_bottomsheet_close);
        toolbar.setOnMenuItemClickListener(toolbarListener);

        chipGroupFormat = v.findViewById(R.id.chip_group_format);
        chipGroupPriceDisplay = v.findViewById(R.id.chip_group_price_display);
        chipGroupOrderBy = v.findViewById(R.id.chip_group_order_by);
        switchFoil = v.findViewById(R.id.switch_foil);
        switchReserved = v.findViewById(R.id.switch_reserved);
        chipLegacy = v.findViewById(R.id.chip_legacy);
        chipModern = v.findViewById(R.id.chip_modern);
        chipStandard = v.findViewById(R.id.chip_standard);
        chipAllCollection = v.findViewById(R.id.chip_all_cards);
        chipMyCollection = v.findViewById(R.id.chip_my_collection);
        tvHeaderFoil = v.findViewById(R.id.tv_header_foil);
        tvHeaderReserved = v.findViewById(R.id.tv_header_reserved);
        tvChangeValue = v.findViewById(R.id.tv_value_change);

        String currency_symbol = ManagerPreferencesHelper.getInstance().getMarketplaceCurrencySymbol();
        // Label is the change string, then a new line with the symbol in parentheses; "$" gives
        // "($)".
        tvChangeValue.setText(getString(R.string.change) + "\n" + "(" + currency_symbol + ")");

        // Foil, reserved and format chips are always hidden; the Pokémon hook does nothing.
        additionalSetupForYugioh();
        additionalSetupForPokemon();

        setupSeekBars(v);
        setupWitchFoil();
        setupWitchReserved();
        setupGroups();
    }

    private void additionalSetupForYugioh() {
        tvHeaderFoil.setVisibility(View.GONE);
        switchFoil.setVisibility(View.GONE);
        tvHeaderReserved.setVisibility(View.GONE);
        switchReserved.setVisibility(View.GONE);
        chipLegacy.setVisibility(View.GONE);
        chipModern.setVisibility(View.GONE);
        chipStandard.setVisibility(View.GONE);
    }

    private void additionalSetupForPokemon() {
    }

    private void setupSeekBars(View v) {

        String currency_symbol = ManagerPreferencesHelper.getInstance().getMarketplaceCurrencySymbol();

        //Abs Change Price
        IndicatorSeekBar seekBarPriceChange = v.findViewById(R.id.slider_change);
        // Reads from the application context with a default of 1.00 when nothing is saved.
        float priceChange = PreferencesHelper.getPreferences(getActivity().getApplicationContext(), "valueChange", 1.00f);
        seekBarPriceChange.setProgress(priceChange);
        // "$" gives a " $" prefix before the value; any other symbol shows the value with a "€"
        // suffix.
        seekBarPriceChange.setIndicatorTextFormat("$".equals(currency_symbol) ? " $${PROGRESS}" : "${PROGRESS}€");
        // Thumb text is hidden when the saved value is exactly 5.00 or 0.00; onStopTrackingTouch
        // repeats this check.
        if (seekBarPriceChange.getProgressFloat() == 5.00f || seekBarPriceChange.getProgressFloat() == 0.00f)
            seekBarPriceChange.hideThumbText(true);
        seekBarPriceChange.setOnSeekChangeListener(seekChangeListener);

        //Abs Change Percentage
        IndicatorSeekBar seekBarPercentageChange = v.findViewById(R.id.slider_change_percentage);
        // Default is 4.00 when nothing is saved.
        float percentageChange = PreferencesHelper.getPreferences(getActivity().getApplicationContext(), "valueChangePercentage", 4.00f);
        seekBarPercentageChange.setProgress(percentageChange);
        // Same rule for this bar, at exactly 10.00 or 2.00.
        if (seekBarPercentageChange.getProgressFloat() == 10.00f || seekBarPercentageChange.getProgressFloat() == 2.00f)
            seekBarPercentageChange.hideThumbText(true);
        seekBarPercentageChange.setIndicatorTextFormat("${PROGRESS}%");
        seekBarPercentageChange.setOnSeekChangeListener(seekChangeListener);

    }

    /**
     * Both bars share this listener; any bar other than slider_change is treated as the percentage
     * bar.
     */
    private final OnSeekChangeListener seekChangeListener = new OnSeekChangeListener() {
        @Override
        public void onSeeking(SeekParams seekParams) {
        }

        @Override
        public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
            // Thumb text is hidden during a drag, shown on release, then hidden again at the
            // special values.
            seekBar.hideThumbText(true);
        }

        @Override
        public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
            seekBar.hideThumbText(false);

            if (seekBar.getId() == R.id.slider_change) {
                // Value is saved only on release, never while seeking.
                PreferencesHelper.setPreferences(getActivity().getApplicationContext(), "valueChange", seekBar.getProgressFloat());
                if (seekBar.getProgressFloat() == 5.00f || seekBar.getProgressFloat() == 0.00f)
                    seekBar.hideThumbText(true);
            } else {
                if (seekBar.getProgressFloat() == 10.00f || seekBar.getProgressFloat() == 2.00f)
                    seekBar.hideThumbText(true);
                PreferencesHelper.setPreferences(getActivity().getApplicationContext(), "valueChangePercentage", seekBar.getProgressFloat());
            }
        }
    };

    private void setupGroups() {
        try {
            //setup my/all collection
            chipMyCollection.setChecked(PreferencesHelper.getPreferences(getContext(), "isMyCollection", false));
            // One "isMyCollection" key drives both chips: All is checked when it is false.
            chipAllCollection.setChecked(!PreferencesHelper.getPreferences(getContext(), "isMyCollection", false));

            // Both listeners write the same value on a swap; checking My writes true, and
            // unchecking All also writes true.
            chipAllCollection.setOnCheckedChangeListener((buttonView, isChecked) -> PreferencesHelper.setPreferences(getContext(), "isMyCollection", !isChecked));
            chipMyCollection.setOnCheckedChangeListener((buttonView, isChecked) -> PreferencesHelper.setPreferences(getContext(), "isMyCollection", isChecked));


            //setup format
            for (int i = 0; i < chipGroupFormat.getChildCount(); i++) {
                // Checks the chip whose tag equals the saved format, "ALL" by default; equals
                // means the tag must match the saved String.
                if (chipGroupFormat.getChildAt(i).getTag().equals(PreferencesHelper.getPreferences(getContext(), "format", "ALL"))) {
                    ((Chip)chipGroupFormat.getChildAt(i)).setChecked(true);
                }
            }

            //setup order by
            for (int i = 0; i < chipGroupOrderBy.getChildCount(); i++) {
                // Same matching for the order, "changePrice" by default.
                if (chipGroupOrderBy.getChildAt(i).getTag().equals(PreferencesHelper.getPreferences(getContext(), "order_by_movers", "changePrice"))) {
                    ((Chip)chipGroupOrderBy.getChildAt(i)).setChecked(true);
                }
            }

            // With nothing checked, checkedId is View.NO_ID and findViewById returns null, so
            // "ALL" is stored.
            chipGroupFormat.setOnCheckedChangeListener((group, checkedId) -> {
                PreferencesHelper.setPreferences(
                        getContext(),
                        "format",
                        (group.findViewById(checkedId) != null)
                                ? group.findViewById(checkedId).getTag().toString()
                                : "ALL");
            });
            // Tags are the Integer price indexes set by HandleOnProviderPriceLabelsEvent; an
            // untagged or empty selection stores 1.
            chipGroupPriceDisplay.setOnCheckedChangeListener((group, checkedId) -> {
                ManagerPreferencesHelper.getInstance().setMoversPriceIndex(
                        (group.findViewById(checkedId) != null && group.findViewById(checkedId).getTag() != null)
                                ? (int) group.findViewById(checkedId).getTag()
                                : 1);
            });
            // Falls back to "changePrice" when no chip is checked.
            chipGroupOrderBy.setOnCheckedChangeListener((group, checkedId) -> {
                PreferencesHelper.setPreferences(getContext(),
                        "order_by_movers",
                        (group.findViewById(checkedId) != null)
                                ? group.findViewById(checkedId).getTag().toString()
                                : "changePrice");
            });

        }catch (Exception e) {

        }
    }

    private void setupWitchFoil() {
        // Any foil price index above zero shows the switch as on.
        if (ManagerPreferencesHelper.getInstance().getMoversFoilPriceIndex() > 0) {
            switchFoil.setChecked(true);
        }
        switchFoil.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                // The switch only picks foil or normal pricing through these helper calls.
                ManagerPreferencesHelper.getInstance().setMoversPriceAsFoil();
            } else {
                ManagerPreferencesHelper.getInstance().setMoversPriceAsNormal();
            }
        });
    }

    private void setupWitchReserved() {
        // Reserved switch mirrors the "moversReservedList" flag, false by default.
        if (PreferencesHelper.getPreferences(getContext(), "moversReservedList", false)) {
            switchReserved.setChecked(true);
        }
        switchReserved.setOnCheckedChangeListener((compoundButton, b) -> {
            PreferencesHelper.setPreferences(getContext(), "moversReservedList", b);
        });
    }

    public void setFilterListener(TaskCompletedListener filterListener) {
        this.filterListener = filterListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Notifies filterListener after the base dismissal so the caller can apply the stored
        // settings.
        super.onDismiss(dialog);
        // filterListener is told only when it has been set.
        if (filterListener != null) filterListener.onCompleted();
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!BusHelper.getInstance().isRegistered(this))
            BusHelper.getInstance().register(this);

        // Labels are requested on every resume.
        sendGetProviderPriceLabelsAction();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (BusHelper.getInstance().isRegistered(this))
            BusHelper.getInstance().unregister(this);
    }

    /**
     * Called on the main thread by the bus, per the method name.
     */
    public void onEventMainThread(OnProviderPriceLabelsEvent event) {
        HandleOnProviderPriceLabelsEvent(event);
    }

    private GetProviderPriceLabelsAction sendGetProviderPriceLabelsAction() {
        GetProviderPriceLabelsAction action = new GetProviderPriceLabelsAction();
        BusHelper.getInstance().post(action);
        return action;
    }

    private void HandleOnProviderPriceLabelsEvent(OnProviderPriceLabelsEvent event) {
        // Matching labels fill the chips in order from the first child.
        int currentProviderId = ManagerPreferencesHelper.getInstance().getSelectedProviderId();
        int currentPriceIndex = ManagerPreferencesHelper.getInstance().getMoversPriceIndex();
        int tagId = 0;
        for (int i = 0; i < event.getProviderPriceLabels().size(); i++) {
            // Keeps labels for the selected provider with a price index below 3. For example,
            // indexes 0, 1 and 5 fill two chips, tagged 0 and 1.
            if ((event.getProviderPriceLabels().get(i).getProviderId() == currentProviderId) &&
                    (event.getProviderPriceLabels().get(i).getPriceIndex() < 3)) {
                ((Chip)chipGroupPriceDisplay.getChildAt(tagId)).setText(event.getProviderPriceLabels().get(i).getLabelKey().toUpperCase());
                chipGroupPriceDisplay.getChildAt(tagId).setTag(event.getProviderPriceLabels().get(i).getPriceIndex());
                tagId++;
            }
        }
        // Chips with empty text are hidden; the one whose tag equals the saved index is checked.
        // Checking it fires the group listener, which stores that same index again.
        for (int i = 0; i < chipGroupPriceDisplay.getChildCount(); i++) {
            if (((Chip)chipGroupPriceDisplay.getChildAt(i)).getText().toString().isEmpty()) chipGroupPriceDisplay.getChildAt(i).setVisibility(View.GONE);
            if (chipGroupPriceDisplay.getChildAt(i).getTag() != null && Integer.valueOf(chipGroupPriceDisplay.getChildAt(i).getTag().toString()).intValue() == currentPriceIndex) ((Chip)chipGroupPriceDisplay.getChildAt(i)).setChecked(true);
        }
        // Group is shown only after its chips are labelled and tagged.
        chipGroupPriceDisplay.setVisibility(View.VISIBLE);
    }

}
