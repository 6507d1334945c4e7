/*
 * Empty subclass of GetDecksActionGenerated; its implicit constructor calls the superclass's
 * no-argument constructor.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetDecksActionGenerated;

public class GetDecksAction extends GetDecksActionGenerated {
    // put action customizations here
}
