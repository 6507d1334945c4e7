/*
 * Forwards the int deck id unchanged to the generated base class and adds nothing.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetLeitaoDeckCardsActionGenerated;

public class GetLeitaoDeckCardsAction extends GetLeitaoDeckCardsActionGenerated {

    public GetLeitaoDeckCardsAction(int deckId) {
        super(deckId);
    }
}
