/*
 * Carries an ActionBase and a boolean success flag into OnNewFolderResponseEventGenerated and
 * declares no members of its own.
 */
package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnNewFolderResponseEventGenerated;

public class OnNewFolderResponseEvent  extends OnNewFolderResponseEventGenerated {
    public OnNewFolderResponseEvent(ActionBase action, boolean success) {
        super(action, success);
    }
}
