/*
 * Opens the app's screens as fragments, through one shared object reached with getInstance, on top
 * of whatever NavigationHelperGenerated provides. Each screen has a short overload that fills in
 * defaults, sometimes a middle overload that also takes a mode, and a full method that does the
 * work. The full method builds the fragment with its static newInstance factory, then does one of
 * three things based on the NavigationMode. Replace and Add go through FragmentHelper into a
 * container view, and Dialog goes through DialogHelper. Any other mode throws. The built fragment
 * is returned so the caller can keep a reference to it.
 */
package com.cytevo.manager.helper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.cytevo.appbase.helper.DialogHelper;
import com.cytevo.appbase.helper.FragmentHelper;
import com.cytevo.appbase.helper.NavigationHelperBase;
import com.cytevo.manager.R;
import com.cytevo.manager.business.model.AlertCardLayoutModel;
import com.cytevo.manager.business.model.FolderCardLayoutModel;
import com.cytevo.manager.business.model.FolderLayoutModel;
import com.cytevo.manager.helper.generated.NavigationHelperGenerated;
import com.cytevo.manager.ui.fragment.AddWishListCardFragment;
import com.cytevo.manager.ui.fragment.DeckAddCardFragment;
import com.cytevo.manager.ui.fragment.DeckEditCardFragment;
import com.cytevo.manager.ui.fragment.EditAlertCardFragment;
import com.cytevo.manager.ui.fragment.EditCardFragment;
import com.cytevo.manager.ui.fragment.FolderListAddToDeckFragment;
import com.cytevo.manager.ui.fragment.FolderListAddToTradeFragment;
import com.cytevo.manager.ui.fragment.InventoryFragmentAddToDeck;
import com.cytevo.manager.ui.fragment.ScanOnAlertCardFragment;
import com.cytevo.manager.ui.fragment.ScanOnDeckFragment;
import com.cytevo.manager.ui.fragment.ScanOnInventoryFragment;
import com.cytevo.manager.ui.fragment.ScanOnWishListFragment;
import com.cytevo.manager.ui.fragment.TextSearchAlertCardFragment;
import com.cytevo.manager.ui.fragment.TextSearchDeckFragment;
import com.cytevo.manager.ui.fragment.TextSearchFragment;
import com.cytevo.manager.ui.fragment.TextSearchImageCoverFragment;
import com.cytevo.manager.ui.fragment.TextSearchInventoryFragment;
import com.cytevo.manager.ui.fragment.TextSearchWishListFragment;

/**
 * Inherits the generated navigation methods, so a single instance serves both those methods and
 * the parametric ones below.
 */
public class NavigationHelper extends NavigationHelperGenerated {
  /**
   * Stays null until the first getInstance call and holds the same object from then on.
   */
  private static NavigationHelper instance = null;

  /**
   * Creates the helper lazily on the first call. Every later call returns that same object, so the
   * helper keeps no per-screen state and any activity can reuse it.
   */
  public static NavigationHelper getInstance() {
    // The null check is the only guard, and there is no locking around it.
    if (instance == null) {
      instance = new NavigationHelper();
    }
    return instance;
  }

  // region Parametric navigation methods

  public TextSearchDeckFragment navigateToTextSearchDeckFragment(AppCompatActivity activity, String query, String folderName) {
    // The defaults are Replace mode, the main fragment_container view, and null enter and exit
    // animations, which passes no animation on to FragmentHelper.
    return navigateToTextSearchDeckFragment(activity, query, folderName, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null);
  }

