package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;
import com.cytevo.manager.api.model.CardLanguageModel;
import com.cytevo.manager.api.model.ExpansionModel;
import com.cytevo.manager.business.model.AddCardLayoutModel;

import java.util.List;

/**
 * This event gets the addCardLayout object along with languages array and
 * expansions array. Carries addCardLayoutModel - this is a 'layout' object.
 * Carries cardLanguageArr - this is array of all languages available for the
 * specific card Carries expansionArr - this is array of all expansions available
 * for the specific card
 */
public abstract class OnResultGetAddCardEventGenerated extends EventBase {

    /**
     * The layout model is kept by reference; edits the sender makes to it afterwards are visible
     * to every reader of this event.
     */
    private com.cytevo.manager.business.model.AddCardLayoutModel addCardLayoutModel;

    public AddCardLayoutModel getAddCardLayoutModel() {
        return addCardLayoutModel;
    }

    public void setAddCardLayoutModel(AddCardLayoutModel value) {
        addCardLayoutModel = value;

    }

    /**
     * Both lists are stored as given, with no copy, no null check and no check that they match the
     * layout.
     */
    private java.util.List<CardLanguageModel> cardLanguageArr;

    public List<CardLanguageModel> getCardLanguageArr() {
        return cardLanguageArr;
    }

    public void setCardLanguageArr(List<CardLanguageModel> value) {
        cardLanguageArr = value;

    }

    private java.util.List<ExpansionModel> expansionArr;

    public List<ExpansionModel> getExpansionArr() {
        return expansionArr;
    }

    public void setExpansionArr(List<ExpansionModel> value) {
        expansionArr = value;

    }

    /**
     * The fields are set in the order layout, languages, expansions; any setter override sees only
     * the fields set before it.
     */
    public OnResultGetAddCardEventGenerated(ActionBase actionBase,
            com.cytevo.manager.business.model.AddCardLayoutModel addCardLayoutModel,
            java.util.List<CardLanguageModel> cardLanguageArr, java.util.List<ExpansionModel> expansionArr) {
        super(actionBase);

        this.setAddCardLayoutModel(addCardLayoutModel);

        this.setCardLanguageArr(cardLanguageArr);

        this.setExpansionArr(expansionArr);

    }
}
