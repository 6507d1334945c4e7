/*
 * Builds the view holder for the fragment_more layout. The public constructor walks the inflated
 * tree once through mapBindings, using the static id-to-slot table to gather eighteen id'd views
 * plus the root into a nineteen-slot array. The private constructor then hands those slots to the
 * base class. All later state is one dirty bit: invalidateAll sets it, executeBindings clears it,
 * and hasPendingBindings reports it. No variables or observable fields are tracked, so a rebind
 * pass only resets the flag.
 */
package com.cytevo.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cytevo.manager.R;

/**
 * Binding of fragment_more with no variables: it only maps the id'd views of the layout.
 */
public class FragmentMoreBindingImpl extends FragmentMoreBinding {

    /**
     * Stays null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers start at 1 because slot 0 holds the root. Each number is the array index
        // the private constructor reads. For example, R.id.btn_menu_about is put at 18 and is read
        // back as bindings[18].
        sViewsWithIds.put(R.id.menu_user_info, 1);
        sViewsWithIds.put(R.id.menu_user_image, 2);
        sViewsWithIds.put(R.id.menu_user_name, 3);
        sViewsWithIds.put(R.id.menu_login, 4);
        sViewsWithIds.put(R.id.btn_menu_join_dr, 5);
        sViewsWithIds.put(R.id.menu_join_dr_text, 6);
        sViewsWithIds.put(R.id.btn_menu_subscription, 7);
        sViewsWithIds.put(R.id.menu_subscription_desc, 8);
        sViewsWithIds.put(R.id.btn_menu_marketplace, 9);
        sViewsWithIds.put(R.id.menu_marketplace_desc, 10);
        sViewsWithIds.put(R.id.btn_menu_card_search, 11);
        sViewsWithIds.put(R.id.btn_menu_webshop, 12);
        sViewsWithIds.put(R.id.btn_menu_sleeve_crafter, 13);
        sViewsWithIds.put(R.id.btn_menu_website, 14);
        sViewsWithIds.put(R.id.btn_menu_settings, 15);
        sViewsWithIds.put(R.id.btn_menu_help_support, 16);
        sViewsWithIds.put(R.id.btn_menu_other_apps, 17);
        sViewsWithIds.put(R.id.btn_menu_about, 18);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView rootNestedScrollView;

    public FragmentMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 is one root slot plus the eighteen ids registered above. An id added to the table
        // with a slot at or above this count would index past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so each cast
        // fetches the slot of its own id. A cast that does not match the widget type in the layout
        // throws ClassCastException when the binding is built. The 0 means no observable fields
        // are tracked.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootNestedScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag that mapBindings used to recognise the root, freeing the view's tag.
        // setRootTag then records this binding on root so it can be found from the view later.
        this.rootNestedScrollView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with bit 0 and schedules the first binding
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag. It must be set before requestRebind so the scheduled
                // executeBindings finds pending work.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock its writers use, so a change made on another thread
        // is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variable id as set without storing the value; nothing in this class reads a
        // variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notification ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so the pass only clears the flag, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
