/*
 * Empty subclass of GetDashboardDecksActionGenerated; its implicit constructor calls the
 * superclass's no-argument constructor.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetDashboardDecksActionGenerated;

public class GetDashboardDecksAction extends GetDashboardDecksActionGenerated {
    // put action customizations here
}
