/*
 * Singleton subclass of WishlistManagerGenerated whose initialize and wishlist export handlers
 * have empty bodies, so these actions produce nothing here. getInstance is the only way to get an
 * instance and creates it on the first call.
 */
package com.cytevo.manager.business.manager;

import com.cytevo.manager.business.action.GetWishlistExportAction;
import com.cytevo.manager.business.manager.generated.WishlistManagerGenerated;

public class WishlistManager extends WishlistManagerGenerated {

    private static WishlistManager instance = null;
    private static final String TAG = "WishlistManager";

    public static WishlistManager getInstance() {
        if (instance == null) {
            instance = new WishlistManager();
        }
        return instance;
    }

    private WishlistManager() {}
    @Override
    public void HandleInitializeAction() {

    }

    @Override
    public void HandleGetWishlistExportAction(GetWishlistExportAction action) {

    }
}
