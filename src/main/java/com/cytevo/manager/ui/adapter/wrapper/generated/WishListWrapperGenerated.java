/*
 * Abstract ItemWrapper base for a WishListCardLayoutModel item. Its only constructor always passes
 * type code 8 to the superclass, and it holds a LogHelper that starts as the shared instance and
 * that setLogHelper can replace.
 */
package com.cytevo.manager.ui.adapter.wrapper.generated;

import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.manager.business.model.WishListCardLayoutModel;
import com.cytevo.recycler.data.ItemWrapper;

public abstract class WishListWrapperGenerated extends ItemWrapper<WishListCardLayoutModel> {

    public static final int TYPE = 8;
    private static final String TAG = WishListWrapperGenerated.class.getSimpleName();
    protected LogHelper logHelper = LogHelper.getInstance();

    protected WishListWrapperGenerated(WishListCardLayoutModel item) {
        super(TYPE, item);
    }

    public void setLogHelper(LogHelper logHelper) {
        this.logHelper = logHelper;
    }

}
