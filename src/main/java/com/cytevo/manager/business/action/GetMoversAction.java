/*
 * Forwards all nine arguments, from game through threshold and isInSet, in the same order to the
 * generated base class, with no checks or defaults.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetMoversActionGenerated;

public class GetMoversAction extends GetMoversActionGenerated {

    public GetMoversAction(String game, String moverType, String sortType, int setId, String searchText, boolean isFullTrend, int limit, float threshold, boolean isInSet) {
        super(game, moverType, sortType, setId, searchText, isFullTrend, limit, threshold, isInSet);
    }
}