  /**
   * Data arguments come first and the mode and container settings come last. Some other screens
   * below put the mode first, so check the order of arguments when adding a call.
   */
  public TextSearchDeckFragment navigateToTextSearchDeckFragment(AppCompatActivity activity, String query,
                                                                 String folderName,
                                                                 NavigationHelperBase.NavigationMode mode, Integer containerID, Integer enterAnimation, Integer exitAnimation) {
    // The fragment is built before the mode is checked. It is created even when the default branch
    // then throws, but it is never attached in that case.
    TextSearchDeckFragment fragment = TextSearchDeckFragment.newInstance(query, folderName);
    // Switching on an enum reference that is null throws NullPointerException before any case
    // runs, so mode must not be null. A constant with no case here reaches the default branch.
    switch (mode) {
      case Replace:
        // A null containerID falls back to R.id.fragment_container. The tag TextSearchBaseFragment
        // is shared with the plain, inventory, wish-list and image-cover search screens, so a
        // lookup by that tag finds whichever of them was last placed.
        FragmentHelper.getInstance().replaceFragment(activity, containerID == null ? R.id.fragment_container : containerID, fragment, "TextSearchBaseFragment", enterAnimation, exitAnimation);
        break;
      case Add:
        // Add takes the same container and tag as Replace. The difference is only in the
        // FragmentHelper call used.
        FragmentHelper.getInstance().addFragment(activity, containerID == null ? R.id.fragment_container : containerID, fragment, "TextSearchBaseFragment", enterAnimation, exitAnimation);
        break;
      case Dialog:
        // Dialog mode ignores containerID and both animations. Its tag, TextSearchDeckFragment, is
        // not the same as the tag used for Replace and Add.
        DialogHelper.showDialogFragment(activity, fragment, "TextSearchDeckFragment");
        break;
      default:
        // This is reached for any mode other than the three handled ones, and the caller gets an
        // unchecked exception.
        throw new RuntimeException("Unkown navigate type");
    }
    // The same instance is returned in all three modes, so the caller can configure it or keep it
    // after it is shown.
    return fragment;
  }


