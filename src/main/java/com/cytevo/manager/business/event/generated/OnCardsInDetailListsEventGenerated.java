package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;
import com.cytevo.manager.business.model.DetailListCardLayoutModel;

import java.util.List;

/**
 * This event is given when the {@link com.cytevo.manager.business.action.generated.CardsInDetailListsActionGenerated }
 * is executed and successfully loaded selected Detail List Cards
 * 
 *
 */
public abstract class OnCardsInDetailListsEventGenerated
        extends EventBase {

    /**
     * The caller's list is held unchanged and may be null or empty.
     */
    private List<DetailListCardLayoutModel> cardsInLists;

    /**
     * Instantiates a new (generated)on cards in detail lists event generated.
     *
     * @param actionBase   the action base
     * @param cardsInLists the cards in lists
     */
    public OnCardsInDetailListsEventGenerated(ActionBase actionBase, List<DetailListCardLayoutModel> cardsInLists) {
        // The parent must be set up with the action before the payload is stored.
        super(actionBase);
        // An overridable setter is called from the constructor, so an override runs before the
        // subclass's fields are initialised.
        setCardsInLists(cardsInLists);
    }

    /**
     * Gets cards in lists.
     *
     * @return the cards in lists
     */
    public List<DetailListCardLayoutModel> getCardsInLists() {
        return cardsInLists;
    }

    /**
     * Sets cards in lists.
     *
     * @param cardsInLists the cards in lists
     */
    public void setCardsInLists(List<DetailListCardLayoutModel> cardsInLists) {
        // No defensive copy is made, so the list stays shared with the caller and with every
        // listener.
        this.cardsInLists = cardsInLists;
    }

}
