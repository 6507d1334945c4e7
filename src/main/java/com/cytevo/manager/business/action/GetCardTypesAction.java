/*
 * Subclass of GetCardTypesActionGenerated whose constructor forwards the type string unchanged to
 * the generated superclass.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetCardTypesActionGenerated;

public class GetCardTypesAction extends GetCardTypesActionGenerated {
    // put action customizations here
    public GetCardTypesAction(String type) {
        super(type);
    }
}
