/*
 * Singleton subclass of SoldManagerGenerated whose handlers all have empty bodies: initialize, new
 * sold card, sold list, delete sold card, new sold card from a folder card and folder card info.
 * So none of these actions gives a result or event from this class. The constructor is private, so
 * getInstance, which creates the object on its first call, is the only way to get one.
 */
package com.cytevo.manager.business.manager;

import com.cytevo.manager.business.action.DeleteSoldCardAction;
import com.cytevo.manager.business.action.GetFolderCardInfoAction;
import com.cytevo.manager.business.action.GetSoldListAction;
import com.cytevo.manager.business.action.NewSoldCardAction;
import com.cytevo.manager.business.action.NewSoldCardFromFolderCardAction;
import com.cytevo.manager.business.manager.generated.SoldManagerGenerated;

public class SoldManager extends SoldManagerGenerated {

    private static SoldManager instance = null;
    private static final String TAG = "SoldManager";

    public static SoldManager getInstance() {
        if (instance == null) {
            instance = new SoldManager();
        }
        return instance;
    }

    private SoldManager() {}
    @Override
    public void HandleInitializeAction() {

    }

    @Override
    public void HandleNewSoldCardAction(NewSoldCardAction action) {

    }

    @Override
    public void HandleGetSoldListAction(GetSoldListAction action) {

    }

    @Override
    public void HandleDeleteSoldCardAction(DeleteSoldCardAction action) {

    }

    @Override
    public void HandleNewSoldCardFromFolderCardAction(NewSoldCardFromFolderCardAction action) {

    }

    @Override
    public void HandleGetFolderCardInfoAction(GetFolderCardInfoAction action) {

    }
}
