/*
 * Carries an ActionBase and a list of strings into OnResultGetFormatsListEventGenerated, a plain
 * pass-through that adds no members.
 */
package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnResultGetFormatsListEventGenerated;

import java.util.List;

public class OnResultGetFormatsListEvent  extends OnResultGetFormatsListEventGenerated {
    public OnResultGetFormatsListEvent(ActionBase action, List<String> strings) {
        super(action, strings);
    }
}
