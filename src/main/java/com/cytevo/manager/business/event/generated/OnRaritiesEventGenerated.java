package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;
import com.cytevo.manager.api.model.RarityModel;

import java.util.List;

/**
 * An event holding lists most up to date list of rarities
 * Carries rarities - a list of the most up to date list of rarities
 */
public abstract class OnRaritiesEventGenerated extends EventBase {

    /**
     * Stored by reference as passed; a null list stays null, so readers must check for it.
     */
    private java.util.List<RarityModel> rarities;

    public List<RarityModel> getRarities() {
        return rarities;
    }

    public void setRarities(List<RarityModel> value) {
        rarities = value;

    }

    /**
     * The setter is called from the constructor, so an override in a subclass runs before that
     * subclass is fully built.
     */
    public OnRaritiesEventGenerated(ActionBase actionBase, java.util.List<RarityModel> rarities) {
        super(actionBase);

        this.setRarities(rarities);

    }
}
