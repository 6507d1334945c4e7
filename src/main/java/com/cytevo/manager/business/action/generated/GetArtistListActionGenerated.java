package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

/**
 *
 * The GetArtistListActionGenerated class is the generated base of the
 * com.cytevo.manager.business.action.GetArtistListAction class
 */
public abstract class GetArtistListActionGenerated extends ActionBase {

    /**
     * Takes no parameters, so all inputs come from ActionBase or the subclass.
     */
    public GetArtistListActionGenerated() {

    }

}
