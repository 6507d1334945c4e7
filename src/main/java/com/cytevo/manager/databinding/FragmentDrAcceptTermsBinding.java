/*
 * Binds the layout for accepting terms, exposing a cancel button, a save-and-continue button, a
 * progress bar and a terms list as typed fields. Each static inflate or bind overload ends in the
 * inherited inflateInternal or bind with R.layout.fragment_dr_accept_terms. The overloads without
 * a component pass DataBindingUtil's default component. Instances come only from these factories,
 * and the view fields are filled once by a subclass constructor.
 */
package com.cytevo.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevo.manager.R;
import com.google.android.material.button.MaterialButton;

/**
 * The four public view fields are final and never null once constructed.
 */
public abstract class FragmentDrAcceptTermsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton drTermsBtnCancel;

  @NonNull
  public final MaterialButton drTermsBtnSaveContinue;

  @NonNull
  public final ProgressBar progressDrAcceptTerms;

  @NonNull
  public final RecyclerView recyclerViewTermsConditions;

  /**
   * The parameters arrive in field order, not in layout order: cancel, save, progress, list.
   */
  protected FragmentDrAcceptTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton drTermsBtnCancel, MaterialButton drTermsBtnSaveContinue,
      ProgressBar progressDrAcceptTerms, RecyclerView recyclerViewTermsConditions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drTermsBtnCancel = drTermsBtnCancel;
    this.drTermsBtnSaveContinue = drTermsBtnSaveContinue;
    this.progressDrAcceptTerms = progressDrAcceptTerms;
    this.recyclerViewTermsConditions = recyclerViewTermsConditions;
  }

  /**
   * With attachToRoot true, the inflated layout becomes a child of root. With false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static FragmentDrAcceptTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_dr_accept_terms, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentDrAcceptTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDrAcceptTermsBinding>inflateInternal(inflater, R.layout.fragment_dr_accept_terms, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; the caller attaches the returned root view.
   */
  @NonNull
  public static FragmentDrAcceptTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_dr_accept_terms, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentDrAcceptTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the view is neither attached nor given a parent's layout parameters.
    return ViewDataBinding.<FragmentDrAcceptTermsBinding>inflateInternal(inflater, R.layout.fragment_dr_accept_terms, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout, using the default component.
   */
  public static FragmentDrAcceptTermsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentDrAcceptTermsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls the inherited static bind with this layout id and narrows the result.
    return (FragmentDrAcceptTermsBinding)bind(component, view, R.layout.fragment_dr_accept_terms);
  }
}
