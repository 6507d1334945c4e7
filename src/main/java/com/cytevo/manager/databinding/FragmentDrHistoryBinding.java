/*
 * Binds the history layout, exposing an empty-list card, the history list and a swipe-refresh
 * container as typed fields. Each static inflate or bind overload ends in the inherited
 * inflateInternal or bind with R.layout.fragment_dr_history. The overloads without a component
 * pass DataBindingUtil's default component. Instances are built only through these factories, and
 * a subclass constructor fills the view fields once.
 */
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
 * The three public view fields are final and non-null after construction.
 */
public abstract class FragmentDrHistoryBinding extends ViewDataBinding {
  @NonNull
  public final CardView drHistoryEmptyList;

  @NonNull
  public final RecyclerView recyclerViewDrHistory;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshDrHistory;

  /**
   * Parameters follow field order: empty card, list, swipe container.
   */
  protected FragmentDrHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView drHistoryEmptyList, RecyclerView recyclerViewDrHistory,
      SwipeRefreshLayout swipeRefreshDrHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drHistoryEmptyList = drHistoryEmptyList;
    this.recyclerViewDrHistory = recyclerViewDrHistory;
    this.swipeRefreshDrHistory = swipeRefreshDrHistory;
  }

  /**
   * With attachToRoot true, the view is added to root. Otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentDrHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_dr_history, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentDrHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDrHistoryBinding>inflateInternal(inflater, R.layout.fragment_dr_history, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent; the caller must attach the returned root.
   */
  @NonNull
  public static FragmentDrHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_dr_history, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentDrHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the view is not attached and gets no parent's layout parameters.
    return ViewDataBinding.<FragmentDrHistoryBinding>inflateInternal(inflater, R.layout.fragment_dr_history, null, false, component);
  }

  /**
   * Wraps an already inflated history view, using the default component.
   */
  public static FragmentDrHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentDrHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the inherited static bind with this layout id and narrows the returned binding.
    return (FragmentDrHistoryBinding)bind(component, view, R.layout.fragment_dr_history);
  }
}
