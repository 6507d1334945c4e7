/*
 * Subclass of GetExpansionsQueryActionGenerated that adds no behavior; its constructor forwards
 * the query string and an int game id, in that order.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetExpansionsQueryActionGenerated;

public class GetExpansionsQueryAction extends GetExpansionsQueryActionGenerated {
    // put action customizations here
    public GetExpansionsQueryAction(String q, int gameId) {
        super(q, gameId);
    }
}
