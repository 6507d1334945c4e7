/*
 * Binds the card detail prices layout, exposing its price list and its custom swipe-refresh
 * container as typed fields. Every static inflate and bind overload resolves to the inherited
 * inflateInternal or bind, keyed by R.layout.fragment_card_detail_prices. The overloads without a
 * component pass DataBindingUtil's default component.
 */
package com.cytevo.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevo.manager.R;
import com.cytevo.manager.ui.controller.CustomSwipeRefreshLayout;

/**
 * Callers get instances only through the static factories. The view fields are filled once, by a
 * subclass constructor.
 */
public abstract class FragmentCardDetailPricesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvDetailPrices;

  @NonNull
  public final CustomSwipeRefreshLayout swipeRefreshCardDetailPrices;

  /**
   * A subclass passes the views it found in the inflated layout. They are stored in final fields
   * and never replaced.
   */
  protected FragmentCardDetailPricesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvDetailPrices, CustomSwipeRefreshLayout swipeRefreshCardDetailPrices) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDetailPrices = rvDetailPrices;
    this.swipeRefreshCardDetailPrices = swipeRefreshCardDetailPrices;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentCardDetailPricesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_card_detail_prices, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCardDetailPricesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCardDetailPricesBinding>inflateInternal(inflater, R.layout.fragment_card_detail_prices, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static FragmentCardDetailPricesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_card_detail_prices, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCardDetailPricesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is neither attached nor given a parent's layout
    // parameters.
    return ViewDataBinding.<FragmentCardDetailPricesBinding>inflateInternal(inflater, R.layout.fragment_card_detail_prices, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static FragmentCardDetailPricesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentCardDetailPricesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the inherited static bind with this layout id and narrows the result to this
    // type.
    return (FragmentCardDetailPricesBinding)bind(component, view, R.layout.fragment_card_detail_prices);
  }
}
