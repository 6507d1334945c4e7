/*
 * Subclass of GetAddCardActionGenerated whose constructor forwards a long id unchanged to the
 * generated superclass.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetAddCardActionGenerated;

public class GetAddCardAction extends GetAddCardActionGenerated {
    // put action customizations here
    public GetAddCardAction(long id) {
        super(id);
    }
}
