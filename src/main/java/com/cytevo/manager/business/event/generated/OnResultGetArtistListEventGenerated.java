/*
 * Event payload for an artist-list result. The constructor passes the action to EventBase and
 * keeps the caller's list reference, so later changes to that list show through getArtistList.
 */
package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;

import java.util.List;

/**
 * Generated base of OnResultGetArtistListEvent: carries the list of artists.
 */
public abstract class OnResultGetArtistListEventGenerated extends EventBase {

    private List<String> artistList;

    public OnResultGetArtistListEventGenerated(ActionBase actionBase, List<String> artistList) {
        super(actionBase);
        this.artistList = artistList;
    }

    public List<String> getArtistList() {
        return this.artistList;
    }
}
