package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

/**
 *
 * The GetAttackListActionGenerated class is the generated base of the
 * com.cytevo.manager.business.action.GetAttackListAction class
 */
public abstract class GetAttackListActionGenerated extends ActionBase {

    /**
     * Takes no parameters, so the subclass must get its inputs from ActionBase or its own state.
     */
    public GetAttackListActionGenerated() {

    }

}
