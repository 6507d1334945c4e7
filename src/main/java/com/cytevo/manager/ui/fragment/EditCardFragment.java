/*
 * Pre-fills the add-card form it inherits with an existing folder card and saves the edits. setup
 * reads the card layout and the folder friendly id from the fragment arguments, copies the layout
 * id and only then runs aditionalSetup. setKnownChips copies the stored language, condition,
 * quantity, price, foil flag and purchase date into the chips and fields. The FAB listener parses
 * them back into folderCardModel, keeps the card's own friendly id and trade quantity, posts a
 * NewFolderCardAction on the bus and pops this screen. If any field fails to parse, nothing is
 * posted and a snackbar is shown instead.
 */
package com.cytevo.manager.ui.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.cytevo.appbase.helper.BundleHelper;
import com.cytevo.appbase.helper.BusHelper;
import com.cytevo.manager.R;
import com.cytevo.manager.api.model.CardLanguageModel;
import com.cytevo.manager.business.action.NewFolderCardAction;
import com.cytevo.manager.business.event.OnCardMarketPriceEvent;
import com.cytevo.manager.business.model.FolderCardLayoutModel;
import com.cytevo.manager.helper.FirebaseCrashlyticsHelper;
import com.cytevo.manager.helper.LanguageHelper;
import com.cytevo.manager.utils.FlavorUtilsKt;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

public class EditCardFragment extends AddCardFragment {

    public static final String TAG = "EditCardFragment";
    private static final String ARG_FOLDERCARD_LAYOUT = "folderCardLayout";
    private static final String ARG_FOLDER_FRIENDLYID = "folderFriendlyId";

    private FolderCardLayoutModel folderCardLayoutModel;
    private List<CardLanguageModel> cardLanguageModelList;

    /**
     * Both values go into the arguments bundle rather than fields, so setup can read them back
     * whenever the fragment is recreated from its arguments.
     */
    public static EditCardFragment newInstance(FolderCardLayoutModel folderCardLayoutModel, String folderFriendylId) {
        EditCardFragment fragment = new EditCardFragment();

        Bundle args = new Bundle();
        BundleHelper.put(args, ARG_FOLDERCARD_LAYOUT, folderCardLayoutModel);
        BundleHelper.put(args, ARG_FOLDER_FRIENDLYID, folderFriendylId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            this.folderCardLayoutModel = (FolderCardLayoutModel) BundleHelper.getParcelable(getArguments(), ARG_FOLDERCARD_LAYOUT);
            this.folderFriendlyId = BundleHelper.getString(getArguments(), ARG_FOLDER_FRIENDLYID);
        }
        // Without a layout model, or with a null layout id, layoutId stays unset and
        // aditionalSetup is skipped.
        if (folderCardLayoutModel != null) {
            if (folderCardLayoutModel.getLayoutId() != null) {
                this.layoutId = folderCardLayoutModel.getLayoutId();
                aditionalSetup();
            }
        }
    }

    @Override
    protected boolean showFoilLayout() {return true;}

    @Override
    protected void setKnownChips() {
        // Chips are matched by position: the chip at index i stands for the i-th language in this
        // list, so the chip group must be built in the same order as the list.
        cardLanguageModelList = LanguageHelper.getInstance().getLanguages(getContext().getApplicationContext());
        long languageId = folderCardLayoutModel.getLanguageId();
        for (int i = 0; i < cardLanguageModelList.size(); i++) {
            if (cardLanguageModelList.get(i).getId() == languageId)
                chipGroupLanguage.check(chipGroupLanguage.getChildAt(i).getId());
        }

        // Condition values start at 1 while chip indexes start at 0, so a condition of 3 checks
        // the chip at index 2.
        int cardConditionPosition = folderCardLayoutModel.getCondition().getIntValue() - 1;
        chipGroupCondition.check(chipGroupCondition.getChildAt(cardConditionPosition).getId());
        etQuantity.setText(String.valueOf(folderCardLayoutModel.getQuantity()));
        etPrice.setText(String.valueOf(folderCardLayoutModel.getPriceBought()));
        // Printing id 2 marks the foil printing; the save path writes 2 back when the switch is on
        // and 1 otherwise.
        switchFoil.setChecked(folderCardLayoutModel.getPrintingId() == 2);
        if (folderCardLayoutModel.getDateBought() != null) {
            // The purchase date is an eight-digit number in year, month, day order; it is cut into
            // four, two and two digits and shown with dashes, and the save path turns it back into
            // a number by dropping the dashes.
            String date = String.valueOf(folderCardLayoutModel.getDateBought());
            chipDateBought.setText(String.format("%d-%02d-%02d", Integer.valueOf(date.substring(0, 4)), Integer.valueOf(date.substring(4, 6)), Integer.valueOf(date.substring(6, 8))));
        }
    }

    @Override
    protected void setFabListener() {
        fabAddCard.setOnClickListener(view -> {
            try {
                float price = Float.parseFloat(etPrice.getText().toString());
                // Typed prices are in whole units and stored in hundredths, rounded to the nearest
                // cent: 1.5 becomes 150.
                price = price * 100;
                folderCardModel.setPriceBought(Math.round(price));
                // A quantity of 0 is saved as 1; an empty or non-numeric field throws and ends up
                // in the catch below.
                folderCardModel.setQuantity(Integer.parseInt(etQuantity.getText().toString()) == 0 ? 1 : Integer.parseInt(etQuantity.getText().toString()));
                // The form has no fields for the card's friendly id or trade quantity, so both are
                // carried over unchanged from the stored card.
                folderCardModel.setFriendlyId(this.folderCardLayoutModel.getFolderCardFriendlyId());
                folderCardModel.setFK_Folder_FriendlyId(folderFriendlyId);
                folderCardModel.setFK_Printing_Id(switchFoil.isChecked() ? 2L : 1L);
                folderCardModel.setDateBought(Integer.parseInt(chipDateBought.getText().toString().replace("-", "")));
                folderCardModel.setTradeQuantity(folderCardLayoutModel.getTradeQuantity());
                if (FlavorUtilsKt.isFaB()) {
                    folderCardModel.setFK_Language_Id(1L);
                }
                BusHelper.getInstance().post(new NewFolderCardAction(folderCardModel));
                // Pops every back stack entry down to and including the one named TAG.
                getAppCompatActivity().getSupportFragmentManager().popBackStack(TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } catch (Exception e) {
                FirebaseCrashlyticsHelper.nonFatalException(e);
                Snackbar.make(getView().getRootView(), R.string.values_not_empty, Snackbar.LENGTH_SHORT)
                        .setBackgroundTint(getResources().getColor(R.color.colorWindowBackground))
                        .setTextColor(getResources().getColor(R.color.colorAccent))
                        .setAnchorView(fabAddCard)
                        .show();
            }
        });
    }

    /**
     * Has no body, so market price events do nothing on this screen.
     */
    @Override
    public void HandleOnCardMarketPriceEvent(OnCardMarketPriceEvent event) {
    }
}
