/*
 * Pairs a String folder id with a long layout info id for an abstract ActionBase subclass. The
 * constructor assigns both through the public setters, which store them without checks, and the
 * getters return them unchanged.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

public abstract class GetExpandedCardsInFolderActionGenerated extends ActionBase {

    private String folderFriendlyId;
    private long layoutInfoId;

    /**
     * Parameter types differ, so passing the long first is a compile error rather than a silent
     * swap.
     */
    public GetExpandedCardsInFolderActionGenerated(String folderFriendlyId, long layoutInfoId) {
        setFolderFriendlyId(folderFriendlyId);
        setLayoutInfoId(layoutInfoId);
    }

    public String getFolderFriendlyId() {
        return folderFriendlyId;
    }

    public void setFolderFriendlyId(String folderFriendlyId) {
        this.folderFriendlyId = folderFriendlyId;
    }

    public long getLayoutInfoId() {
        return layoutInfoId;
    }

    public void setLayoutInfoId(long layoutInfoId) {
        this.layoutInfoId = layoutInfoId;
    }

}
