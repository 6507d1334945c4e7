/*
 * Abstract ItemWrapper base for a FolderCardLayoutModel item. Its only constructor always passes
 * type code 5 to the superclass, and it holds a LogHelper that starts as the shared instance and
 * that setLogHelper can replace.
 */
package com.cytevo.manager.ui.adapter.wrapper.generated;

import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.manager.business.model.FolderCardLayoutModel;
import com.cytevo.recycler.data.ItemWrapper;

public abstract class TradeListWrapperGenerated extends ItemWrapper<FolderCardLayoutModel> {

    public static final int TYPE = 5;
    private static final String TAG = TradeListWrapperGenerated.class.getSimpleName();
    protected LogHelper logHelper = LogHelper.getInstance();

    protected TradeListWrapperGenerated(FolderCardLayoutModel item) {
        super(TYPE, item);
    }

    public void setLogHelper(LogHelper logHelper) {
        this.logHelper = logHelper;
    }

}
