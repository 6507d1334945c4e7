/*
 * Provides one shared LoadingManager, created on first use, whose initialize handler does nothing;
 * all other behaviour comes from LoadingManagerGenerated.
 */
package com.cytevo.manager.business.manager;

import com.cytevo.manager.business.manager.generated.LoadingManagerGenerated;

public class LoadingManager extends LoadingManagerGenerated {
    private static final String TAG = "LoadingManager";
    private static LoadingManager instance = null;

    private LoadingManager() {
        // Exists only to defeat instantiation.
    }

    public static LoadingManager getInstance() {
        if(instance == null) {
            instance = new LoadingManager();
        }
        return instance;
    }

    @Override
    public void HandleInitializeAction() {
    }
}
