package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

/**
 * Generated base of GetCardTypesAction: asks for the card types of the given kind.
 */
public abstract class GetCardTypesActionGenerated extends ActionBase {

    private String type;

    /**
     * type is kept as given, null included, and nothing here validates it.
     */
    public GetCardTypesActionGenerated(String type) {
        this.type = type;
    }

    public String getType() {
        return this.type;
    }
}
