package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;
import com.cytevo.manager.business.model.ActiveAlert;

/**
 * This event is given after the result of {@link com.cytevo.manager.business.action.generated.ActiveAlertsActionGenerated}
 *
 */
public abstract class OnActiveAlertsEventGenerated extends EventBase{

    /**
     * The field holds a single ActiveAlert, despite its plural name. It is null whenever null was
     * passed in.
     */
    private ActiveAlert activeAlerts;

    /**
     * Instantiates a new (generated)on active alerts event generated.
     *
     * @param actionBase  the action base
     * @param activeAlert the active alert
     */
    public OnActiveAlertsEventGenerated(ActionBase actionBase, ActiveAlert activeAlert) {
        // The parent must be initialised first; the payload is then stored through the public
        // setter.
        super(actionBase);
        // This calls an overridable setter from the constructor. An override would run before the
        // subclass's own fields are initialised.
        setActiveAlerts(activeAlert);
    }

    /**
     * Gets active alerts.
     *
     * @return the active alerts
     */
    public ActiveAlert getActiveAlerts() {
        return activeAlerts;
    }

    /**
     * Sets active alerts.
     *
     * @param activeAlerts the active alerts
     */
    public void setActiveAlerts(ActiveAlert activeAlerts) {
        // The reference is stored without a copy, so later changes to the alert object are seen by
        // every listener.
        this.activeAlerts = activeAlerts;
    }
}
