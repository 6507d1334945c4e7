/*
 * Builds an event carrying an ActionBase and a single DeckCardPairIdModel, forwarding both
 * unchanged to OnLayoutAndGameCardIdsEventGenerated with no members added here.
 */
package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnLayoutAndGameCardIdsEventGenerated;
import com.cytevo.manager.business.model.DeckCardPairIdModel;

public class OnLayoutAndGameCardIdsEvent  extends OnLayoutAndGameCardIdsEventGenerated {
    public OnLayoutAndGameCardIdsEvent(ActionBase action, DeckCardPairIdModel deckCardPairIdModel) {
        super(action, deckCardPairIdModel);
    }
}
