/*
 * Builds the More menu screen by inflating a data-bound layout, then filling in the account
 * header, the item descriptions, the button click handlers and the membership entry from stored
 * preferences and the login state. Most values are read once during setup, but some click handlers
 * re-read a preference or URL when tapped. Each button either navigates through the inherited
 * navigation helper or opens an external URL in the browser. The binding is created in
 * onCreateView, so setup and every helper below depend on that having run first.
 */
package com.cytevo.manager.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.cytevo.appbase.helper.ConnectionHelper
import com.cytevo.manager.R
import com.cytevo.manager.databinding.FragmentMoreBinding
import com.cytevo.manager.helper.AppAuthHelper
import com.cytevo.manager.helper.ManagerPreferencesHelper
import com.cytevo.manager.helper.capitalizeWords
import com.cytevo.manager.ui.fragment.dialog.DialogUtils
import com.cytevo.manager.ui.fragment.generated.MoreFragmentGenerated
import com.cytevo.manager.utils.FirebaseUtils
import com.cytevo.manager.utils.launchChromeUrl
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class MoreFragment : MoreFragmentGenerated() {

    /**
     * Assigned only in onCreateView, so reading it from setup before the view is inflated throws
     * an uninitialized-property exception.
     */
    private lateinit var binding: FragmentMoreBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself, and the layout id comes from the base class.
        binding = DataBindingUtil.inflate(inflater, getMainLayoutRes(), container, false)
        return binding.root
    }

    override fun setup(savedInstanceState: Bundle?) {
        super.setup(savedInstanceState)
        // Decides which of the two header views is visible before the other sections are filled,
        // and none of the later steps touch the header.
        setupLoginLabel()
        setupDescriptions()
        setupButtons()
        setupJoinDR()
    }

    private fun setupJoinDR() {
        // The label is chosen once here, so if the status changes while the screen is shown, the
        // text stays as it was until setup runs again.
        val isDragonRider = ManagerPreferencesHelper.getInstance().isADragonRider()
        if(isDragonRider) {
            binding.menuJoinDrText.text = getString(R.string.dragon_riders)
        }

        binding.btnMenuJoinDr.setOnClickListener(
            {
                // Re-read at tap time, so navigation follows the current status even when the
                // label set above is stale.
                if(ManagerPreferencesHelper.getInstance().isADragonRider()){
                    navigationHelper.navigateToDRHomeHolderFragment(appCompatActivity)
                } else {
                    navigationHelper.navigateToDRLandingPageFragment(appCompatActivity)
                }
            }
        )
    }

    private fun setupButtons() {
        // None of these handlers checks connectivity, unlike the profile entry.
        binding.btnMenuSubscription.setOnClickListener(
            {
                navigationHelper.navigateToSubscriptionFragment(appCompatActivity)
            },
        )

        binding.btnMenuCardSearch.setOnClickListener(
            {
                navigationHelper.navigateToTextSearchFragment(appCompatActivity)
            },
        )

        binding.btnMenuWebshop.setOnClickListener(
            {
                // The URL is read from FirebaseUtils when the button is tapped rather than cached
                // at setup.
                launchChromeUrl(FirebaseUtils.webShopUrl, appCompatActivity)
            },
        )

        binding.btnMenuSleeveCrafter.setOnClickListener(
            {
                launchChromeUrl(FirebaseUtils.sleeveCrafterUrl, appCompatActivity)
            },
        )

        binding.btnMenuWebsite.setOnClickListener(
            {
                launchChromeUrl(FirebaseUtils.dragonShieldUrl, appCompatActivity)
            },
        )

        binding.btnMenuSettings.setOnClickListener(
            {
                navigationHelper.navigateToSettingsFragment(appCompatActivity)
            },
        )

        binding.btnMenuMarketplace.setOnClickListener(
            {
                navigationHelper.navigateToMarketplacesFragment(appCompatActivity)
            },
        )

        binding.btnMenuHelpSupport.setOnClickListener(
            {
                navigationHelper.navigateToHelpAndSupportFragment(appCompatActivity)
            },
        )

        binding.btnMenuOtherApps.setOnClickListener(
            {
                launchChromeUrl(
                    "https://play.google.com/store/apps/dev?id=0000000000000000000",
                    appCompatActivity,
                )
            },
        )
        binding.btnMenuAbout.setOnClickListener(
            {
                navigationHelper.navigateToAboutFragment(appCompatActivity)
            },
        )

    }

    private fun setupLoginLabel() {
        val loggedIn = AppAuthHelper.getInstance().isLoggedIn()
        if (loggedIn) {
            // Fills the name and avatar once, then the lines below set the name again and, when
            // online, start a second avatar load into the same view, which Glide treats as
            // replacing the earlier request for that target.
            setupDefaults()
            binding.menuUserInfo.visibility = View.VISIBLE
            binding.menuLogin.visibility = View.GONE
            binding.menuUserInfo.setOnClickListener {
                // Connectivity is checked on each tap, and offline users get a warning dialog
                // instead of the profile screen.
                if (ConnectionHelper.isNetworkAvaliable(context)) {
                    navigationHelper.navigateToProfileFragment(appCompatActivity)
                } else {
                    DialogUtils.getInstance(
                        context,
                    ).showWarning(appCompatActivity.getString(R.string.internet_connection))
                }
            }
            binding.menuUserName.text =
                ManagerPreferencesHelper.getInstance().getProfileDisplayName()
            // When offline, the image keeps whatever setupDefaults loaded.
            if (ConnectionHelper.isNetworkAvaliable(context)) {
                Glide.with(appCompatActivity)
                    .load(ManagerPreferencesHelper.getInstance().getProfileAvatar())
                    .error(R.drawable.dragonshield_logo)
                    .apply(RequestOptions.circleCropTransform())
                    .apply(
                        RequestOptions.placeholderOf(
                            R.drawable.bottom_sheet_rounded,
                        ),
                    )
                    .into(binding.menuUserImage)
            }
        } else {
            // When logged out, the user header is hidden and only the login entry is shown and
            // clickable.
            binding.menuUserInfo.visibility = View.GONE
            binding.menuLogin.visibility = View.VISIBLE
            binding.menuLogin.setOnClickListener {
                navigationHelper.navigateToLoginFragment(appCompatActivity)
            }
        }
    }

    /**
     * Loads with a circle crop and the logo as the error image, but sets no placeholder.
     */
    private fun setupDefaults() {
        binding.menuUserName.text =
            ManagerPreferencesHelper.getInstance().getProfileDisplayName()
        Glide.with(appCompatActivity)
            .load(ManagerPreferencesHelper.getInstance().getProfileAvatar())
            .error(R.drawable.dragonshield_logo)
            .circleCrop()
            .into(binding.menuUserImage)
    }

    /**
     * Configure the items descriptions
     */
    private fun setupDescriptions() {
        // Maps the stored label to display text, and any value not listed, for example "other",
        // gets the same text as "tcgplayer".
        binding.menuMarketplaceDesc.text =
            when (ManagerPreferencesHelper.getInstance().getMarketplaceLabel()) {
                "cardkingdom" -> getString(R.string.market_card_kingdom)
                "mkm" -> getString(R.string.market_cardmarket)
                "mtgmint" -> getString(R.string.market_mtg_mint_card)
                "tcgplayer" -> getString(R.string.market_tcgplayer)
                else -> getString(R.string.market_tcgplayer)
            }

        // Shows the stored subscription name after passing it through capitalizeWords.
        binding.menuSubscriptionDesc.text =
            ManagerPreferencesHelper.getInstance().getSubscriptionName().capitalizeWords()
    }

    /**
     * Returns this screen's bottom-navigation item id, which is never null here although the
     * signature allows null.
     */
    override fun getBottomNavigationId(): Int? = R.id.navigation_more_fragment

    companion object {
        @JvmStatic
        fun newInstance() = MoreFragment()

        const val TAG = "MoreFragment"
    }
}
