package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

/**
 * Generated base of GetCardsQueryAction: a card name search with its result page (offset) and card
 * language.
 */
public abstract class GetCardsQueryActionGenerated extends ActionBase {

    private String query;
    private int page;
    private String language;

    /**
     * All three values are stored unchecked: page may be zero or negative and language may be
     * null. Only the constructor sets them.
     */
    public GetCardsQueryActionGenerated(String query, int page, String language) {
        this.query = query;
        this.page = page;
        this.language = language;
    }

    public String getQuery() {
        return this.query;
    }

    public int getPage() {
        return this.page;
    }

    public String getLanguage() {
        return this.language;
    }
}
