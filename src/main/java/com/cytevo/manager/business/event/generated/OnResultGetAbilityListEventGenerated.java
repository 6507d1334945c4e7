/*
 * Event payload for an ability-list result. The constructor passes the action to EventBase and
 * keeps the caller's list reference, so later changes to that list show through getAbilityList.
 */
package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;

import java.util.List;

/**
 * Generated base of OnResultGetAbilityListEvent: carries the list of abilities.
 */
public abstract class OnResultGetAbilityListEventGenerated extends EventBase {

    private List<String> abilityList;

    public OnResultGetAbilityListEventGenerated(ActionBase actionBase, List<String> abilityList) {
        super(actionBase);
        this.abilityList = abilityList;
    }

    public List<String> getAbilityList() {
        return this.abilityList;
    }
}
