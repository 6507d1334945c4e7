/*
 * Carries an ActionBase and a list of strings into OnResultGetAttackListEventGenerated; the
 * constructor only delegates to that superclass.
 */
package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnResultGetAttackListEventGenerated;

import java.util.List;

public class OnResultGetAttackListEvent  extends OnResultGetAttackListEventGenerated {
    public OnResultGetAttackListEvent(ActionBase action, List<String> strings) {
        super(action, strings);
    }
}
