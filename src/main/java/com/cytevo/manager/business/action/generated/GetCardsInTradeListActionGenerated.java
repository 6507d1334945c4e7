package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

/**
 * Generated base of GetCardsInTradeListAction: asks for the trade list cards matching a search
 * text.
 */
public abstract class GetCardsInTradeListActionGenerated extends ActionBase {

    private String query;

    /**
     * The query is stored unchanged, and an empty or null text is not rejected here.
     */
    public GetCardsInTradeListActionGenerated(String query) {
        this.query = query;
    }

    public String getQuery() {
        return this.query;
    }
}
