/*
 * Abstract ItemWrapper base for a FolderCardLayoutModel item. Its only constructor always passes
 * type code 4 to the superclass, and it keeps a LogHelper that starts as the shared instance;
 * subclasses can swap it through setLogHelper.
 */
package com.cytevo.manager.ui.adapter.wrapper.generated;

import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.manager.business.model.FolderCardLayoutModel;
import com.cytevo.recycler.data.ItemWrapper;

public abstract class InventoryCardListJointWrapperGenerated extends ItemWrapper<FolderCardLayoutModel> {

    public static final int TYPE = 4;
    private static final String TAG = InventoryCardListJointWrapperGenerated.class.getSimpleName();
    protected LogHelper logHelper = LogHelper.getInstance();

    protected InventoryCardListJointWrapperGenerated(FolderCardLayoutModel item) {
        super(TYPE, item);
    }

    public void setLogHelper(LogHelper logHelper) {
        this.logHelper = logHelper;
    }

}
