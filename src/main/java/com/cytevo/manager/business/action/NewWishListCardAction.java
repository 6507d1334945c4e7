/*
 * Forwards the wish list card model reference as is to the generated base class and adds no
 * behaviour.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.api.model.WishListCardModel;
import com.cytevo.manager.business.action.generated.NewWishListCardActionGenerated;

public class NewWishListCardAction extends NewWishListCardActionGenerated {

    public NewWishListCardAction(WishListCardModel model) {
        super(model);
    }
}
