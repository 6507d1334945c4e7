/*
 * Subclass of GetCardLayoutContentActionGenerated whose constructor forwards a long id unchanged
 * to the generated superclass constructor.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetCardLayoutContentActionGenerated;

public class GetCardLayoutContentAction extends GetCardLayoutContentActionGenerated {
    // put action customizations here
    public GetCardLayoutContentAction(long id) {
        super(id);
    }
}
