/*
 * Reuses the folder card list so the user can mark cards for trading. Tapping a card opens a
 * bottom sheet preset with the card's owned quantity, traded quantity and folder card id. When the
 * sheet reports a new trade quantity, the row at the stored adapter position is updated in place
 * and only that row is redrawn. That position comes from setAdapterPosition and is read when the
 * callback runs, not at tap time. Speed dial and bottom app bar are left unset.
 */
package com.cytevo.manager.ui.fragment;

import android.os.Bundle;

import com.cytevo.appbase.helper.BundleHelper;
import com.cytevo.manager.R;
import com.cytevo.manager.business.model.FolderCardLayoutModel;
import com.cytevo.manager.business.model.FolderLayoutModel;
import com.cytevo.manager.helper.FirebaseCrashlyticsHelper;
import com.cytevo.manager.listener.InventoryListener;
import com.cytevo.manager.ui.adapter.wrapper.InventoryCardGridWrapper;
import com.cytevo.manager.ui.adapter.wrapper.InventoryCardListWrapper;
import com.cytevo.manager.ui.fragment.sheetdialog.AddToTradeListSheetDialogFragment;

public class FolderListAddToTradeFragment extends FolderListFragment {
    public static final String TAG = "FolderListAddToDeckFragment";

    /**
     * The last position reported through setAdapterPosition; the sheet's callback reads it later,
     * so it targets whichever row was reported most recently.
     */
    private int adapterPosition;

    public static FolderListAddToTradeFragment newInstance(FolderLayoutModel folder) {
        FolderListAddToTradeFragment fragment = new FolderListAddToTradeFragment();
        Bundle b = new Bundle();
        BundleHelper.put(b, "folder", folder);
        fragment.setArguments(b);

        return fragment;
    }

    @Override
    protected void setupSpeedDial() {
        //Hide speed dial
    }

    @Override
    protected void setupBottomAppBar() {
        //Don't setup bottom appbar
    }

    @Override
    protected void setupInventoryListener() {
        inventoryListener = new InventoryListener() {
            @Override
            public void clickCard(FolderCardLayoutModel card) {
                AddToTradeListSheetDialogFragment addToTradeListSheetDialogFragment = AddToTradeListSheetDialogFragment.newInstance();
                addToTradeListSheetDialogFragment.setAvailableCards(card.getQuantity());
                addToTradeListSheetDialogFragment.setTradeCards(card.getTradeQuantity());
                addToTradeListSheetDialogFragment.setFolderCardFriendlyId(card.getFolderCardFriendlyId());
                // The wrapper type depends on the active layout. The list cast is tried first, and
                // a ClassCastException falls back to the grid wrapper and is also sent as a
                // non-fatal report.
                addToTradeListSheetDialogFragment.setReloadListener(quantity -> {
                    try {
                        InventoryCardListWrapper wrapper = (InventoryCardListWrapper) mAdapter.getItem(adapterPosition);
                        wrapper.getValue().setTradeQuantity(quantity); //Actualizo la información local
                    } catch (ClassCastException ex) {
                        InventoryCardGridWrapper wrapper = (InventoryCardGridWrapper) mAdapter.getItem(adapterPosition);
                        wrapper.getValue().setTradeQuantity(quantity);

                        FirebaseCrashlyticsHelper.nonFatalException(ex);
                    }
                    // Redraws only the changed row instead of the whole list.
                    mAdapter.notifyItemChanged(adapterPosition);
                });
                addToTradeListSheetDialogFragment.show(getAppCompatActivity().getSupportFragmentManager(), "");
            }

            @Override
            public void setAdapterPosition(int adapterPosition) {
                FolderListAddToTradeFragment.this.adapterPosition = adapterPosition;
            }

            @Override
            public void expandCard(String tcgSetName, long cardsInFolder) {

            }

            @Override
            public void setNewActionsToolbar() {

            }

            @Override
            public void setOriginalToolbar() {

            }
        };
    }

    @Override
    protected int getMainLayoutRes(){
        return R.layout.fragment_folder_list_move_to_trade;
    }
}
