/*
 * Exposes the more-menu layout's views as final fields, so callers reach the eighteen references
 * without id lookups. These are eleven clickable menu rows, four text views, one user image and
 * two containers. The static inflate and bind methods create or attach an instance for
 * fragment_more. Overloads without a component pass the default component on to the forms that
 * take one. A subclass fills every field once through the protected constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytevo.manager.R;

/**
 * Binding for the more menu: the user header or login row, and one clickable row per menu entry.
 */
public abstract class FragmentMoreBinding extends ViewDataBinding {
  /**
   * Menu rows are LinearLayouts, so click listeners go on the whole row rather than on a button.
   */
  @NonNull
  public final LinearLayout btnMenuAbout;

  @NonNull
  public final LinearLayout btnMenuCardSearch;

  @NonNull
  public final LinearLayout btnMenuHelpSupport;

  @NonNull
  public final LinearLayout btnMenuJoinDr;

  @NonNull
  public final LinearLayout btnMenuMarketplace;

  @NonNull
  public final LinearLayout btnMenuOtherApps;

  @NonNull
  public final LinearLayout btnMenuSettings;

  @NonNull
  public final LinearLayout btnMenuSleeveCrafter;

  @NonNull
  public final LinearLayout btnMenuSubscription;

  @NonNull
  public final LinearLayout btnMenuWebshop;

  @NonNull
  public final LinearLayout btnMenuWebsite;

  /**
   * The text label inside the join row, kept apart from btnMenuJoinDr so its wording can change
   * separately from the row's click target.
   */
  @NonNull
  public final TextView menuJoinDrText;

  /**
   * A container row, distinct from menuUserInfo; both are kept as separate fields so each can be
   * shown or hidden on its own.
   */
  @NonNull
  public final LinearLayout menuLogin;

  /**
   * Description text for the marketplace row, separate from the clickable btnMenuMarketplace.
   */
  @NonNull
  public final TextView menuMarketplaceDesc;

  @NonNull
  public final TextView menuSubscriptionDesc;

  /**
   * The only ImageView among the fields.
   */
  @NonNull
  public final ImageView menuUserImage;

  @NonNull
  public final LinearLayout menuUserInfo;

  @NonNull
  public final TextView menuUserName;

  /**
   * Parameters follow the alphabetical field order. The eleven rows share one type and can be
   * swapped without a compiler error, so a subclass must keep this order exactly.
   */
  protected FragmentMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnMenuAbout,
      LinearLayout btnMenuCardSearch,
      LinearLayout btnMenuHelpSupport,
      LinearLayout btnMenuJoinDr,
      LinearLayout btnMenuMarketplace,
      LinearLayout btnMenuOtherApps,
      LinearLayout btnMenuSettings,
      LinearLayout btnMenuSleeveCrafter,
      LinearLayout btnMenuSubscription,
      LinearLayout btnMenuWebshop,
      LinearLayout btnMenuWebsite,
      TextView menuJoinDrText,
      LinearLayout menuLogin,
      TextView menuMarketplaceDesc,
      TextView menuSubscriptionDesc,
      ImageView menuUserImage,
      LinearLayout menuUserInfo,
      TextView menuUserName) {
    // The field count passed in tells the base class how many observable fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final and set only here, so a binding's view references never change after
    // construction.
    this.btnMenuAbout = btnMenuAbout;
    this.btnMenuCardSearch = btnMenuCardSearch;
    this.btnMenuHelpSupport = btnMenuHelpSupport;
    this.btnMenuJoinDr = btnMenuJoinDr;
    this.btnMenuMarketplace = btnMenuMarketplace;
    this.btnMenuOtherApps = btnMenuOtherApps;
    this.btnMenuSettings = btnMenuSettings;
    this.btnMenuSleeveCrafter = btnMenuSleeveCrafter;
    this.btnMenuSubscription = btnMenuSubscription;
    this.btnMenuWebshop = btnMenuWebshop;
    this.btnMenuWebsite = btnMenuWebsite;
    this.menuJoinDrText = menuJoinDrText;
    this.menuLogin = menuLogin;
    this.menuMarketplaceDesc = menuMarketplaceDesc;
    this.menuSubscriptionDesc = menuSubscriptionDesc;
    this.menuUserImage = menuUserImage;
    this.menuUserInfo = menuUserInfo;
    this.menuUserName = menuUserName;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on the default component, making the four-argument form the one path for inflating
    // into a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_more, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_more and returns its binding; with attachToRoot false the parent only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentMoreBinding>inflateInternal(inflater, R.layout.fragment_more, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component delegation for detached inflation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_more, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attach false give a detached tree that the caller must add to a container.
    return ViewDataBinding.<FragmentMoreBinding>inflateInternal(inflater, R.layout.fragment_more, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_more.
   */
  public static FragmentMoreBinding bind(@NonNull View view) {
    // Used when the view tree already exists; delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding to build, and the cast narrows the result to this layout's
    // type.
    return (FragmentMoreBinding)bind(component, view, R.layout.fragment_more);
  }
}
