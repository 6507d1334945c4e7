package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

/**
 * Generated base of GetGraphDataAction: asks for graph data of a game between two dates.
 */
public abstract class GetGraphDataActionGenerated extends ActionBase {

    private int gameId;
    private String startDate;
    private String endDate;

    /**
     * The dates stay strings. Nothing here parses them or checks that startDate comes before
     * endDate.
     */
    public GetGraphDataActionGenerated(int gameId, String startDate, String endDate) {
        this.gameId = gameId;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public int getGameId() {
        return this.gameId;
    }

    public String getStartDate() {
        return this.startDate;
    }

    public String getEndDate() {
        return this.endDate;
    }
}
