/*
 * Builds an event that carries an ActionBase and an expansion name string, passing both straight
 * to OnExpansionNameEventGenerated.
 */
package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnExpansionNameEventGenerated;

public class OnExpansionNameEvent  extends OnExpansionNameEventGenerated {
    public OnExpansionNameEvent(ActionBase action, String expansionName) {
        super(action, expansionName);
    }
}
