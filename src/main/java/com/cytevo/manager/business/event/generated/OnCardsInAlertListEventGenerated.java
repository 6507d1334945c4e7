package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;
import com.cytevo.manager.business.model.AlertCardLayoutModel;

import java.util.List;

/**
 * This event is given when the {@link com.cytevo.manager.business.action.generated.CardsInAlertListActionGenerated }
 * is executed and successfully loaded the Alert List Cards
 * 
 *
 */
public abstract class OnCardsInAlertListEventGenerated
        extends EventBase {

    /**
     * The caller's list is held as given. It may be null or empty when the alert list has no
     * cards.
     */
    private List<AlertCardLayoutModel> cardsInAlertList;

    /**
     * Instantiates a new (generated)on cards in alert list event generated.
     *
     * @param actionBase     the action base
     * @param cardsInAlertList the cards in alert list
     */
    public OnCardsInAlertListEventGenerated(ActionBase actionBase, List<AlertCardLayoutModel> cardsInAlertList) {
        // The parent must be initialised with the action before the payload is stored.
        super(actionBase);
        // An overridable setter is called from the constructor, so an override runs before the
        // subclass's fields are initialised.
        setCardsInAlertList(cardsInAlertList);
    }

    /**
     * Gets cards in alert list.
     *
     * @return the cards in alert list
     */
    public List<AlertCardLayoutModel> getCardsInAlertList() {
        return cardsInAlertList;
    }

    /**
     * Sets cards in alert list.
     *
     * @param cardsInAlertList the cards in alert list
     */
    public void setCardsInAlertList(List<AlertCardLayoutModel> cardsInAlertList) {
        // The list is stored by reference, so changes made to it after posting are visible to
        // every listener.
        this.cardsInAlertList = cardsInAlertList;
    }

}
