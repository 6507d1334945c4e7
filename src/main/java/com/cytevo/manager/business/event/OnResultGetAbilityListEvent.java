/*
 * Carries an ActionBase and a list of strings into OnResultGetAbilityListEventGenerated; it has
 * the same shape as the artist, attack, formats and rarity list events.
 */
package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnResultGetAbilityListEventGenerated;

import java.util.List;

public class OnResultGetAbilityListEvent  extends OnResultGetAbilityListEventGenerated {
    public OnResultGetAbilityListEvent(ActionBase action, List<String> strings) {
        super(action, strings);
    }
}
