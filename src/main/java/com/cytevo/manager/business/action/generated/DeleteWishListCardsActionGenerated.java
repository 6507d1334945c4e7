/*
 * Holds a list of wish list card friendly ids for an ActionBase subclass; the constructor routes
 * the list through the setter, and the getter returns that same list object.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

import java.util.List;

/**
 *
 * The DeleteWishListCardsActionGenerated class is the generated base of the
 * com.cytevo.manager.business.action.DeleteWishListCardsAction class
 */
public abstract class DeleteWishListCardsActionGenerated extends ActionBase {

    private List<String> wishListCardFriendlyIds;

    public DeleteWishListCardsActionGenerated(List<String> wishListCardFriendlyIds) {
        setWishListCardFriendlyIds(wishListCardFriendlyIds);
    }

    public List<String> getWishListCardFriendlyIds() {
        return wishListCardFriendlyIds;
    }

    /**
     * Only the reference is assigned, so the action and the caller share one list: edits the
     * caller makes later alter what the action sees, and null is stored without complaint.
     */
    public void setWishListCardFriendlyIds(List<String> wishListCardFriendlyIds) {
        this.wishListCardFriendlyIds = wishListCardFriendlyIds;
    }

}
