/*
 * Empty subclass of GetDecksListActionGenerated; its implicit constructor calls the superclass's
 * no-argument constructor.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetDecksListActionGenerated;

public class GetDecksListAction extends GetDecksListActionGenerated {
    // put action customizations here

}
