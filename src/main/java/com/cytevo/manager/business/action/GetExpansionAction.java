/*
 * Subclass of GetExpansionActionGenerated whose constructor forwards a long expansion id unchanged
 * to the generated superclass.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetExpansionActionGenerated;

public class GetExpansionAction extends GetExpansionActionGenerated {
    // put action customizations here
    public GetExpansionAction(long expansionId) {
        super(expansionId);
    }
}
