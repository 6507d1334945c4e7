package com.cytevo.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytevo.manager.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Binding for the permissions screen: the two Dragon Riders switches, the overlays that take their
 * clicks, and the webshop progress.
 */
public abstract class FragmentPermissionsBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only View methods are available on it.
   */
  @NonNull
  public final View btnPermissionsDragonRiders;

  @NonNull
  public final View btnPermissionsDragonRidersWebshop;

  @NonNull
  public final ProgressBar progressPermissionsDragonRidersWebshop;

  @NonNull
  public final SwitchMaterial switchPermissionsDragonRiders;

  @NonNull
  public final SwitchMaterial switchPermissionsDragonRidersWebshop;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The subclass passes 0 for _localFieldCount and one view per field, in this parameter order,
   * which follows the field names alphabetically.
   */
  protected FragmentPermissionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btnPermissionsDragonRiders,
      View btnPermissionsDragonRidersWebshop,
      ProgressBar progressPermissionsDragonRidersWebshop,
      SwitchMaterial switchPermissionsDragonRiders,
      SwitchMaterial switchPermissionsDragonRidersWebshop,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPermissionsDragonRiders = btnPermissionsDragonRiders;
    this.btnPermissionsDragonRidersWebshop = btnPermissionsDragonRidersWebshop;
    this.progressPermissionsDragonRidersWebshop = progressPermissionsDragonRidersWebshop;
    this.switchPermissionsDragonRiders = switchPermissionsDragonRiders;
    this.switchPermissionsDragonRidersWebshop = switchPermissionsDragonRidersWebshop;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. With attachToRoot true and a non-null root, the view
    // is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_permissions, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, with R.layout.fragment_permissions fixed.
    return ViewDataBinding.<FragmentPermissionsBinding>inflateInternal(inflater, R.layout.fragment_permissions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_permissions, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPermissionsBinding>inflateInternal(inflater, R.layout.fragment_permissions, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_permissions.
   */
  public static FragmentPermissionsBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentPermissionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.fragment_permissions.
    return (FragmentPermissionsBinding)bind(component, view, R.layout.fragment_permissions);
  }
}
