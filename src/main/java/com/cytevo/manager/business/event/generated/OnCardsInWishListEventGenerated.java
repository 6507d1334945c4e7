package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;
import com.cytevo.manager.business.model.WishListCardLayoutModel;

import java.util.List;

/**
 * This event is given when the {@link com.cytevo.manager.business.action.generated.CardsInWishListActionGenerated }
 * is executed and successfully loaded selected WishList Cards
 * 
 *
 */
public abstract class OnCardsInWishListEventGenerated
        extends EventBase {

    /**
     * The caller's list is held unchanged and may be null or empty.
     */
    private List<WishListCardLayoutModel> cardsInWishList;

    /**
     * Instantiates a new (generated)on cards in wish list event generated.
     *
     * @param actionBase      the action base
     * @param cardsInWishList the cards in wish list
     */
    public OnCardsInWishListEventGenerated(ActionBase actionBase, List<WishListCardLayoutModel> cardsInWishList) {
        // The parent must be initialised before the wish list cards are stored.
        super(actionBase);
        // An overridable setter is called from the constructor, so an override runs before the
        // subclass's fields are initialised.
        setCardsInWishList(cardsInWishList);
    }

    /**
     * Gets cards in wish list.
     *
     * @return the cards in wish list
     */
    public List<WishListCardLayoutModel> getCardsInWishList() {
        return cardsInWishList;
    }

    /**
     * Sets cards in wish list.
     *
     * @param cardsInWishList the cards in wish list
     */
    public void setCardsInWishList(List<WishListCardLayoutModel> cardsInWishList) {
        // The list is stored by reference, so changes made to it after posting reach every
        // listener.
        this.cardsInWishList = cardsInWishList;
    }

}
