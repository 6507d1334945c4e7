/*
 * Keeps one String id for an abstract ActionBase subclass, assigned through the setter and
 * returned unchanged, null included.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

public abstract class GetFolderCardInfoActionGenerated extends ActionBase {

    private String friendlyId;

    public GetFolderCardInfoActionGenerated(String friendlyId) {
        setFriendlyId(friendlyId);
    }

    public String getFriendlyId() {
        return friendlyId;
    }

    public void setFriendlyId(String friendlyId) {
        this.friendlyId = friendlyId;
    }

}
