/*
 * Carries an ActionBase and a list of strings into OnResultGetRarityListEventGenerated, unlike
 * OnRaritiesEvent, which takes RarityModel objects.
 */
package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnResultGetRarityListEventGenerated;

import java.util.List;

public class OnResultGetRarityListEvent  extends OnResultGetRarityListEventGenerated {
    public OnResultGetRarityListEvent(ActionBase action, List<String> strings) {
        super(action, strings);
    }
}
