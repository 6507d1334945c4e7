/*
 * Empty subclass of GetAttackListActionGenerated; its implicit constructor calls the superclass's
 * no-argument constructor.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetAttackListActionGenerated;

public class GetAttackListAction extends GetAttackListActionGenerated {
    // put action customizations here

}
