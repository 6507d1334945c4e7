/*
 * Reuses the deck add-card screen to edit a card that is already in a deck. It reads the current
 * quantity and the deck card id from the arguments. It then checks the chip whose number matches
 * that quantity, or else the custom chip with the number filled in. On confirm it sends an update
 * action for that deck card instead of an add.
 */
package com.cytevo.manager.ui.fragment;

import android.os.Bundle;

import com.cytevo.appbase.helper.BundleHelper;
import com.google.android.material.chip.Chip;

public class DeckEditCardFragment extends DeckAddCardFragment {

    protected int quantity;
    protected String deckCardFriendlyId;

    protected static final String ARG_DECKCARDFRIENDLYID = "ARG_DECKCARDFRIENDLYID";
    protected static final String ARG_QUANTITY = "ARG_QUANTITY";

    public static DeckEditCardFragment newInstance(long layoutId, String deckFriendlyId, String deckCardFriendlyId, String deckCardType, int quantity) {
        DeckEditCardFragment fragment = new DeckEditCardFragment();
        Bundle args = new Bundle();
        BundleHelper.put(args, "layoutId", layoutId);
        BundleHelper.put(args, ARG_DECKFRIENDLYID, deckFriendlyId);
        BundleHelper.put(args, ARG_DECKCARDTYPESTRING, deckCardType);
        BundleHelper.put(args, ARG_DECKCARDFRIENDLYID, deckCardFriendlyId);
        BundleHelper.put(args, ARG_QUANTITY, quantity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        if (getArguments() != null) {
            quantity = BundleHelper.getInt(getArguments(), ARG_QUANTITY);
            deckCardFriendlyId = BundleHelper.getString(getArguments(), ARG_DECKCARDFRIENDLYID);
        }
        boolean defaultChipSelected = false;
        // Compares the trimmed chip labels with the quantity; checking a match fires its listener,
        // which copies the number into deckCardModel. For example, a quantity of 2 checks chip
        // "2".
        for (int i = 0; i < chipGroupQuantity.getChildCount(); i++) {
            Chip chip = (Chip) chipGroupQuantity.getChildAt(i);
            if (chip.getText().toString().trim().equals(String.valueOf(quantity))) {
                chip.setChecked(true);
                chip.invalidate();
                chip.animate();
                defaultChipSelected = true;
                break;
            }
        }

        // With no match, for example a quantity of 7, the last child, which is the custom chip, is
        // checked and its field is prefilled with "7".
        if (!defaultChipSelected) {
            ((Chip) chipGroupQuantity.getChildAt(chipGroupQuantity.getChildCount() - 1)).setChecked(true);
            customQuantity.setText(String.valueOf(quantity));
        }

    }

    @Override
    protected void setFabListener() {
        fabAddCard.setOnClickListener(v -> {
            if (isCustomSelected) {
                try {
                    int quantityInt = Integer.parseInt(customQuantity.getText().toString().trim());
                    deckCardModel.setQuantity(quantityInt);
                } catch (Exception e) {
                    // A blank or non-numeric custom entry keeps the quantity the card was opened
                    // with, rather than the 1 used when adding.
                    deckCardModel.setQuantity(quantity);
                }
            }

            // A model quantity of 0, including a typed "0", is replaced by the original quantity,
            // so this path never sends 0.
            if (deckCardModel.getQuantity() == 0) {
                deckCardModel.setQuantity(quantity);
            }
            deckCardModel.setFriendlyId(deckCardFriendlyId);
            sendUpdateDeckCardAction(deckCardModel);
            viewModel.setCardId(layoutId);
            getParentFragmentManager().popBackStack();
        });
    }

    @Override
    protected boolean isSetDefaultQuantity() {
        // Off, so configQuantityChips does not pre-check chip 1; setup selects the chip from the
        // passed quantity instead.
        return false;
    }

    @Override
    protected boolean showFoilLayout() {
        return false;
    }
}
