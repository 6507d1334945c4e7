/*
 * Carries an ActionBase and a message string into OnResultAcceptDragonRiderTermsEventGenerated,
 * adding no fields or logic of its own.
 */
package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnResultAcceptDragonRiderTermsEventGenerated;

public class OnResultAcceptDragonRiderTermsEvent  extends OnResultAcceptDragonRiderTermsEventGenerated {
    public OnResultAcceptDragonRiderTermsEvent(ActionBase action, String message) {
        super(action, message);
    }
}
