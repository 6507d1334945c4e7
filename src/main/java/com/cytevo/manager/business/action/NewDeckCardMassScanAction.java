/*
 * Forwards a deck card model as is to its own generated base class, which is separate from the one
 * NewDeckCardAction extends.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.api.model.DeckCardModel;
import com.cytevo.manager.business.action.generated.NewDeckCardMassScanActionGenerated;

public class NewDeckCardMassScanAction extends NewDeckCardMassScanActionGenerated {

    public NewDeckCardMassScanAction(DeckCardModel model) {
        super(model);
    }
}
