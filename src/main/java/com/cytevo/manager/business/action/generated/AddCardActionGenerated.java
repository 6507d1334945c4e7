/*
 * Holds one FolderCardModel for an ActionBase subclass; the constructor passes it through the
 * setter, and the getter returns that same object rather than a copy.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.api.model.FolderCardModel;

/**
 *
 * The AddCardActionGenerated class is the generated base of the
 * com.cytevo.manager.business.action.AddCardAction class
 */
public abstract class AddCardActionGenerated extends ActionBase {

    private FolderCardModel addFolderCard;

    /**
     * Null is neither checked nor replaced, so a null model is stored here and later returned by
     * getAddFolderCard.
     */
    public AddCardActionGenerated(FolderCardModel addFolderCard) {
        setAddFolderCard(addFolderCard);
    }

    public FolderCardModel getAddFolderCard() {
        return addFolderCard;
    }

    public void setAddFolderCard(FolderCardModel addFolderCard) {
        this.addFolderCard = addFolderCard;
    }

}
