package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;
import com.cytevo.manager.business.model.FolderCardLayoutModel;

import java.util.List;

/**
 * This event is given when the {@link com.cytevo.manager.business.action.generated.CardsInFolderActionGenerated }
 * is executed and successfully loaded selected Folder Cards
 * 
 *
 */
public abstract class OnCardsInFolderEventGenerated
        extends EventBase {

    /**
     * The caller's list is kept as given and may be null or empty.
     */
    private List<FolderCardLayoutModel> cardsInFolder;

    /**
     * Instantiates a new (generated)on cards in folder event generated.
     *
     * @param actionBase    the action base
     * @param cardsInFolder the cards in folder
     */
    public OnCardsInFolderEventGenerated(ActionBase actionBase, List<FolderCardLayoutModel> cardsInFolder) {
        // The parent must be initialised before the folder cards are stored.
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
        // The list is stored by reference without a copy, so changes by the caller are seen by
        // listeners.
        this.cardsInFolder = cardsInFolder;
    }

}
