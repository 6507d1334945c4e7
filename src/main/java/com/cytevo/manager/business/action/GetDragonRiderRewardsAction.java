/*
 * Empty subclass of GetDragonRiderRewardsActionGenerated; its implicit constructor calls the
 * superclass's no-argument constructor.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetDragonRiderRewardsActionGenerated;

public class GetDragonRiderRewardsAction extends GetDragonRiderRewardsActionGenerated {
    // put action customizations here
}
