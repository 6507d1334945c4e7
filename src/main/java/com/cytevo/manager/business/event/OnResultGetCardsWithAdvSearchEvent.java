/*
 * Builds an event from an ActionBase, a list of LayoutInfoModel, the search text, a list of label
 * strings and an int totalCount, all forwarded to OnResultGetCardsWithAdvSearchEventGenerated.
 */
package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.api.model.LayoutInfoModel;
import com.cytevo.manager.business.event.generated.OnResultGetCardsWithAdvSearchEventGenerated;

import java.util.List;

public class OnResultGetCardsWithAdvSearchEvent  extends OnResultGetCardsWithAdvSearchEventGenerated {
    /**
     * Nothing here ties totalCount to the size of layoutInfoModels.
     */
    public OnResultGetCardsWithAdvSearchEvent(ActionBase action, List<LayoutInfoModel> layoutInfoModels, String searchText, List<String> labels, int totalCount) {
        super(action, layoutInfoModels, searchText, labels, totalCount);
    }
}
