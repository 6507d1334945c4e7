package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnCardsInWishListEventGenerated;
import com.cytevo.manager.business.model.WishListCardLayoutModel;

import java.util.List;

/**
 * Event carrying the cards in wish list; forwards action and payload to the generated base.
 */
public class OnCardsInWishListEvent extends OnCardsInWishListEventGenerated {
    /**
     * Wish list cards are forwarded as given; this class adds no checks or state.
     */
    public OnCardsInWishListEvent(ActionBase actionBase, List<WishListCardLayoutModel> cardsInWishList) {
        super(actionBase, cardsInWishList);
    }
}
