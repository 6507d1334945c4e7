/*
 * Shows a bottom sheet with a slider for choosing how many copies of a folder card go on the trade
 * list. The caller fills in the available count, current trade count, folder card id and reload
 * listener through the setters before the dialog is created, because onCreateDialog reads them
 * once to set up the slider. Save sends the slider value to the listener and also posts it on the
 * bus as an update action for that folder card. Either button then hides the sheet.
 */
package com.cytevo.manager.ui.fragment.sheetdialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.cytevo.appbase.helper.BusHelper;
import com.cytevo.manager.R;
import com.cytevo.manager.business.action.UpdateFolderCardTradeQuantityAction;
import com.cytevo.manager.listener.TradeReloadListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.warkiz.widget.IndicatorSeekBar;

public class AddToTradeListSheetDialogFragment extends BottomSheetDialogFragment {

    private Button btSave;
    private Button btCancel;
    private int availableCards;
    private int tradeCards;
    private BottomSheetBehavior bottomSheetBehavior;
    private TradeReloadListener reloadListener;
    private IndicatorSeekBar indicatorSeekBar;
    private String folderCardFriendlyId;

    public static AddToTradeListSheetDialogFragment newInstance() {
        return new AddToTradeListSheetDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.bottom_sheet_add_to_trade_list, null);
        dialog.setContentView(contentView);

        setupViews(contentView);

        return dialog;
    }

    private void setupViews(final View contentView) {

        btCancel = contentView.findViewById(R.id.bt_cancel);
        btSave = contentView.findViewById(R.id.bt_save);

        btCancel.setOnClickListener(buttonActions);
        btSave.setOnClickListener(buttonActions);

        // The behavior is looked up on the content view's parent, which exists only after
        // setContentView, so setupViews has to run after that call. Skipping the collapsed state
        // and then expanding opens the sheet at full height straight away.
        bottomSheetBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        bottomSheetBehavior.setSkipCollapsed(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        indicatorSeekBar = contentView.findViewById(R.id.slider);
        indicatorSeekBar.setMax(availableCards);
        // The slider starts at the current trade count, or at 1 when that count is zero or
        // negative. For example, tradeCards 0 with availableCards 4 starts the slider at 1 out of
        // a maximum of 4.
        indicatorSeekBar.setProgress(tradeCards > 0 ? tradeCards : 1);
    }

    private final View.OnClickListener buttonActions = new View.OnClickListener() {

        public void onClick(View v) {

            if (v.getId() == R.id.bt_save) {
                // reloadListener is not null-checked, so a listener must be set before Save can be
                // pressed.
                reloadListener.onReload(indicatorSeekBar.getProgress());

                BusHelper.getInstance().post(new UpdateFolderCardTradeQuantityAction(
                        folderCardFriendlyId,
                        indicatorSeekBar.getProgress()));
            }

            // This runs for both buttons, so Cancel only closes the sheet and sends nothing.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        }

    };

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    /**
     * The setters below take effect only if they are called before onCreateDialog, because values
     * set later never reach the slider or the click handler's id.
     */
    public void setAvailableCards(int availableCards) {
        this.availableCards = availableCards;
    }

    public void setFolderCardFriendlyId(String folderCardFriendlyId) {
        this.folderCardFriendlyId = folderCardFriendlyId;
    }

    public void setTradeCards(int tradeCards) {
        this.tradeCards = tradeCards;
    }

    public void setReloadListener(TradeReloadListener reloadListener) {
        this.reloadListener = reloadListener;
    }

}
