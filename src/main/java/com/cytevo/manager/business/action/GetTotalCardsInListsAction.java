/*
 * Takes no arguments, so construction relies on the generated base class's no-argument
 * constructor.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetTotalCardsInListsActionGenerated;

public class GetTotalCardsInListsAction extends GetTotalCardsInListsActionGenerated {

    public GetTotalCardsInListsAction() {
    }
}
