/*
 * Forwards the boolean enabled flag unchanged to the generated base class and adds nothing.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.ManageMarketingActionGenerated;

public class ManageMarketingAction extends ManageMarketingActionGenerated {

    public ManageMarketingAction(boolean enabled) {
        super(enabled);
    }
}
