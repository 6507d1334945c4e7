/*
 * Subclass of GetCardsInDetailListsActionGenerated that adds no behavior; its constructor forwards
 * a long expansion id and the expansion language string, in that order.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetCardsInDetailListsActionGenerated;

public class GetCardsInDetailListsAction extends GetCardsInDetailListsActionGenerated {
    // put action customizations here
    public GetCardsInDetailListsAction(long expansionId, String expansionLanguage) {
        super(expansionId, expansionLanguage);
    }
}
