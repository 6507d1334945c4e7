package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnDecksEventGenerated;
import com.cytevo.manager.business.model.DeckLayoutModel;

import java.util.List;

/**
 * Event carrying the decks; forwards action and payload to the generated base.
 */
public class OnDecksEvent extends OnDecksEventGenerated {
    /**
     * The deck list reaches the base unchanged, and this class adds no checks.
     */
    public OnDecksEvent(ActionBase action, List<DeckLayoutModel> decks) {
        super(action, decks);
    }
}
