/*
 * Concrete binding for the leave layout that finds nine id'd views and hands them to the abstract
 * base as final fields. Construction maps the views, casts each slot, tags the root and marks one
 * dirty bit. Since no variables exist, a bind pass only clears that bit.
 */
package com.cytevo.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cytevo.manager.R;

/**
 * Binding of fragment_dr_leave with no variables: it only maps the id'd views of the layout.
 */
public class FragmentDrLeaveBindingImpl extends FragmentDrLeaveBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers start at 1 because slot 0 of the bindings array always holds the root view.
        sViewsWithIds.put(R.id.progress_dr_leave, 1);
        sViewsWithIds.put(R.id.dr_leave_unspent_layout, 2);
        sViewsWithIds.put(R.id.dr_leave_dust_unspent, 3);
        sViewsWithIds.put(R.id.dr_leave_marketing_desc, 4);
        sViewsWithIds.put(R.id.dr_leave_dragon_riders_desc, 5);
        sViewsWithIds.put(R.id.dr_leave_buttons_layout, 6);
        sViewsWithIds.put(R.id.btn_back_dr_leave, 7);
        sViewsWithIds.put(R.id.btn_continue_dr_leave, 8);
        sViewsWithIds.put(R.id.progress_dr_leave_button, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrameLayout;

    public FragmentDrLeaveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 10 covers the root plus nine id'd views. For example, progress_dr_leave_button maps
        // to 9, so bindings[9] becomes progressDrLeaveButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentDrLeaveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base-class field order, not slot order. btnBackDrLeave comes first
        // but reads bindings[7], because btn_back_dr_leave maps to 7 above.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.ProgressBar) bindings[9]
            );
        // The FrameLayout root from slot 0 stays private to this class.
        this.rootFrameLayout = (android.widget.FrameLayout) bindings[0];
        this.rootFrameLayout.setTag(null);
        // Attaches this binding to the root view so later lookups from that view find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written under the binding's own lock here, in hasPendingBindings
        // and in executeBindings, so each sees a consistent value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work from construction until the first executeBindings clears the
            // flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (the 0 passed to super), so no change ever needs a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
