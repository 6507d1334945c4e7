/*
 * Forwards the int leitaoCardId unchanged to the generated base class; the subclass has no fields
 * or behaviour.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetTargetCardQuantityFromAllFoldersActionGenerated;

public class GetTargetCardQuantityFromAllFoldersAction extends GetTargetCardQuantityFromAllFoldersActionGenerated {

    public GetTargetCardQuantityFromAllFoldersAction(int leitaoCardId) {
        super(leitaoCardId);
    }
}
