/*
 * Abstract ItemWrapper base for a MoverModel item. Its only constructor always passes type code 0
 * to the superclass, and it holds a LogHelper that starts as the shared instance, replaceable
 * through setLogHelper.
 */
package com.cytevo.manager.ui.adapter.wrapper.generated;

import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.manager.business.model.MoverModel;
import com.cytevo.recycler.data.ItemWrapper;

public abstract class MoverWrapperGenerated extends ItemWrapper<MoverModel> {

    public static final int TYPE = 0;
    private static final String TAG = MoverWrapperGenerated.class.getSimpleName();
    protected LogHelper logHelper = LogHelper.getInstance();

    protected MoverWrapperGenerated(MoverModel item) {
        super(TYPE, item);
    }

    public void setLogHelper(LogHelper logHelper) {
        this.logHelper = logHelper;
    }

}
