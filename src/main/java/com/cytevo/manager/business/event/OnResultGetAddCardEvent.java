/*
 * Builds an event carrying an ActionBase, an AddCardLayoutModel, a list of CardLanguageModel and a
 * list of ExpansionModel.
 */
package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.api.model.CardLanguageModel;
import com.cytevo.manager.api.model.ExpansionModel;
import com.cytevo.manager.business.event.generated.OnResultGetAddCardEventGenerated;
import com.cytevo.manager.business.model.AddCardLayoutModel;

import java.util.List;

public class OnResultGetAddCardEvent  extends OnResultGetAddCardEventGenerated {
    /**
     * All four arguments go to OnResultGetAddCardEventGenerated in the order received, and this
     * constructor checks none of them.
     */
    public OnResultGetAddCardEvent(ActionBase action, AddCardLayoutModel addCardLayoutModel, List<CardLanguageModel> cardLanguageModels, List<ExpansionModel> expansionModels) {
        super(action, addCardLayoutModel, cardLanguageModels, expansionModels);
    }
}
