/*
 * Forwards the wish list card id first and then the new quantity, unchanged, to the generated base
 * class and adds no behaviour.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.UpdateWishListCardQuantityActionGenerated;

public class UpdateWishListCardQuantityAction extends UpdateWishListCardQuantityActionGenerated {

    public UpdateWishListCardQuantityAction(String wishListCardId, int newQuantity) {
        super(wishListCardId, newQuantity);
    }
}
