/*
 * Event payload for a rarity-list result. The constructor passes the action to EventBase and keeps
 * the caller's list reference, so later changes to that list show through getRarityList.
 */
package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;

import java.util.List;

/**
 * Generated base of OnResultGetRarityListEvent: carries the list of rarities.
 */
public abstract class OnResultGetRarityListEventGenerated extends EventBase {

    private List<String> rarityList;

    public OnResultGetRarityListEventGenerated(ActionBase actionBase, List<String> rarityList) {
        super(actionBase);
        this.rarityList = rarityList;
    }

    public List<String> getRarityList() {
        return this.rarityList;
    }
}
