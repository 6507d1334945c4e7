package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnAlertCardLayoutEventGenerated;
import com.cytevo.manager.business.model.AlertCardLayoutModel;

/**
 * Event carrying the alert card layout; forwards action and payload to the generated base.
 */
public class OnAlertCardLayoutEvent extends OnAlertCardLayoutEventGenerated {
    /**
     * Action and layout go straight to the base, with no null check in this class.
     */
    public OnAlertCardLayoutEvent(ActionBase actionBase, AlertCardLayoutModel alertCardLayout) {
        super(actionBase, alertCardLayout);
    }
}
