/*
 * Forwards the boolean enabled flag unchanged to the generated base class and adds no behaviour.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.LeaveDragonRidersActionGenerated;

public class LeaveDragonRidersAction extends LeaveDragonRidersActionGenerated {

    public LeaveDragonRidersAction(boolean enabled) {
        super(enabled);
    }
}
