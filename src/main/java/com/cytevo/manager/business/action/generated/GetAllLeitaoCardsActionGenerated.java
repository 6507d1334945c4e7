package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

/**
 *
 * The GetAllLeitaoCardsActionGenerated class is the generated base of the
 * com.cytevo.manager.business.action.GetAllLeitaoCardsAction class
 */
public abstract class GetAllLeitaoCardsActionGenerated extends ActionBase {

    private int page;

    /**
     * Takes any int page, including zero or negative, without a check. Its paging base is left to
     * the subclass.
     */
    public GetAllLeitaoCardsActionGenerated(int page) {
        setPage(page);
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

}
