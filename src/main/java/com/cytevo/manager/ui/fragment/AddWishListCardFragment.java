/*
 * Reuses the add-card screen to add a card to the wish list. aditionalSetup hides the price,
 * currency and purchase date fields and relabels condition as minimum condition. The add button
 * builds a WishListCardModel from the quantity, the foil switch and the folder card's fields,
 * posts it as a NewWishListCardAction and closes the screen.
 */
package com.cytevo.manager.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cytevo.appbase.helper.BundleHelper;
import com.cytevo.appbase.helper.BusHelper;
import com.cytevo.manager.R;
import com.cytevo.manager.api.model.WishListCardModel;
import com.cytevo.manager.business.action.NewWishListCardAction;

public class AddWishListCardFragment extends AddCardFragment {

    public static final String TAG = "AddWishListCardFragment";

    /**
     * There is one model per fragment, so each tap of the add button overwrites its fields and
     * posts the same object again.
     */
    private WishListCardModel wishListCardModel = new WishListCardModel();

    public static AddWishListCardFragment newInstance(long layoutId) {
        AddWishListCardFragment fragment = new AddWishListCardFragment();

        Bundle args = new Bundle();
        BundleHelper.put(args, "layoutId", layoutId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setFabListener() {
        fabAddCard.setOnClickListener(v -> {

            // A quantity of 0 is saved as 1. An empty or non-numeric field is also saved as 1.
            int quantity;
            try {
                quantity = Integer.parseInt(etQuantity.getText().toString());
            } catch (NumberFormatException e) {
                quantity = 0;
            }
            wishListCardModel.setQuantity((quantity == 0) ? 1 : quantity);
            // Foil maps to printing id 2 and normal to printing id 1.
            wishListCardModel.setFK_Printing_Id(switchFoil.isChecked() ? 2L : 1L);

            convertFolderCardToWishList();

            BusHelper.getInstance().post(new NewWishListCardAction(wishListCardModel));

            // Flag 1 is POP_BACK_STACK_INCLUSIVE, so the back stack entry named by TAG is popped
            // together with everything above it.
            getAppCompatActivity().getSupportFragmentManager().popBackStackImmediate(AddWishListCardFragment.TAG, 1);
        });
    }

    @Override
    protected void aditionalSetup() {
        super.aditionalSetup();

        tvCurrencyLabel.setVisibility(View.GONE);
        chipDateBought.setVisibility(View.GONE);

        getView().findViewById(R.id.tv_price_label).setVisibility(View.GONE);
        getView().findViewById(R.id.til_price).setVisibility(View.GONE);

        TextView textView = getView().findViewById(R.id.tv_condition_label);
        textView.setText(R.string.minimum_condition);

        getView().findViewById(R.id.tv_date_label).setVisibility(View.GONE);
    }

    private void convertFolderCardToWishList() {
        // Copies the card identity, condition and language from the base class's folderCardModel;
        // the condition copied here is the one shown as the minimum condition.
        wishListCardModel.setFK_PhysicalCard_Id(folderCardModel.getFK_PhysicalCard_Id());
        wishListCardModel.setFK_GameCard_Id(folderCardModel.getFK_GameCard_Id());
        wishListCardModel.setCondition(folderCardModel.getCondition());
        wishListCardModel.setFK_Language_Id(folderCardModel.getFK_Language_Id());
    }
}
