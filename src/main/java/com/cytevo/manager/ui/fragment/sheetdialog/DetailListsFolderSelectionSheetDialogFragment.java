/*
 * Reuses the move-to-folder sheet to pick the folder that a card is added from. The title is
 * replaced, and picking a folder opens the add-card screen in Add mode for the stored card layout
 * id and the chosen folder's id, then dismisses the sheet. setCardLayoutId must be called before a
 * folder is picked.
 */
package com.cytevo.manager.ui.fragment.sheetdialog;

import androidx.appcompat.app.AppCompatActivity;

import com.cytevo.appbase.helper.NavigationHelperBase;
import com.cytevo.manager.R;
import com.cytevo.manager.business.model.FolderLayoutModel;
import com.cytevo.manager.helper.NavigationHelper;

public class DetailListsFolderSelectionSheetDialogFragment extends MoveToFolderSheetDialogFragment {

    private long cardLayoutId;

    public static DetailListsFolderSelectionSheetDialogFragment newInstance() {
        return new DetailListsFolderSelectionSheetDialogFragment();
    }

    @Override
    protected void additionSetup() {
        // The base setup runs first so that this title overrides the one it sets.
        super.additionSetup();
        tvTitle.setText(R.string.add_card_from_folder);
    }

    @Override
    protected void listenerSetup() {

        // Assigning navigateToFolderListener here replaces the base class's folder action with
        // navigation.
        this.navigateToFolderListener = (FolderLayoutModel folderLayoutModel) -> {
            NavigationHelper.getInstance().navigateToAddCardFragment(
                    (AppCompatActivity) getActivity(),
                    NavigationHelperBase.NavigationMode.Add,
                    cardLayoutId,
                    folderLayoutModel.getFolderFriendlyId());

            dismiss();
        };

    }

    public void setCardLayoutId(long cardLayoutId) {
        this.cardLayoutId = cardLayoutId;
    }

}
