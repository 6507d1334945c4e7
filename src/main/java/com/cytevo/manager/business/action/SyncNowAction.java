/*
 * Takes no arguments and relies on the generated base constructor.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.SyncNowActionGenerated;

public class SyncNowAction extends SyncNowActionGenerated {

    public SyncNowAction() {
    }
}
