/*
 * Reuses the move-to-folder sheet with its own title, and a folder tap here opens the add-to-trade
 * list for that folder and closes the sheet.
 */
package com.cytevo.manager.ui.fragment.sheetdialog;

import com.cytevo.manager.R;
import com.cytevo.manager.helper.NavigationHelper;

public class TradeFolderSelectionSheetDialogFragment extends MoveToFolderSheetDialogFragment {

    public static TradeFolderSelectionSheetDialogFragment newInstance() {
        return new TradeFolderSelectionSheetDialogFragment();
    }

    @Override
    protected void additionSetup() {
        super.additionSetup();
        tvTitle.setText(R.string.add_card_from_folder);
    }

    @Override
    protected void listenerSetup() {
        // super is not called here, so the parent's folder-tap behaviour is replaced with this
        // one.
        navigateToFolderListener = folderModel -> {
            NavigationHelper.getInstance().navigateToFolderListAddToTradeFragment(getActivity(), folderModel);
            dismiss();
        };
    }
}
