/*
 * Carries an ActionBase and a boolean success flag into OnNewDeckResponseEventGenerated and
 * nothing more.
 */
package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnNewDeckResponseEventGenerated;

public class OnNewDeckResponseEvent  extends OnNewDeckResponseEventGenerated {
    public OnNewDeckResponseEvent(ActionBase action, boolean success) {
        super(action, success);
    }
}
