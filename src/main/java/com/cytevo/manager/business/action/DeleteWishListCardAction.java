/*
 * Subclass of DeleteWishListCardActionGenerated whose constructor only forwards the wish list card
 * group id string to the generated superclass.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.DeleteWishListCardActionGenerated;

public class DeleteWishListCardAction extends DeleteWishListCardActionGenerated {
    // put action customizations here
    public DeleteWishListCardAction(String wishListCardGroupId) {
        super(wishListCardGroupId);
    }
}
