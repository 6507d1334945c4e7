package com.cytevo.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevo.manager.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for the Dragon Riders landing page: the scroll view, its two carousels, the FAQ links
 * and the join button.
 */
public abstract class FragmentDrLandingPageBinding extends ViewDataBinding {
  /**
   * Each field is final and assigned once in the constructor, so it points at a view from one
   * inflation for the life of the binding.
   */
  @NonNull
  public final MaterialButton btnJoinNow;

  @NonNull
  public final TextView drFaqGoTo;

  @NonNull
  public final LinearLayout drFaqGoToLayout;

  @NonNull
  public final RecyclerView recyclerViewCarousel1;

  @NonNull
  public final RecyclerView recyclerViewCarousel2;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout whatDragonRiderLayout;

  /**
   * Views are passed by position, so this parameter order must match the order the subclass casts
   * its array slots in. _localFieldCount is the number of observed fields; the subclass passes 0.
   */
  protected FragmentDrLandingPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnJoinNow,
      TextView drFaqGoTo,
      LinearLayout drFaqGoToLayout,
      RecyclerView recyclerViewCarousel1,
      RecyclerView recyclerViewCarousel2,
      ScrollView scrollView,
      LinearLayout whatDragonRiderLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnJoinNow = btnJoinNow;
    this.drFaqGoTo = drFaqGoTo;
    this.drFaqGoToLayout = drFaqGoToLayout;
    this.recyclerViewCarousel1 = recyclerViewCarousel1;
    this.recyclerViewCarousel2 = recyclerViewCarousel2;
    this.scrollView = scrollView;
    this.whatDragonRiderLayout = whatDragonRiderLayout;
  }

  /**
   * Uses the app-wide default component. Unless attachToRoot is true, root only supplies layout
   * params to the inflated root.
   */
  @NonNull
  public static FragmentDrLandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_dr_landing_page, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentDrLandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDrLandingPageBinding>inflateInternal(inflater, R.layout.fragment_dr_landing_page, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attach, so layout_* attributes on the root view get no
   * parent to apply to.
   */
  @NonNull
  public static FragmentDrLandingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_dr_landing_page, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentDrLandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDrLandingPageBinding>inflateInternal(inflater, R.layout.fragment_dr_landing_page, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_dr_landing_page.
   */
  public static FragmentDrLandingPageBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads, so a bound view and an inflated
    // one behave alike.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentDrLandingPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding that is built. The cast holds only if that id maps to this
    // type.
    return (FragmentDrLandingPageBinding)bind(component, view, R.layout.fragment_dr_landing_page);
  }
}
