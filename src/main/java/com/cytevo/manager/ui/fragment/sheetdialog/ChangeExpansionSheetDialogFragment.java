/*
 * Lists the supplied expansions in a bottom sheet of fixed height so that one can be picked. The
 * caller passes in the expansion models and the change listener through the setters before the
 * dialog is created. onCreateDialog then sizes the sheet, wires the toolbar close item, builds the
 * recycler view and fills it, in that order, because filling needs the adapter that
 * setupRecyclerView creates. Each row wrapper is handed the change listener; the fragment never
 * calls that listener itself.
 */
package com.cytevo.manager.ui.fragment.sheetdialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevo.appbase.helper.DimensionHelper;
import com.cytevo.manager.R;
import com.cytevo.manager.api.model.ExpansionModel;
import com.cytevo.manager.listener.ExpansionChangeListener;
import com.cytevo.manager.ui.adapter.ExpansionAdapter;
import com.cytevo.manager.ui.adapter.wrapper.ExpansionWrapper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class ChangeExpansionSheetDialogFragment extends BottomSheetDialogFragment {

    private RecyclerView rvExpansions;
    private BottomSheetBehavior bottomSheetBehavior;
    private Toolbar toolbar;
    private List<ExpansionModel> expansionModelList;
    private ExpansionAdapter mAdapter;
    private ExpansionChangeListener expansionChangeListener;

    public static ChangeExpansionSheetDialogFragment newInstance() {
        return new ChangeExpansionSheetDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.bottom_sheet_change_expansion, null);
        dialog.setContentView(contentView);

        // The material sheet container is found by its design_bottom_sheet id, and its height is
        // forced to 300 dp converted to pixels. The sheet therefore keeps that height whatever the
        // length of the list.
        View sheet = dialog.findViewById(R.id.design_bottom_sheet);
        sheet.getLayoutParams().height = DimensionHelper.dpToPx(getActivity(), 300, false);

        setupViews(contentView);
        setupRecyclerView();
        loadRecyclerView();

        return dialog;
    }

    private void setupViews(final View contentView) {

        // Collapsing is skipped, but no initial state is set here, so the sheet opens in the
        // behavior's default state.
        bottomSheetBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        bottomSheetBehavior.setSkipCollapsed(true);

        rvExpansions = contentView.findViewById(R.id.rv_expansions);

        toolbar = contentView.findViewById(R.id.toolbar);
        toolbar.inflateMenu(R.menu.menu_bottomsheet_close);
        toolbar.setOnMenuItemClickListener(toolbarListener);

    }

    /**
     * The clicked item is not inspected, so any toolbar menu item hides the sheet. Returning true
     * marks the click as handled.
     */
    private final Toolbar.OnMenuItemClickListener toolbarListener = new Toolbar.OnMenuItemClickListener() {

        @Override
        public boolean onMenuItemClick(MenuItem item) {

            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            return true;
        }

    };

    private void setupRecyclerView() {

        LinearLayoutManager linearLayoutMgr = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        mAdapter = new ExpansionAdapter();

        rvExpansions.setLayoutManager(linearLayoutMgr);
        rvExpansions.setAdapter(mAdapter);

    }

    /**
     * When no model list was set, the adapter is never updated and the list stays empty. An empty
     * list is still passed on to the adapter, with no rows. Every wrapper gets the same listener
     * and the same false flag.
     */
    private void loadRecyclerView() {
        List<Object> expansionList = new ArrayList<>();

        if (expansionModelList != null) {
            for (ExpansionModel expansionModel : expansionModelList) {
                expansionList.add(new ExpansionWrapper(expansionModel, expansionChangeListener, false));
            }

            mAdapter.updateAndNotifyDataSet(expansionList);
        }
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogThemeBackgroundDimmed;
    }

    /**
     * The list is read only during onCreateDialog, so setting it after the dialog exists does not
     * change the rows shown.
     */
    public void setExpansionModelList(List<ExpansionModel> expansionModelList) {
        this.expansionModelList = expansionModelList;
    }

    public void setExpansionChangeListener(ExpansionChangeListener expansionChangeListener) {
        this.expansionChangeListener = expansionChangeListener;
    }

}
