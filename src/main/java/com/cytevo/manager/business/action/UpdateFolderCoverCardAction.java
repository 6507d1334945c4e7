/*
 * Forwards the long card id and the string folder id, in that order, unchanged to the generated
 * base class.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.UpdateFolderCoverCardActionGenerated;

public class UpdateFolderCoverCardAction extends UpdateFolderCoverCardActionGenerated {

    public UpdateFolderCoverCardAction(long cardId, String folderId) {
        super(cardId, folderId);
    }
}
