package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnActiveAlertsEventGenerated;
import com.cytevo.manager.business.model.ActiveAlert;

/**
 * Event carrying the active alerts; forwards action and payload to the generated base.
 */
public class OnActiveAlertsEvent extends OnActiveAlertsEventGenerated {
    /**
     * Both arguments go to the generated base as given, and a null alert is not checked here.
     */
    public OnActiveAlertsEvent(ActionBase actionBase, ActiveAlert activeAlert) {
        super(actionBase, activeAlert);
    }
}
