/*
 * Abstract ItemWrapper base for a SubscriptionModel item. Its only constructor always passes type
 * code 26 to the superclass, and it holds a LogHelper that starts as the shared instance and that
 * setLogHelper can replace.
 */
package com.cytevo.manager.ui.adapter.wrapper.generated;

import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.manager.business.model.SubscriptionModel;
import com.cytevo.recycler.data.ItemWrapper;

public abstract class SubscriptionWrapperGenerated extends ItemWrapper<SubscriptionModel> {

    public static final int TYPE = 26;
    private static final String TAG = SubscriptionWrapperGenerated.class.getSimpleName();
    protected LogHelper logHelper = LogHelper.getInstance();

    protected SubscriptionWrapperGenerated(SubscriptionModel item) {
        super(TYPE, item);
    }

    public void setLogHelper(LogHelper logHelper) {
        this.logHelper = logHelper;
    }

}
