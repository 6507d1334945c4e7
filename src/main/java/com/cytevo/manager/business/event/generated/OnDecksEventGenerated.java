/*
 * Abstract event carrying a list of deck layout models together with the action passed to the base
 * event.
 */
package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;
import com.cytevo.manager.business.model.DeckLayoutModel;

import java.util.List;

public abstract class OnDecksEventGenerated extends EventBase {

    private List<DeckLayoutModel> decks;

    public OnDecksEventGenerated(ActionBase action, List<DeckLayoutModel> decks) {
        super(action);

        // Routed through the public setter, so a subclass that overrides setDecks has that
        // override run during construction.
        this.setDecks(decks);
    }

    public List<DeckLayoutModel> getDecks() {
        return decks;
    }

    public void setDecks(List<DeckLayoutModel> decks) {
        this.decks = decks;
    }
}
