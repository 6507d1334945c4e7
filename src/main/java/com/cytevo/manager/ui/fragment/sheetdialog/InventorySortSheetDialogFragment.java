/*
 * Shows the inventory sort layout in a bottom sheet that opens fully expanded, with a toolbar
 * close menu. The code here only opens and closes the sheet; it neither reads nor reports a sort
 * choice. Hiding goes through the same behavior object that setupViews stores.
 */
package com.cytevo.manager.ui.fragment.sheetdialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.cytevo.manager.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class InventorySortSheetDialogFragment extends BottomSheetDialogFragment {

    private BottomSheetBehavior bottomSheetBehavior;
    private Toolbar toolbar;

    public static InventorySortSheetDialogFragment newInstance() {
        return new InventorySortSheetDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.bottom_sheet_inventory_sort_layout, null);
        dialog.setContentView(contentView);

        setupViews(contentView);

        return dialog;
    }

    private void setupViews(final View contentView) {

        // The parent exists only after setContentView in onCreateDialog, which is why setupViews
        // is called after it.
        bottomSheetBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        bottomSheetBehavior.setSkipCollapsed(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        toolbar = contentView.findViewById(R.id.toolbar);
        toolbar.inflateMenu(R.menu.menu_bottomsheet_close);
        toolbar.setOnMenuItemClickListener(toolbarListener);

    }

    /**
     * The item is not checked, so any menu item hides the sheet. bottomSheetBehavior is always
     * assigned before this listener is attached, because setupViews sets the field first.
     */
    private final Toolbar.OnMenuItemClickListener toolbarListener = new Toolbar.OnMenuItemClickListener() {

        @Override
        public boolean onMenuItemClick(MenuItem item) {

            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            return true;

        }

    };

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

}
