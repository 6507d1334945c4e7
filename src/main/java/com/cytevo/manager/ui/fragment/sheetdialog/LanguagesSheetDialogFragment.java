/*
 * Builds a bottom sheet with one text row per language code, in list order. Each row's name and
 * icon are looked up by code through LanguageHelper. Tapping a row passes its code to the change
 * listener and dismisses the sheet. The codes and the listener are set through the setters before
 * the dialog is created. The constructor starts with an empty list, so a sheet created without
 * codes shows no rows.
 */
package com.cytevo.manager.ui.fragment.sheetdialog;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevo.appbase.helper.DimensionHelper;
import com.cytevo.manager.R;
import com.cytevo.manager.helper.LanguageHelper;
import com.cytevo.manager.listener.ChangeLanguageListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class LanguagesSheetDialogFragment extends BottomSheetDialogFragment {

    private BottomSheetBehavior bottomSheetBehavior;
    private LinearLayout llLanguagesLayout;
    private List<String> languageCodes;
    private ChangeLanguageListener changeLanguageListener;

    public LanguagesSheetDialogFragment() {
        // The default empty list lets setupLanguages loop safely when setLanguageCodes is never
        // called.
        languageCodes = new ArrayList<>();
    }

    public static LanguagesSheetDialogFragment newInstance() {
        return new LanguagesSheetDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.bottom_sheet_languages_layout, null);
        dialog.setContentView(contentView);

        setupViews(contentView);

        return dialog;
    }

    private void setupViews(final View contentView) {

        bottomSheetBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        bottomSheetBehavior.setSkipCollapsed(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        llLanguagesLayout = contentView.findViewById(R.id.ll_bottom_sheet);

        setupLanguages();

    }

    private void setupLanguages() {

        // A duplicated code produces a duplicated row, because the codes are not deduplicated.
        for (String code : this.languageCodes) {
            TextView textView = new TextView(getActivity());
            textView.setTextSize(16);
            Drawable icon = getResources().getDrawable(LanguageHelper.getInstance().getLanguageIconByCode(getContext(), code));
            textView.setText(LanguageHelper.getInstance().getLanguageNameByCode(getContext(), code));
            textView.setCompoundDrawablePadding(DimensionHelper.dpToPx(getActivity(), 16, false));
            textView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
            // Padding is 16 dp on the left, right and bottom and 8 dp on top, each converted to
            // pixels.
            textView.setPadding(
                    DimensionHelper.dpToPx(getActivity(), 16, false),
                    DimensionHelper.dpToPx(getActivity(), 8, false),
                    DimensionHelper.dpToPx(getActivity(), 16, false),
                    DimensionHelper.dpToPx(getActivity(), 16, false));

            // The lambda captures this row's code, so each row reports its own language.
            // changeLanguageListener is not null-checked, so it must be set whenever codes are
            // shown.
            textView.setOnClickListener(v -> {
                changeLanguageListener.onChangeLanguage(code);
                dismiss();
            });

            llLanguagesLayout.addView(textView);
        }

    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    /**
     * Read only while the dialog is being created, so a later call does not add or remove rows.
     */
    public void setLanguageCodes(List<String> languageCodes) {
        this.languageCodes = languageCodes;
    }

    public void setChangeLanguageListener(ChangeLanguageListener changeLanguageListener) {
        this.changeLanguageListener = changeLanguageListener;
    }

}
