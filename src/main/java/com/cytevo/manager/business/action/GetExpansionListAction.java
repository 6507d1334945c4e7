/*
 * Empty subclass of GetExpansionListActionGenerated; its implicit constructor calls the
 * superclass's no-argument constructor.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetExpansionListActionGenerated;

public class GetExpansionListAction extends GetExpansionListActionGenerated {
    // put action customizations here
}
