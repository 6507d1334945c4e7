/*
 * Empty subclass of GetActiveAlertsActionGenerated; its implicit constructor calls the
 * superclass's no-argument constructor.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetActiveAlertsActionGenerated;

public class GetActiveAlertsAction extends GetActiveAlertsActionGenerated {
    // put action customizations here
}
