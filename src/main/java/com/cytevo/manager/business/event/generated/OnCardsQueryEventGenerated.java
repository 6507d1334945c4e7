package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;
import com.cytevo.manager.api.model.LayoutInfoModel;

import java.util.List;

/**
 * This event is given when the {@link com.cytevo.manager.business.action.generated.CardsQueryActionGenerated }
 * is executed and a query successfully selected a set of cards
 * 
 *
 */
public abstract class OnCardsQueryEventGenerated
        extends EventBase {

    /**
     * The field holds the query's result cards, not the query itself. It may be null or empty.
     */
    private List<LayoutInfoModel> cardsQuery;

    /**
     * Instantiates a new (generated)on cards query event generated.
     *
     * @param actionBase the action base
     * @param cardsQuery the cards query
     */
    public OnCardsQueryEventGenerated(ActionBase actionBase, List<LayoutInfoModel> cardsQuery) {
        super(actionBase);
        // An overridable setter is called from the constructor, so an override runs before the
        // subclass's fields are initialised.
        setCardsQuery(cardsQuery);
    }

    /**
     * Gets cards query.
     *
     * @return the cards query
     */
    public List<LayoutInfoModel> getCardsQuery() {
        return cardsQuery;
    }

    /**
     * Sets cards query.
     *
     * @param cardsQuery the cards query
     */
    public void setCardsQuery(List<LayoutInfoModel> cardsQuery) {
        // No copy is made, so the list stays shared with the caller.
        this.cardsQuery = cardsQuery;
    }

}
