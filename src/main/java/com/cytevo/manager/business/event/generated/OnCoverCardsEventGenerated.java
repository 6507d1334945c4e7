package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;

import java.util.List;

/**
 * This event carries the layout ids of the cover cards
 *
 */
public abstract class OnCoverCardsEventGenerated extends EventBase{

    /**
     * The list holds boxed Long ids, so it may contain null elements as well as being null itself.
     */
    private List<Long> coverCardsLayoutId;

    /**
     * Instantiates a new (generated)on cover cards event generated.
     *
     * @param actionBase         the action base
     * @param coverCardsLayoutId the cover cards layout id
     */
    public OnCoverCardsEventGenerated(ActionBase actionBase, List<Long> coverCardsLayoutId) {
        // The parent must be set up with the action before the ids are stored.
        super(actionBase);
        // An overridable setter is called from the constructor, so an override runs before the
        // subclass's fields are initialised.
        setCoverCardsLayoutId(coverCardsLayoutId);
    }

    /**
     * Gets cover cards layout id.
     *
     * @return the cover cards layout id
     */
    public List<Long> getCoverCardsLayoutId() {
        return coverCardsLayoutId;
    }

    /**
     * Sets cover cards layout id.
     *
     * @param coverCardsLayoutId the cover cards layout id
     */
    public void setCoverCardsLayoutId(List<Long> coverCardsLayoutId) {
        // The list is stored by reference, so changes made to it later are visible to listeners.
        this.coverCardsLayoutId = coverCardsLayoutId;
    }
}
