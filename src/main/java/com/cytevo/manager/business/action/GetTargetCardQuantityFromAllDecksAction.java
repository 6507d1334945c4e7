/*
 * Forwards the int leitaoCardId unchanged to the generated base class; the subclass has no fields
 * or behaviour.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetTargetCardQuantityFromAllDecksActionGenerated;

public class GetTargetCardQuantityFromAllDecksAction extends GetTargetCardQuantityFromAllDecksActionGenerated {

    public GetTargetCardQuantityFromAllDecksAction(int leitaoCardId) {
        super(leitaoCardId);
    }
}
