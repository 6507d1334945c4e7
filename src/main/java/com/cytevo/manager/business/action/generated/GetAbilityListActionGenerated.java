package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

/**
 *
 * The GetAbilityListActionGenerated class is the generated base of the
 * com.cytevo.manager.business.action.GetAbilityListAction class
 */
public abstract class GetAbilityListActionGenerated extends ActionBase {

    /**
     * Takes no parameters, so the action's work depends only on ActionBase and the subclass.
     */
    public GetAbilityListActionGenerated() {

    }

}
