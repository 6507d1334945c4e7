/*
 * Carries the four inputs of a folder card request (folder id, query text, grouping flag, sort
 * key) as mutable state on an abstract ActionBase subclass, so a concrete subclass supplies the
 * work and reads them back through the getters. The constructor fills every field through its
 * public setter, and each setter stores its value unchanged, with no null or empty check.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

public abstract class GetCardsInFolderActionGenerated extends ActionBase {

    private String folderFriendlyId;
    private String query;
    private boolean isGrouped;
    private String orderBy;

    /**
     * Two String parameters sit side by side, so swapping folderFriendlyId and query still
     * compiles; because the setters are called here, a subclass override of one runs before that
     * subclass's own field initializers.
     */
    public GetCardsInFolderActionGenerated(String folderFriendlyId, String query, boolean isGrouped, String orderBy) {
        setFolderFriendlyId(folderFriendlyId);
        setQuery(query);
        setIsGrouped(isGrouped);
        setOrderBy(orderBy);
    }

    public String getFolderFriendlyId() {
        return folderFriendlyId;
    }

    public void setFolderFriendlyId(String folderFriendlyId) {
        this.folderFriendlyId = folderFriendlyId;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public boolean getIsGrouped() {
        return isGrouped;
    }

    public void setIsGrouped(boolean isGrouped) {
        this.isGrouped = isGrouped;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

}
