/*
 * Empty subclass of GetDragonRiderBalanceActionGenerated; its implicit constructor calls the
 * superclass's no-argument constructor.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetDragonRiderBalanceActionGenerated;

public class GetDragonRiderBalanceAction extends GetDragonRiderBalanceActionGenerated {
    // put action customizations here
}
