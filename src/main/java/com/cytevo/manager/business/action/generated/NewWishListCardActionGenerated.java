/*
 * Abstract action holding one wish list card model for a new wish list card; the constructor
 * passes it to the setter, which stores it without validation, null included.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.api.model.WishListCardModel;

public abstract class NewWishListCardActionGenerated extends ActionBase {

    private WishListCardModel newWishListCard;

    public NewWishListCardActionGenerated(WishListCardModel newWishListCard) {
        setNewWishListCard(newWishListCard);
    }


    public WishListCardModel getNewWishListCard() {
        return newWishListCard;
    }

    public void setNewWishListCard(WishListCardModel value) {
        this.newWishListCard = value;
    }
}
