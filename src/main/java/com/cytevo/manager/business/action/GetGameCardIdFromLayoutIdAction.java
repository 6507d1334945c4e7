/*
 * Hands the long card id straight to the generated base class; this subclass adds no fields or
 * behaviour.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetGameCardIdFromLayoutIdActionGenerated;

public class GetGameCardIdFromLayoutIdAction extends GetGameCardIdFromLayoutIdActionGenerated {

    public GetGameCardIdFromLayoutIdAction(long cardId) {
        super(cardId);
    }
}
