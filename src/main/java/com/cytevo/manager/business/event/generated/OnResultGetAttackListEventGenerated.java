/*
 * Abstract event that carries a list of attack strings: the constructor passes the action to
 * EventBase, then stores the list through the public setter, which the getter reads back.
 */
package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;

import java.util.List;

/**
 * Carries attackList - a list of Attacks for the given Card
 */
public abstract class OnResultGetAttackListEventGenerated extends EventBase {

    private java.util.List<String> attackList;

    public List<String> getAttackList() {
        return attackList;
    }

    public void setAttackList(List<String> value) {
        // Stores the list as given, with no null check.
        attackList = value;

    }

    public OnResultGetAttackListEventGenerated(ActionBase actionBase, java.util.List<String> attackList) {
        super(actionBase);

        this.setAttackList(attackList);

    }
}
