/*
 * Abstract ItemWrapper base for a MtgFilterTypeModel item. Its only constructor always passes type
 * code 32 to the superclass, and it holds a LogHelper that starts as the shared instance and that
 * setLogHelper can replace.
 */
package com.cytevo.manager.ui.adapter.wrapper.generated;

import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.manager.business.model.MtgFilterTypeModel;
import com.cytevo.recycler.data.ItemWrapper;

public abstract class FilterTypeWrapperGenerated extends ItemWrapper<MtgFilterTypeModel> {

    public static final int TYPE = 32;
    private static final String TAG = FilterTypeWrapperGenerated.class.getSimpleName();
    protected LogHelper logHelper = LogHelper.getInstance();

    protected FilterTypeWrapperGenerated(MtgFilterTypeModel item) {
        super(TYPE, item);
    }

    public void setLogHelper(LogHelper logHelper) {
        this.logHelper = logHelper;
    }

}
