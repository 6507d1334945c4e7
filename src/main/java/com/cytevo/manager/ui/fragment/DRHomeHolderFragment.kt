/*
 * Hosts a three-tab pager, a circular user avatar, a collapsing app bar and three balance figures.
 * The binding is inflated in onCreateView; setup then builds the pager, loads the avatar and hooks
 * the toolbar to app bar scrolling. Each onResume sends a balance request, and the result handler
 * replaces the progress bars with the figures. Any warning in the result is shown after the
 * figures are filled.
 */
package com.cytevo.manager.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import com.cytevo.appbase.eventbus.event.OnErrorEvent
import com.cytevo.appbase.helper.ConnectionHelper
import com.cytevo.appbase.helper.FragmentHelper
import com.cytevo.appbase.helper.LogHelper
import com.cytevo.manager.R
import com.cytevo.manager.api.model.BalanceModel
import com.cytevo.manager.business.event.OnResultGetDragonRiderBalanceEvent
import com.cytevo.manager.databinding.FragmentDrHomeHolderBinding
import com.cytevo.manager.helper.ClaimsHelper
import com.cytevo.manager.helper.ManagerPreferencesHelper
import com.cytevo.manager.helper.appauth.AuthStateManager
import com.cytevo.manager.ui.adapter.TabPagerAdapter
import com.cytevo.manager.ui.fragment.dialog.DialogUtils
import com.cytevo.manager.ui.fragment.generated.DRHomeHolderFragmentGenerated
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class DRHomeHolderFragment : DRHomeHolderFragmentGenerated() {


    /**
     * Being lateinit, any access before onCreateView assigns it throws, so every setup step and
     * event handler that touches views depends on inflation having happened first.
     */
    private lateinit var binding: FragmentDrHomeHolderBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by the base call is ignored; the layout named by mainLayoutRes is
        // inflated through data binding, and that root is what the fragment shows.
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself; true would attach it twice.
        binding = DataBindingUtil.inflate(inflater, mainLayoutRes, container, false)
        return binding.root
    }


    /**
     * Order matters only in that each step reads binding, which onCreateView has already assigned.
     */
    override fun setup(savedInstanceState: Bundle?) {
        super.setup(savedInstanceState)
        setupViewPager2()
        setupUserImage()
        setupToolbar()
    }

    private fun checkIfClaimIsStillValid() {
        AuthStateManager.getInstance(appCompatActivity).performActionWithFreshTokens(
            context,
            false
        ) { accessToken, idToken, exception ->
            if (!ManagerPreferencesHelper.getInstance().isADragonRider()
                && appCompatActivity != null
            ) {
                appCompatActivity.onBackPressed()
                val activeFragment =
                    FragmentHelper.getInstance().getActiveFragment(appCompatActivity)
                if (activeFragment != null
                    && activeFragment !is DRLandingPageFragment
                ) {

                    if (appCompatActivity.supportFragmentManager.findFragmentByTag("DRLandingPageFragment") == null) {
                        navigationHelper.navigateToDRLandingPageFragment(appCompatActivity)
                    } else {
                        appCompatActivity.supportFragmentManager.popBackStackImmediate(
                            "DRLandingPageFragment",
                            0
                        )
                    }


                }
            }
        }
    }

    private fun setupUserImage() {
        // Online, the avatar URL comes from the claim built from the current access and ID tokens.
        // Offline, it falls back to the avatar stored in preferences. Either way a failed load
        // shows the logo drawable.
        val networkAvaliable = ConnectionHelper.isNetworkAvaliable(appCompatActivity)
        if (networkAvaliable) {
            val authState = AuthStateManager.getInstance(appCompatActivity).current
            val userClaim =
                ClaimsHelper.getClaim(authState.accessToken, authState.idToken)

            Glide.with(appCompatActivity)
                .load(userClaim.avatar)
                .circleCrop()
                .error(ResourcesCompat.getDrawable(resources,R.drawable.dragonshield_logo, null))
                .into(binding.drUserImage)

        } else {

            Glide.with(appCompatActivity)
                .load(ManagerPreferencesHelper.getInstance().profileAvatar)
                .circleCrop()
                .error(ResourcesCompat.getDrawable(resources,R.drawable.dragonshield_logo, null))
                .into(binding.drUserImage)

        }


        // Tapping the avatar opens the profile screen.
        binding.drUserImage.setOnClickListener(View.OnClickListener {
            navigationHelper.navigateToProfileFragment(
                appCompatActivity
            )
        })
    }

    override fun HandleOnResultGetDragonRiderBalanceEvent(event: OnResultGetDragonRiderBalanceEvent) {
        LogHelper.getInstance().debug("Internet", "HandleOnResultGetDragonRiderBalanceEvent")
        val balance: BalanceModel = event.balance;

        // Value views are revealed and spinners hidden before any text is set, so the loading
        // state ends as soon as a result arrives.
        binding.drAvailableDust.visibility = View.VISIBLE
        binding.drPendingDust.visibility = View.VISIBLE
        binding.drProgressBarAvailableDust.visibility = View.GONE
        binding.drProgressBarPendingDust.visibility = View.GONE
        // The total shows getBalance() plus the pending amount; the available amount shows
        // getBalance() alone.
        binding.drHomeTotalDust.text = (balance.getBalance() + balance.getPendingBalance()).toString()
        binding.drAvailableDust.text = balance.getBalance().toString()
        binding.drPendingDust.text = balance.getPendingBalance().toString()

        // The warning is shown after the figures are written, so the values stay on screen even
        // when the result carries an error message.
        val errorMsg = event.errorMsg;
        if (errorMsg != null) {
            DialogUtils.getInstance(context).showWarning(errorMsg)
        }
    }

    private fun setupToolbar() {
        // Show the toolbar once the app bar is fully collapsed or scrolled past 200px
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (abs(verticalOffset) == appBarLayout.totalScrollRange
                || abs(verticalOffset) > 200
            ) {
                binding.toolbar.visibility = View.VISIBLE
            } else {
                if (abs(verticalOffset) != appBarLayout.totalScrollRange) {
                    binding.toolbar.visibility = View.GONE
                }
            }
        })
    }

    private fun setupViewPager2() {
        val adapter = TabPagerAdapter(childFragmentManager)
        adapter.addFragment(DRHomeFragment.newInstance(), getString(R.string.dragon_riders))
        adapter.addFragment(DRRewardsFragment.newInstance(), getString(R.string.rewards))
        adapter.addFragment(DRHistoryFragment.newInstance(), getString(R.string.history))
        // With three pages and a limit of 3, every page stays retained once it is created, so
        // switching tabs does not rebuild them.
        binding.drHomeViewpager.offscreenPageLimit = 3
        binding.drHomeViewpager.adapter = adapter
        // Links the tabs to the pager pages, so selecting a tab moves the pager and swiping
        // updates the selected tab.
        binding.drHomeTabLayout.setupWithViewPager(binding.drHomeViewpager)
    }

    /**
     * Gives the bottom navigation item id associated with this screen.
     */
    override fun getBottomNavigationId(): Int? {
        return R.id.navigation_dragon_raiders_fragment
    }

    /**
     * Errors are only logged. The progress bars stay visible because nothing here swaps them out.
     */
    override fun HandleOnErrorEvent(event: OnErrorEvent) {
        LogHelper.getInstance().debug("Internet", event.message)
    }

    override fun onResume() {
        super.onResume()
        // The request is sent on every resume, so returning to this screen refreshes the figures
        // through the matching result event handler.
        sendGetDragonRiderBalanceAction()
    }


    companion object {
        const val TAG = "DRHomeHolderFragment"

        @JvmStatic
        fun newInstance(): DRHomeHolderFragment {
            return DRHomeHolderFragment()
        }
    }
}
