/*
 * Holds one int inventory folder id for an ActionBase subclass; the constructor writes it through
 * the setter, and the getter returns it as it is.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

/**
 *
 * The DeleteInventoryFolderActionGenerated class is the generated base of the
 * com.cytevo.manager.business.action.DeleteInventoryFolderAction class
 */
public abstract class DeleteInventoryFolderActionGenerated extends ActionBase {

    private int inventoryFolderId;

    /**
     * Any int, including zero or a negative value, is accepted, and the field's default is
     * overwritten here by the argument.
     */
    public DeleteInventoryFolderActionGenerated(int inventoryFolderId) {
        setInventoryFolderId(inventoryFolderId);
    }

    public int getInventoryFolderId() {
        return inventoryFolderId;
    }

    public void setInventoryFolderId(int inventoryFolderId) {
        this.inventoryFolderId = inventoryFolderId;
    }

}
