package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;
import com.cytevo.manager.business.model.AlertCardLayoutModel;

/**
 * This event is given when the {@link com.cytevo.manager.business.action.generated.AlertCardLayoutActionGenerated }
 * is executed and successfully selected an alert card layout
 * 
 *
 */
public abstract class OnAlertCardLayoutEventGenerated
        extends EventBase {

    /**
     * This holds a single layout model. It stays null if null was passed in.
     */
    private AlertCardLayoutModel alertCardLayout;

    /**
     * Instantiates a new (generated)on alert card layout event generated.
     *
     * @param actionBase      the action base
     * @param alertCardLayout the alert card layout
     */
    public OnAlertCardLayoutEventGenerated(ActionBase actionBase, AlertCardLayoutModel alertCardLayout) {
        // The parent is initialised with the action before the payload is stored.
        super(actionBase);
        // An overridable setter is called from the constructor, so a subclass override runs before
        // that subclass's own field initialisers.
        setAlertCardLayout(alertCardLayout);
    }

    /**
     * Gets alert card layout.
     *
     * @return the alert card layout
     */
    public AlertCardLayoutModel getAlertCardLayout() {
        return alertCardLayout;
    }

    /**
     * Sets alert card layout.
     *
     * @param alertCardLayout the alert card layout
     */
    public void setAlertCardLayout(AlertCardLayoutModel alertCardLayout) {
        // The reference is stored without a copy, so the model stays shared with the caller and
        // with every listener.
        this.alertCardLayout = alertCardLayout;
    }
    
}
