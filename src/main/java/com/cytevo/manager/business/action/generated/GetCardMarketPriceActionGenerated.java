package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

/**
 *
 * The GetCardMarketPriceActionGenerated class is the generated base of the
 * com.cytevo.manager.business.action.GetCardMarketPriceAction class
 */
public abstract class GetCardMarketPriceActionGenerated extends ActionBase {

    private long physicalCardId;
    private boolean isFoil;

    /**
     * The accessor is getIsFoil, not isFoil, so callers must use that name.
     */
    public GetCardMarketPriceActionGenerated(long physicalCardId, boolean isFoil) {
        setPhysicalCardId(physicalCardId);
        setIsFoil(isFoil);
    }

    public long getPhysicalCardId() {
        return physicalCardId;
    }

    public void setPhysicalCardId(long physicalCardId) {
        this.physicalCardId = physicalCardId;
    }

    public boolean getIsFoil() {
        return isFoil;
    }

    public void setIsFoil(boolean isFoil) {
        this.isFoil = isFoil;
    }

}
