/*
 * Takes no arguments and leaves all construction to the generated base class's no-argument
 * constructor.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetMtgFilterTypeActionGenerated;

public class GetMtgFilterTypeAction extends GetMtgFilterTypeActionGenerated {

    public GetMtgFilterTypeAction() {
    }
}
