package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnCardsInTradeListEventGenerated;
import com.cytevo.manager.business.model.FolderCardLayoutModel;

import java.util.List;

/**
 * Event carrying the cards in trade list; forwards action and payload to the generated base.
 */
public class OnCardsInTradeListEvent extends OnCardsInTradeListEventGenerated {
    /**
     * Trade list cards travel as FolderCardLayoutModel items and are forwarded unchanged.
     */
    public OnCardsInTradeListEvent(ActionBase actionBase, List<FolderCardLayoutModel> cardsInFolder) {
        super(actionBase, cardsInFolder);
    }
}
