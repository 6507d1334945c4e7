/*
 * Empty subclass of GetArtistListActionGenerated; its implicit constructor calls the superclass's
 * no-argument constructor.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetArtistListActionGenerated;

public class GetArtistListAction extends GetArtistListActionGenerated {
    // put action customizations here

}
