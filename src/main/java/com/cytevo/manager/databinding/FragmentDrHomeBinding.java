/*
 * Binds the home layout, exposing two cards, two linear sections, a carousel list and the scroll
 * container as typed fields. Each static inflate or bind overload ends in the inherited
 * inflateInternal or bind with R.layout.fragment_dr_home. The overloads without a component pass
 * DataBindingUtil's default component. Instances come only from these factories, and a subclass
 * constructor fills the six view fields once.
 */
package com.cytevo.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevo.manager.R;

/**
 * The six public view fields are final and non-null after construction.
 */
public abstract class FragmentDrHomeBinding extends ViewDataBinding {
  @NonNull
  public final CardView drHomeCardView;

  @NonNull
  public final LinearLayout drHomeCollectDust;

  @NonNull
  public final CardView drHomeCongratsCardView;

  @NonNull
  public final LinearLayout drHomeFaq;

  @NonNull
  public final RecyclerView recyclerViewDrHomeCarousel;

  @NonNull
  public final NestedScrollView scroll;

  /**
   * The six views arrive in field order and are stored once in final fields.
   */
  protected FragmentDrHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView drHomeCardView, LinearLayout drHomeCollectDust, CardView drHomeCongratsCardView,
      LinearLayout drHomeFaq, RecyclerView recyclerViewDrHomeCarousel, NestedScrollView scroll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drHomeCardView = drHomeCardView;
    this.drHomeCollectDust = drHomeCollectDust;
    this.drHomeCongratsCardView = drHomeCongratsCardView;
    this.drHomeFaq = drHomeFaq;
    this.recyclerViewDrHomeCarousel = recyclerViewDrHomeCarousel;
    this.scroll = scroll;
  }

  /**
   * With attachToRoot true, the inflated layout joins root. Otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentDrHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_dr_home, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentDrHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDrHomeBinding>inflateInternal(inflater, R.layout.fragment_dr_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; the caller attaches the returned root view.
   */
  @NonNull
  public static FragmentDrHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_dr_home, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentDrHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the view is not attached and gets no parent's layout parameters.
    return ViewDataBinding.<FragmentDrHomeBinding>inflateInternal(inflater, R.layout.fragment_dr_home, null, false, component);
  }

  /**
   * Wraps an already inflated home view, using the default component.
   */
  public static FragmentDrHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentDrHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited static bind with the home layout id and narrows the result to this type.
    return (FragmentDrHomeBinding)bind(component, view, R.layout.fragment_dr_home);
  }
}
