package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

/**
 *
 * The GetCardListActionGenerated class is the generated base of the
 * com.cytevo.manager.business.action.GetCardListAction class
 */
public abstract class GetCardListActionGenerated extends ActionBase {

    /**
     * Takes no parameters, so the subclass must rely on ActionBase or its own state for inputs.
     */
    public GetCardListActionGenerated() {

    }

}
