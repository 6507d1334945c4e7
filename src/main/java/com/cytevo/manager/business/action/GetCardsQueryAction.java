/*
 * Subclass of GetCardsQueryActionGenerated that adds no behavior; its constructor forwards the
 * query string, the int limit and the excluded expansion id, in that order.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetCardsQueryActionGenerated;

public class GetCardsQueryAction extends GetCardsQueryActionGenerated {
    // put action customizations here
    public GetCardsQueryAction(String q, int limit, String excludeExpansionId) {
        super(q, limit, excludeExpansionId);
    }
}
