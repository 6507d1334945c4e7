/*
 * Thin subclass of AddCardActionGenerated whose only code is a constructor that passes the given
 * FolderCardModel unchanged to the generated superclass constructor.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.api.model.FolderCardModel;
import com.cytevo.manager.business.action.generated.AddCardActionGenerated;

public class AddCardAction extends AddCardActionGenerated {
    // put action customizations here
    public AddCardAction(FolderCardModel folderCardModel) {
        super(folderCardModel);
    }
}
