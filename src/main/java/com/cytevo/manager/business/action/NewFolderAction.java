/*
 * Forwards the folder model reference as is to the generated base class and adds no behaviour.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.api.model.FolderModel;
import com.cytevo.manager.business.action.generated.NewFolderActionGenerated;

public class NewFolderAction extends NewFolderActionGenerated {

    public NewFolderAction(FolderModel model) {
        super(model);
    }
}
