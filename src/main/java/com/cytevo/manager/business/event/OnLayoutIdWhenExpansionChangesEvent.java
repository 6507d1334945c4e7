/*
 * Carries an ActionBase and a primitive long layoutId into
 * OnLayoutIdWhenExpansionChangesEventGenerated; because the id is primitive, it cannot be null.
 */
package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnLayoutIdWhenExpansionChangesEventGenerated;

public class OnLayoutIdWhenExpansionChangesEvent extends OnLayoutIdWhenExpansionChangesEventGenerated {
    public OnLayoutIdWhenExpansionChangesEvent(ActionBase action, long layoutId) {
        super(action, layoutId);
    }
}
