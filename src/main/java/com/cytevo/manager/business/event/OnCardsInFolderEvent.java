package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnCardsInFolderEventGenerated;
import com.cytevo.manager.business.model.FolderCardLayoutModel;

import java.util.List;

/**
 * Event carrying the cards in folder; forwards action and payload to the generated base.
 */
public class OnCardsInFolderEvent extends OnCardsInFolderEventGenerated {
    /**
     * Folder cards go to the base unchanged, and null or empty lists are not handled here.
     */
    public OnCardsInFolderEvent(ActionBase actionBase, List<FolderCardLayoutModel> cardsInFolder) {
        super(actionBase, cardsInFolder);
    }
}
