/*
 * Subclass of GetCardsInWishListActionGenerated whose constructor forwards the String id unchanged
 * to the generated superclass constructor.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetCardsInWishListActionGenerated;

public class GetCardsInWishListAction extends GetCardsInWishListActionGenerated {
    // put action customizations here
    public GetCardsInWishListAction(String id) {
        super(id);
    }
}
