package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.api.model.CardLanguageModel;
import com.cytevo.manager.business.event.generated.OnCardLanguagesEventGenerated;

import java.util.List;

/**
 * Event carrying the card languages; forwards action and payload to the generated base.
 */
public class OnCardLanguagesEvent extends OnCardLanguagesEventGenerated {
    /**
     * The language list goes to the base as given; nothing here filters or checks it.
     */
    public OnCardLanguagesEvent(ActionBase actionBase, List<CardLanguageModel> cardLanguages) {
        super(actionBase, cardLanguages);
    }
}
