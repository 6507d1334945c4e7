/*
 * Takes no arguments and relies on the generated base class's no-argument constructor.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetRaritiesActionGenerated;

public class GetRaritiesAction extends GetRaritiesActionGenerated {

    public GetRaritiesAction() {
    }
}
