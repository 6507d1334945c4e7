/*
 * Abstract action with no payload; its constructor sets no state of its own.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

public abstract class SetCurrentPricesDbMarketActionGenerated extends ActionBase {


    public SetCurrentPricesDbMarketActionGenerated() {
        // do nothing
    }

}
