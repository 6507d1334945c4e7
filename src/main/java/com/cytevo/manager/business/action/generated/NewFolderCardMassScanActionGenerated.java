/*
 * Abstract mass-scan action payload: a folder card model plus three int ids and a price type
 * string, all assigned by the constructor and mutable through setters.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.api.model.FolderCardModel;

public abstract class NewFolderCardMassScanActionGenerated extends ActionBase {

    private FolderCardModel newFolderCard;

    private int layoutId;

    private int gameCardId;

    private int expansionId;

    /**
     * Free-form string with no checks; any value, null included, passes through.
     */
    private String priceType;

    /**
     * Calls the five setters in parameter order; nothing ties the ids to each other or to the
     * model, and zero, negative or null values are stored as passed.
     */
    public NewFolderCardMassScanActionGenerated(FolderCardModel newFolderCard, int layoutId, int gameCardId, int expansionId, String priceType) {
        setNewFolderCard(newFolderCard);
        setLayoutId(layoutId);
        setGameCardId(gameCardId);
        setExpansionId(expansionId);
        setPriceType(priceType);
    }


    public FolderCardModel getNewFolderCard() {
        return newFolderCard;
    }

    public void setNewFolderCard(FolderCardModel value) {
        this.newFolderCard = value;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(int value) {
        this.layoutId = value;
    }

    public int getGameCardId() {
        return gameCardId;
    }

    public void setGameCardId(int value) {
        this.gameCardId = value;
    }

    public int getExpansionId() {
        return expansionId;
    }

    public void setExpansionId(int value) {
        this.expansionId = value;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String value) {
        this.priceType = value;
    }
}
