/*
 * Declares the view fields of the fragment_dr_home_holder layout and the static ways to get them:
 * inflate overloads that build a new view tree, and bind overloads that wrap an already inflated
 * view. Each overload without a component argument passes DataBindingUtil.getDefaultComponent() on
 * to the one with it. Those overloads call ViewDataBinding's inflateInternal or bind with the
 * layout id, which returns the concrete binding. The fields are final and set once in the
 * constructor, so they stay fixed to the views of one tree.
 */
package com.cytevo.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.cytevo.manager.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for the Dragon Riders holder screen: the collapsing header with avatar and balances, and
 * the tabbed pager.
 */
public abstract class FragmentDrHomeHolderBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView drAvailableDust;

  @NonNull
  public final TabLayout drHomeTabLayout;

  @NonNull
  public final TextView drHomeTotalDust;

  @NonNull
  public final ViewPager drHomeViewpager;

  @NonNull
  public final TextView drPendingDust;

  @NonNull
  public final ProgressBar drProgressBarAvailableDust;

  @NonNull
  public final ProgressBar drProgressBarPendingDust;

  @NonNull
  public final ImageView drUserImage;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Each view argument is stored in the field of the same name, so subclasses must pass them in
   * this order. The local field count goes to ViewDataBinding unchanged.
   */
  protected FragmentDrHomeHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar,
      TextView drAvailableDust,
      TabLayout drHomeTabLayout,
      TextView drHomeTotalDust,
      ViewPager drHomeViewpager,
      TextView drPendingDust,
      ProgressBar drProgressBarAvailableDust,
      ProgressBar drProgressBarPendingDust,
      ImageView drUserImage,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.drAvailableDust = drAvailableDust;
    this.drHomeTabLayout = drHomeTabLayout;
    this.drHomeTotalDust = drHomeTotalDust;
    this.drHomeViewpager = drHomeViewpager;
    this.drPendingDust = drPendingDust;
    this.drProgressBarAvailableDust = drProgressBarAvailableDust;
    this.drProgressBarPendingDust = drProgressBarPendingDust;
    this.drUserImage = drUserImage;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentDrHomeHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_dr_home_holder, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentDrHomeHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the result type, and the layout id tells inflateInternal
    // which layout to inflate and which binding to build.
    return ViewDataBinding.<FragmentDrHomeHolderBinding>inflateInternal(inflater, R.layout.fragment_dr_home_holder, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDrHomeHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_dr_home_holder, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentDrHomeHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new view tree is not attached anywhere and the caller
    // must add getRoot() to its container.
    return ViewDataBinding.<FragmentDrHomeHolderBinding>inflateInternal(inflater, R.layout.fragment_dr_home_holder, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_dr_home_holder.
   */
  public static FragmentDrHomeHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentDrHomeHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must be the root of a fragment_dr_home_holder
    // tree.
    return (FragmentDrHomeHolderBinding)bind(component, view, R.layout.fragment_dr_home_holder);
  }
}
