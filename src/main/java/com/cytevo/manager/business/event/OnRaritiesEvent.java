/*
 * Carries an ActionBase and a list of RarityModel into OnRaritiesEventGenerated; the constructor
 * is a plain pass-through.
 */
package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.api.model.RarityModel;
import com.cytevo.manager.business.event.generated.OnRaritiesEventGenerated;

import java.util.List;

public class OnRaritiesEvent  extends OnRaritiesEventGenerated {
    public OnRaritiesEvent(ActionBase action, List<RarityModel> rarityModels) {
        super(action, rarityModels);
    }
}
