/*
 * Empty subclass of GetDashboardFoldersActionGenerated; its implicit constructor calls the
 * superclass's no-argument constructor.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetDashboardFoldersActionGenerated;

public class GetDashboardFoldersAction extends GetDashboardFoldersActionGenerated {
    // put action customizations here
}
