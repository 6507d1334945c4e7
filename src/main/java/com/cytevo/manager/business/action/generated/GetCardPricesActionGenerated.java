package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

/**
 *
 * The GetCardPricesActionGenerated class is the generated base of the
 * com.cytevo.manager.business.action.GetCardPricesAction class
 */
public abstract class GetCardPricesActionGenerated extends ActionBase {

    private int cardID;

    public GetCardPricesActionGenerated(int cardID) {
        // Any int is stored as the card id, zero and negatives included. Note the field is an int
        // here, while other actions use long ids.
        setCardID(cardID);
    }

    public int getCardID() {
        return cardID;
    }

    public void setCardID(int cardID) {
        this.cardID = cardID;
    }

}
