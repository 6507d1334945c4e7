/*
 * Abstract event that carries inventory rows as FolderCardLayoutModel entries; Java requires the
 * EventBase call first, and only then is the list stored.
 */
package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;
import com.cytevo.manager.business.model.FolderCardLayoutModel;

import java.util.List;

/**
 * This event carries inventory data Carries inventoryList - inventory array
 */
public abstract class OnResultGetInventoryListEventGenerated extends EventBase {

    private java.util.List<FolderCardLayoutModel> inventoryList;

    public List<FolderCardLayoutModel> getInventoryList() {
        return inventoryList;
    }

    public void setInventoryList(List<FolderCardLayoutModel> value) {
        inventoryList = value;

    }

    public OnResultGetInventoryListEventGenerated(ActionBase actionBase,
            java.util.List<FolderCardLayoutModel> inventoryList) {
        super(actionBase);

        // Because this goes through the public setter, a subclass override of setInventoryList
        // runs here, before that subclass's own field initializers.
        this.setInventoryList(inventoryList);

    }
}
