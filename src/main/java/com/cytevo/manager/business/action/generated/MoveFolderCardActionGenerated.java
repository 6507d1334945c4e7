/*
 * Abstract action payload for moving one folder card: it holds the card layout model, two counts
 * and a target folder id, all assigned once by the constructor and still mutable through public
 * setters.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.model.FolderCardLayoutModel;

public abstract class MoveFolderCardActionGenerated extends ActionBase {

    private FolderCardLayoutModel folderCard;

    private int quantity;

    private int tradeQuantity;

    private String folderFriendlyId;

    /**
     * Stores each argument through its setter in declaration order; no argument is checked, so
     * null references and zero or negative counts are kept as given.
     */
    public MoveFolderCardActionGenerated(FolderCardLayoutModel folderCard, int quantity, int tradeQuantity, String folderFriendlyId) {
        setFolderCard(folderCard);
        setQuantity(quantity);
        setTradeQuantity(tradeQuantity);
        setFolderFriendlyId(folderFriendlyId);
    }


    public FolderCardLayoutModel getFolderCard() {
        return folderCard;
    }

    public void setFolderCard(FolderCardLayoutModel value) {
        this.folderCard = value;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int value) {
        this.quantity = value;
    }

    public int getTradeQuantity() {
        return tradeQuantity;
    }

    public void setTradeQuantity(int value) {
        this.tradeQuantity = value;
    }

    public String getFolderFriendlyId() {
        return folderFriendlyId;
    }

    public void setFolderFriendlyId(String value) {
        this.folderFriendlyId = value;
    }
}
