/*
 * Forwards the game id and the start and end date strings, in that order, unchanged to the
 * generated base class.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetGraphDataActionGenerated;

public class GetGraphDataAction extends GetGraphDataActionGenerated {

    public GetGraphDataAction(int gameId, String startDate, String endDate) {
        super(gameId, startDate, endDate);
    }
}
