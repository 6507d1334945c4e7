/*
 * Forwards the filter string unchanged to the generated base class and adds nothing.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetSoldListActionGenerated;

public class GetSoldListAction extends GetSoldListActionGenerated {

    public GetSoldListAction(String filter) {
        super(filter);
    }
}
