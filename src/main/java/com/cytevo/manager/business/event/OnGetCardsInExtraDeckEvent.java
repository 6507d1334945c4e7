/*
 * Wraps an ActionBase and a list of DeckCardLayoutModel in an event by delegating to
 * OnGetCardsInExtraDeckEventGenerated; the constructor performs no checks on the list.
 */
package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnGetCardsInExtraDeckEventGenerated;
import com.cytevo.manager.business.model.DeckCardLayoutModel;

import java.util.List;

public class OnGetCardsInExtraDeckEvent  extends OnGetCardsInExtraDeckEventGenerated {
    public OnGetCardsInExtraDeckEvent(ActionBase action, List<DeckCardLayoutModel> deckCardLayoutModels) {
        super(action, deckCardLayoutModels);
    }
}
