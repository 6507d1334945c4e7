/*
 * Has only an empty no-argument constructor, which leaves construction to the generated base.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetRarityListActionGenerated;

public class GetRarityListAction extends GetRarityListActionGenerated {

    public GetRarityListAction() {
    }
}
