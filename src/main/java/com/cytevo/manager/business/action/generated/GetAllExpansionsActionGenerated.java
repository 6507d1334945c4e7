package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

/**
 *
 * The GetAllExpansionsActionGenerated class is the generated base of the
 * com.cytevo.manager.business.action.GetAllExpansionsAction class
 */
public abstract class GetAllExpansionsActionGenerated extends ActionBase {

    private int page;

    /**
     * The page number is stored as given. Zero and negative values are not rejected, and the base
     * does not define whether paging starts at zero or one.
     */
    public GetAllExpansionsActionGenerated(int page) {
        setPage(page);
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

}
