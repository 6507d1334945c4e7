/*
 * Empty subclass of GetFoldersActionGenerated; its implicit constructor calls the superclass's
 * no-argument constructor.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetFoldersActionGenerated;

public class GetFoldersAction extends GetFoldersActionGenerated {
    // put action customizations here
}
