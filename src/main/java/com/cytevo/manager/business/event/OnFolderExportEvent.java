/*
 * Carries an ActionBase and an export string into OnFolderExportEventGenerated and adds nothing
 * else.
 */
package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnFolderExportEventGenerated;

public class OnFolderExportEvent  extends OnFolderExportEventGenerated {
    public OnFolderExportEvent(ActionBase action, String export) {
        super(action, export);
    }
}
