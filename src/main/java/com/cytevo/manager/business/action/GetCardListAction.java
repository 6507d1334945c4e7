/*
 * Empty subclass of GetCardListActionGenerated; its implicit constructor calls the superclass's
 * no-argument constructor.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetCardListActionGenerated;

public class GetCardListAction extends GetCardListActionGenerated {
    // put action customizations here
}
