/*
 * Forwards the new quantity, new foil quantity and folder card id, in that order, unchanged to the
 * generated base class.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.UpdateFolderCardQuantityActionGenerated;

public class UpdateFolderCardQuantityAction extends UpdateFolderCardQuantityActionGenerated {

    public UpdateFolderCardQuantityAction(int newQuantity, int newFoilQuantity, String folderCardId) {
        super(newQuantity, newFoilQuantity, folderCardId);
    }
}
