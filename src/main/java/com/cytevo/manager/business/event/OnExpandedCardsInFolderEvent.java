package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnExpandedCardsInFolderEventGenerated;
import com.cytevo.manager.business.model.FolderCardLayoutModel;

import java.util.List;

/**
 * Event carrying the expanded cards in folder; forwards action and payload to the generated base.
 */
public class OnExpandedCardsInFolderEvent extends OnExpandedCardsInFolderEventGenerated {
    /**
     * The list reference goes straight to the base, so later changes to it show through the event.
     */
    public OnExpandedCardsInFolderEvent(ActionBase action, List<FolderCardLayoutModel> cardsInFolder) {
        super(action, cardsInFolder);
    }
}
