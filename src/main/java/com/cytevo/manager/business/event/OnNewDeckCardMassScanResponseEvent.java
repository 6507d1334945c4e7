/*
 * Carries an ActionBase and a DeckCardModel into OnNewDeckCardMassScanResponseEventGenerated;
 * unlike the folder mass scan event, it passes no count.
 */
package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.api.model.DeckCardModel;
import com.cytevo.manager.business.event.generated.OnNewDeckCardMassScanResponseEventGenerated;

public class OnNewDeckCardMassScanResponseEvent  extends OnNewDeckCardMassScanResponseEventGenerated {
    public OnNewDeckCardMassScanResponseEvent(ActionBase action, DeckCardModel deckCardModel) {
        super(action, deckCardModel);
    }
}
