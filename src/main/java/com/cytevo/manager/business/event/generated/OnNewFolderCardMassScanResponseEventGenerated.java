/*
 * Abstract event carrying a new folder card model plus a separate game card id, both set through
 * the constructor next to the action passed to the base event.
 */
package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;
import com.cytevo.manager.api.model.FolderCardModel;

public abstract class OnNewFolderCardMassScanResponseEventGenerated extends EventBase {

    private FolderCardModel newFolderCard;
    /**
     * An int, unlike the long ids carried by other events here, so a caller holding a long id must
     * narrow it to pass it in.
     */
    private int gameCardId;

    public OnNewFolderCardMassScanResponseEventGenerated(ActionBase action, FolderCardModel newFolderCard, int gameCardId) {
        super(action);

        // The two setters write unrelated fields, so their order does not matter; both are public,
        // so subclass overrides run during construction.
        this.setNewFolderCard(newFolderCard);
        this.setGameCardId(gameCardId);
    }

    public FolderCardModel getNewFolderCard() {
        return newFolderCard;
    }

    public void setNewFolderCard(FolderCardModel newFolderCard) {
        this.newFolderCard = newFolderCard;
    }

    public int getGameCardId() {
        return gameCardId;
    }

    public void setGameCardId(int gameCardId) {
        this.gameCardId = gameCardId;
    }
}
