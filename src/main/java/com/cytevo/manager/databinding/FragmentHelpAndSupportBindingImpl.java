/*
 * Concrete binding for the help and support layout whose root is a LinearLayout rather than a
 * frame. It maps nine id'd views into array slots once, casts them into the base fields, tags the
 * root and sets one dirty bit. No variables exist, so each bind pass just clears that bit.
 */
package com.cytevo.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cytevo.manager.R;

/**
 * Binding of fragment_help_and_support with no variables: it only maps the id'd views of the layout.
 */
public class FragmentHelpAndSupportBindingImpl extends FragmentHelpAndSupportBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar takes slot 1, and the eight rows take slots 2 through 9 in the order listed;
        // slot 0 is the root.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.btn_help_support_report_problems, 2);
        sViewsWithIds.put(R.id.btn_help_support_feedback, 3);
        sViewsWithIds.put(R.id.btn_help_support_reddit, 4);
        sViewsWithIds.put(R.id.btn_help_support_twitter, 5);
        sViewsWithIds.put(R.id.btn_help_support_facebook, 6);
        sViewsWithIds.put(R.id.btn_help_support_youtube, 7);
        sViewsWithIds.put(R.id.btn_help_support_terms_conditions, 8);
        sViewsWithIds.put(R.id.btn_help_support_privacy_policy, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLinearLayout;

    public FragmentHelpAndSupportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 10 is the root plus nine id'd views. For example, btn_help_support_youtube maps to
        // 7, so bindings[7] becomes btnHelpSupportYoutube.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentHelpAndSupportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // All eight rows share one type, so only the slot indices tell them apart. The first
        // argument is the Facebook row from bindings[6], not slot 1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // The root is cast to LinearLayout here, unlike the FrameLayout roots of the other
        // layouts, and stays private.
        this.rootLinearLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLinearLayout.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x1 replaces the all-ones initial value, and requestRebind then
                // schedules a pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the flag.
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
        // Returns false because no observable fields were registered; the 0 was passed to super.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push into the views, so a pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
