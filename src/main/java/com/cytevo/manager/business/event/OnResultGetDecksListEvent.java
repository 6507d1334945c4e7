/*
 * Builds an event that carries only an ActionBase, passing it to
 * OnResultGetDecksListEventGenerated with no payload.
 */
package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnResultGetDecksListEventGenerated;

public class OnResultGetDecksListEvent  extends OnResultGetDecksListEventGenerated {
    public OnResultGetDecksListEvent(ActionBase action) {
        super(action);
    }
}
