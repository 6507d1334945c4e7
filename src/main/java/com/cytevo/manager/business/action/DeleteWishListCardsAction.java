/*
 * Subclass of DeleteWishListCardsActionGenerated that adds no behavior of its own; its constructor
 * hands the list of wish list card id strings straight to the superclass.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.DeleteWishListCardsActionGenerated;

import java.util.List;

public class DeleteWishListCardsAction extends DeleteWishListCardsActionGenerated {
    // put action customizations here
    public DeleteWishListCardsAction(List<String> wishListCardIdList) {
        super(wishListCardIdList);
    }
}
