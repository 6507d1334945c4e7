/*
 * Forwards the folder card model and the new quantity, new foil quantity, new trade quantity and
 * name, in that order, unchanged to the generated base class.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.api.model.FolderCardModel;
import com.cytevo.manager.business.action.generated.NewFolderCardMassScanActionGenerated;

public class NewFolderCardMassScanAction extends NewFolderCardMassScanActionGenerated {

    public NewFolderCardMassScanAction(FolderCardModel model, int newQuantity, int newFoilQuantity, int newTradeQuantity, String name) {
        super(model, newQuantity, newFoilQuantity, newTradeQuantity, name);
    }
}
