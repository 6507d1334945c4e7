/*
 * Subclass of GetAlertCardLayoutActionGenerated whose constructor forwards a long id unchanged to
 * the generated superclass constructor.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetAlertCardLayoutActionGenerated;

public class GetAlertCardLayoutAction extends GetAlertCardLayoutActionGenerated {
    // put action customizations here
    public GetAlertCardLayoutAction(long id) {
        super(id);
    }
}
