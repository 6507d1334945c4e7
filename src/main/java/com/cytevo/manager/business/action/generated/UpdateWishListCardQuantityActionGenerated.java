/*
 * Abstract action payload holding a wish list card's friendly id and its quantity, both assigned
 * by the constructor through setters.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

public abstract class UpdateWishListCardQuantityActionGenerated extends ActionBase {

    private String wishListCardFriendlyId;

    /**
     * Any int is accepted here, zero and negatives included.
     */
    private int quantity;

    public UpdateWishListCardQuantityActionGenerated(String wishListCardFriendlyId, int quantity) {
        setWishListCardFriendlyId(wishListCardFriendlyId);
        setQuantity(quantity);
    }


    public String getWishListCardFriendlyId() {
        return wishListCardFriendlyId;
    }

    public void setWishListCardFriendlyId(String value) {
        this.wishListCardFriendlyId = value;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int value) {
        this.quantity = value;
    }
}
