/*
 * Forwards the query string unchanged to the generated base class and adds no behaviour.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetLeitaoCardsQueryActionGenerated;

public class GetLeitaoCardsQueryAction extends GetLeitaoCardsQueryActionGenerated {

    public GetLeitaoCardsQueryAction(String query) {
        super(query);
    }
}
