/*
 * Abstract ItemWrapper base for a ListsModel item. Its only constructor always passes type code 1
 * to the superclass, and it holds a LogHelper that starts as the shared instance, replaceable
 * through setLogHelper.
 */
package com.cytevo.manager.ui.adapter.wrapper.generated;

import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.manager.business.model.ListsModel;
import com.cytevo.recycler.data.ItemWrapper;

public abstract class ListWrapperGenerated extends ItemWrapper<ListsModel> {

    public static final int TYPE = 1;
    private static final String TAG = ListWrapperGenerated.class.getSimpleName();
    protected LogHelper logHelper = LogHelper.getInstance();

    protected ListWrapperGenerated(ListsModel item) {
        super(TYPE, item);
    }

    public void setLogHelper(LogHelper logHelper) {
        this.logHelper = logHelper;
    }

}
