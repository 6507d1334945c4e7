/*
 * Abstract action payload carrying a folder card's quantity, its trade quantity and the card's
 * friendly id, assigned in that order by the constructor through setters.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

public abstract class UpdateFolderCardQuantityActionGenerated extends ActionBase {

    /**
     * Neither count is checked, so zero, negative values, or a trade quantity larger than the
     * quantity are all stored as given.
     */
    private int folderCardQuantity;

    private int folderCardTradeQuantity;

    private String folderCardFriendlyId;

    public UpdateFolderCardQuantityActionGenerated(int folderCardQuantity, int folderCardTradeQuantity, String folderCardFriendlyId) {
        setFolderCardQuantity(folderCardQuantity);
        setFolderCardTradeQuantity(folderCardTradeQuantity);
        setFolderCardFriendlyId(folderCardFriendlyId);
    }


    public int getFolderCardQuantity() {
        return folderCardQuantity;
    }

    public void setFolderCardQuantity(int value) {
        this.folderCardQuantity = value;
    }

    public int getFolderCardTradeQuantity() {
        return folderCardTradeQuantity;
    }

    public void setFolderCardTradeQuantity(int value) {
        this.folderCardTradeQuantity = value;
    }

    public String getFolderCardFriendlyId() {
        return folderCardFriendlyId;
    }

    public void setFolderCardFriendlyId(String value) {
        this.folderCardFriendlyId = value;
    }
}
