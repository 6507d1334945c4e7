/*
 * Result event holding three independent string lists. The constructor passes the action to
 * EventBase and stores each list reference as given, with no copy or null check, and each getter
 * returns its reference unchanged.
 */
package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;

import java.util.List;

/**
 * Generated base of OnResultGetCardTypesEvent: carries the super types, types and sub types.
 */
public abstract class OnResultGetCardTypesEventGenerated extends EventBase {

    private List<String> superTypes;
    private List<String> types;
    private List<String> subTypes;

    /**
     * All three list parameters share one type, so swapping them at a call site still compiles but
     * silently mixes up the categories.
     */
    public OnResultGetCardTypesEventGenerated(ActionBase actionBase, List<String> superTypes, List<String> types, List<String> subTypes) {
        super(actionBase);
        this.superTypes = superTypes;
        this.types = types;
        this.subTypes = subTypes;
    }

    public List<String> getSuperTypes() {
        return this.superTypes;
    }

    public List<String> getTypes() {
        return this.types;
    }

    public List<String> getSubTypes() {
        return this.subTypes;
    }
}
