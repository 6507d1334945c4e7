/*
 * Abstract event carrying the list of folder card layout models named cards in folder, together
 * with the action passed to the base event.
 */
package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;
import com.cytevo.manager.business.model.FolderCardLayoutModel;

import java.util.List;

public abstract class OnExpandedCardsInFolderEventGenerated extends EventBase {

    /**
     * Held by reference with no copy or null check: changes the caller makes to the list after
     * construction show through getCardsInFolder.
     */
    private List<FolderCardLayoutModel> cardsInFolder;

    public OnExpandedCardsInFolderEventGenerated(ActionBase action, List<FolderCardLayoutModel> cardsInFolder) {
        super(action);

        this.setCardsInFolder(cardsInFolder);
    }

    public List<FolderCardLayoutModel> getCardsInFolder() {
        return cardsInFolder;
    }

    public void setCardsInFolder(List<FolderCardLayoutModel> cardsInFolder) {
        this.cardsInFolder = cardsInFolder;
    }
}