  /**
   * This screen takes no data, so the short form only supplies the Replace defaults.
   */
  public TextSearchFragment navigateToTextSearchFragment(AppCompatActivity activity) {
    return navigateToTextSearchFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null);
  }

  /**
   * The structure is the same as the deck search. Replace and Add use the shared
   * TextSearchBaseFragment tag, while Dialog uses TextSearchFragment.
   */
  public TextSearchFragment navigateToTextSearchFragment(AppCompatActivity activity,
                                                         NavigationHelperBase.NavigationMode mode, Integer containerID, Integer enterAnimation, Integer exitAnimation) {
    TextSearchFragment fragment = TextSearchFragment.newInstance();
    switch (mode) {
      case Replace:
        FragmentHelper.getInstance().replaceFragment(activity, containerID == null ? R.id.fragment_container : containerID, fragment, "TextSearchBaseFragment", enterAnimation, exitAnimation);
        break;
      case Add:
        FragmentHelper.getInstance().addFragment(activity, containerID == null ? R.id.fragment_container : containerID, fragment, "TextSearchBaseFragment", enterAnimation, exitAnimation);
        break;
      case Dialog:
        DialogHelper.showDialogFragment(activity, fragment, "TextSearchFragment");
        break;
      default:
        throw new RuntimeException("Unkown navigate type");
    }
    return fragment;
  }

  /**
   * The default overload for adding to a deck from a folder. The folder, the query and the last
   * string are passed on in that order.
   */
  public FolderListAddToDeckFragment navigateToFolderListAddToDeckFragment(AppCompatActivity activity, FolderLayoutModel folder, String query, String deckName) {
    return navigateToFolderListAddToDeckFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null, folder, query, deckName);
  }

  /**
   * The last parameter is named folderName here but deckName in the short form. Only its position
   * matters: it is passed as the third newInstance argument.
   */
  public FolderListAddToDeckFragment navigateToFolderListAddToDeckFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode mode, FolderLayoutModel folder, String query, String folderName) {
    return navigateToFolderListAddToDeckFragment(activity, mode, R.id.fragment_container, null, null, folder, query, folderName);
  }

  /**
   * The mode and container settings come before the folder data in this signature. A call that
   * swaps them will not compile, because FolderLayoutModel and Integer are not interchangeable.
   */
  public FolderListAddToDeckFragment navigateToFolderListAddToDeckFragment(AppCompatActivity activity,
      NavigationHelperBase.NavigationMode mode, Integer containerID, Integer enterAnimation, Integer exitAnimation,
      FolderLayoutModel folder, String query, String folderName) {
    FolderListAddToDeckFragment fragment = FolderListAddToDeckFragment.newInstance(folder, query, folderName);
    switch (mode) {
      case Replace:
        // The tag FolderListFragment is also used by the add-to-trade screen, in all of its modes.
        FragmentHelper.getInstance().replaceFragment(activity, containerID == null ? R.id.fragment_container : containerID, fragment, "FolderListFragment", enterAnimation, exitAnimation);
        break;
      case Add:
        FragmentHelper.getInstance().addFragment(activity, containerID == null ? R.id.fragment_container : containerID, fragment, "FolderListFragment", enterAnimation, exitAnimation);
        break;
      case Dialog:
        DialogHelper.showDialogFragment(activity, fragment, "FolderListFragment");
        break;
      default:
        throw new RuntimeException("Unkown navigate type");
    }
    return fragment;
  }

  /**
   * Defaults to Replace in the main container with no animations.
   */
  public InventoryFragmentAddToDeck navigateToInventoryAddToDeckFragment(AppCompatActivity activity, String  query, String deckName) {
    return navigateToInventoryAddToDeckFragment(activity, query, deckName, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null);
  }

  /**
   * Lets the caller choose the mode but keeps the default container and no animations.
   */
  public InventoryFragmentAddToDeck navigateToInventoryAddToDeckFragment(AppCompatActivity activity, String query, String deckName, NavigationHelperBase.NavigationMode mode) {
    return navigateToInventoryAddToDeckFragment(activity, query, deckName, mode, R.id.fragment_container, null, null);
  }

  /**
   * Builds the inventory picker from the query and deck name. The mode and container settings come
   * after these data arguments.
   */
  public InventoryFragmentAddToDeck navigateToInventoryAddToDeckFragment(AppCompatActivity activity, String query, String deckName,  NavigationHelperBase.NavigationMode mode, Integer containerID, Integer enterAnimation, Integer exitAnimation) {
    InventoryFragmentAddToDeck inventoryFragmentAddToDeck = InventoryFragmentAddToDeck.newInstance(query, deckName);
    switch (mode) {
      case Replace:
        // The tag InventoryFragmentAddToDeck is shared with the add-card and edit-card screens
        // below, in every mode.
        FragmentHelper.getInstance().replaceFragment(activity, containerID == null ? R.id.fragment_container : containerID, inventoryFragmentAddToDeck, "InventoryFragmentAddToDeck", enterAnimation, exitAnimation);
        break;
      case Add:
        FragmentHelper.getInstance().addFragment(activity, containerID == null ? R.id.fragment_container : containerID, inventoryFragmentAddToDeck, "InventoryFragmentAddToDeck", enterAnimation, exitAnimation);
        break;
      case Dialog:
        DialogHelper.showDialogFragment(activity, inventoryFragmentAddToDeck, "InventoryFragmentAddToDeck");
        break;
      default:
        throw new RuntimeException("Unkown navigate type");
    }
    return inventoryFragmentAddToDeck;
  }

  /**
   * Places the add-card screen for a card id in Replace mode. The deck and folder ids are passed
   * through unchanged.
   */
  public DeckAddCardFragment navigateToInventoryAddCardFragment(AppCompatActivity activity, long cardId, String deckId, String folderId) {
    return navigateToInventoryAddCardFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null, cardId, deckId, folderId);
  }

  /**
   * The mode comes before the card id here, which is the opposite of the order in the wish-list
   * overloads further down.
   */
  public DeckAddCardFragment navigateToInventoryAddCardFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode mode, long cardId, String deckId, String folderId) {
    return navigateToInventoryAddCardFragment(activity, mode, R.id.fragment_container, null, null, cardId, deckId, folderId);
  }

  /**
   * The full overload takes the mode and container settings first, then the card data. The long
   * cardId cannot be null, unlike containerID.
   */
  public DeckAddCardFragment navigateToInventoryAddCardFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode mode, Integer containerID, Integer enterAnimation, Integer exitAnimation, long cardId, String deckId, String folderId) {
    DeckAddCardFragment deckAddCardFragment = DeckAddCardFragment.newInstance(cardId, deckId, folderId);

    switch (mode) {
      case Replace:
        // The condition is written as containerID != null, but the result is the same as in the
        // other methods: the given container, or fragment_container when it is null.
        FragmentHelper.getInstance().replaceFragment(activity, containerID != null ? containerID : R.id.fragment_container, deckAddCardFragment, "InventoryFragmentAddToDeck", enterAnimation, exitAnimation);
        break;
      case Add:
        FragmentHelper.getInstance().addFragment(activity, containerID != null ? containerID : R.id.fragment_container, deckAddCardFragment, "InventoryFragmentAddToDeck", enterAnimation, exitAnimation);
        break;
      case Dialog:
        DialogHelper.showDialogFragment(activity, deckAddCardFragment, "InventoryFragmentAddToDeck");
        break;
      default:
        throw new RuntimeException("Unkown navigate type");
    }
    return deckAddCardFragment;
  }

  /**
   * The declared return type is DeckAddCardFragment, while the full overload builds a
   * DeckEditCardFragment. The code compiles, so the edit fragment is a subtype of the add
   * fragment, and callers receive it through the base type.
   */
  public DeckAddCardFragment navigateToInventorEditCardFragment(AppCompatActivity activity, long cardId, String deckId, String folderId, String condition, int quantity) {
    return navigateToInventorEditCardFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null, cardId, deckId, folderId, condition, quantity);
  }

  public DeckAddCardFragment navigateToInventorEditCardFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode mode, long cardId, String deckId, String folderId, String condition, int quantity) {
    return navigateToInventorEditCardFragment(activity, mode, R.id.fragment_container, null, null, cardId, deckId, folderId, condition, quantity);
  }

  /**
   * Besides the card, deck and folder ids, this carries a condition string and an int quantity,
   * which are passed unchanged to DeckEditCardFragment.newInstance.
   */
  public DeckAddCardFragment navigateToInventorEditCardFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode mode, Integer containerID, Integer enterAnimation, Integer exitAnimation, long cardId, String deckId, String folderId, String condition, int quantity) {
    // The local variable uses the narrower DeckEditCardFragment type, and it widens to the
    // declared return type when returned.
    DeckEditCardFragment deckEditCardFragment = DeckEditCardFragment.newInstance(cardId, deckId, folderId, condition, quantity);

    switch (mode) {
      case Replace:
        // The edit screen reuses the InventoryFragmentAddToDeck tag, so it cannot be told apart
        // from the add screen by tag alone.
        FragmentHelper.getInstance().replaceFragment(activity, containerID != null ? containerID : R.id.fragment_container, deckEditCardFragment, "InventoryFragmentAddToDeck", enterAnimation, exitAnimation);
        break;
      case Add:
        FragmentHelper.getInstance().addFragment(activity, containerID != null ? containerID : R.id.fragment_container, deckEditCardFragment, "InventoryFragmentAddToDeck", enterAnimation, exitAnimation);
        break;
      case Dialog:
        DialogHelper.showDialogFragment(activity, deckEditCardFragment, "InventoryFragmentAddToDeck");
        break;
      default:
        throw new RuntimeException("Unkown navigate type");
    }
    return deckEditCardFragment;
  }

  /**
   * Opens the inventory text search for a query in Replace mode, in the main container, with no
   * animations.
   */
  public TextSearchInventoryFragment navigateToTextSearchInventoryFragment(AppCompatActivity activity, String query) {
    return navigateToTextSearchInventoryFragment(activity, query, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null);
  }

  /**
   * Has no middle overload. To pick a mode, call this full form and pass null for containerID to
   * keep the default container.
   */
  public TextSearchInventoryFragment navigateToTextSearchInventoryFragment(AppCompatActivity activity,
      String query,
      NavigationHelperBase.NavigationMode mode, Integer containerID, Integer enterAnimation, Integer exitAnimation) {
    TextSearchInventoryFragment fragment = TextSearchInventoryFragment.newInstance(query);
    switch (mode) {
      case Replace:
        FragmentHelper.getInstance().replaceFragment(activity, containerID == null ? R.id.fragment_container : containerID, fragment, "TextSearchBaseFragment", enterAnimation, exitAnimation);
        break;
      case Add:
        FragmentHelper.getInstance().addFragment(activity, containerID == null ? R.id.fragment_container : containerID, fragment, "TextSearchBaseFragment", enterAnimation, exitAnimation);
        break;
      case Dialog:
        // The dialog tag is TextSearchFragment, the same tag the plain and wish-list search
        // screens use in dialog mode.
        DialogHelper.showDialogFragment(activity, fragment, "TextSearchFragment");
        break;
      default:
        throw new RuntimeException("Unkown navigate type");
    }
    return fragment;
  }

  /**
   * Opens the inventory scan screen for a query with the Replace defaults.
   */
  public ScanOnInventoryFragment navigateToScanOnInventoryFragment(AppCompatActivity activity, String query) {
    return  navigateToScanOnInventoryFragment(activity, query, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null);
  }

  /**
   * Every mode uses the tag ScanOnInventoryFragment, including Dialog.
   */
  public ScanOnInventoryFragment navigateToScanOnInventoryFragment(AppCompatActivity activity, String query,
      NavigationHelperBase.NavigationMode mode, Integer containerID, Integer enterAnimation, Integer exitAnimation) {
    ScanOnInventoryFragment fragment = ScanOnInventoryFragment.newInstance(query);
    switch (mode) {
      case Replace:
        // A null containerID again falls back to fragment_container. The animations are passed on
        // as given, and null means none.
        FragmentHelper.getInstance().replaceFragment(activity, containerID == null ? R.id.fragment_container : containerID, fragment, "ScanOnInventoryFragment", enterAnimation, exitAnimation);
        break;
      case Add:
        FragmentHelper.getInstance().addFragment(activity, containerID == null ? R.id.fragment_container : containerID, fragment, "ScanOnInventoryFragment", enterAnimation, exitAnimation);
        break;
      case Dialog:
        DialogHelper.showDialogFragment(activity, fragment, "ScanOnInventoryFragment");
        break;
      default:
        throw new RuntimeException("Unkown navigate type");
    }
    return fragment;
  }

  /**
   * Passes the query and folder name on to the deck scan screen, with Replace defaults.
   */
  public ScanOnDeckFragment navigateToScanOnDeckFragment(AppCompatActivity activity, String query, String folderName) {
    return  navigateToScanOnDeckFragment(activity, query, folderName, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null);
  }

  /**
   * The query and folder name come first and the navigation settings last, which is the same order
   * as the deck text search.
   */
  public ScanOnDeckFragment navigateToScanOnDeckFragment(AppCompatActivity activity, String query, String folderName,
      NavigationHelperBase.NavigationMode mode, Integer containerID, Integer enterAnimation, Integer exitAnimation) {
    ScanOnDeckFragment fragment = ScanOnDeckFragment.newInstance(query, folderName);
    switch (mode) {
      case Replace:
        FragmentHelper.getInstance().replaceFragment(activity, containerID == null ? R.id.fragment_container : containerID, fragment, "ScanOnDeckFragment", enterAnimation, exitAnimation);
        break;
      case Add:
        FragmentHelper.getInstance().addFragment(activity, containerID == null ? R.id.fragment_container : containerID, fragment, "ScanOnDeckFragment", enterAnimation, exitAnimation);
        break;
      case Dialog:
        DialogHelper.showDialogFragment(activity, fragment, "ScanOnDeckFragment");
        break;
      default:
        throw new RuntimeException("Unkown navigate type");
    }
    return fragment;
  }

  /**
   * The wish-list scan screen needs no data, so only the navigation defaults are filled in.
   */
  public ScanOnWishListFragment navigateToScanOnWishListFragment(AppCompatActivity activity) {
    return navigateToScanOnWishListFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null);
  }

  /**
   * The tag ScanOnWishListFragment is used in all three modes.
   */
  public ScanOnWishListFragment navigateToScanOnWishListFragment(AppCompatActivity activity,
      NavigationHelperBase.NavigationMode mode, Integer containerID, Integer enterAnimation, Integer exitAnimation) {
    ScanOnWishListFragment fragment = ScanOnWishListFragment.newInstance();
    switch (mode) {
      case Replace:
        FragmentHelper.getInstance().replaceFragment(activity, containerID == null ? R.id.fragment_container : containerID, fragment, "ScanOnWishListFragment", enterAnimation, exitAnimation);
        break;
      case Add:
        FragmentHelper.getInstance().addFragment(activity, containerID == null ? R.id.fragment_container : containerID, fragment, "ScanOnWishListFragment", enterAnimation, exitAnimation);
        break;
      case Dialog:
        DialogHelper.showDialogFragment(activity, fragment, "ScanOnWishListFragment");
        break;
      default:
        throw new RuntimeException("Unkown navigate type");
    }
    return fragment;
  }

  /**
   * The wish-list text search takes no arguments beyond the activity, and the defaults are Replace
   * into fragment_container.
   */
  public TextSearchWishListFragment navigateToTextSearchWishListFragment(AppCompatActivity activity) {
    return navigateToTextSearchWishListFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null);
  }

  /**
   * This screen also shares the TextSearchBaseFragment tag in Replace and Add, and the
   * TextSearchFragment tag in Dialog.
   */
  public TextSearchWishListFragment navigateToTextSearchWishListFragment(AppCompatActivity activity,
      NavigationHelperBase.NavigationMode mode, Integer containerID, Integer enterAnimation, Integer exitAnimation) {
    TextSearchWishListFragment fragment = TextSearchWishListFragment.newInstance();
    switch (mode) {
      case Replace:
        // Replacing with the shared tag means a later findFragmentByTag-style lookup cannot tell
        // this screen apart from the other text searches.
        FragmentHelper.getInstance().replaceFragment(activity, containerID == null ? R.id.fragment_container : containerID, fragment, "TextSearchBaseFragment", enterAnimation, exitAnimation);
        break;
      case Add:
        FragmentHelper.getInstance().addFragment(activity, containerID == null ? R.id.fragment_container : containerID, fragment, "TextSearchBaseFragment", enterAnimation, exitAnimation);
        break;
      case Dialog:
        DialogHelper.showDialogFragment(activity, fragment, "TextSearchFragment");
        break;
      default:
        throw new RuntimeException("Unkown navigate type");
    }
    return fragment;
  }

  /**
   * The alert-card search takes no data and opens with the Replace defaults.
   */
  public TextSearchAlertCardFragment navigateToTextSearchAlertCardFragment(AppCompatActivity activity) {
    return navigateToTextSearchAlertCardFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null);
  }

  /**
   * Unlike the other searches, this one uses its own tag, TextSearchAlertFragment, in every mode.
   */
  public TextSearchAlertCardFragment navigateToTextSearchAlertCardFragment(AppCompatActivity activity,
      NavigationHelperBase.NavigationMode mode, Integer containerID, Integer enterAnimation, Integer exitAnimation) {
    TextSearchAlertCardFragment fragment = TextSearchAlertCardFragment.newInstance();
    switch (mode) {
      case Replace:
        // The tag text is TextSearchAlertFragment, which does not match the class name
        // TextSearchAlertCardFragment. Code that looks this fragment up must use the tag string.
        FragmentHelper.getInstance().replaceFragment(activity, containerID == null ? R.id.fragment_container : containerID, fragment, "TextSearchAlertFragment", enterAnimation, exitAnimation);
        break;
      case Add:
        FragmentHelper.getInstance().addFragment(activity, containerID == null ? R.id.fragment_container : containerID, fragment, "TextSearchAlertFragment", enterAnimation, exitAnimation);
        break;
      case Dialog:
        DialogHelper.showDialogFragment(activity, fragment, "TextSearchAlertFragment");
        break;
      default:
        throw new RuntimeException("Unkown navigate type");
    }
    return fragment;
  }

  /**
   * Opens the alert-card scan screen with no data, in Replace mode.
   */
  public ScanOnAlertCardFragment navigateToScanOnAlertCardFragment(AppCompatActivity activity) {
    return navigateToScanOnAlertCardFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null);
  }

  /**
   * The tag ScanOnAlertCardFragment matches the class name and is used in all three modes.
   */
  public ScanOnAlertCardFragment navigateToScanOnAlertCardFragment(AppCompatActivity activity,
      NavigationHelperBase.NavigationMode mode, Integer containerID, Integer enterAnimation, Integer exitAnimation) {
    ScanOnAlertCardFragment fragment = ScanOnAlertCardFragment.newInstance();
    switch (mode) {
      case Replace:
        FragmentHelper.getInstance().replaceFragment(activity, containerID == null ? R.id.fragment_container : containerID, fragment, "ScanOnAlertCardFragment", enterAnimation, exitAnimation);
        break;
      case Add:
        FragmentHelper.getInstance().addFragment(activity, containerID == null ? R.id.fragment_container : containerID, fragment, "ScanOnAlertCardFragment", enterAnimation, exitAnimation);
        break;
      case Dialog:
        DialogHelper.showDialogFragment(activity, fragment, "ScanOnAlertCardFragment");
        break;
      default:
        throw new RuntimeException("Unkown navigate type");
    }
    return fragment;
  }

  /**
   * The cover-image search takes a query and a deck id. The defaults are Replace,
   * fragment_container and no animations.
   */
  public TextSearchImageCoverFragment navigateToTextSearchImageCoverFragment(AppCompatActivity activity, String query, String deckId) {
    return navigateToTextSearchImageCoverFragment(activity, query, deckId, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null);
  }

  /**
   * The mode comes before the data here, but it is passed on in the data-first order that the full
   * overload expects.
   */
  public TextSearchImageCoverFragment navigateToTextSearchImageCoverFragment(AppCompatActivity activity,
      NavigationHelperBase.NavigationMode mode, String query, String deckId) {
    return navigateToTextSearchImageCoverFragment(activity, query, deckId, mode, R.id.fragment_container, null, null);
  }

  /**
   * Replace and Add reuse the TextSearchBaseFragment tag.
   */
  public TextSearchImageCoverFragment navigateToTextSearchImageCoverFragment(AppCompatActivity activity,
      String query, String deckId, NavigationHelperBase.NavigationMode mode, Integer containerID, Integer enterAnimation, Integer exitAnimation) {
    TextSearchImageCoverFragment fragment = TextSearchImageCoverFragment.newInstance(query, deckId);
    switch (mode) {
      case Replace:
        FragmentHelper.getInstance().replaceFragment(activity, containerID == null ? R.id.fragment_container : containerID, fragment, "TextSearchBaseFragment", enterAnimation, exitAnimation);
        break;
      case Add:
        FragmentHelper.getInstance().addFragment(activity, containerID == null ? R.id.fragment_container : containerID, fragment, "TextSearchBaseFragment", enterAnimation, exitAnimation);
        break;
      case Dialog:
        // Dialog mode uses the TextSearchDeckFragment tag, the same as the deck search dialog, so
        // the two share a dialog tag.
        DialogHelper.showDialogFragment(activity, fragment, "TextSearchDeckFragment");
        break;
      default:
        throw new RuntimeException("Unkown navigate type");
    }
    return fragment;
  }

  /**
   * Opens the card editor for a folder card model and a query, in Replace mode.
   */
  public EditCardFragment navigateEditFolderCardFragment(AppCompatActivity activity, FolderCardLayoutModel model, String query) {
    return navigateEditFolderCardFragment(activity, model, query, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null);
  }

  /**
   * The model and query come first. There is no mode-only overload, so callers pass null container
   * and animations to this form to keep the defaults.
   */
  public EditCardFragment navigateEditFolderCardFragment(AppCompatActivity activity,
      FolderCardLayoutModel model,
      String query,
      NavigationHelperBase.NavigationMode mode, Integer containerID, Integer enterAnimation, Integer exitAnimation) {
    // The model is passed as given to EditCardFragment.newInstance, and no copy is made here.
    EditCardFragment fragment = EditCardFragment.newInstance(model, query);
    switch (mode) {
      case Replace:
        FragmentHelper.getInstance().replaceFragment(activity, containerID == null ? R.id.fragment_container : containerID, fragment, "EditCardFragment", enterAnimation, exitAnimation);
        break;
      case Add:
        FragmentHelper.getInstance().addFragment(activity, containerID == null ? R.id.fragment_container : containerID, fragment, "EditCardFragment", enterAnimation, exitAnimation);
        break;
      case Dialog:
        DialogHelper.showDialogFragment(activity, fragment, "EditCardFragment");
        break;
      default:
        throw new RuntimeException("Unkown navigate type");
    }
    return fragment;
  }

  /**
   * Opens the add-to-wish-list screen for a card id with the Replace defaults.
   */
  public AddWishListCardFragment navigateAddWishListCardFragment(AppCompatActivity activity, long cardId) {
    return navigateAddWishListCardFragment(activity, cardId, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null);
  }

  /**
   * In this overload the mode comes before cardId, while the full form takes cardId first. The two
   * orders are not interchangeable.
   */
  public AddWishListCardFragment navigateAddWishListCardFragment(AppCompatActivity activity,
      NavigationHelperBase.NavigationMode mode, long cardId) {
    return navigateAddWishListCardFragment(activity, cardId, mode, R.id.fragment_container, null, null);
  }

  /**
   * The tag AddWishListCardFragment is used in all three modes.
   */
  public AddWishListCardFragment navigateAddWishListCardFragment(AppCompatActivity activity,
      long cardId,
      NavigationHelperBase.NavigationMode mode, Integer containerID, Integer enterAnimation, Integer exitAnimation) {
    AddWishListCardFragment fragment = AddWishListCardFragment.newInstance(cardId);
    switch (mode) {
      case Replace:
        FragmentHelper.getInstance().replaceFragment(activity, containerID == null ? R.id.fragment_container : containerID, fragment, "AddWishListCardFragment", enterAnimation, exitAnimation);
        break;
      case Add:
        FragmentHelper.getInstance().addFragment(activity, containerID == null ? R.id.fragment_container : containerID, fragment, "AddWishListCardFragment", enterAnimation, exitAnimation);
        break;
      case Dialog:
        DialogHelper.showDialogFragment(activity, fragment, "AddWishListCardFragment");
        break;
      default:
        throw new RuntimeException("Unkown navigate type");
    }
    return fragment;
  }

  /**
   * Accepts any FragmentActivity, unlike the other screens, and defaults to Replace into
   * fragment_container.
   */
  public FolderListAddToTradeFragment navigateToFolderListAddToTradeFragment(FragmentActivity activity, FolderLayoutModel folderLayoutModel) {
    return navigateToFolderListAddToTradeFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null, folderLayoutModel);
  }

  /**
   * Keeps the default container and animations and takes only the mode and the folder model.
   */
  public FolderListAddToTradeFragment navigateToFolderListAddToTradeFragment(FragmentActivity activity, NavigationHelperBase.NavigationMode mode,
      FolderLayoutModel folderLayoutModel) {
    return navigateToFolderListAddToTradeFragment(activity, mode, R.id.fragment_container, null, null, folderLayoutModel);
  }

  /**
   * FolderListAddToTradeFragment.newInstance receives only the folder model. The activity's type
   * matters later, when the mode is handled.
   */
  public FolderListAddToTradeFragment navigateToFolderListAddToTradeFragment(FragmentActivity activity,
      NavigationHelperBase.NavigationMode mode, Integer containerID, Integer enterAnimation, Integer exitAnimation, FolderLayoutModel folderLayoutModel) {
    FolderListAddToTradeFragment fragment = FolderListAddToTradeFragment.newInstance(folderLayoutModel);
    switch (mode) {
      case Replace:
        // Replace and Add cast the activity to AppCompatActivity, so passing a FragmentActivity
        // that is not one throws ClassCastException in these two modes.
        FragmentHelper.getInstance().replaceFragment((AppCompatActivity) activity, containerID == null ? R.id.fragment_container : containerID, fragment, "FolderListFragment", enterAnimation, exitAnimation);
        break;
      case Add:
        FragmentHelper.getInstance().addFragment((AppCompatActivity) activity, containerID == null ? R.id.fragment_container : containerID, fragment, "FolderListFragment", enterAnimation, exitAnimation);
        break;
      case Dialog:
        // Dialog passes the FragmentActivity without a cast, so this mode works for any
        // FragmentActivity.
        DialogHelper.showDialogFragment(activity, fragment, "FolderListFragment");
        break;
      default:
        throw new RuntimeException("Unkown navigate type");
    }

    return fragment;
  }

  /**
   * Opens the alert editor for an alert card model in Replace mode, in the main container.
   */
  public EditAlertCardFragment navigateToEditAlertCardFragment(AppCompatActivity activity, AlertCardLayoutModel model) {
    return navigateToEditAlertCardFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null, model);
  }

  /**
   * The mode comes before the model, matching the full overload, where the navigation settings
   * come before the model.
   */
  public EditAlertCardFragment navigateToEditAlertCardFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode mode,
      AlertCardLayoutModel model) {
    return navigateToEditAlertCardFragment(activity, mode, R.id.fragment_container, null, null, model);
  }

  /**
   * Builds the editor from the model alone. It follows the same Replace, Add or Dialog dispatch as
   * every other screen.
   */
  public EditAlertCardFragment navigateToEditAlertCardFragment(AppCompatActivity activity,
      NavigationHelperBase.NavigationMode mode, Integer containerID, Integer enterAnimation, Integer exitAnimation, AlertCardLayoutModel model) {
    EditAlertCardFragment fragment = EditAlertCardFragment.newInstance(model);
    switch (mode) {
      case Replace:
        // The tag EditAlertCardFragment is used for all three modes, and a null containerID falls
        // back to fragment_container.
        FragmentHelper.getInstance().replaceFragment(activity, containerID == null ? R.id.fragment_container : containerID, fragment, "EditAlertCardFragment", enterAnimation, exitAnimation);
        break;
      case Add:
        FragmentHelper.getInstance().addFragment(activity, containerID == null ? R.id.fragment_container : containerID, fragment, "EditAlertCardFragment", enterAnimation, exitAnimation);
        break;
      case Dialog:
        DialogHelper.showDialogFragment(activity, fragment, "EditAlertCardFragment");
        break;
      default:
        throw new RuntimeException("Unkown navigate type");
    }
    return fragment;
  }

  // endregion
}
