package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

/**
 * Generated base of GetCardsInWishListAction: asks for the wish list cards matching a search text.
 */
public abstract class GetCardsInWishListActionGenerated extends ActionBase {

    private String query;

    /**
     * Stored as passed; this class neither trims nor checks the search text.
     */
    public GetCardsInWishListActionGenerated(String query) {
        this.query = query;
    }

    public String getQuery() {
        return this.query;
    }
}
