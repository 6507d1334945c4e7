package com.cytevo.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cytevo.manager.R;

/**
 * Binding for the rewards screen. The empty-list card and the list are both exposed so callers can
 * switch between them.
 */
public abstract class FragmentDrRewardsBinding extends ViewDataBinding {
  /**
   * The empty-list card and the list are separate final fields, so showing one and hiding the
   * other is left to the caller.
   */
  @NonNull
  public final CardView drRewardsEmptyList;

  @NonNull
  public final RecyclerView recyclerViewDrRewards;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshDrRewards;

  /**
   * The parameter order must match the positional casts in the subclass: card, list, then swipe
   * layout.
   */
  protected FragmentDrRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView drRewardsEmptyList,
      RecyclerView recyclerViewDrRewards,
      SwipeRefreshLayout swipeRefreshDrRewards) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drRewardsEmptyList = drRewardsEmptyList;
    this.recyclerViewDrRewards = recyclerViewDrRewards;
    this.swipeRefreshDrRewards = swipeRefreshDrRewards;
  }

  /**
   * Passes the default component. root only contributes layout params unless attachToRoot is true.
   */
  @NonNull
  public static FragmentDrRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_dr_rewards, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentDrRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDrRewardsBinding>inflateInternal(inflater, R.layout.fragment_dr_rewards, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent, with no layout params taken from one.
   */
  @NonNull
  public static FragmentDrRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_dr_rewards, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentDrRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDrRewardsBinding>inflateInternal(inflater, R.layout.fragment_dr_rewards, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_dr_rewards.
   */
  public static FragmentDrRewardsBinding bind(@NonNull View view) {
    // The view must be from fragment_dr_rewards, because the overload below asks for that layout
    // id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentDrRewardsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id producing this binding type.
    return (FragmentDrRewardsBinding)bind(component, view, R.layout.fragment_dr_rewards);
  }
}
