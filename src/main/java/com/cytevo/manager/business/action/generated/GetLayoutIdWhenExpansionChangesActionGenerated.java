/*
 * Bundles four inputs (layout info id, expansion id, number text, rarity id) for an abstract
 * ActionBase subclass, whose concrete code reads them through the getters. The constructor assigns
 * each one through its public setter, and every setter stores its argument unchanged, so nulls and
 * out-of-range ids pass through untouched.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

public abstract class GetLayoutIdWhenExpansionChangesActionGenerated extends ActionBase {

    private long layoutInfoId;
    private long expansionId;
    /**
     * Kept as a String rather than a number, so any text, including an empty string or null, is
     * stored as passed.
     */
    private String numberStr;
    private int rarityId;

    /**
     * layoutInfoId and expansionId are both long and adjacent, so swapping them compiles silently;
     * rarityId is int.
     */
    public GetLayoutIdWhenExpansionChangesActionGenerated(long layoutInfoId, long expansionId, String numberStr, int rarityId) {
        setLayoutInfoId(layoutInfoId);
        setExpansionId(expansionId);
        setNumberStr(numberStr);
        setRarityId(rarityId);
    }

    public long getLayoutInfoId() {
        return layoutInfoId;
    }

    public void setLayoutInfoId(long layoutInfoId) {
        this.layoutInfoId = layoutInfoId;
    }

    public long getExpansionId() {
        return expansionId;
    }

    public void setExpansionId(long expansionId) {
        this.expansionId = expansionId;
    }

    public String getNumberStr() {
        return numberStr;
    }

    public void setNumberStr(String numberStr) {
        this.numberStr = numberStr;
    }

    public int getRarityId() {
        return rarityId;
    }

    public void setRarityId(int rarityId) {
        this.rarityId = rarityId;
    }

}
