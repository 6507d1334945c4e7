/*
 * Builds the fragment_settings view holder. mapBindings fills a twenty-slot array in one pass over
 * the tree, with the root in slot 0 and nineteen id'd views in slots 1 to 19, and the private
 * constructor passes them to the base class in its parameter order. A single dirty bit, set by
 * invalidateAll and cleared by executeBindings, is the only state.
 */
package com.cytevo.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cytevo.manager.R;

/**
 * Binding of fragment_settings with no variables: it only maps the id'd views of the layout.
 */
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding {

    /**
     * Null because the layout has no included sub-layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the three sets in turn: price at 2 to 6, scanner at 7 to 11 and cards at 12
        // to 16, then the setting rows at 17 to 19. For example, R.id.btn_price_download is put at
        // 5 and read back as bindings[5].
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.price_description, 2);
        sViewsWithIds.put(R.id.price_latestdate, 3);
        sViewsWithIds.put(R.id.price_up_to_date, 4);
        sViewsWithIds.put(R.id.btn_price_download, 5);
        sViewsWithIds.put(R.id.pricedownload_progress, 6);
        sViewsWithIds.put(R.id.scanner_description, 7);
        sViewsWithIds.put(R.id.scanner_latestdate, 8);
        sViewsWithIds.put(R.id.scanner_up_to_date, 9);
        sViewsWithIds.put(R.id.btn_scanner_download, 10);
        sViewsWithIds.put(R.id.scanner_download_progress, 11);
        sViewsWithIds.put(R.id.cards_description, 12);
        sViewsWithIds.put(R.id.card_latestdate, 13);
        sViewsWithIds.put(R.id.cards_up_to_date, 14);
        sViewsWithIds.put(R.id.btn_cards_download, 15);
        sViewsWithIds.put(R.id.cards_download_progress, 16);
        sViewsWithIds.put(R.id.btn_settings_card_language, 17);
        sViewsWithIds.put(R.id.btn_settings_reset_tutorials, 18);
        sViewsWithIds.put(R.id.btn_settings_reset_download, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLinearLayout;

    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is one root slot plus the nineteen registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor's alphabetical parameters, so the slot
        // indices jump around: btnCardsDownload comes first and is read from bindings[15]. A cast
        // that does not match the layout throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.rootLinearLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then attaches this binding to root for later
        // lookup.
        this.rootLinearLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with bit 0 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bit is set under the lock before requestRebind, so the pass finds work
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is evaluated; clearing the bit is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
