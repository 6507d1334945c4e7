/*
 * Empty subclass of GetAbilityListActionGenerated; its implicit constructor calls the superclass's
 * no-argument constructor.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetAbilityListActionGenerated;

public class GetAbilityListAction extends GetAbilityListActionGenerated {
    // put action customizations here

}
