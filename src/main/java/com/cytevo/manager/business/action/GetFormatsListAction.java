/*
 * Empty subclass of GetFormatsListActionGenerated; its implicit constructor calls the superclass's
 * no-argument constructor.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetFormatsListActionGenerated;

public class GetFormatsListAction extends GetFormatsListActionGenerated {
    // put action customizations here

}
