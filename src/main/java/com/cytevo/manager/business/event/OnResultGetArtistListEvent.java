/*
 * Carries an ActionBase and a list of strings into OnResultGetArtistListEventGenerated and does no
 * processing of the list here.
 */
package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnResultGetArtistListEventGenerated;

import java.util.List;

public class OnResultGetArtistListEvent  extends OnResultGetArtistListEventGenerated {
    public OnResultGetArtistListEvent(ActionBase action, List<String> strings) {
        super(action, strings);
    }
}
