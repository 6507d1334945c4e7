/*
 * Abstract event carrying a list of deck card layout models, held under the name cards in
 * sideboard, together with the action passed to the base event.
 */
package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;
import com.cytevo.manager.business.model.DeckCardLayoutModel;

import java.util.List;

public abstract class OnGetCardsInExtraDeckEventGenerated extends EventBase {

    /**
     * Reached only through getCardsInSideboard and setCardsInSideboard; the list is stored by
     * reference, so later changes by the caller show through.
     */
    private List<DeckCardLayoutModel> cardsInSideboard;

    public OnGetCardsInExtraDeckEventGenerated(ActionBase action, List<DeckCardLayoutModel> cardsInSideboard) {
        super(action);

        this.setCardsInSideboard(cardsInSideboard);
    }

    public List<DeckCardLayoutModel> getCardsInSideboard() {
        return cardsInSideboard;
    }

    public void setCardsInSideboard(List<DeckCardLayoutModel> cardsInSideboard) {
        this.cardsInSideboard = cardsInSideboard;
    }
}
