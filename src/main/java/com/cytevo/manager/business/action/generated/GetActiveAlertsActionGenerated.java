package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

/**
 *
 * The GetActiveAlertsActionGenerated class is the generated base of the
 * com.cytevo.manager.business.action.GetActiveAlertsAction class
 */
public abstract class GetActiveAlertsActionGenerated extends ActionBase {

    /**
     * Takes no parameters, so the subclass must rely on ActionBase or its own state for all
     * inputs.
     */
    public GetActiveAlertsActionGenerated() {

    }

}
