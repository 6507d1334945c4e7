/*
 * Abstract ItemWrapper base for a FolderLayoutModel item. Its only constructor always passes type
 * code 10 to the superclass, and it holds a LogHelper that starts as the shared instance and that
 * setLogHelper can replace.
 */
package com.cytevo.manager.ui.adapter.wrapper.generated;

import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.manager.business.model.FolderLayoutModel;
import com.cytevo.recycler.data.ItemWrapper;

public abstract class InventoryFolderWrapperGenerated extends ItemWrapper<FolderLayoutModel> {

    public static final int TYPE = 10;
    private static final String TAG = InventoryFolderWrapperGenerated.class.getSimpleName();
    protected LogHelper logHelper = LogHelper.getInstance();

    protected InventoryFolderWrapperGenerated(FolderLayoutModel item) {
        super(TYPE, item);
    }

    public void setLogHelper(LogHelper logHelper) {
        this.logHelper = logHelper;
    }

}
