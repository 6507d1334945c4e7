/*
 * Subclass of GetFolderExportActionGenerated whose constructor forwards the folder id string
 * unchanged to the generated superclass constructor.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetFolderExportActionGenerated;

public class GetFolderExportAction extends GetFolderExportActionGenerated {
    // put action customizations here
    public GetFolderExportAction(String folderId) {
        super(folderId);
    }
}
