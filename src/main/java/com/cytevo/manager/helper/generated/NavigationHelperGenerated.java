/*
 * Opens the app's screens by building a fragment through its static newInstance factory and then
 * placing it in an AppCompatActivity in the way a NavigationHelperBase.NavigationMode value
 * selects. For Replace and Add the fragment goes to the FragmentHelper singleton with a container
 * id, a tag string and two optional animation ids; for Dialog it goes to
 * DialogHelper.showDialogFragment with the same tag. Every screen has three overloads: the
 * shortest fixes Replace mode, the second lets the caller pick the mode, and both funnel into a
 * full form that also takes a container id and animation ids. Screen-specific arguments such as
 * card ids, layout models or a listener are passed through unchanged to newInstance. Every full
 * overload returns the fragment instance it handed over, so callers can keep working with the new
 * screen.
 */
package com.cytevo.manager.helper.generated;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.cytevo.appbase.helper.DialogHelper;
import com.cytevo.appbase.helper.FragmentHelper;
import com.cytevo.appbase.helper.NavigationHelperBase;
import com.cytevo.manager.R;
import com.cytevo.manager.business.model.DeckLayoutModel;
import com.cytevo.manager.business.model.FolderLayoutModel;
import com.cytevo.manager.listener.AdvancedSearchListener;
import com.cytevo.manager.ui.fragment.AboutFragment;
import com.cytevo.manager.ui.fragment.ActivityFragment;
import com.cytevo.manager.ui.fragment.AddAlertCardFragment;
import com.cytevo.manager.ui.fragment.AddCardFragment;
import com.cytevo.manager.ui.fragment.AddSoldCardFragment;
import com.cytevo.manager.ui.fragment.AdvSearchCardDetailsFragment;
import com.cytevo.manager.ui.fragment.AdvSearchCardExpansionFragment;
import com.cytevo.manager.ui.fragment.AdvSearchLegalityFragment;
import com.cytevo.manager.ui.fragment.AdvSearchManaFragment;
import com.cytevo.manager.ui.fragment.AdvSearchTextFragment;
import com.cytevo.manager.ui.fragment.AdvSearchTypeFragment;
import com.cytevo.manager.ui.fragment.AdvancedSearchFragment;
import com.cytevo.manager.ui.fragment.AlertListFragment;
import com.cytevo.manager.ui.fragment.AppLanguageFragment;
import com.cytevo.manager.ui.fragment.CardDetailFragment;
import com.cytevo.manager.ui.fragment.CardDetailHolderFragment;
import com.cytevo.manager.ui.fragment.CardDetailInventoryFragment;
import com.cytevo.manager.ui.fragment.CardDetailPricesFragment;
import com.cytevo.manager.ui.fragment.CardGraphFragment;
import com.cytevo.manager.ui.fragment.CardImageFragment;
import com.cytevo.manager.ui.fragment.CardsLanguageFragment;
import com.cytevo.manager.ui.fragment.CoverCardChooserFragment;
import com.cytevo.manager.ui.fragment.DRAcceptTermsFragment;
import com.cytevo.manager.ui.fragment.DRHistoryFragment;
import com.cytevo.manager.ui.fragment.DRHomeFragment;
import com.cytevo.manager.ui.fragment.DRHomeHolderFragment;
import com.cytevo.manager.ui.fragment.DRLandingPageFragment;
import com.cytevo.manager.ui.fragment.DRLeaveFragment;
import com.cytevo.manager.ui.fragment.DRRewardsFragment;
import com.cytevo.manager.ui.fragment.DSLairFragment;
import com.cytevo.manager.ui.fragment.DSLairTabFragment;
import com.cytevo.manager.ui.fragment.DashboardDeckFragment;
import com.cytevo.manager.ui.fragment.DashboardFolderFragment;
import com.cytevo.manager.ui.fragment.DashboardHolderFragment;
import com.cytevo.manager.ui.fragment.DeckFragment;
import com.cytevo.manager.ui.fragment.DeckHolderFragment;
import com.cytevo.manager.ui.fragment.DeckListFragment;
import com.cytevo.manager.ui.fragment.EditDeckFragment;
import com.cytevo.manager.ui.fragment.EditFolderFragment;
import com.cytevo.manager.ui.fragment.ExtraDeckFragment;
import com.cytevo.manager.ui.fragment.FiltersFragment;
import com.cytevo.manager.ui.fragment.FolderListFragment;
import com.cytevo.manager.ui.fragment.HelpAndSupportFragment;
import com.cytevo.manager.ui.fragment.InventoryFragment;
import com.cytevo.manager.ui.fragment.ListsFragment;
import com.cytevo.manager.ui.fragment.LoginFragment;
import com.cytevo.manager.ui.fragment.MarketplacesFragment;
import com.cytevo.manager.ui.fragment.MoreFragment;
import com.cytevo.manager.ui.fragment.MoversFragment;
import com.cytevo.manager.ui.fragment.MoversHolderFragment;
import com.cytevo.manager.ui.fragment.NotificationFragment;
import com.cytevo.manager.ui.fragment.OnboardingScanFragment;
import com.cytevo.manager.ui.fragment.OtherAppsFragment;
import com.cytevo.manager.ui.fragment.PermissionsFragment;
import com.cytevo.manager.ui.fragment.PreSubscriptionFragment;
import com.cytevo.manager.ui.fragment.ProfileFragment;
import com.cytevo.manager.ui.fragment.ScanFragment;
import com.cytevo.manager.ui.fragment.SettingsFragment;
import com.cytevo.manager.ui.fragment.SideboardFragment;
import com.cytevo.manager.ui.fragment.SoldListFragment;
import com.cytevo.manager.ui.fragment.SpoilersFragment;
import com.cytevo.manager.ui.fragment.SubscriptionFragment;
import com.cytevo.manager.ui.fragment.TextSearchBaseFragment;
import com.cytevo.manager.ui.fragment.TradeHelperFragment;
import com.cytevo.manager.ui.fragment.TradeListFragment;
import com.cytevo.manager.ui.fragment.WishListFragment;

/**
 * Abstract, so callers use it through a subclass; it extends NavigationHelperBase, whose nested
 * NavigationMode enum drives the switch in every full overload. The class holds no instance
 * fields, so one instance can serve any number of navigations without calls affecting each other.
 */
public abstract class NavigationHelperGenerated extends NavigationHelperBase {
    private static final String TAG = "NavigationHelperGenerated";

