/*
 * Holds one int inventory folder id for an ActionBase subclass; the constructor sets it through
 * the setter, and the getter reads it back.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

/**
 *
 * The DuplicateInventoryFolderActionGenerated class is the generated base of
 * the com.cytevo.manager.business.action.DuplicateInventoryFolderAction class
 */
public abstract class DuplicateInventoryFolderActionGenerated extends ActionBase {

    private int inventoryFolderId;

    /**
     * Any int is accepted without a range check, so zero or a negative id is stored just as a
     * positive one would be.
     */
    public DuplicateInventoryFolderActionGenerated(int inventoryFolderId) {
        setInventoryFolderId(inventoryFolderId);
    }

    public int getInventoryFolderId() {
        return inventoryFolderId;
    }

    public void setInventoryFolderId(int inventoryFolderId) {
        this.inventoryFolderId = inventoryFolderId;
    }

}
