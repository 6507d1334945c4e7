/*
 * Subclass of GetCoverCardsActionGenerated whose constructor forwards a long folder id unchanged
 * to the generated superclass.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetCoverCardsActionGenerated;

public class GetCoverCardsAction extends GetCoverCardsActionGenerated {
    // put action customizations here
    public GetCoverCardsAction(long folderId) {
        super(folderId);
    }
}
