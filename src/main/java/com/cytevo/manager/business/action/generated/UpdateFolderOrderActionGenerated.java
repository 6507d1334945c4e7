/*
 * Abstract action payload for reordering folders: the full folder list, the folder to move and its
 * target index, each set by the constructor through setters.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.model.FolderLayoutModel;

import java.util.List;

public abstract class UpdateFolderOrderActionGenerated extends ActionBase {

    private List<FolderLayoutModel> allFolders;

    private FolderLayoutModel folderToOrder;

    /**
     * No bounds check against allFolders, so negative or out-of-range indexes pass through
     * unchanged.
     */
    private int moveToIndex;

    public UpdateFolderOrderActionGenerated(List<FolderLayoutModel> allFolders, FolderLayoutModel folderToOrder, int moveToIndex) {
        setAllFolders(allFolders);
        setFolderToOrder(folderToOrder);
        setMoveToIndex(moveToIndex);
    }


    public List<FolderLayoutModel> getAllFolders() {
        return allFolders;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list show
     * through getAllFolders.
     */
    public void setAllFolders(List<FolderLayoutModel> value) {
        this.allFolders = value;
    }

    public FolderLayoutModel getFolderToOrder() {
        return folderToOrder;
    }

    public void setFolderToOrder(FolderLayoutModel value) {
        this.folderToOrder = value;
    }

    public int getMoveToIndex() {
        return moveToIndex;
    }

    public void setMoveToIndex(int value) {
        this.moveToIndex = value;
    }
}
