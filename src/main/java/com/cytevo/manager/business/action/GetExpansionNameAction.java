/*
 * Subclass of GetExpansionNameActionGenerated whose constructor forwards a long expansion id
 * unchanged to the generated superclass constructor.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetExpansionNameActionGenerated;

public class GetExpansionNameAction extends GetExpansionNameActionGenerated {
    // put action customizations here
    public GetExpansionNameAction(long expansionId) {
        super(expansionId);
    }
}
