/*
 * Holds the twelve views of fragment_profile as public final fields that screen code reads
 * directly. Every static inflate and bind overload ends in the data binding library with the
 * fragment_profile layout id, and the library builds the concrete subclass. That subclass passes
 * each view in through the protected constructor, the only place the fields are set. Overloads
 * without a component parameter substitute DataBindingUtil's default component, which is null
 * unless one was registered.
 */
package com.cytevo.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytevo.manager.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for the profile screen: the user header, the subscription block and the account rows.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  /**
   * The three account rows are typed LinearLayout, so callers get the whole row container rather
   * than a button widget.
   */
  @NonNull
  public final LinearLayout btnProfileChangePassword;

  @NonNull
  public final LinearLayout btnProfileLogOut;

  @NonNull
  public final LinearLayout btnProfilePermissions;

  @NonNull
  public final TextView profileEmail;

  @NonNull
  public final LinearLayout profilePremiumInfo;

  @NonNull
  public final TextView profileSubscriptionRenewalDate;

  @NonNull
  public final TextView profileSubscriptionStartDate;

  @NonNull
  public final TextView profileSubscriptionType;

  /**
   * Typed MaterialButton, unlike the account rows, so MaterialButton methods are reachable without
   * a cast.
   */
  @NonNull
  public final MaterialButton profileTryPremium;

  @NonNull
  public final ImageView profileUserImage;

  @NonNull
  public final TextView profileUserName;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters run in alphabetical order of field name. Several share a type, for example three
   * LinearLayouts and five TextViews, so a subclass passing two of them swapped still compiles but
   * binds the wrong views.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnProfileChangePassword,
      LinearLayout btnProfileLogOut,
      LinearLayout btnProfilePermissions,
      TextView profileEmail,
      LinearLayout profilePremiumInfo,
      TextView profileSubscriptionRenewalDate,
      TextView profileSubscriptionStartDate,
      TextView profileSubscriptionType,
      MaterialButton profileTryPremium,
      ImageView profileUserImage,
      TextView profileUserName,
      Toolbar toolbar) {
    // The base class must be set up first; each final field is then written exactly once, here.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProfileChangePassword = btnProfileChangePassword;
    this.btnProfileLogOut = btnProfileLogOut;
    this.btnProfilePermissions = btnProfilePermissions;
    this.profileEmail = profileEmail;
    this.profilePremiumInfo = profilePremiumInfo;
    this.profileSubscriptionRenewalDate = profileSubscriptionRenewalDate;
    this.profileSubscriptionStartDate = profileSubscriptionStartDate;
    this.profileSubscriptionType = profileSubscriptionType;
    this.profileTryPremium = profileTryPremium;
    this.profileUserImage = profileUserImage;
    this.profileUserName = profileUserName;
    this.toolbar = toolbar;
  }

  /**
   * Following LayoutInflater rules, root only supplies layout params unless attachToRoot is true,
   * in which case the inflated view is also added to root.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_profile, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_profile and returns the binding the library builds for it; component may
    // be null.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no container layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_profile, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the one-argument form, but with an explicit component.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_profile.
   */
  public static FragmentProfileBinding bind(@NonNull View view) {
    // view must be the root of a fragment_profile inflation for the binding to map its ids.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to create; the result is cast to this
    // type.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
