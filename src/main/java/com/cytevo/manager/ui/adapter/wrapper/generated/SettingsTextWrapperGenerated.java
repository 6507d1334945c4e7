/*
 * Abstract ItemWrapper base for a TextModel item. Its only constructor always passes type code 14
 * to the superclass, and it holds a LogHelper that starts as the shared instance and that
 * setLogHelper can replace.
 */
package com.cytevo.manager.ui.adapter.wrapper.generated;

import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.manager.business.model.TextModel;
import com.cytevo.recycler.data.ItemWrapper;

public abstract class SettingsTextWrapperGenerated extends ItemWrapper<TextModel> {

    public static final int TYPE = 14;
    private static final String TAG = SettingsTextWrapperGenerated.class.getSimpleName();
    protected LogHelper logHelper = LogHelper.getInstance();

    protected SettingsTextWrapperGenerated(TextModel item) {
        super(TYPE, item);
    }

    public void setLogHelper(LogHelper logHelper) {
        this.logHelper = logHelper;
    }

}
