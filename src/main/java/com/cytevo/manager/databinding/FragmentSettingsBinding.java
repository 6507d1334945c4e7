/*
 * Exposes the nineteen views of fragment_settings as public final fields. These make up three
 * parallel sets, price, scanner and cards, each with a description, a latest-date text, an
 * up-to-date text, a download button and a ProgressBar, plus three text rows and the toolbar. The
 * protected constructor is the only writer of the fields and is called by the concrete subclass.
 * The static inflate and bind overloads route through the data binding library with the
 * fragment_settings layout id.
 */
package com.cytevo.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytevo.manager.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for the settings screen: per database (prices, scanner, cards) its description, date,
 * state and download button, plus the setting rows.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
  /**
   * The three download buttons, one per set. Each set's views are found by the shared word price,
   * scanner or cards rather than by a common prefix.
   */
  @NonNull
  public final MaterialButton btnCardsDownload;

  @NonNull
  public final MaterialButton btnPriceDownload;

  @NonNull
  public final MaterialButton btnScannerDownload;

  /**
   * These three setting rows are TextViews despite the btn prefix, so they offer only TextView and
   * View methods.
   */
  @NonNull
  public final TextView btnSettingsCardLanguage;

  @NonNull
  public final TextView btnSettingsResetDownload;

  @NonNull
  public final TextView btnSettingsResetTutorials;

  /**
   * Field names mirror the layout ids, including their spelling: card_latestdate becomes
   * cardLatestdate next to cardsDescription, and pricedownload_progress becomes
   * pricedownloadProgress. Renaming an id therefore renames the field.
   */
  @NonNull
  public final TextView cardLatestdate;

  @NonNull
  public final TextView cardsDescription;

  /**
   * cardsDownloadProgress, pricedownloadProgress and scannerDownloadProgress are the only
   * ProgressBar fields.
   */
  @NonNull
  public final ProgressBar cardsDownloadProgress;

  @NonNull
  public final TextView cardsUpToDate;

  @NonNull
  public final TextView priceDescription;

  @NonNull
  public final TextView priceLatestdate;

  @NonNull
  public final TextView priceUpToDate;

  @NonNull
  public final ProgressBar pricedownloadProgress;

  @NonNull
  public final TextView scannerDescription;

  @NonNull
  public final ProgressBar scannerDownloadProgress;

  @NonNull
  public final TextView scannerLatestdate;

  @NonNull
  public final TextView scannerUpToDate;

  /**
   * The toolbar is the last parameter because parameters are ordered alphabetically.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Alphabetical parameter order interleaves the three sets. Eleven parameters are TextViews, so
   * passing two of them in swapped order still compiles and silently binds the wrong views.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnCardsDownload,
      MaterialButton btnPriceDownload,
      MaterialButton btnScannerDownload,
      TextView btnSettingsCardLanguage,
      TextView btnSettingsResetDownload,
      TextView btnSettingsResetTutorials,
      TextView cardLatestdate,
      TextView cardsDescription,
      ProgressBar cardsDownloadProgress,
      TextView cardsUpToDate,
      TextView priceDescription,
      TextView priceLatestdate,
      TextView priceUpToDate,
      ProgressBar pricedownloadProgress,
      TextView scannerDescription,
      ProgressBar scannerDownloadProgress,
      TextView scannerLatestdate,
      TextView scannerUpToDate,
      Toolbar toolbar) {
    // super runs first; afterwards each final field is assigned once and never changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCardsDownload = btnCardsDownload;
    this.btnPriceDownload = btnPriceDownload;
    this.btnScannerDownload = btnScannerDownload;
    this.btnSettingsCardLanguage = btnSettingsCardLanguage;
    this.btnSettingsResetDownload = btnSettingsResetDownload;
    this.btnSettingsResetTutorials = btnSettingsResetTutorials;
    this.cardLatestdate = cardLatestdate;
    this.cardsDescription = cardsDescription;
    this.cardsDownloadProgress = cardsDownloadProgress;
    this.cardsUpToDate = cardsUpToDate;
    this.priceDescription = priceDescription;
    this.priceLatestdate = priceLatestdate;
    this.priceUpToDate = priceUpToDate;
    this.pricedownloadProgress = pricedownloadProgress;
    this.scannerDescription = scannerDescription;
    this.scannerDownloadProgress = scannerDownloadProgress;
    this.scannerLatestdate = scannerLatestdate;
    this.scannerUpToDate = scannerUpToDate;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which may be null, through to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_settings, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params; the view is added to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_settings, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned binding's root view is detached.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_settings.
   */
  public static FragmentSettingsBinding bind(@NonNull View view) {
    // Works only on a view that is the root of a fragment_settings inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class; the result is cast to this abstract type.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
