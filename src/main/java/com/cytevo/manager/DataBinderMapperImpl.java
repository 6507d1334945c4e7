package com.cytevo.manager;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cytevo.manager.databinding.FragmentCardDetailPricesBindingImpl;
import com.cytevo.manager.databinding.FragmentDrAcceptTermsBindingImpl;
import com.cytevo.manager.databinding.FragmentDrHistoryBindingImpl;
import com.cytevo.manager.databinding.FragmentDrHomeBindingImpl;
import com.cytevo.manager.databinding.FragmentDrHomeHolderBindingImpl;
import com.cytevo.manager.databinding.FragmentDrLandingPageBindingImpl;
import com.cytevo.manager.databinding.FragmentDrLeaveBindingImpl;
import com.cytevo.manager.databinding.FragmentDrRewardsBindingImpl;
import com.cytevo.manager.databinding.FragmentHelpAndSupportBindingImpl;
import com.cytevo.manager.databinding.FragmentMoreBindingImpl;
import com.cytevo.manager.databinding.FragmentPermissionsBindingImpl;
import com.cytevo.manager.databinding.FragmentProfileBindingImpl;
import com.cytevo.manager.databinding.FragmentSettingsBindingImpl;

import java.util.HashMap;

/**
 * The app's data-binding mapper: maps each bound layout (by id or by its root tag
 * "layout/&lt;name&gt;_0") to its binding class. None of the layouts has variables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an unknown key, and 0 marks a
   * layout this mapper does not own.
   */
  private static final int LAYOUT_FRAGMENTCARDDETAILPRICES = 1;

  private static final int LAYOUT_FRAGMENTDRACCEPTTERMS = 2;

  private static final int LAYOUT_FRAGMENTDRHISTORY = 3;

  private static final int LAYOUT_FRAGMENTDRHOME = 4;

  private static final int LAYOUT_FRAGMENTDRHOMEHOLDER = 5;

  private static final int LAYOUT_FRAGMENTDRLANDINGPAGE = 6;

  private static final int LAYOUT_FRAGMENTDRLEAVE = 7;

  private static final int LAYOUT_FRAGMENTDRREWARDS = 8;

  private static final int LAYOUT_FRAGMENTHELPANDSUPPORT = 9;

  private static final int LAYOUT_FRAGMENTMORE = 10;

  private static final int LAYOUT_FRAGMENTPERMISSIONS = 11;

  private static final int LAYOUT_FRAGMENTPROFILE = 12;

  private static final int LAYOUT_FRAGMENTSETTINGS = 13;

  /**
   * Maps R.layout ids, which are neither dense nor fixed, to the local ids above; capacity 13 is
   * one entry per bound layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // Each layout here needs a matching case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup; the three lists must stay in step.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytevo.manager.R.layout.fragment_card_detail_prices, LAYOUT_FRAGMENTCARDDETAILPRICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytevo.manager.R.layout.fragment_dr_accept_terms, LAYOUT_FRAGMENTDRACCEPTTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytevo.manager.R.layout.fragment_dr_history, LAYOUT_FRAGMENTDRHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytevo.manager.R.layout.fragment_dr_home, LAYOUT_FRAGMENTDRHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytevo.manager.R.layout.fragment_dr_home_holder, LAYOUT_FRAGMENTDRHOMEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytevo.manager.R.layout.fragment_dr_landing_page, LAYOUT_FRAGMENTDRLANDINGPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytevo.manager.R.layout.fragment_dr_leave, LAYOUT_FRAGMENTDRLEAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytevo.manager.R.layout.fragment_dr_rewards, LAYOUT_FRAGMENTDRREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytevo.manager.R.layout.fragment_help_and_support, LAYOUT_FRAGMENTHELPANDSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytevo.manager.R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytevo.manager.R.layout.fragment_permissions, LAYOUT_FRAGMENTPERMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytevo.manager.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytevo.manager.R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // 0 means the layout id is not one of these thirteen, so the method falls through and returns
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout that was inflated and is checked against the expected
      // "_0" tag.
      final Object tag = view.getTag();
      // A bound root without a tag cannot be matched, so this throws rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCARDDETAILPRICES: {
          // Only the "_0" variant exists for each layout; any other tag for a known id throws.
          if ("layout/fragment_card_detail_prices_0".equals(tag)) {
            return new FragmentCardDetailPricesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_card_detail_prices is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRACCEPTTERMS: {
          if ("layout/fragment_dr_accept_terms_0".equals(tag)) {
            return new FragmentDrAcceptTermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dr_accept_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRHISTORY: {
          if ("layout/fragment_dr_history_0".equals(tag)) {
            return new FragmentDrHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dr_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRHOME: {
          if ("layout/fragment_dr_home_0".equals(tag)) {
            return new FragmentDrHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dr_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRHOMEHOLDER: {
          if ("layout/fragment_dr_home_holder_0".equals(tag)) {
            return new FragmentDrHomeHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dr_home_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRLANDINGPAGE: {
          if ("layout/fragment_dr_landing_page_0".equals(tag)) {
            return new FragmentDrLandingPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dr_landing_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRLEAVE: {
          if ("layout/fragment_dr_leave_0".equals(tag)) {
            return new FragmentDrLeaveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dr_leave is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRREWARDS: {
          if ("layout/fragment_dr_rewards_0".equals(tag)) {
            return new FragmentDrRewardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dr_rewards is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHELPANDSUPPORT: {
          if ("layout/fragment_help_and_support_0".equals(tag)) {
            return new FragmentHelpAndSupportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_help_and_support is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMORE: {
          if ("layout/fragment_more_0".equals(tag)) {
            return new FragmentMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERMISSIONS: {
          if ("layout/fragment_permissions_0".equals(tag)) {
            return new FragmentPermissionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_permissions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
      }
    }
    // Unknown layout ids give null rather than an exception.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The multi-root form; a null or empty array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The first root's tag identifies the layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case: none of these layouts has several roots, so even a known id with a tag returns
      // null here.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same "no layout" answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for an unknown tag, so it is checked before unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Kept in a nested class so the table is built only on first use.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is "_all", the only binding id, since no layout declares variables.
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the root tags checked in getDataBinder; values are R.layout ids, not the local ids.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/fragment_card_detail_prices_0", com.cytevo.manager.R.layout.fragment_card_detail_prices);
      sKeys.put("layout/fragment_dr_accept_terms_0", com.cytevo.manager.R.layout.fragment_dr_accept_terms);
      sKeys.put("layout/fragment_dr_history_0", com.cytevo.manager.R.layout.fragment_dr_history);
      sKeys.put("layout/fragment_dr_home_0", com.cytevo.manager.R.layout.fragment_dr_home);
      sKeys.put("layout/fragment_dr_home_holder_0", com.cytevo.manager.R.layout.fragment_dr_home_holder);
      sKeys.put("layout/fragment_dr_landing_page_0", com.cytevo.manager.R.layout.fragment_dr_landing_page);
      sKeys.put("layout/fragment_dr_leave_0", com.cytevo.manager.R.layout.fragment_dr_leave);
      sKeys.put("layout/fragment_dr_rewards_0", com.cytevo.manager.R.layout.fragment_dr_rewards);
      sKeys.put("layout/fragment_help_and_support_0", com.cytevo.manager.R.layout.fragment_help_and_support);
      sKeys.put("layout/fragment_more_0", com.cytevo.manager.R.layout.fragment_more);
      sKeys.put("layout/fragment_permissions_0", com.cytevo.manager.R.layout.fragment_permissions);
      sKeys.put("layout/fragment_profile_0", com.cytevo.manager.R.layout.fragment_profile);
      sKeys.put("layout/fragment_settings_0", com.cytevo.manager.R.layout.fragment_settings);
    }
  }
}
