/*
 * Carries an ActionBase and a long gameCardId into OnGameCardIdFromLayoutIdEventGenerated; because
 * the id is a primitive long, it cannot be null.
 */
package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnGameCardIdFromLayoutIdEventGenerated;

public class OnGameCardIdFromLayoutIdEvent extends OnGameCardIdFromLayoutIdEventGenerated {
    public OnGameCardIdFromLayoutIdEvent(ActionBase action, long gameCardId) {
        super(action, gameCardId);
    }
}
