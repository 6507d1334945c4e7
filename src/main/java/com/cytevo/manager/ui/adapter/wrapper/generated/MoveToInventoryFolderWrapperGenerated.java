/*
 * Abstract ItemWrapper base for a FolderLayoutModel item. Its only constructor always passes type
 * code 11 to the superclass, and it holds a LogHelper that starts as the shared instance and that
 * setLogHelper can replace.
 */
package com.cytevo.manager.ui.adapter.wrapper.generated;

import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.manager.business.model.FolderLayoutModel;
import com.cytevo.recycler.data.ItemWrapper;

public abstract class MoveToInventoryFolderWrapperGenerated extends ItemWrapper<FolderLayoutModel> {

    public static final int TYPE = 11;
    private static final String TAG = MoveToInventoryFolderWrapperGenerated.class.getSimpleName();
    protected LogHelper logHelper = LogHelper.getInstance();

    protected MoveToInventoryFolderWrapperGenerated(FolderLayoutModel item) {
        super(TYPE, item);
    }

    public void setLogHelper(LogHelper logHelper) {
        this.logHelper = logHelper;
    }

}
