/*
 * Bottom sheet that lists the sort options for one list and lets the user switch between ascending
 * and descending order. The caller supplies the options map, the list key and an optional reload
 * listener through the setters before the dialog is created, because onCreateDialog reads them at
 * once. Tapping an option stores its key in preferences under the list key and dismisses the
 * sheet. The chips store " ASC" or " DESC" through ManagerPreferencesHelper, and onDismiss then
 * tells the listener to reload.
 */
package com.cytevo.manager.ui.fragment.sheetdialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cytevo.appbase.helper.PreferencesHelper;
import com.cytevo.manager.R;
import com.cytevo.manager.helper.ManagerPreferencesHelper;
import com.cytevo.manager.listener.OrderReloadListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.chip.Chip;

import java.util.HashMap;
import java.util.Map;

public class OrderBySheetDialogFragment extends BottomSheetDialogFragment {
    private BottomSheetBehavior bottomSheetBehavior;
    private LinearLayout llOrderBy;
    /**
     * Maps the option key that is stored in preferences to the label shown; as a HashMap its
     * iteration order, and so the row order, is unspecified.
     */
    private HashMap<String, String> orderOptions;
    private OrderReloadListener orderReloadListener;
    /**
     * Preference key under which the chosen option key is kept; "TOPLEFT" is read when nothing is
     * stored yet.
     */
    private String currentList;
    private Chip chipAscending;
    private Chip chipDescending;

    public static OrderBySheetDialogFragment newInstance() {
        return new OrderBySheetDialogFragment();
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.bottom_sheet_order_by, null);
        dialog.setContentView(view);
        setupViews(view);
        showOrderOptions();
        return dialog;
    }

    private void setupViews(View view) {
        llOrderBy = view.findViewById(R.id.ll_order_by);
        chipAscending = view.findViewById(R.id.chip_ascending);
        chipDescending = view.findViewById(R.id.chip_descending);
        // Needs the container parent that setContentView creates, so this must run after it.
        bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());
        bottomSheetBehavior.setSkipCollapsed(true);
        // The sheet opens fully expanded, and with collapsing skipped a downward drag hides it.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

    }

    private void showOrderOptions() {
        int itemOffset = getResources().getDimensionPixelSize(R.dimen.grid_item_offset);
        int defaultMargin = getResources().getDimensionPixelSize(R.dimen.default_padding);
        // The stored option key; the row whose key matches it is drawn in the accent colour.
        String orderBy = PreferencesHelper.getPreferences(getContext(), currentList, "TOPLEFT");
        // Both chips are checked from the stored order type before their listeners are attached,
        // so this setup does not fire chipListener or rewrite the order type.
        chipAscending.setChecked(ManagerPreferencesHelper.getInstance().getOrderType().equals(" ASC"));
        chipDescending.setChecked(!ManagerPreferencesHelper.getInstance().getOrderType().equals(" ASC"));
        chipAscending.setOnCheckedChangeListener(chipListener);
        chipDescending.setOnCheckedChangeListener(chipListener);
        // Only the ascending case is recoloured here; for descending the chips keep the colours
        // the layout gives them.
        if (ManagerPreferencesHelper.getInstance().getOrderType().equals(" ASC")) {
            chipAscending.setTextColor(getResources().getColor(R.color.cardview_dark_background));
            chipAscending.setChipStrokeColor(getResources().getColorStateList(R.color.colorWindowBackground));
            chipDescending.setChipStrokeColor(getResources().getColorStateList(R.color.material_white));
            chipDescending.setTextColor(getResources().getColor(R.color.material_white));
        }
        // Without an options map only the order chips are shown.
        if (orderOptions != null) {
            for (Map.Entry<String, String> option : orderOptions.entrySet()) {
                TextView txt_order_by = new TextView(getContext());
                txt_order_by.setTextAppearance(getContext(), R.style.ToolbarTitle);
                txt_order_by.setTextColor(orderBy.equals(option.getKey()) ? getResources().getColor(R.color.colorAccent) : getResources().getColor(R.color.material_white));
                txt_order_by.setTextSize(17f);
                txt_order_by.setGravity(Gravity.CENTER);
                txt_order_by.setAllCaps(false);
                txt_order_by.setText(option.getValue());
                txt_order_by.setPadding(defaultMargin, itemOffset, defaultMargin, itemOffset);
                // A tap stores the option key under currentList, highlights the row and dismisses,
                // and onDismiss then fires the reload callback.
                txt_order_by.setOnClickListener(text -> {
                    PreferencesHelper.setPreferences(getContext(), currentList, option.getKey());
                    TextView clickedText = (TextView) text;
                    clickedText.setTextColor(getResources().getColor(R.color.colorAccent));
                    dismiss();
                });
                llOrderBy.addView(txt_order_by);
            }
        }

    }

    public void setOrderOptions(HashMap<String, String> orderOptions) {
        this.orderOptions = orderOptions;
    }

    public void setOrderReloadListener(OrderReloadListener orderReloadListener) {
        this.orderReloadListener = orderReloadListener;
    }

    public void setCurrentList(String currentList) {
        this.currentList = currentList;
    }

    /**
     * Chips are told apart by a view tag equal to the ascending or descending string; unchecked
     * events match neither branch, so only the newly checked chip restyles both chips and saves
     * its order type, with the same leading space that showOrderOptions compares against.
     */
    private final CompoundButton.OnCheckedChangeListener chipListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked && buttonView.getTag().equals(getString(R.string.ascending))) {
                chipAscending.setChecked(true);
                chipAscending.setTextColor(getResources().getColor(R.color.cardview_dark_background));
                chipAscending.setChipStrokeColor(getResources().getColorStateList(R.color.colorWindowBackground));
                chipDescending.setChipStrokeColor(getResources().getColorStateList(R.color.material_white));
                chipDescending.setTextColor(getResources().getColor(R.color.material_white));
                ManagerPreferencesHelper.getInstance().setOrderType(" ASC");
            } else if (isChecked && buttonView.getTag().equals(getString(R.string.descending))){
                chipAscending.setTextColor(getResources().getColor(R.color.material_white));
                chipAscending.setChipStrokeColor(getResources().getColorStateList(R.color.material_white));
                chipDescending.setTextColor(getResources().getColor(R.color.cardview_dark_background));
                chipDescending.setChipStrokeColor(getResources().getColorStateList(R.color.colorWindowBackground));
                chipDescending.setChecked(true);
                ManagerPreferencesHelper.getInstance().setOrderType(" DESC");
        }
    }};

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // This runs on every dismiss, even when nothing changed, and skips the call when no
        // listener is set.
        if (orderReloadListener != null) {
            orderReloadListener.onOrderByChanged();
        }
    }
}
