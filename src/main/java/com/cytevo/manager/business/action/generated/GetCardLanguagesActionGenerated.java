package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

/**
 *
 * The GetCardLanguagesActionGenerated class is the generated base of the
 * com.cytevo.manager.business.action.GetCardLanguagesAction class
 */
public abstract class GetCardLanguagesActionGenerated extends ActionBase {

    /**
     * Takes no parameters, so the action depends only on ActionBase and the subclass.
     */
    public GetCardLanguagesActionGenerated() {

    }

}
