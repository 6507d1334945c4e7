/*
 * Carries an ActionBase and a boolean success flag into OnNewFolderCardResponseEventGenerated and
 * adds no members.
 */
package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnNewFolderCardResponseEventGenerated;

public class OnNewFolderCardResponseEvent  extends OnNewFolderCardResponseEventGenerated {
    public OnNewFolderCardResponseEvent(ActionBase action, boolean success) {
        super(action, success);
    }
}
