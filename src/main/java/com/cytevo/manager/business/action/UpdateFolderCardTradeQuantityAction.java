/*
 * Forwards the folder card id first and then the new trade quantity, unchanged, to the generated
 * base class and adds no behaviour.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.UpdateFolderCardTradeQuantityActionGenerated;

public class UpdateFolderCardTradeQuantityAction extends UpdateFolderCardTradeQuantityActionGenerated {

    public UpdateFolderCardTradeQuantityAction(String folderCardId, int newTradeQuantity) {
        super(folderCardId, newTradeQuantity);
    }
}
