package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;
import com.cytevo.manager.business.model.FolderCardLayoutModel;

import java.util.List;

/**
 * This event is given when the {@link com.cytevo.manager.business.action.generated.CardsInTradeListActionGenerated }
 * is executed and successfully loaded selected TradeList Cards
 * 
 *
 */
public abstract class OnCardsInTradeListEventGenerated
        extends EventBase {

    /**
     * Although this event is for the trade list, the field and its accessors are named
     * cardsInFolder and use the folder model type.
     */
    private List<FolderCardLayoutModel> cardsInFolder;

    /**
     * Instantiates a new (generated)on cards in trade list event generated.
     *
     * @param actionBase    the action base
     * @param cardsInFolder the cards in folder
     */
    public OnCardsInTradeListEventGenerated(ActionBase actionBase, List<FolderCardLayoutModel> cardsInFolder) {
        // The parent must be set up with the action before the payload is stored.
        super(actionBase);
        // An overridable setter is called from the constructor, so an override runs before the
        // subclass's fields are initialised.
        setCardsInFolder(cardsInFolder);
    }

    /**
     * Gets cards in folder.
     *
     * @return the cards in folder
     */
    public List<FolderCardLayoutModel> getCardsInFolder() {
        return cardsInFolder;
    }

    /**
     * Sets cards in folder.
     *
     * @param cardsInFolder the cards in folder
     */
    public void setCardsInFolder(List<FolderCardLayoutModel> cardsInFolder) {
        // The list is stored by reference without copying.
        this.cardsInFolder = cardsInFolder;
    }

}
