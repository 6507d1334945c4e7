/*
 * Subclass of AddDeckCardOrUpdateQuantityActionGenerated that adds no behavior; its constructor
 * forwards the DeckCardModel unchanged and leaves all handling of it to the generated superclass.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.api.model.DeckCardModel;
import com.cytevo.manager.business.action.generated.AddDeckCardOrUpdateQuantityActionGenerated;

public class AddDeckCardOrUpdateQuantityAction extends AddDeckCardOrUpdateQuantityActionGenerated {
    // put action customizations here
    public AddDeckCardOrUpdateQuantityAction(DeckCardModel deckCardModel) {
        super(deckCardModel);
    }
}
