/*
 * Forwards the int inventory id unchanged to the generated base class and adds no behaviour.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetInventoryCardListActionGenerated;

public class GetInventoryCardListAction extends GetInventoryCardListActionGenerated {

    public GetInventoryCardListAction(int inventoryId) {
        super(inventoryId);
    }
}
