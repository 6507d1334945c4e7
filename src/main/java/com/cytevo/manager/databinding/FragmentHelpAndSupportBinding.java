/*
 * Holds final references to the help and support layout's toolbar and its eight clickable rows,
 * which callers reach without any id lookups. Static inflate and bind methods build or attach an
 * instance for the fragment_help_and_support layout. Overloads without a component argument pass
 * the default component on to the forms that take one. The concrete subclass supplies the views
 * through the protected constructor.
 */
package com.cytevo.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytevo.manager.R;

/**
 * Binding for the help and support screen: the toolbar and one clickable row per contact or link.
 */
public abstract class FragmentHelpAndSupportBinding extends ViewDataBinding {
  /**
   * Each row is a LinearLayout rather than a button, so click handling is set on the layout
   * itself.
   */
  @NonNull
  public final LinearLayout btnHelpSupportFacebook;

  @NonNull
  public final LinearLayout btnHelpSupportFeedback;

  @NonNull
  public final LinearLayout btnHelpSupportPrivacyPolicy;

  @NonNull
  public final LinearLayout btnHelpSupportReddit;

  @NonNull
  public final LinearLayout btnHelpSupportReportProblems;

  @NonNull
  public final LinearLayout btnHelpSupportTermsConditions;

  @NonNull
  public final LinearLayout btnHelpSupportTwitter;

  @NonNull
  public final LinearLayout btnHelpSupportYoutube;

  /**
   * An androidx.appcompat Toolbar, not the platform one, matching the import.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters are in alphabetical order of the fields. A subclass must pass each view in this
   * same order, or a row would be bound to the wrong field, since all eight share one type and the
   * compiler cannot catch a swap.
   */
  protected FragmentHelpAndSupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnHelpSupportFacebook,
      LinearLayout btnHelpSupportFeedback,
      LinearLayout btnHelpSupportPrivacyPolicy,
      LinearLayout btnHelpSupportReddit,
      LinearLayout btnHelpSupportReportProblems,
      LinearLayout btnHelpSupportTermsConditions,
      LinearLayout btnHelpSupportTwitter,
      LinearLayout btnHelpSupportYoutube,
      Toolbar toolbar) {
    // The field count passed in tells the base class how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    // Fields are final and assigned only here, so the view references never change for the life of
    // the binding.
    this.btnHelpSupportFacebook = btnHelpSupportFacebook;
    this.btnHelpSupportFeedback = btnHelpSupportFeedback;
    this.btnHelpSupportPrivacyPolicy = btnHelpSupportPrivacyPolicy;
    this.btnHelpSupportReddit = btnHelpSupportReddit;
    this.btnHelpSupportReportProblems = btnHelpSupportReportProblems;
    this.btnHelpSupportTermsConditions = btnHelpSupportTermsConditions;
    this.btnHelpSupportTwitter = btnHelpSupportTwitter;
    this.btnHelpSupportYoutube = btnHelpSupportYoutube;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentHelpAndSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on the default component so all parent-aware inflation goes through the four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_help_and_support, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentHelpAndSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_help_and_support into the given parent and returns the binding created for
    // it. With attachToRoot false, the parent is used only for layout parameters.
    return ViewDataBinding.<FragmentHelpAndSupportBinding>inflateInternal(inflater, R.layout.fragment_help_and_support, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHelpAndSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form also passes on the default component, which keeps one code path for
    // detached inflation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_help_and_support, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentHelpAndSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false yields a detached view tree that the caller must add to a
    // container.
    return ViewDataBinding.<FragmentHelpAndSupportBinding>inflateInternal(inflater, R.layout.fragment_help_and_support, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_help_and_support.
   */
  public static FragmentHelpAndSupportBinding bind(@NonNull View view) {
    // For a view tree that already exists. Delegates with the default component so both bind forms
    // share one path.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentHelpAndSupportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding to this layout's type, and the layout id tells the
    // lookup which binding to build.
    return (FragmentHelpAndSupportBinding)bind(component, view, R.layout.fragment_help_and_support);
  }
}
