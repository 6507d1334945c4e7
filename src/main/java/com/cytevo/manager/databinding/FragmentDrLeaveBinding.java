package com.cytevo.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytevo.manager.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for the leave screen: the descriptions, the unspent balance and the back/continue
 * buttons with their progress.
 */
public abstract class FragmentDrLeaveBinding extends ViewDataBinding {
  /**
   * All nine views are final and set once, in constructor order, from one inflation.
   */
  @NonNull
  public final MaterialButton btnBackDrLeave;

  @NonNull
  public final MaterialButton btnContinueDrLeave;

  @NonNull
  public final LinearLayout drLeaveButtonsLayout;

  @NonNull
  public final TextView drLeaveDragonRidersDesc;

  @NonNull
  public final TextView drLeaveDustUnspent;

  @NonNull
  public final TextView drLeaveMarketingDesc;

  @NonNull
  public final LinearLayout drLeaveUnspentLayout;

  @NonNull
  public final ProgressBar progressDrLeave;

  @NonNull
  public final ProgressBar progressDrLeaveButton;

  /**
   * Order matters: the subclass passes the views positionally, both buttons first and the two
   * progress bars last. Swapping two same-typed parameters would not fail the cast but would wire
   * the wrong view.
   */
  protected FragmentDrLeaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnBackDrLeave,
      MaterialButton btnContinueDrLeave,
      LinearLayout drLeaveButtonsLayout,
      TextView drLeaveDragonRidersDesc,
      TextView drLeaveDustUnspent,
      TextView drLeaveMarketingDesc,
      LinearLayout drLeaveUnspentLayout,
      ProgressBar progressDrLeave,
      ProgressBar progressDrLeaveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBackDrLeave = btnBackDrLeave;
    this.btnContinueDrLeave = btnContinueDrLeave;
    this.drLeaveButtonsLayout = drLeaveButtonsLayout;
    this.drLeaveDragonRidersDesc = drLeaveDragonRidersDesc;
    this.drLeaveDustUnspent = drLeaveDustUnspent;
    this.drLeaveMarketingDesc = drLeaveMarketingDesc;
    this.drLeaveUnspentLayout = drLeaveUnspentLayout;
    this.progressDrLeave = progressDrLeave;
    this.progressDrLeaveButton = progressDrLeaveButton;
  }

  /**
   * Falls through to the component overload with the default component. root gives layout params
   * and, if attachToRoot is true, becomes the parent.
   */
  @NonNull
  public static FragmentDrLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_dr_leave, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentDrLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDrLeaveBinding>inflateInternal(inflater, R.layout.fragment_dr_leave, root, attachToRoot, component);
  }

  /**
   * No parent is given and nothing is attached, so the caller must add the returned root to a
   * container.
   */
  @NonNull
  public static FragmentDrLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_dr_leave, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentDrLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDrLeaveBinding>inflateInternal(inflater, R.layout.fragment_dr_leave, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_dr_leave.
   */
  public static FragmentDrLeaveBinding bind(@NonNull View view) {
    // The view passed in must come from fragment_dr_leave, because the overload below builds the
    // binding for that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentDrLeaveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the layout id yields this binding type.
    return (FragmentDrLeaveBinding)bind(component, view, R.layout.fragment_dr_leave);
  }
}
