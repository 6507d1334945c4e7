/*
 * Empty subclass of GetCardLanguagesActionGenerated; its implicit constructor calls the
 * superclass's no-argument constructor.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetCardLanguagesActionGenerated;

public class GetCardLanguagesAction extends GetCardLanguagesActionGenerated {
    // put action customizations here
}
