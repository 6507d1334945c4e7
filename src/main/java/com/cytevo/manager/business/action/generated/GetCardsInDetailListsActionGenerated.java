package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

/**
 *
 * The GetCardsInDetailListsActionGenerated class is the generated base of the
 * com.cytevo.manager.business.action.GetCardsInDetailListsAction class
 */
public abstract class GetCardsInDetailListsActionGenerated extends ActionBase {

    private long layoutId;
    private String folderType;

    /**
     * Neither the layout id nor the folder type is validated, and the type may be null.
     */
    public GetCardsInDetailListsActionGenerated(long layoutId, String folderType) {
        setLayoutId(layoutId);
        setFolderType(folderType);
    }

    public long getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(long layoutId) {
        this.layoutId = layoutId;
    }

    public String getFolderType() {
        return folderType;
    }

    public void setFolderType(String folderType) {
        this.folderType = folderType;
    }

}
