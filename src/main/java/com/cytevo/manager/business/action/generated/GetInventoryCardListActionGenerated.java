/*
 * Stores one int inventory card id for an abstract ActionBase subclass; being int, it holds values
 * only up to 2147483647, and the setter keeps whatever it receives.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

public abstract class GetInventoryCardListActionGenerated extends ActionBase {

    private int inventoryCardId;

    public GetInventoryCardListActionGenerated(int inventoryCardId) {
        setInventoryCardId(inventoryCardId);
    }

    public int getInventoryCardId() {
        return inventoryCardId;
    }

    public void setInventoryCardId(int inventoryCardId) {
        this.inventoryCardId = inventoryCardId;
    }

}
