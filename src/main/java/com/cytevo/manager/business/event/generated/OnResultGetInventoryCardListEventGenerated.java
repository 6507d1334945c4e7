package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;
import com.cytevo.manager.business.model.FolderCardLayoutModel;

import java.util.List;

/**
 * This event carries the inventory section of the card page Carries
 * inventoryCardList - this is an Array of 'inventory folder card' objects.
 */
public abstract class OnResultGetInventoryCardListEventGenerated extends EventBase {

    /**
     * The list is kept by reference; a null list stays null and an empty list passes through
     * unchanged.
     */
    private java.util.List<FolderCardLayoutModel> inventoryCardList;

    public List<FolderCardLayoutModel> getInventoryCardList() {
        return inventoryCardList;
    }

    public void setInventoryCardList(List<FolderCardLayoutModel> value) {
        inventoryCardList = value;

    }

    /**
     * Calls the base constructor with the action, then sets the list through the overridable
     * setter.
     */
    public OnResultGetInventoryCardListEventGenerated(ActionBase actionBase,
            java.util.List<FolderCardLayoutModel> inventoryCardList) {
        super(actionBase);

        this.setInventoryCardList(inventoryCardList);

    }
}
