package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

/**
 *
 * The AcceptDragonRiderTermsActionGenerated class is the generated base of the
 * com.cytevo.manager.business.action.AcceptDragonRiderTermsAction class
 */
public abstract class AcceptDragonRiderTermsActionGenerated extends ActionBase {

    /**
     * Takes no parameters, so the subclass must get everything it needs from ActionBase or from
     * its own state.
     */
    public AcceptDragonRiderTermsActionGenerated() {

    }

}
