/*
 * Forwards the int folder id unchanged to the generated base class and adds no behaviour.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetLeitaoFolderCardsActionGenerated;

public class GetLeitaoFolderCardsAction extends GetLeitaoFolderCardsActionGenerated {

    public GetLeitaoFolderCardsAction(int folderId) {
        super(folderId);
    }
}