    /* <editor-fold desc="OnboardingScanFragment">*/
    public OnboardingScanFragment navigateToOnboardingScanFragment(AppCompatActivity activity) {
        // Shortest entry point: fixes the mode to Replace, the container to
        // R.id.fragment_container and both animation ids to null, then defers to the full
        // overload, so the onboarding scan screen takes over the main container with no custom
        // transition ids.
        return this.navigateToOnboardingScanFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null);
    }

    /**
     * Lets the caller pick Replace, Add or Dialog while keeping the default container and null
     * animation ids; a null mode is not checked here and fails only when the full overload
     * switches on it.
     */
    public OnboardingScanFragment navigateToOnboardingScanFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType) {
        return this.navigateToOnboardingScanFragment(activity, navigationType, R.id.fragment_container, null, null);
    }

    /**
     * Full form that both shorter overloads funnel into. It creates the fragment first, then
     * places it according to navigationType, and returns the very instance it placed so the caller
     * can keep a reference to it, for example to call methods on it after navigation.
     */
    public OnboardingScanFragment navigateToOnboardingScanFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId) {
        // Created before the switch, so the factory runs even when the mode later turns out to be
        // unhandled and the method throws; that instance is then simply dropped.
        OnboardingScanFragment fragment = OnboardingScanFragment.newInstance();
        // In Java, switching on a null enum reference throws NullPointerException before any case
        // is tried, so the default branch below is reached only by non-null NavigationMode values
        // other than the three cases listed.
        switch(navigationType) {
            case Replace:
                // A null containerId falls back to R.id.fragment_container, while any non-null id
                // is used as given; the animation ids are passed on exactly as received, nulls
                // included, for FragmentHelper to interpret.
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "OnboardingScanFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                // Receives the same container, tag and animation ids as the Replace branch; only
                // the FragmentHelper method differs, so changing the mode from Replace to Add
                // changes nothing else about the call.
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "OnboardingScanFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Dialog mode ignores containerId and both animation ids. Casting through Object
                // lets this compile whatever the fragment's declared superclass is; at run time
                // the cast throws ClassCastException unless the fragment really is a
                // DialogFragment.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "OnboardingScanFragment");
                break;
            default:
                // Thrown before anything is shown; the message is the same fixed text in every
                // full overload, so it does not say which screen or which mode was requested.
                throw new RuntimeException("Unkown navigate type");
        }

        // Returned right after placement was requested; this method does not wait for or check
        // what FragmentHelper or DialogHelper did with it.
        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="ScanFragment">*/
    public ScanFragment navigateToScanFragment(AppCompatActivity activity) {
        // Replace mode in R.id.fragment_container with null animation ids, so the scan screen
        // takes the place of whatever that container currently holds.
        return this.navigateToScanFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null);
    }

    /**
     * Passes R.id.fragment_container explicitly, so on this path the null fallback for containerId
     * in the full overload never comes into play.
     */
    public ScanFragment navigateToScanFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType) {
        return this.navigateToScanFragment(activity, navigationType, R.id.fragment_container, null, null);
    }

    /**
     * Builds a ScanFragment with no arguments, hands it to one of two helpers depending on the
     * mode, and returns that same instance.
     */
    public ScanFragment navigateToScanFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId) {
        ScanFragment fragment = ScanFragment.newInstance();
        switch(navigationType) {
            case Replace:
                // The tag "ScanFragment" equals the class name and is the same in all three
                // branches, so one tag finds the screen whichever mode placed it.
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "ScanFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                // Add mode passes the same container fallback and animation ids as Replace; only
                // the helper call differs.
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "ScanFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Shown as a dialog under the same tag; this works only if ScanFragment extends
                // DialogFragment, otherwise the cast throws ClassCastException before DialogHelper
                // is called.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "ScanFragment");
                break;
            default:
                // Only non-null NavigationMode values outside Replace, Add and Dialog get here;
                // null fails earlier at the switch.
                throw new RuntimeException("Unkown navigate type");
        }

        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="TextSearchBaseFragment">*/
    public TextSearchBaseFragment navigateToTextSearchBaseFragment(AppCompatActivity activity) {
        // Replace mode, default container, no animation ids: the text search screen replaces the
        // main container's content.
        return this.navigateToTextSearchBaseFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null);
    }

    /**
     * Mode-selecting overload; container and animation defaults are the same as in the shortest
     * form.
     */
    public TextSearchBaseFragment navigateToTextSearchBaseFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType) {
        return this.navigateToTextSearchBaseFragment(activity, navigationType, R.id.fragment_container, null, null);
    }

    /**
     * Same placement logic as the other full overloads, applied to a TextSearchBaseFragment that
     * newInstance creates without arguments.
     */
    public TextSearchBaseFragment navigateToTextSearchBaseFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId) {
        TextSearchBaseFragment fragment = TextSearchBaseFragment.newInstance();
        switch(navigationType) {
            case Replace:
                // Worked case: containerId null, startAnimationId null, endAnimationId null gives
                // replaceFragment(activity, R.id.fragment_container, fragment,
                // "TextSearchBaseFragment", null, null).
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "TextSearchBaseFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                // With the same inputs as the Replace example, the Add call gets identical
                // arguments, so only the FragmentHelper method changes.
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "TextSearchBaseFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Container and animation ids are not used in this branch, even if the caller
                // supplied them.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "TextSearchBaseFragment");
                break;
            default:
                throw new RuntimeException("Unkown navigate type");
        }

        // The caller gets back the newly built instance, not any instance that may already sit in
        // the container under the same tag.
        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="FiltersFragment">*/
    public FiltersFragment navigateToFiltersFragment(AppCompatActivity activity) {
        // Default navigation to the filters screen: Replace into R.id.fragment_container with null
        // animation ids.
        return this.navigateToFiltersFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null);
    }

    /**
     * The caller decides the mode; everything else stays at its default.
     */
    public FiltersFragment navigateToFiltersFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType) {
        return this.navigateToFiltersFragment(activity, navigationType, R.id.fragment_container, null, null);
    }

    /**
     * Creates a FiltersFragment and places it by mode; a caller passing a custom container id here
     * bypasses the default container used by the two shorter overloads.
     */
    public FiltersFragment navigateToFiltersFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId) {
        FiltersFragment fragment = FiltersFragment.newInstance();
        switch(navigationType) {
            case Replace:
                // Example: containerId set to some other layout id X gives
                // replaceFragment(activity, X, fragment, "FiltersFragment", start, end); only a
                // null containerId is swapped for R.id.fragment_container.
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "FiltersFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "FiltersFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // The tag is the same as in the Replace and Add branches, so code looking up
                // "FiltersFragment" need not know which mode was used.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "FiltersFragment");
                break;
            default:
                // Unhandled mode values end here after the fragment was already created.
                throw new RuntimeException("Unkown navigate type");
        }

        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="CardDetailHolderFragment">*/
    public CardDetailHolderFragment navigateToCardDetailHolderFragment(AppCompatActivity activity, Long cardId, String scanCardId) {
        // Forwards both screen arguments after the placement defaults; in the full overload the
        // screen arguments always come last, after mode, container and animation ids.
        return this.navigateToCardDetailHolderFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null, cardId, scanCardId);
    }

    /**
     * Mode-only variant; cardId and scanCardId go through untouched.
     */
    public CardDetailHolderFragment navigateToCardDetailHolderFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Long cardId, String scanCardId) {
        return this.navigateToCardDetailHolderFragment(activity, navigationType, R.id.fragment_container, null, null, cardId, scanCardId);
    }

    /**
     * cardId is a boxed Long here, unlike the primitive long used by the other card screens, so a
     * null card id reaches newInstance instead of failing at the call site.
     */
    public CardDetailHolderFragment navigateToCardDetailHolderFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId, Long cardId, String scanCardId) {
        // Both arguments go to the factory exactly as received, nulls included; this method does
        // no checking on them.
        CardDetailHolderFragment fragment = CardDetailHolderFragment.newInstance(cardId, scanCardId);
        switch(navigationType) {
            case Replace:
                // The tag "CardDetailHolderFragment" identifies this screen whatever card it
                // shows, so two card detail holders placed one after another share one tag.
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "CardDetailHolderFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "CardDetailHolderFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Dialog mode requires CardDetailHolderFragment to be a DialogFragment at run
                // time; the card arguments are already inside the fragment at this point.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "CardDetailHolderFragment");
                break;
            default:
                throw new RuntimeException("Unkown navigate type");
        }

        // Returned so the caller can reach the holder that was built for this card.
        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="CardDetailFragment">*/
    public CardDetailFragment navigateToCardDetailFragment(AppCompatActivity activity, long cardId) {
        // cardId is a primitive long, so a caller holding a null Long gets a NullPointerException
        // from unboxing before this method runs.
        return this.navigateToCardDetailFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null, cardId);
    }

    /**
     * Mode-only variant; the long cardId is passed through unchanged.
     */
    public CardDetailFragment navigateToCardDetailFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, long cardId) {
        return this.navigateToCardDetailFragment(activity, navigationType, R.id.fragment_container, null, null, cardId);
    }

    /**
     * Full form for the card detail screen; the card id comes last, after the three placement
     * arguments.
     */
    public CardDetailFragment navigateToCardDetailFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId, long cardId) {
        // The id is passed by value to the factory; for example cardId 42 becomes
        // CardDetailFragment.newInstance(42).
        CardDetailFragment fragment = CardDetailFragment.newInstance(cardId);
        switch(navigationType) {
            case Replace:
                // Container fallback and animation ids behave as in every other Replace branch;
                // only the fragment and its tag differ.
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "CardDetailFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "CardDetailFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Placement as a dialog; same tag as the other branches.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "CardDetailFragment");
                break;
            default:
                throw new RuntimeException("Unkown navigate type");
        }

        // Returns the fragment built for the given card id.
        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="CardDetailPricesFragment">*/
    public CardDetailPricesFragment navigateToCardDetailPricesFragment(AppCompatActivity activity, long cardId) {
        // Defaults applied before the card id: Replace, R.id.fragment_container, null, null.
        return this.navigateToCardDetailPricesFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null, cardId);
    }

    /**
     * The caller chooses the mode; the prices screen still lands in the default container for
     * Replace and Add.
     */
    public CardDetailPricesFragment navigateToCardDetailPricesFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, long cardId) {
        return this.navigateToCardDetailPricesFragment(activity, navigationType, R.id.fragment_container, null, null, cardId);
    }

    /**
     * Builds the prices screen for one card and places it according to the mode.
     */
    public CardDetailPricesFragment navigateToCardDetailPricesFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId, long cardId) {
        // Only the card id configures the fragment; nothing about placement is passed to the
        // factory.
        CardDetailPricesFragment fragment = CardDetailPricesFragment.newInstance(cardId);
        switch(navigationType) {
            case Replace:
                // "CardDetailPricesFragment" is the lookup tag for this screen in every mode.
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "CardDetailPricesFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "CardDetailPricesFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Requires a DialogFragment at run time; the container id and animation ids have
                // no effect here.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "CardDetailPricesFragment");
                break;
            default:
                throw new RuntimeException("Unkown navigate type");
        }

        // The same instance that was placed is handed back.
        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="CardDetailInventoryFragment">*/
    public CardDetailInventoryFragment navigateToCardDetailInventoryFragment(AppCompatActivity activity, long cardId) {
        // Replace mode with defaults, then the card id.
        return this.navigateToCardDetailInventoryFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null, cardId);
    }

    /**
     * Mode-only overload for the card inventory screen.
     */
    public CardDetailInventoryFragment navigateToCardDetailInventoryFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, long cardId) {
        return this.navigateToCardDetailInventoryFragment(activity, navigationType, R.id.fragment_container, null, null, cardId);
    }

    /**
     * Same flow as the prices screen above, but for CardDetailInventoryFragment with its own tag.
     */
    public CardDetailInventoryFragment navigateToCardDetailInventoryFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId, long cardId) {
        // A long id such as 7 becomes newInstance(7); no lookup or validation of the id happens
        // here.
        CardDetailInventoryFragment fragment = CardDetailInventoryFragment.newInstance(cardId);
        switch(navigationType) {
            case Replace:
                // A null containerId resolves to R.id.fragment_container; a non-null one is used
                // as is.
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "CardDetailInventoryFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                // Add mode uses the identical argument list with addFragment.
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "CardDetailInventoryFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Dialog branch; as elsewhere, the cast fails at run time if the fragment is not a
                // DialogFragment.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "CardDetailInventoryFragment");
                break;
            default:
                // Fixed message, thrown only for unhandled non-null modes.
                throw new RuntimeException("Unkown navigate type");
        }

        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="CardGraphFragment">*/
    public CardGraphFragment navigateToCardGraphFragment(AppCompatActivity activity) {
        // Replace mode, default container, null animations for the card graph screen, which takes
        // no arguments.
        return this.navigateToCardGraphFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null);
    }

    /**
     * The mode is the only choice left to the caller.
     */
    public CardGraphFragment navigateToCardGraphFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType) {
        return this.navigateToCardGraphFragment(activity, navigationType, R.id.fragment_container, null, null);
    }

    /**
     * Creates a CardGraphFragment with no arguments, so any data it shows has to reach it by other
     * means than this method.
     */
    public CardGraphFragment navigateToCardGraphFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId) {
        CardGraphFragment fragment = CardGraphFragment.newInstance();
        switch(navigationType) {
            case Replace:
                // Tag "CardGraphFragment" is shared by all three placement modes.
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "CardGraphFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "CardGraphFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Animation ids are ignored when shown as a dialog.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "CardGraphFragment");
                break;
            default:
                throw new RuntimeException("Unkown navigate type");
        }

        // The caller gets the new graph fragment back.
        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="CardImageFragment">*/
    public CardImageFragment navigateToCardImageFragment(AppCompatActivity activity, long cardId) {
        // Defaults for mode, container and animations come before the card id.
        return this.navigateToCardImageFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null, cardId);
    }

    /**
     * Mode-only variant; a null Long cannot be passed for the primitive cardId without an unboxing
     * NullPointerException in the caller.
     */
    public CardImageFragment navigateToCardImageFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, long cardId) {
        return this.navigateToCardImageFragment(activity, navigationType, R.id.fragment_container, null, null, cardId);
    }

    /**
     * Builds the card image screen for one id and places it according to the mode.
     */
    public CardImageFragment navigateToCardImageFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId, long cardId) {
        // The card id is the only input to the factory.
        CardImageFragment fragment = CardImageFragment.newInstance(cardId);
        switch(navigationType) {
            case Replace:
                // Container fallback: null becomes R.id.fragment_container.
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "CardImageFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "CardImageFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Shown as a dialog under the tag "CardImageFragment" when the fragment type
                // allows the cast.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "CardImageFragment");
                break;
            default:
                throw new RuntimeException("Unkown navigate type");
        }

        // Returned whichever branch placed it.
        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="ListsFragment">*/
    public ListsFragment navigateToListsFragment(AppCompatActivity activity) {
        // Replace in the default container with no animation ids.
        return this.navigateToListsFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null);
    }

    /**
     * Lets the caller pick the mode for the lists screen.
     */
    public ListsFragment navigateToListsFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType) {
        return this.navigateToListsFragment(activity, navigationType, R.id.fragment_container, null, null);
    }

    /**
     * Creates an argument-free ListsFragment and places it.
     */
    public ListsFragment navigateToListsFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId) {
        ListsFragment fragment = ListsFragment.newInstance();
        switch(navigationType) {
            case Replace:
                // Replace call with the tag "ListsFragment".
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "ListsFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                // Add call with the identical arguments.
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "ListsFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Dialog call; the container id is unused here.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "ListsFragment");
                break;
            default:
                throw new RuntimeException("Unkown navigate type");
        }

        // The caller keeps the returned instance if it needs to talk to the lists screen.
        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="AddCardFragment">*/
    public AddCardFragment navigateToAddCardFragment(AppCompatActivity activity, long cardId, String scanCardId) {
        // Forwards cardId and scanCardId after the defaults; cardId is a primitive long here,
        // while the card detail holder takes a boxed Long.
        return this.navigateToAddCardFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null, cardId, scanCardId);
    }

    /**
     * Mode-only variant for adding a card.
     */
    public AddCardFragment navigateToAddCardFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, long cardId, String scanCardId) {
        return this.navigateToAddCardFragment(activity, navigationType, R.id.fragment_container, null, null, cardId, scanCardId);
    }

    /**
     * Full form: the card id and scan id follow the placement arguments, in that order.
     */
    public AddCardFragment navigateToAddCardFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId, long cardId, String scanCardId) {
        // Both values go to the factory unchanged; scanCardId may be null, as nothing here checks
        // it.
        AddCardFragment fragment = AddCardFragment.newInstance(cardId, scanCardId);
        switch(navigationType) {
            case Replace:
                // The tag "AddCardFragment" is used for every card, so it does not distinguish
                // which card is being added.
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "AddCardFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "AddCardFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Dialog placement keeps the same tag and the card arguments already set by the
                // factory.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "AddCardFragment");
                break;
            default:
                throw new RuntimeException("Unkown navigate type");
        }

        // Returns the add-card screen that was built for these ids.
        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="CoverCardChooserFragment">*/
    public CoverCardChooserFragment navigateToCoverCardChooserFragment(AppCompatActivity activity, long cardId, String artId, String setCode) {
        // Defaults first, then cardId, artId and setCode in the same order the factory expects.
        return this.navigateToCoverCardChooserFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null, cardId, artId, setCode);
    }

    /**
     * Mode-only variant; the three screen arguments pass straight through.
     */
    public CoverCardChooserFragment navigateToCoverCardChooserFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, long cardId, String artId, String setCode) {
        return this.navigateToCoverCardChooserFragment(activity, navigationType, R.id.fragment_container, null, null, cardId, artId, setCode);
    }

    /**
     * artId and setCode are both Strings, so swapping them at a call site still compiles and
     * reaches the factory in the wrong order; only their position tells them apart.
     */
    public CoverCardChooserFragment navigateToCoverCardChooserFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId, long cardId, String artId, String setCode) {
        // Arguments are passed in declaration order: for cardId 3, artId a and setCode s the call
        // is newInstance(3, a, s).
        CoverCardChooserFragment fragment = CoverCardChooserFragment.newInstance(cardId, artId, setCode);
        switch(navigationType) {
            case Replace:
                // Tag "CoverCardChooserFragment" for all modes.
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "CoverCardChooserFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "CoverCardChooserFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Dialog branch; container and animations are not used.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "CoverCardChooserFragment");
                break;
            default:
                throw new RuntimeException("Unkown navigate type");
        }

        // Returns the chooser built for the given card.
        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="InventoryFragment">*/
    public InventoryFragment navigateToInventoryFragment(AppCompatActivity activity) {
        // Replace mode, default container, null animation ids for the inventory screen.
        return this.navigateToInventoryFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null);
    }

    /**
     * Mode-only overload; the container stays R.id.fragment_container.
     */
    public InventoryFragment navigateToInventoryFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType) {
        return this.navigateToInventoryFragment(activity, navigationType, R.id.fragment_container, null, null);
    }

    /**
     * Creates an InventoryFragment without arguments and places it by mode.
     */
    public InventoryFragment navigateToInventoryFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId) {
        InventoryFragment fragment = InventoryFragment.newInstance();
        switch(navigationType) {
            case Replace:
                // "InventoryFragment" is the tag; the card-level inventory screen uses the
                // different tag "CardDetailInventoryFragment", so the two never share a tag.
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "InventoryFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "InventoryFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Dialog placement under the same tag.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "InventoryFragment");
                break;
            default:
                throw new RuntimeException("Unkown navigate type");
        }

        // Returned to the caller.
        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="FolderListFragment">*/
    public FolderListFragment navigateToFolderListFragment(AppCompatActivity activity, FolderLayoutModel model) {
        // Defaults, then the FolderLayoutModel reference.
        return this.navigateToFolderListFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null, model);
    }

    /**
     * Mode-only variant; the model reference is forwarded unchanged.
     */
    public FolderListFragment navigateToFolderListFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, FolderLayoutModel model) {
        return this.navigateToFolderListFragment(activity, navigationType, R.id.fragment_container, null, null, model);
    }

    /**
     * Full form; the folder model comes after the placement arguments.
     */
    public FolderListFragment navigateToFolderListFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId, FolderLayoutModel model) {
        // The caller's model reference is handed to the factory; whatever the fragment does with
        // it is up to FolderListFragment.
        FolderListFragment fragment = FolderListFragment.newInstance(model);
        switch(navigationType) {
            case Replace:
                // Tag "FolderListFragment" regardless of which folder model is shown.
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "FolderListFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "FolderListFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Dialog mode; the model is already in the fragment by this point.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "FolderListFragment");
                break;
            default:
                throw new RuntimeException("Unkown navigate type");
        }

        // The same fragment that received the model is returned.
        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="EditFolderFragment">*/
    public EditFolderFragment navigateToEditFolderFragment(AppCompatActivity activity, FolderLayoutModel model) {
        // Replace mode with defaults for the folder editing screen, followed by the model.
        return this.navigateToEditFolderFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null, model);
    }

    /**
     * Lets the caller choose the mode; the model follows it.
     */
    public EditFolderFragment navigateToEditFolderFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, FolderLayoutModel model) {
        return this.navigateToEditFolderFragment(activity, navigationType, R.id.fragment_container, null, null, model);
    }

    /**
     * Same structure as the folder list above, but it builds an EditFolderFragment under its own
     * tag.
     */
    public EditFolderFragment navigateToEditFolderFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId, FolderLayoutModel model) {
        // The model passed in is the only screen input.
        EditFolderFragment fragment = EditFolderFragment.newInstance(model);
        switch(navigationType) {
            case Replace:
                // Replace with tag "EditFolderFragment"; null containerId means
                // R.id.fragment_container.
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "EditFolderFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "EditFolderFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Dialog branch, subject to the DialogFragment cast at run time.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "EditFolderFragment");
                break;
            default:
                throw new RuntimeException("Unkown navigate type");
        }

        // Returned for the caller's use.
        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="WishListFragment">*/
    public WishListFragment navigateToWishListFragment(AppCompatActivity activity) {
        // Replace in the main container with null animations for the wish list screen.
        return this.navigateToWishListFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null);
    }

    /**
     * Mode-only overload.
     */
    public WishListFragment navigateToWishListFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType) {
        return this.navigateToWishListFragment(activity, navigationType, R.id.fragment_container, null, null);
    }

    /**
     * Argument-free factory call followed by mode-based placement.
     */
    public WishListFragment navigateToWishListFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId) {
        WishListFragment fragment = WishListFragment.newInstance();
        switch(navigationType) {
            case Replace:
                // Tag "WishListFragment" for every mode.
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "WishListFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "WishListFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Container and animation ids have no effect when shown as a dialog.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "WishListFragment");
                break;
            default:
                throw new RuntimeException("Unkown navigate type");
        }

        // Returns the new wish list fragment.
        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="AlertListFragment">*/
    public AlertListFragment navigateToAlertListFragment(AppCompatActivity activity) {
        // Default Replace navigation to the alert list.
        return this.navigateToAlertListFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null);
    }

    /**
     * Caller-chosen mode, default container.
     */
    public AlertListFragment navigateToAlertListFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType) {
        return this.navigateToAlertListFragment(activity, navigationType, R.id.fragment_container, null, null);
    }

    /**
     * Creates an AlertListFragment and places it.
     */
    public AlertListFragment navigateToAlertListFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId) {
        AlertListFragment fragment = AlertListFragment.newInstance();
        switch(navigationType) {
            case Replace:
                // Replace call; a null container id becomes R.id.fragment_container.
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "AlertListFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "AlertListFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Dialog call under the tag "AlertListFragment".
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "AlertListFragment");
                break;
            default:
                throw new RuntimeException("Unkown navigate type");
        }

        // The placed instance is returned.
        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="AddAlertCardFragment">*/
    public AddAlertCardFragment navigateToAddAlertCardFragment(AppCompatActivity activity, long cardId) {
        // Replace mode with defaults, then the card id the alert is for.
        return this.navigateToAddAlertCardFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null, cardId);
    }

    /**
     * Mode-only variant; the primitive long card id is forwarded.
     */
    public AddAlertCardFragment navigateToAddAlertCardFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, long cardId) {
        return this.navigateToAddAlertCardFragment(activity, navigationType, R.id.fragment_container, null, null, cardId);
    }

    /**
     * Full form; the card id is last.
     */
    public AddAlertCardFragment navigateToAddAlertCardFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId, long cardId) {
        // For cardId 9 the factory call is newInstance(9); nothing here checks that the card
        // exists.
        AddAlertCardFragment fragment = AddAlertCardFragment.newInstance(cardId);
        switch(navigationType) {
            case Replace:
                // Tag "AddAlertCardFragment" does not include the card id.
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "AddAlertCardFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "AddAlertCardFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Dialog mode, same tag.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "AddAlertCardFragment");
                break;
            default:
                throw new RuntimeException("Unkown navigate type");
        }

        // Returns the screen built for that card.
        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="SoldListFragment">*/
    public SoldListFragment navigateToSoldListFragment(AppCompatActivity activity) {
        // Replace into R.id.fragment_container with no animations for the sold list.
        return this.navigateToSoldListFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null);
    }

    /**
     * Mode-only overload for the sold list.
     */
    public SoldListFragment navigateToSoldListFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType) {
        return this.navigateToSoldListFragment(activity, navigationType, R.id.fragment_container, null, null);
    }

    /**
     * Creates a SoldListFragment with no arguments and places it.
     */
    public SoldListFragment navigateToSoldListFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId) {
        SoldListFragment fragment = SoldListFragment.newInstance();
        switch(navigationType) {
            case Replace:
                // Tag "SoldListFragment" in every mode.
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "SoldListFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "SoldListFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Dialog placement; the cast requires a DialogFragment at run time.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "SoldListFragment");
                break;
            default:
                throw new RuntimeException("Unkown navigate type");
        }

        // Returned to the caller.
        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="AddSoldCardFragment">*/
    public AddSoldCardFragment navigateToAddSoldCardFragment(AppCompatActivity activity, Integer cardId, String artId, String setCode) {
        // Defaults first, then cardId, artId and setCode.
        return this.navigateToAddSoldCardFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null, cardId, artId, setCode);
    }

    /**
     * cardId is a boxed Integer here, unlike the long ids of the other card screens, so callers
     * holding a long must narrow it first.
     */
    public AddSoldCardFragment navigateToAddSoldCardFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer cardId, String artId, String setCode) {
        return this.navigateToAddSoldCardFragment(activity, navigationType, R.id.fragment_container, null, null, cardId, artId, setCode);
    }

    /**
     * Full form; a null Integer cardId is allowed by the signature and passed on as null.
     */
    public AddSoldCardFragment navigateToAddSoldCardFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId, Integer cardId, String artId, String setCode) {
        // Arguments reach the factory in order; for cardId 12, artId a and setCode s the call is
        // newInstance(12, a, s).
        AddSoldCardFragment fragment = AddSoldCardFragment.newInstance(cardId, artId, setCode);
        switch(navigationType) {
            case Replace:
                // Tag "AddSoldCardFragment" for all modes.
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "AddSoldCardFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "AddSoldCardFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Dialog branch, same tag; the container id and animation ids go unused.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "AddSoldCardFragment");
                break;
            default:
                throw new RuntimeException("Unkown navigate type");
        }

        // Returns the screen built for the sold card.
        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="DashboardHolderFragment">*/
    public DashboardHolderFragment navigateToDashboardHolderFragment(AppCompatActivity activity, int groupId, int childId) {
        // Defaults, then groupId and childId as primitive ints.
        return this.navigateToDashboardHolderFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null, groupId, childId);
    }

    /**
     * Mode-only variant; both ints pass straight through.
     */
    public DashboardHolderFragment navigateToDashboardHolderFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, int groupId, int childId) {
        return this.navigateToDashboardHolderFragment(activity, navigationType, R.id.fragment_container, null, null, groupId, childId);
    }

    /**
     * groupId and childId share a type, so their order is fixed only by position:
     * navigateToDashboardHolderFragment(activity, 2, 5) reaches newInstance(2, 5), and swapping
     * them still compiles.
     */
    public DashboardHolderFragment navigateToDashboardHolderFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId, int groupId, int childId) {
        // The two ints are the only inputs; nothing here checks their range.
        DashboardHolderFragment fragment = DashboardHolderFragment.newInstance(groupId, childId);
        switch(navigationType) {
            case Replace:
                // Tag "DashboardHolderFragment" whatever group and child are selected.
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "DashboardHolderFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "DashboardHolderFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Dialog placement under the same tag.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "DashboardHolderFragment");
                break;
            default:
                throw new RuntimeException("Unkown navigate type");
        }

        // The holder built for these indices is returned.
        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="DashboardFolderFragment">*/
    public DashboardFolderFragment navigateToDashboardFolderFragment(AppCompatActivity activity) {
        // Replace mode in the main container for the folder dashboard.
        return this.navigateToDashboardFolderFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null);
    }

    /**
     * Mode-only overload.
     */
    public DashboardFolderFragment navigateToDashboardFolderFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType) {
        return this.navigateToDashboardFolderFragment(activity, navigationType, R.id.fragment_container, null, null);
    }

    /**
     * Argument-free factory call, then placement by mode.
     */
    public DashboardFolderFragment navigateToDashboardFolderFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId) {
        DashboardFolderFragment fragment = DashboardFolderFragment.newInstance();
        switch(navigationType) {
            case Replace:
                // Tag "DashboardFolderFragment".
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "DashboardFolderFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "DashboardFolderFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Dialog branch; no container is used.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "DashboardFolderFragment");
                break;
            default:
                throw new RuntimeException("Unkown navigate type");
        }

        // Returned to the caller.
        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="DashboardDeckFragment">*/
    public DashboardDeckFragment navigateToDashboardDeckFragment(AppCompatActivity activity) {
        // Default Replace navigation to the deck dashboard.
        return this.navigateToDashboardDeckFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null);
    }

    /**
     * The caller picks the mode.
     */
    public DashboardDeckFragment navigateToDashboardDeckFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType) {
        return this.navigateToDashboardDeckFragment(activity, navigationType, R.id.fragment_container, null, null);
    }

    /**
     * Creates a DashboardDeckFragment and places it.
     */
    public DashboardDeckFragment navigateToDashboardDeckFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId) {
        DashboardDeckFragment fragment = DashboardDeckFragment.newInstance();
        switch(navigationType) {
            case Replace:
                // Tag "DashboardDeckFragment"; a null container id becomes
                // R.id.fragment_container.
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "DashboardDeckFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "DashboardDeckFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Dialog mode, same tag.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "DashboardDeckFragment");
                break;
            default:
                throw new RuntimeException("Unkown navigate type");
        }

        // Returns the new fragment.
        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="TradeListFragment">*/
    public TradeListFragment navigateToTradeListFragment(AppCompatActivity activity) {
        // Replace into R.id.fragment_container with null animations for the trade list.
        return this.navigateToTradeListFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null);
    }

    /**
     * Mode-only overload for the trade list.
     */
    public TradeListFragment navigateToTradeListFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType) {
        return this.navigateToTradeListFragment(activity, navigationType, R.id.fragment_container, null, null);
    }

    /**
     * Argument-free TradeListFragment placed by mode.
     */
    public TradeListFragment navigateToTradeListFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId) {
        TradeListFragment fragment = TradeListFragment.newInstance();
        switch(navigationType) {
            case Replace:
                // Tag "TradeListFragment" for every mode.
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "TradeListFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "TradeListFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Dialog branch; requires a DialogFragment at run time.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "TradeListFragment");
                break;
            default:
                throw new RuntimeException("Unkown navigate type");
        }

        // Returned to the caller.
        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="TradeHelperFragment">*/
    public TradeHelperFragment navigateToTradeHelperFragment(AppCompatActivity activity) {
        // Default Replace navigation to the trade helper screen.
        return this.navigateToTradeHelperFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null);
    }

    /**
     * The caller chooses the mode.
     */
    public TradeHelperFragment navigateToTradeHelperFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType) {
        return this.navigateToTradeHelperFragment(activity, navigationType, R.id.fragment_container, null, null);
    }

    /**
     * Creates a TradeHelperFragment without arguments and places it.
     */
    public TradeHelperFragment navigateToTradeHelperFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId) {
        TradeHelperFragment fragment = TradeHelperFragment.newInstance();
        switch(navigationType) {
            case Replace:
                // Tag "TradeHelperFragment"; the trade list has its own tag, so both can be found
                // separately.
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "TradeHelperFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "TradeHelperFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Dialog placement, same tag.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "TradeHelperFragment");
                break;
            default:
                throw new RuntimeException("Unkown navigate type");
        }

        // Returns the trade helper instance.
        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="DeckListFragment">*/
    public DeckListFragment navigateToDeckListFragment(AppCompatActivity activity) {
        // Replace mode with default container and animations for the deck list.
        return this.navigateToDeckListFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null);
    }

    /**
     * Mode-only overload.
     */
    public DeckListFragment navigateToDeckListFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType) {
        return this.navigateToDeckListFragment(activity, navigationType, R.id.fragment_container, null, null);
    }

    /**
     * Creates a DeckListFragment and places it by mode.
     */
    public DeckListFragment navigateToDeckListFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId) {
        DeckListFragment fragment = DeckListFragment.newInstance();
        switch(navigationType) {
            case Replace:
                // Tag "DeckListFragment".
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "DeckListFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "DeckListFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Dialog branch; container and animations unused.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "DeckListFragment");
                break;
            default:
                throw new RuntimeException("Unkown navigate type");
        }

        // Returned to the caller.
        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="DeckFragment">*/
    public DeckFragment navigateToDeckFragment(AppCompatActivity activity, DeckLayoutModel model) {
        // Defaults, then the DeckLayoutModel for the deck to show.
        return this.navigateToDeckFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null, model);
    }

    /**
     * Mode-only variant; the model passes straight through.
     */
    public DeckFragment navigateToDeckFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, DeckLayoutModel model) {
        return this.navigateToDeckFragment(activity, navigationType, R.id.fragment_container, null, null, model);
    }

    /**
     * Full form for a single deck; the model comes after the placement arguments.
     */
    public DeckFragment navigateToDeckFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId, DeckLayoutModel model) {
        // The caller's model reference goes to the factory unchanged.
        DeckFragment fragment = DeckFragment.newInstance(model);
        switch(navigationType) {
            case Replace:
                // The tag passed in all three branches is "DecksFragment", not the class name, so
                // any lookup of this screen by tag must use that string.
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "DecksFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "DecksFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Dialog mode uses the same "DecksFragment" tag.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "DecksFragment");
                break;
            default:
                throw new RuntimeException("Unkown navigate type");
        }

        // Returns the deck fragment built for the model.
        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="DeckHolderFragment">*/
    public DeckHolderFragment navigateToDeckHolderFragment(AppCompatActivity activity, DeckLayoutModel model) {
        // Replace mode with defaults, then the deck model.
        return this.navigateToDeckHolderFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null, model);
    }

    /**
     * Mode-only variant for the deck holder.
     */
    public DeckHolderFragment navigateToDeckHolderFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, DeckLayoutModel model) {
        return this.navigateToDeckHolderFragment(activity, navigationType, R.id.fragment_container, null, null, model);
    }

    /**
     * Builds a DeckHolderFragment from the model and places it.
     */
    public DeckHolderFragment navigateToDeckHolderFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId, DeckLayoutModel model) {
        // The same kind of model that the single-deck, sideboard, extra deck and edit screens
        // take.
        DeckHolderFragment fragment = DeckHolderFragment.newInstance(model);
        switch(navigationType) {
            case Replace:
                // Tag "DeckHolderFragment", distinct from the "DecksFragment" tag of the
                // single-deck screen.
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "DeckHolderFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "DeckHolderFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Dialog branch, same tag.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "DeckHolderFragment");
                break;
            default:
                throw new RuntimeException("Unkown navigate type");
        }

        // Returns the holder built for the model.
        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="SideboardFragment">*/
    public SideboardFragment navigateToSideboardFragment(AppCompatActivity activity, DeckLayoutModel model) {
        // Defaults, then the deck model whose sideboard is shown.
        return this.navigateToSideboardFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null, model);
    }

    /**
     * Mode-only variant.
     */
    public SideboardFragment navigateToSideboardFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, DeckLayoutModel model) {
        return this.navigateToSideboardFragment(activity, navigationType, R.id.fragment_container, null, null, model);
    }

    /**
     * Full form; the model is last.
     */
    public SideboardFragment navigateToSideboardFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId, DeckLayoutModel model) {
        // The model reference is the factory's only input.
        SideboardFragment fragment = SideboardFragment.newInstance(model);
        switch(navigationType) {
            case Replace:
                // Tag "SideboardFragment" in every mode.
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "SideboardFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "SideboardFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Dialog placement; the cast fails at run time unless SideboardFragment is a
                // DialogFragment.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "SideboardFragment");
                break;
            default:
                throw new RuntimeException("Unkown navigate type");
        }

        // Returned to the caller.
        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="ExtraDeckFragment">*/
    public ExtraDeckFragment navigateToExtraDeckFragment(AppCompatActivity activity, DeckLayoutModel model) {
        // Replace mode with defaults, then the deck model.
        return this.navigateToExtraDeckFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null, model);
    }

    /**
     * Mode-only overload for the extra deck screen.
     */
    public ExtraDeckFragment navigateToExtraDeckFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, DeckLayoutModel model) {
        return this.navigateToExtraDeckFragment(activity, navigationType, R.id.fragment_container, null, null, model);
    }

    /**
     * Builds an ExtraDeckFragment from the model and places it.
     */
    public ExtraDeckFragment navigateToExtraDeckFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId, DeckLayoutModel model) {
        // Model passed through unchanged.
        ExtraDeckFragment fragment = ExtraDeckFragment.newInstance(model);
        switch(navigationType) {
            case Replace:
                // Tag "ExtraDeckFragment"; a null container id becomes R.id.fragment_container.
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "ExtraDeckFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "ExtraDeckFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Dialog branch, same tag.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "ExtraDeckFragment");
                break;
            default:
                throw new RuntimeException("Unkown navigate type");
        }

        // Returns the new extra deck fragment.
        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="EditDeckFragment">*/
    public EditDeckFragment navigateToEditDeckFragment(AppCompatActivity activity, DeckLayoutModel model) {
        // Defaults, then the model of the deck to edit.
        return this.navigateToEditDeckFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null, model);
    }

    /**
     * Mode-only overload for deck editing.
     */
    public EditDeckFragment navigateToEditDeckFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, DeckLayoutModel model) {
        return this.navigateToEditDeckFragment(activity, navigationType, R.id.fragment_container, null, null, model);
    }

    /**
     * Same flow as the folder editing screen, but with a DeckLayoutModel and an EditDeckFragment.
     */
    public EditDeckFragment navigateToEditDeckFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId, DeckLayoutModel model) {
        // The model is the only input; nothing here checks it for null.
        EditDeckFragment fragment = EditDeckFragment.newInstance(model);
        switch(navigationType) {
            case Replace:
                // Tag "EditDeckFragment" for all modes.
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "EditDeckFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "EditDeckFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Dialog mode, same tag.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "EditDeckFragment");
                break;
            default:
                throw new RuntimeException("Unkown navigate type");
        }

        // Returns the edit screen built for the model.
        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="ActivityFragment">*/
    public ActivityFragment navigateToActivityFragment(AppCompatActivity activity) {
        // Replace into the main container with null animations for the activity screen.
        return this.navigateToActivityFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null);
    }

    /**
     * Mode-only overload.
     */
    public ActivityFragment navigateToActivityFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType) {
        return this.navigateToActivityFragment(activity, navigationType, R.id.fragment_container, null, null);
    }

    /**
     * Creates an ActivityFragment without arguments and places it.
     */
    public ActivityFragment navigateToActivityFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId) {
        ActivityFragment fragment = ActivityFragment.newInstance();
        switch(navigationType) {
            case Replace:
                // Tag "ActivityFragment".
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "ActivityFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "ActivityFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Dialog branch; the container id is not used.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "ActivityFragment");
                break;
            default:
                throw new RuntimeException("Unkown navigate type");
        }

        // Returned to the caller.
        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="NotificationFragment">*/
    public NotificationFragment navigateToNotificationFragment(AppCompatActivity activity) {
        // Default Replace navigation to the notification screen.
        return this.navigateToNotificationFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null);
    }

    /**
     * The caller picks the mode.
     */
    public NotificationFragment navigateToNotificationFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType) {
        return this.navigateToNotificationFragment(activity, navigationType, R.id.fragment_container, null, null);
    }

    /**
     * Argument-free factory call, then placement by mode.
     */
    public NotificationFragment navigateToNotificationFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId) {
        NotificationFragment fragment = NotificationFragment.newInstance();
        switch(navigationType) {
            case Replace:
                // Tag "NotificationFragment"; a null container id falls back to
                // R.id.fragment_container.
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "NotificationFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "NotificationFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Dialog placement under the same tag.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "NotificationFragment");
                break;
            default:
                throw new RuntimeException("Unkown navigate type");
        }

        // Returns the notification fragment.
        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="MoreFragment">*/
    public MoreFragment navigateToMoreFragment(AppCompatActivity activity) {
        // Replace mode with defaults for the more screen.
        return this.navigateToMoreFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null);
    }

    /**
     * Mode-only overload.
     */
    public MoreFragment navigateToMoreFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType) {
        return this.navigateToMoreFragment(activity, navigationType, R.id.fragment_container, null, null);
    }

    /**
     * Creates a MoreFragment and places it by mode.
     */
    public MoreFragment navigateToMoreFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId) {
        MoreFragment fragment = MoreFragment.newInstance();
        switch(navigationType) {
            case Replace:
                // Tag "MoreFragment" in every mode.
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "MoreFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "MoreFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Dialog branch; the cast requires a DialogFragment at run time.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "MoreFragment");
                break;
            default:
                throw new RuntimeException("Unkown navigate type");
        }

        // Returned to the caller.
        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="PreSubscriptionFragment">*/
    public PreSubscriptionFragment navigateToPreSubscriptionFragment(AppCompatActivity activity) {
        // Default Replace navigation to the pre-subscription screen.
        return this.navigateToPreSubscriptionFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null);
    }

    /**
     * The caller chooses the mode.
     */
    public PreSubscriptionFragment navigateToPreSubscriptionFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType) {
        return this.navigateToPreSubscriptionFragment(activity, navigationType, R.id.fragment_container, null, null);
    }

    /**
     * Creates a PreSubscriptionFragment without arguments and places it.
     */
    public PreSubscriptionFragment navigateToPreSubscriptionFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId) {
        PreSubscriptionFragment fragment = PreSubscriptionFragment.newInstance();
        switch(navigationType) {
            case Replace:
                // Tag "PreSubscriptionFragment", distinct from the subscription screen's tag
                // below.
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "PreSubscriptionFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "PreSubscriptionFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Dialog mode, same tag.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "PreSubscriptionFragment");
                break;
            default:
                throw new RuntimeException("Unkown navigate type");
        }

        // Returns the new fragment.
        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="SubscriptionFragment">*/
    public SubscriptionFragment navigateToSubscriptionFragment(AppCompatActivity activity) {
        // Replace into R.id.fragment_container with null animations for the subscription screen.
        return this.navigateToSubscriptionFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null);
    }

    /**
     * Mode-only overload.
     */
    public SubscriptionFragment navigateToSubscriptionFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType) {
        return this.navigateToSubscriptionFragment(activity, navigationType, R.id.fragment_container, null, null);
    }

    /**
     * Argument-free SubscriptionFragment placed by mode.
     */
    public SubscriptionFragment navigateToSubscriptionFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId) {
        SubscriptionFragment fragment = SubscriptionFragment.newInstance();
        switch(navigationType) {
            case Replace:
                // Tag "SubscriptionFragment".
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "SubscriptionFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "SubscriptionFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Dialog branch; container and animation ids unused.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "SubscriptionFragment");
                break;
            default:
                throw new RuntimeException("Unkown navigate type");
        }

        // Returned to the caller.
        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="OtherAppsFragment">*/
    public OtherAppsFragment navigateToOtherAppsFragment(AppCompatActivity activity) {
        // Default Replace navigation to the other apps screen.
        return this.navigateToOtherAppsFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null);
    }

    /**
     * The caller picks the mode.
     */
    public OtherAppsFragment navigateToOtherAppsFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType) {
        return this.navigateToOtherAppsFragment(activity, navigationType, R.id.fragment_container, null, null);
    }

    /**
     * Creates an OtherAppsFragment and places it.
     */
    public OtherAppsFragment navigateToOtherAppsFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId) {
        OtherAppsFragment fragment = OtherAppsFragment.newInstance();
        switch(navigationType) {
            case Replace:
                // Tag "OtherAppsFragment"; a null container becomes R.id.fragment_container.
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "OtherAppsFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "OtherAppsFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Dialog placement under the same tag.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "OtherAppsFragment");
                break;
            default:
                throw new RuntimeException("Unkown navigate type");
        }

        // Returns the new instance.
        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="SpoilersFragment">*/
    public SpoilersFragment navigateToSpoilersFragment(AppCompatActivity activity) {
        // Replace mode with defaults for the spoilers screen.
        return this.navigateToSpoilersFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null);
    }

    /**
     * Mode-only overload.
     */
    public SpoilersFragment navigateToSpoilersFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType) {
        return this.navigateToSpoilersFragment(activity, navigationType, R.id.fragment_container, null, null);
    }

    /**
     * Argument-free factory call, then placement by mode.
     */
    public SpoilersFragment navigateToSpoilersFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId) {
        SpoilersFragment fragment = SpoilersFragment.newInstance();
        switch(navigationType) {
            case Replace:
                // Tag "SpoilersFragment" for all modes.
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "SpoilersFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "SpoilersFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Dialog branch, same tag.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "SpoilersFragment");
                break;
            default:
                throw new RuntimeException("Unkown navigate type");
        }

        // Returned to the caller.
        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="SettingsFragment">*/
    public SettingsFragment navigateToSettingsFragment(AppCompatActivity activity) {
        // Default Replace navigation to the settings screen.
        return this.navigateToSettingsFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null);
    }

    /**
     * The caller chooses the mode.
     */
    public SettingsFragment navigateToSettingsFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType) {
        return this.navigateToSettingsFragment(activity, navigationType, R.id.fragment_container, null, null);
    }

    /**
     * Creates a SettingsFragment and places it.
     */
    public SettingsFragment navigateToSettingsFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId) {
        SettingsFragment fragment = SettingsFragment.newInstance();
        switch(navigationType) {
            case Replace:
                // Tag "SettingsFragment".
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "SettingsFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "SettingsFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Dialog placement; requires a DialogFragment at run time.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "SettingsFragment");
                break;
            default:
                throw new RuntimeException("Unkown navigate type");
        }

        // Returns the settings fragment.
        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="HelpAndSupportFragment">*/
    public HelpAndSupportFragment navigateToHelpAndSupportFragment(AppCompatActivity activity) {
        // Replace into the main container for the help and support screen.
        return this.navigateToHelpAndSupportFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null);
    }

    /**
     * Mode-only overload.
     */
    public HelpAndSupportFragment navigateToHelpAndSupportFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType) {
        return this.navigateToHelpAndSupportFragment(activity, navigationType, R.id.fragment_container, null, null);
    }

    /**
     * Creates a HelpAndSupportFragment without arguments and places it.
     */
    public HelpAndSupportFragment navigateToHelpAndSupportFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId) {
        HelpAndSupportFragment fragment = HelpAndSupportFragment.newInstance();
        switch(navigationType) {
            case Replace:
                // Tag "HelpAndSupportFragment"; a null container id falls back to
                // R.id.fragment_container.
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "HelpAndSupportFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "HelpAndSupportFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Dialog branch, same tag.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "HelpAndSupportFragment");
                break;
            default:
                throw new RuntimeException("Unkown navigate type");
        }

        // Returned to the caller.
        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="AboutFragment">*/
    public AboutFragment navigateToAboutFragment(AppCompatActivity activity) {
        // Default Replace navigation to the about screen.
        return this.navigateToAboutFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null);
    }

    /**
     * The caller picks the mode.
     */
    public AboutFragment navigateToAboutFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType) {
        return this.navigateToAboutFragment(activity, navigationType, R.id.fragment_container, null, null);
    }

    /**
     * Argument-free AboutFragment placed by mode.
     */
    public AboutFragment navigateToAboutFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId) {
        AboutFragment fragment = AboutFragment.newInstance();
        switch(navigationType) {
            case Replace:
                // Tag "AboutFragment".
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "AboutFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "AboutFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Dialog mode; container and animations unused.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "AboutFragment");
                break;
            default:
                throw new RuntimeException("Unkown navigate type");
        }

        // Returns the new fragment.
        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="AppLanguageFragment">*/
    public AppLanguageFragment navigateToAppLanguageFragment(AppCompatActivity activity) {
        // Replace mode with defaults for the app language screen.
        return this.navigateToAppLanguageFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null);
    }

    /**
     * Mode-only overload.
     */
    public AppLanguageFragment navigateToAppLanguageFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType) {
        return this.navigateToAppLanguageFragment(activity, navigationType, R.id.fragment_container, null, null);
    }

    /**
     * Creates an AppLanguageFragment and places it.
     */
    public AppLanguageFragment navigateToAppLanguageFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId) {
        AppLanguageFragment fragment = AppLanguageFragment.newInstance();
        switch(navigationType) {
            case Replace:
                // Tag "AppLanguageFragment", separate from the cards language screen's tag.
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "AppLanguageFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "AppLanguageFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Dialog placement under the same tag.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "AppLanguageFragment");
                break;
            default:
                throw new RuntimeException("Unkown navigate type");
        }

        // Returned to the caller.
        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="CardsLanguageFragment">*/
    public CardsLanguageFragment navigateToCardsLanguageFragment(AppCompatActivity activity) {
        // Default Replace navigation to the cards language screen.
        return this.navigateToCardsLanguageFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null);
    }

    /**
     * The caller chooses the mode.
     */
    public CardsLanguageFragment navigateToCardsLanguageFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType) {
        return this.navigateToCardsLanguageFragment(activity, navigationType, R.id.fragment_container, null, null);
    }

    /**
     * Creates a CardsLanguageFragment without arguments and places it.
     */
    public CardsLanguageFragment navigateToCardsLanguageFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId) {
        CardsLanguageFragment fragment = CardsLanguageFragment.newInstance();
        switch(navigationType) {
            case Replace:
                // Tag "CardsLanguageFragment".
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "CardsLanguageFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "CardsLanguageFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Dialog branch; the cast requires a DialogFragment at run time.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "CardsLanguageFragment");
                break;
            default:
                throw new RuntimeException("Unkown navigate type");
        }

        // Returns the new instance.
        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="MarketplacesFragment">*/
    public MarketplacesFragment navigateToMarketplacesFragment(AppCompatActivity activity) {
        // Replace into R.id.fragment_container with null animations for the marketplaces screen.
        return this.navigateToMarketplacesFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null);
    }

    /**
     * Mode-only overload.
     */
    public MarketplacesFragment navigateToMarketplacesFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType) {
        return this.navigateToMarketplacesFragment(activity, navigationType, R.id.fragment_container, null, null);
    }

    /**
     * Argument-free factory call, then placement by mode.
     */
    public MarketplacesFragment navigateToMarketplacesFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId) {
        MarketplacesFragment fragment = MarketplacesFragment.newInstance();
        switch(navigationType) {
            case Replace:
                // Tag "MarketplacesFragment" for all modes.
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "MarketplacesFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "MarketplacesFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Dialog mode, same tag.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "MarketplacesFragment");
                break;
            default:
                throw new RuntimeException("Unkown navigate type");
        }

        // Returned to the caller.
        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="MoversHolderFragment">*/
    public MoversHolderFragment navigateToMoversHolderFragment(AppCompatActivity activity) {
        // Default Replace navigation to the movers holder, which takes no arguments, unlike the
        // single movers screen below.
        return this.navigateToMoversHolderFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null);
    }

    /**
     * The caller picks the mode.
     */
    public MoversHolderFragment navigateToMoversHolderFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType) {
        return this.navigateToMoversHolderFragment(activity, navigationType, R.id.fragment_container, null, null);
    }

    /**
     * Creates a MoversHolderFragment and places it.
     */
    public MoversHolderFragment navigateToMoversHolderFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId) {
        MoversHolderFragment fragment = MoversHolderFragment.newInstance();
        switch(navigationType) {
            case Replace:
                // Tag "MoversHolderFragment", distinct from "MoversFragment".
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "MoversHolderFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "MoversHolderFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Dialog placement under the same tag.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "MoversHolderFragment");
                break;
            default:
                throw new RuntimeException("Unkown navigate type");
        }

        // Returns the holder.
        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="MoversFragment">*/
    public MoversFragment navigateToMoversFragment(AppCompatActivity activity, String moverType) {
        // Defaults, then the moverType string.
        return this.navigateToMoversFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null, moverType);
    }

    /**
     * Mode-only variant; moverType passes through unchanged.
     */
    public MoversFragment navigateToMoversFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, String moverType) {
        return this.navigateToMoversFragment(activity, navigationType, R.id.fragment_container, null, null, moverType);
    }

    /**
     * Full form; the mover type comes after the placement arguments.
     */
    public MoversFragment navigateToMoversFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId, String moverType) {
        // moverType goes to the factory as given, null or empty included; nothing here checks its
        // value.
        MoversFragment fragment = MoversFragment.newInstance(moverType);
        switch(navigationType) {
            case Replace:
                // Tag "MoversFragment" whatever moverType is, so two movers screens of different
                // types share one tag.
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "MoversFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "MoversFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Dialog branch, same tag.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "MoversFragment");
                break;
            default:
                throw new RuntimeException("Unkown navigate type");
        }

        // Returns the movers fragment built for that type.
        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="AdvancedSearchFragment">*/
    public AdvancedSearchFragment navigateToAdvancedSearchFragment(AppCompatActivity activity, AdvancedSearchListener listener) {
        // Defaults, then the AdvancedSearchListener to hand to the search screen.
        return this.navigateToAdvancedSearchFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null, listener);
    }

    /**
     * Mode-only variant; the listener passes straight through.
     */
    public AdvancedSearchFragment navigateToAdvancedSearchFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, AdvancedSearchListener listener) {
        return this.navigateToAdvancedSearchFragment(activity, navigationType, R.id.fragment_container, null, null, listener);
    }

    /**
     * Full form; the listener is the last argument.
     */
    public AdvancedSearchFragment navigateToAdvancedSearchFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId, AdvancedSearchListener listener) {
        // The listener reference goes only to the factory; this class keeps no copy of it.
        AdvancedSearchFragment fragment = AdvancedSearchFragment.newInstance(listener);
        switch(navigationType) {
            case Replace:
                // Tag "AdvancedSearchFragment" in every mode.
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "AdvancedSearchFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "AdvancedSearchFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Dialog placement; the listener is already inside the fragment at this point.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "AdvancedSearchFragment");
                break;
            default:
                throw new RuntimeException("Unkown navigate type");
        }

        // Returns the search screen that received the listener.
        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="AdvSearchManaFragment">*/
    public AdvSearchManaFragment navigateToAdvSearchManaFragment(AppCompatActivity activity) {
        // Replace mode with defaults for the mana part of the advanced search.
        return this.navigateToAdvSearchManaFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null);
    }

    /**
     * Mode-only overload.
     */
    public AdvSearchManaFragment navigateToAdvSearchManaFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType) {
        return this.navigateToAdvSearchManaFragment(activity, navigationType, R.id.fragment_container, null, null);
    }

    /**
     * Creates an AdvSearchManaFragment without arguments and places it; unlike the advanced search
     * screen, no listener is passed.
     */
    public AdvSearchManaFragment navigateToAdvSearchManaFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId) {
        AdvSearchManaFragment fragment = AdvSearchManaFragment.newInstance();
        switch(navigationType) {
            case Replace:
                // Tag "AdvSearchManaFragment".
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "AdvSearchManaFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "AdvSearchManaFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Dialog branch, same tag.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "AdvSearchManaFragment");
                break;
            default:
                throw new RuntimeException("Unkown navigate type");
        }

        // Returned to the caller.
        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="AdvSearchCardDetailsFragment">*/
    public AdvSearchCardDetailsFragment navigateToAdvSearchCardDetailsFragment(AppCompatActivity activity) {
        // Default Replace navigation to the card details part of the advanced search.
        return this.navigateToAdvSearchCardDetailsFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null);
    }

    /**
     * The caller chooses the mode.
     */
    public AdvSearchCardDetailsFragment navigateToAdvSearchCardDetailsFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType) {
        return this.navigateToAdvSearchCardDetailsFragment(activity, navigationType, R.id.fragment_container, null, null);
    }

    /**
     * Argument-free factory call, then placement by mode.
     */
    public AdvSearchCardDetailsFragment navigateToAdvSearchCardDetailsFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId) {
        AdvSearchCardDetailsFragment fragment = AdvSearchCardDetailsFragment.newInstance();
        switch(navigationType) {
            case Replace:
                // Tag "AdvSearchCardDetailsFragment"; a null container id becomes
                // R.id.fragment_container.
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "AdvSearchCardDetailsFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "AdvSearchCardDetailsFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Dialog mode, same tag.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "AdvSearchCardDetailsFragment");
                break;
            default:
                throw new RuntimeException("Unkown navigate type");
        }

        // Returns the new instance.
        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="AdvSearchTextFragment">*/
    public AdvSearchTextFragment navigateToAdvSearchTextFragment(AppCompatActivity activity) {
        // Replace into the main container for the text part of the advanced search.
        return this.navigateToAdvSearchTextFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null);
    }

    /**
     * Mode-only overload.
     */
    public AdvSearchTextFragment navigateToAdvSearchTextFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType) {
        return this.navigateToAdvSearchTextFragment(activity, navigationType, R.id.fragment_container, null, null);
    }

    /**
     * Creates an AdvSearchTextFragment and places it.
     */
    public AdvSearchTextFragment navigateToAdvSearchTextFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId) {
        AdvSearchTextFragment fragment = AdvSearchTextFragment.newInstance();
        switch(navigationType) {
            case Replace:
                // Tag "AdvSearchTextFragment", separate from the text search base screen's tag.
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "AdvSearchTextFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "AdvSearchTextFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Dialog placement; requires a DialogFragment at run time.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "AdvSearchTextFragment");
                break;
            default:
                throw new RuntimeException("Unkown navigate type");
        }

        // Returned to the caller.
        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="AdvSearchLegalityFragment">*/
    public AdvSearchLegalityFragment navigateToAdvSearchLegalityFragment(AppCompatActivity activity) {
        // Default Replace navigation to the legality part of the advanced search.
        return this.navigateToAdvSearchLegalityFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null);
    }

    /**
     * The caller picks the mode.
     */
    public AdvSearchLegalityFragment navigateToAdvSearchLegalityFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType) {
        return this.navigateToAdvSearchLegalityFragment(activity, navigationType, R.id.fragment_container, null, null);
    }

    /**
     * Creates an AdvSearchLegalityFragment without arguments and places it.
     */
    public AdvSearchLegalityFragment navigateToAdvSearchLegalityFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId) {
        AdvSearchLegalityFragment fragment = AdvSearchLegalityFragment.newInstance();
        switch(navigationType) {
            case Replace:
                // Tag "AdvSearchLegalityFragment".
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "AdvSearchLegalityFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "AdvSearchLegalityFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Dialog branch; container and animations unused.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "AdvSearchLegalityFragment");
                break;
            default:
                throw new RuntimeException("Unkown navigate type");
        }

        // Returns the new fragment.
        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="AdvSearchTypeFragment">*/
    public AdvSearchTypeFragment navigateToAdvSearchTypeFragment(AppCompatActivity activity) {
        // Replace mode with defaults for the type part of the advanced search.
        return this.navigateToAdvSearchTypeFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null);
    }

    /**
     * Mode-only overload.
     */
    public AdvSearchTypeFragment navigateToAdvSearchTypeFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType) {
        return this.navigateToAdvSearchTypeFragment(activity, navigationType, R.id.fragment_container, null, null);
    }

    /**
     * Argument-free factory call, then placement by mode.
     */
    public AdvSearchTypeFragment navigateToAdvSearchTypeFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId) {
        AdvSearchTypeFragment fragment = AdvSearchTypeFragment.newInstance();
        switch(navigationType) {
            case Replace:
                // Tag "AdvSearchTypeFragment".
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "AdvSearchTypeFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "AdvSearchTypeFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Dialog placement under the same tag.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "AdvSearchTypeFragment");
                break;
            default:
                throw new RuntimeException("Unkown navigate type");
        }

        // Returned to the caller.
        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="AdvSearchCardExpansionFragment">*/
    public AdvSearchCardExpansionFragment navigateToAdvSearchCardExpansionFragment(AppCompatActivity activity) {
        // Default Replace navigation to the expansion part of the advanced search.
        return this.navigateToAdvSearchCardExpansionFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null);
    }

    /**
     * The caller chooses the mode.
     */
    public AdvSearchCardExpansionFragment navigateToAdvSearchCardExpansionFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType) {
        return this.navigateToAdvSearchCardExpansionFragment(activity, navigationType, R.id.fragment_container, null, null);
    }

    /**
     * Creates an AdvSearchCardExpansionFragment and places it.
     */
    public AdvSearchCardExpansionFragment navigateToAdvSearchCardExpansionFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId) {
        AdvSearchCardExpansionFragment fragment = AdvSearchCardExpansionFragment.newInstance();
        switch(navigationType) {
            case Replace:
                // Tag "AdvSearchCardExpansionFragment"; a null container id falls back to
                // R.id.fragment_container.
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "AdvSearchCardExpansionFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "AdvSearchCardExpansionFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Dialog mode, same tag.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "AdvSearchCardExpansionFragment");
                break;
            default:
                throw new RuntimeException("Unkown navigate type");
        }

        // Returns the new instance.
        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="DSLairFragment">*/
    public DSLairFragment navigateToDSLairFragment(AppCompatActivity activity) {
        // Replace into R.id.fragment_container with null animations.
        return this.navigateToDSLairFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null);
    }

    /**
     * Mode-only overload.
     */
    public DSLairFragment navigateToDSLairFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType) {
        return this.navigateToDSLairFragment(activity, navigationType, R.id.fragment_container, null, null);
    }

    /**
     * Creates a DSLairFragment without arguments and places it.
     */
    public DSLairFragment navigateToDSLairFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId) {
        DSLairFragment fragment = DSLairFragment.newInstance();
        switch(navigationType) {
            case Replace:
                // Tag "DSLairFragment", distinct from "DSLairTabFragment".
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "DSLairFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "DSLairFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Dialog branch; the cast requires a DialogFragment at run time.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "DSLairFragment");
                break;
            default:
                throw new RuntimeException("Unkown navigate type");
        }

        // Returned to the caller.
        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="DSLairTabFragment">*/
    public DSLairTabFragment navigateToDSLairTabFragment(AppCompatActivity activity) {
        // Default Replace navigation, no arguments.
        return this.navigateToDSLairTabFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null);
    }

    /**
     * The caller picks the mode.
     */
    public DSLairTabFragment navigateToDSLairTabFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType) {
        return this.navigateToDSLairTabFragment(activity, navigationType, R.id.fragment_container, null, null);
    }

    /**
     * Argument-free factory call, then placement by mode.
     */
    public DSLairTabFragment navigateToDSLairTabFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId) {
        DSLairTabFragment fragment = DSLairTabFragment.newInstance();
        switch(navigationType) {
            case Replace:
                // Tag "DSLairTabFragment".
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "DSLairTabFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "DSLairTabFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Dialog placement under the same tag.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "DSLairTabFragment");
                break;
            default:
                throw new RuntimeException("Unkown navigate type");
        }

        // Returns the new fragment.
        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="LoginFragment">*/
    public LoginFragment navigateToLoginFragment(AppCompatActivity activity) {
        // Replace mode with defaults for the login screen.
        return this.navigateToLoginFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null);
    }

    /**
     * Mode-only overload.
     */
    public LoginFragment navigateToLoginFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType) {
        return this.navigateToLoginFragment(activity, navigationType, R.id.fragment_container, null, null);
    }

    /**
     * Creates a LoginFragment without arguments and places it.
     */
    public LoginFragment navigateToLoginFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId) {
        LoginFragment fragment = LoginFragment.newInstance();
        switch(navigationType) {
            case Replace:
                // Tag "LoginFragment"; a null container id becomes R.id.fragment_container.
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "LoginFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "LoginFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Dialog branch, same tag.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "LoginFragment");
                break;
            default:
                throw new RuntimeException("Unkown navigate type");
        }

        // Returned to the caller.
        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="ProfileFragment">*/
    public ProfileFragment navigateToProfileFragment(AppCompatActivity activity) {
        // Default Replace navigation to the profile screen.
        return this.navigateToProfileFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null);
    }

    /**
     * The caller chooses the mode.
     */
    public ProfileFragment navigateToProfileFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType) {
        return this.navigateToProfileFragment(activity, navigationType, R.id.fragment_container, null, null);
    }

    /**
     * Creates a ProfileFragment and places it.
     */
    public ProfileFragment navigateToProfileFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId) {
        ProfileFragment fragment = ProfileFragment.newInstance();
        switch(navigationType) {
            case Replace:
                // Tag "ProfileFragment".
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "ProfileFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "ProfileFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Dialog mode; container and animations unused.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "ProfileFragment");
                break;
            default:
                throw new RuntimeException("Unkown navigate type");
        }

        // Returns the profile fragment.
        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="PermissionsFragment">*/
    public PermissionsFragment navigateToPermissionsFragment(AppCompatActivity activity) {
        // Replace into the main container for the permissions screen.
        return this.navigateToPermissionsFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null);
    }

    /**
     * Mode-only overload.
     */
    public PermissionsFragment navigateToPermissionsFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType) {
        return this.navigateToPermissionsFragment(activity, navigationType, R.id.fragment_container, null, null);
    }

    /**
     * Argument-free factory call, then placement by mode.
     */
    public PermissionsFragment navigateToPermissionsFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId) {
        PermissionsFragment fragment = PermissionsFragment.newInstance();
        switch(navigationType) {
            case Replace:
                // Tag "PermissionsFragment".
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "PermissionsFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "PermissionsFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Dialog placement; requires a DialogFragment at run time.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "PermissionsFragment");
                break;
            default:
                throw new RuntimeException("Unkown navigate type");
        }

        // Returned to the caller.
        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="DRLandingPageFragment">*/
    public DRLandingPageFragment navigateToDRLandingPageFragment(AppCompatActivity activity) {
        // Default Replace navigation to the DR landing page.
        return this.navigateToDRLandingPageFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null);
    }

    /**
     * The caller picks the mode.
     */
    public DRLandingPageFragment navigateToDRLandingPageFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType) {
        return this.navigateToDRLandingPageFragment(activity, navigationType, R.id.fragment_container, null, null);
    }

    /**
     * Creates a DRLandingPageFragment without arguments and places it.
     */
    public DRLandingPageFragment navigateToDRLandingPageFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId) {
        DRLandingPageFragment fragment = DRLandingPageFragment.newInstance();
        switch(navigationType) {
            case Replace:
                // Tag "DRLandingPageFragment"; each DR screen below has its own class-named tag.
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "DRLandingPageFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "DRLandingPageFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Dialog branch, same tag.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "DRLandingPageFragment");
                break;
            default:
                throw new RuntimeException("Unkown navigate type");
        }

        // Returns the new instance.
        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="DRAcceptTermsFragment">*/
    public DRAcceptTermsFragment navigateToDRAcceptTermsFragment(AppCompatActivity activity) {
        // Replace mode with defaults.
        return this.navigateToDRAcceptTermsFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null);
    }

    /**
     * Mode-only overload.
     */
    public DRAcceptTermsFragment navigateToDRAcceptTermsFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType) {
        return this.navigateToDRAcceptTermsFragment(activity, navigationType, R.id.fragment_container, null, null);
    }

    /**
     * Creates a DRAcceptTermsFragment and places it.
     */
    public DRAcceptTermsFragment navigateToDRAcceptTermsFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId) {
        DRAcceptTermsFragment fragment = DRAcceptTermsFragment.newInstance();
        switch(navigationType) {
            case Replace:
                // Tag "DRAcceptTermsFragment".
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "DRAcceptTermsFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "DRAcceptTermsFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Dialog mode; the container id is ignored.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "DRAcceptTermsFragment");
                break;
            default:
                throw new RuntimeException("Unkown navigate type");
        }

        // Returned to the caller.
        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="DRHomeHolderFragment">*/
    public DRHomeHolderFragment navigateToDRHomeHolderFragment(AppCompatActivity activity) {
        // Default Replace navigation to the DR home holder.
        return this.navigateToDRHomeHolderFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null);
    }

    /**
     * The caller chooses the mode.
     */
    public DRHomeHolderFragment navigateToDRHomeHolderFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType) {
        return this.navigateToDRHomeHolderFragment(activity, navigationType, R.id.fragment_container, null, null);
    }

    /**
     * Argument-free factory call, then placement by mode.
     */
    public DRHomeHolderFragment navigateToDRHomeHolderFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId) {
        DRHomeHolderFragment fragment = DRHomeHolderFragment.newInstance();
        switch(navigationType) {
            case Replace:
                // Tag "DRHomeHolderFragment", distinct from "DRHomeFragment".
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "DRHomeHolderFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "DRHomeHolderFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Dialog placement under the same tag.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "DRHomeHolderFragment");
                break;
            default:
                throw new RuntimeException("Unkown navigate type");
        }

        // Returns the holder.
        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="DRHomeFragment">*/
    public DRHomeFragment navigateToDRHomeFragment(AppCompatActivity activity) {
        // Replace into R.id.fragment_container with null animations.
        return this.navigateToDRHomeFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null);
    }

    /**
     * Mode-only overload.
     */
    public DRHomeFragment navigateToDRHomeFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType) {
        return this.navigateToDRHomeFragment(activity, navigationType, R.id.fragment_container, null, null);
    }

    /**
     * Creates a DRHomeFragment without arguments and places it.
     */
    public DRHomeFragment navigateToDRHomeFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId) {
        DRHomeFragment fragment = DRHomeFragment.newInstance();
        switch(navigationType) {
            case Replace:
                // Tag "DRHomeFragment"; a null container id falls back to R.id.fragment_container.
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "DRHomeFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "DRHomeFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Dialog branch; the cast requires a DialogFragment at run time.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "DRHomeFragment");
                break;
            default:
                throw new RuntimeException("Unkown navigate type");
        }

        // Returned to the caller.
        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="DRRewardsFragment">*/
    public DRRewardsFragment navigateToDRRewardsFragment(AppCompatActivity activity) {
        // Default Replace navigation, no arguments.
        return this.navigateToDRRewardsFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null);
    }

    /**
     * The caller picks the mode.
     */
    public DRRewardsFragment navigateToDRRewardsFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType) {
        return this.navigateToDRRewardsFragment(activity, navigationType, R.id.fragment_container, null, null);
    }

    /**
     * Creates a DRRewardsFragment and places it.
     */
    public DRRewardsFragment navigateToDRRewardsFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId) {
        DRRewardsFragment fragment = DRRewardsFragment.newInstance();
        switch(navigationType) {
            case Replace:
                // Tag "DRRewardsFragment".
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "DRRewardsFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "DRRewardsFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Dialog mode, same tag.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "DRRewardsFragment");
                break;
            default:
                throw new RuntimeException("Unkown navigate type");
        }

        // Returns the new fragment.
        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="DRHistoryFragment">*/
    public DRHistoryFragment navigateToDRHistoryFragment(AppCompatActivity activity) {
        // Replace mode with defaults.
        return this.navigateToDRHistoryFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null);
    }

    /**
     * Mode-only overload.
     */
    public DRHistoryFragment navigateToDRHistoryFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType) {
        return this.navigateToDRHistoryFragment(activity, navigationType, R.id.fragment_container, null, null);
    }

    /**
     * Argument-free factory call, then placement by mode.
     */
    public DRHistoryFragment navigateToDRHistoryFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId) {
        DRHistoryFragment fragment = DRHistoryFragment.newInstance();
        switch(navigationType) {
            case Replace:
                // Tag "DRHistoryFragment".
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "DRHistoryFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "DRHistoryFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Dialog placement; container and animations unused.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "DRHistoryFragment");
                break;
            default:
                throw new RuntimeException("Unkown navigate type");
        }

        // Returned to the caller.
        return fragment;
    }

    /* </editor-fold> */

    /* <editor-fold desc="DRLeaveFragment">*/
    public DRLeaveFragment navigateToDRLeaveFragment(AppCompatActivity activity, String featureUrl) {
        // Defaults, then the featureUrl string; this is the only DR screen that takes an argument.
        return this.navigateToDRLeaveFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, null, null, featureUrl);
    }

    /**
     * Mode-only variant; featureUrl passes straight through.
     */
    public DRLeaveFragment navigateToDRLeaveFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, String featureUrl) {
        return this.navigateToDRLeaveFragment(activity, navigationType, R.id.fragment_container, null, null, featureUrl);
    }

    /**
     * Full form; featureUrl comes after the placement arguments.
     */
    public DRLeaveFragment navigateToDRLeaveFragment(AppCompatActivity activity, NavigationHelperBase.NavigationMode navigationType, Integer containerId, Integer startAnimationId, Integer endAnimationId, String featureUrl) {
        // featureUrl reaches the factory exactly as given; this method neither checks nor alters
        // it, so null or empty values are left to DRLeaveFragment.
        DRLeaveFragment fragment = DRLeaveFragment.newInstance(featureUrl);
        switch(navigationType) {
            case Replace:
                // Tag "DRLeaveFragment" whatever URL was given.
                FragmentHelper.getInstance().replaceFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "DRLeaveFragment", startAnimationId, endAnimationId);
                break;
            case Add:
                // Add mode with the same container fallback and animation ids as Replace.
                FragmentHelper.getInstance().addFragment(activity, containerId == null ? R.id.fragment_container : containerId, fragment, "DRLeaveFragment", startAnimationId, endAnimationId);
                break;
            case Dialog:
                // Dialog branch; the fragment must be a DialogFragment at run time or the cast
                // throws ClassCastException.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) fragment, "DRLeaveFragment");
                break;
            default:
                // Reached only by non-null modes other than Replace, Add and Dialog; a null mode
                // has already failed at the switch.
                throw new RuntimeException("Unkown navigate type");
        }

        // Returns the leave screen built for the given URL.
        return fragment;
    }

    /* </editor-fold> */

}
