/*
 * Forwards the long card id unchanged to the generated base class, so any behaviour beyond
 * construction comes from that base.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetLeitaoDetailInventoryObjectFromAllFoldersActionGenerated;

public class GetLeitaoDetailInventoryObjectFromAllFoldersAction extends GetLeitaoDetailInventoryObjectFromAllFoldersActionGenerated {

    public GetLeitaoDetailInventoryObjectFromAllFoldersAction(long cardId) {
        super(cardId);
    }
}
