/*
 * Abstract event carrying one deck card model from the API model package, named new deck card,
 * together with the action passed to the base event.
 */
package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;
import com.cytevo.manager.api.model.DeckCardModel;

public abstract class OnNewDeckCardMassScanResponseEventGenerated extends EventBase {

    /**
     * Stored as given, null included, and replaceable through setNewDeckCard after construction.
     */
    private DeckCardModel newDeckCard;

    public OnNewDeckCardMassScanResponseEventGenerated(ActionBase action, DeckCardModel newDeckCard) {
        super(action);

        this.setNewDeckCard(newDeckCard);
    }

    public DeckCardModel getNewDeckCard() {
        return newDeckCard;
    }

    public void setNewDeckCard(DeckCardModel newDeckCard) {
        this.newDeckCard = newDeckCard;
    }
}
