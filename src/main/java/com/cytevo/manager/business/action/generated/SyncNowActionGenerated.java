/*
 * Abstract action with no fields; its constructor stores nothing.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

public abstract class SyncNowActionGenerated extends ActionBase {


    public SyncNowActionGenerated() {
        // do nothing
    }

}
