/*
 * Empty subclass of GetDragonRiderHistoryActionGenerated; its implicit constructor calls the
 * superclass's no-argument constructor.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetDragonRiderHistoryActionGenerated;

public class GetDragonRiderHistoryAction extends GetDragonRiderHistoryActionGenerated {
    // put action customizations here
}
