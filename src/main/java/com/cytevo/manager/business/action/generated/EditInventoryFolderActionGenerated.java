/*
 * Holds one int inventory folder id for an ActionBase subclass; the constructor writes it via the
 * setter, and the getter returns it unchanged.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

/**
 *
 * The EditInventoryFolderActionGenerated class is the generated base of the
 * com.cytevo.manager.business.action.EditInventoryFolderAction class
 */
public abstract class EditInventoryFolderActionGenerated extends ActionBase {

    private int inventoryFolderId;

    /**
     * Any int passes through without a range check, so zero or a negative id is stored as readily
     * as a positive one.
     */
    public EditInventoryFolderActionGenerated(int inventoryFolderId) {
        setInventoryFolderId(inventoryFolderId);
    }

    public int getInventoryFolderId() {
        return inventoryFolderId;
    }

    public void setInventoryFolderId(int inventoryFolderId) {
        this.inventoryFolderId = inventoryFolderId;
    }

}
