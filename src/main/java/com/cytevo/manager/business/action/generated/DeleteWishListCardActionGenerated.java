/*
 * Carries one wish list card friendly id for an ActionBase subclass; the constructor sets it
 * through the setter, and the getter returns the last value set.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

/**
 *
 * The DeleteWishListCardActionGenerated class is the generated base of the
 * com.cytevo.manager.business.action.DeleteWishListCardAction class
 */
public abstract class DeleteWishListCardActionGenerated extends ActionBase {

    private String wishListCardFriendlyId;

    /**
     * Delegating to setWishListCardFriendlyId means a subclass override of that setter runs during
     * construction; the argument itself is not validated, so null is accepted.
     */
    public DeleteWishListCardActionGenerated(String wishListCardFriendlyId) {
        setWishListCardFriendlyId(wishListCardFriendlyId);
    }

    public String getWishListCardFriendlyId() {
        return wishListCardFriendlyId;
    }

    public void setWishListCardFriendlyId(String wishListCardFriendlyId) {
        this.wishListCardFriendlyId = wishListCardFriendlyId;
    }

}
