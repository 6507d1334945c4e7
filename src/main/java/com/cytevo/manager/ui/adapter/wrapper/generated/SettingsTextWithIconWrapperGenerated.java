/*
 * Abstract ItemWrapper base for a TextWithIconModel item. Its only constructor always passes type
 * code 13 to the superclass, and it holds a LogHelper that starts as the shared instance and that
 * setLogHelper can replace.
 */
package com.cytevo.manager.ui.adapter.wrapper.generated;

import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.manager.business.model.TextWithIconModel;
import com.cytevo.recycler.data.ItemWrapper;

public abstract class SettingsTextWithIconWrapperGenerated extends ItemWrapper<TextWithIconModel> {

    public static final int TYPE = 13;
    private static final String TAG = SettingsTextWithIconWrapperGenerated.class.getSimpleName();
    protected LogHelper logHelper = LogHelper.getInstance();

    protected SettingsTextWithIconWrapperGenerated(TextWithIconModel item) {
        super(TYPE, item);
    }

    public void setLogHelper(LogHelper logHelper) {
        this.logHelper = logHelper;
    }

}
