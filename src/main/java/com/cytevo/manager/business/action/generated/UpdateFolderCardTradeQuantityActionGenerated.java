/*
 * Abstract action payload holding a folder card's friendly id and a trade quantity, set by the
 * constructor in that order through setters.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

public abstract class UpdateFolderCardTradeQuantityActionGenerated extends ActionBase {

    private String folderCardFriendlyId;

    /**
     * Any int is stored as given; zero and negative values are not rejected.
     */
    private int tradeQuantity;

    public UpdateFolderCardTradeQuantityActionGenerated(String folderCardFriendlyId, int tradeQuantity) {
        setFolderCardFriendlyId(folderCardFriendlyId);
        setTradeQuantity(tradeQuantity);
    }


    public String getFolderCardFriendlyId() {
        return folderCardFriendlyId;
    }

    public void setFolderCardFriendlyId(String value) {
        this.folderCardFriendlyId = value;
    }

    public int getTradeQuantity() {
        return tradeQuantity;
    }

    public void setTradeQuantity(int value) {
        this.tradeQuantity = value;
    }
}
