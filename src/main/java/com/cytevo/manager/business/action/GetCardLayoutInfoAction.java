/*
 * Subclass of GetCardLayoutInfoActionGenerated whose constructor forwards a long id unchanged to
 * the generated superclass constructor.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetCardLayoutInfoActionGenerated;

public class GetCardLayoutInfoAction extends GetCardLayoutInfoActionGenerated {
    // put action customizations here
    public GetCardLayoutInfoAction(long id) {
        super(id);
    }
}
