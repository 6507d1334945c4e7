/*
 * Empty subclass of AcceptDragonRiderTermsActionGenerated, so all of its behavior comes unchanged
 * from that generated base.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.AcceptDragonRiderTermsActionGenerated;

public class AcceptDragonRiderTermsAction extends AcceptDragonRiderTermsActionGenerated {
    // put action customizations here
}
