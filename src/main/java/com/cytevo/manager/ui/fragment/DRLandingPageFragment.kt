/*
 * Runs a landing screen that combines a scroll-driven fade, two paging carousels, a join button
 * and FAQ links. onCreateView inflates the data-binding layout into the lateinit binding, and
 * setup then reads that binding, so setup needs onCreateView to have run first. setup wires the
 * parts in a fixed order: the scroll listener, the two carousels, the click listeners, then a
 * reset to the top. The fields alpha, newAlpha and lastScrollPos are shared only with the scroll
 * listener, which fades and hides whatDragonRiderLayout as the user scrolls.
 */
package com.cytevo.manager.ui.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.cytevo.appbase.eventbus.event.OnErrorEvent
import com.cytevo.appbase.helper.FragmentHelper
import com.cytevo.manager.R
import com.cytevo.manager.business.enumeration.DragonRidersProductsEnum
import com.cytevo.manager.business.enumeration.DragonRidersWhatIsEnum
import com.cytevo.manager.business.model.DragonRidersCarouselModel
import com.cytevo.manager.databinding.FragmentDrLandingPageBinding
import com.cytevo.manager.helper.AppAuthHelper
import com.cytevo.manager.helper.ManagerPreferencesHelper
import com.cytevo.manager.helper.appauth.AuthStateManager
import com.cytevo.manager.ui.adapter.DragonRidersCarouselListAdapter
import com.cytevo.manager.ui.adapter.wrapper.DragonRidersCarouselListWrapper
import com.cytevo.manager.ui.controller.DotsIndicatorDecoration
import com.cytevo.manager.ui.fragment.dialog.LoginWarningDialogFragment
import com.cytevo.manager.ui.fragment.generated.DRLandingPageFragmentGenerated
import com.cytevo.manager.utils.FirebaseUtils
import com.cytevo.manager.utils.launchChromeUrl

class DRLandingPageFragment : DRLandingPageFragmentGenerated() {

    companion object {
        const val TAG = "DRLandingPageFragment"

        @JvmStatic
        fun newInstance(): DRLandingPageFragment = DRLandingPageFragment()
    }

    /**
     * Last scrollY seen by the scroll listener; the next event compares against it to tell a
     * downward scroll from an upward one.
     */
    private var lastScrollPos = 0
    /**
     * Running opacity of whatDragonRiderLayout, kept here and written to the view; it can go below
     * zero while scrolling down.
     */
    private var alpha = 1f
    private var newAlpha = 1f
    private lateinit var binding: FragmentDrLandingPageBinding

    override fun getBottomNavigationId(): Int? = R.id.navigation_dragon_raiders_fragment

    override fun HandleOnErrorEvent(event: OnErrorEvent) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view from the base call is discarded; this fragment returns its own binding root
        // instead.
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container.
        binding = DataBindingUtil.inflate(inflater, mainLayoutRes, container, false)
        return binding.root
    }

    override fun setup(savedInstanceState: Bundle?) {
        super.setup(savedInstanceState)
        setupScrollBehavior()
        setupCarousel1RecyclerView()
        setupCarousel2RecyclerView()
        setupButtons()
        setupGlobalListener()
    }

    /**
     * Refreshes the auth tokens, then leaves this screen for the Dragon Rider home screen when the
     * stored profile is a Dragon Rider with both scopes.
     */
    private fun checkIfClaimIsStillValid() {
        AuthStateManager.getInstance(appCompatActivity).performActionWithFreshTokens(
            context, false
        ) { _, _, _ ->
            // If the user is a Dragon Rider with both Api and Vault scopes, it is a proper DR account and
            // redirect him to next fragment
            val managerPreferencesHelper = ManagerPreferencesHelper.getInstance()
            if (managerPreferencesHelper.isADragonRider &&
                managerPreferencesHelper.hasApiAndVaultScopes() && appCompatActivity != null
            ) {
                // Remove DRLandingPageFragment from the backstack
                appCompatActivity.onBackPressed()
                val drHomeHolderFragmentInstance = FragmentHelper.getInstance().getActiveFragment(
                    appCompatActivity
                )
                // Nothing more happens if no fragment is active, or if the active one is already
                // DRHomeHolderFragment.
                if (drHomeHolderFragmentInstance != null &&
                    drHomeHolderFragmentInstance !is DRHomeHolderFragment
                ) {
                    // If no fragment is tagged DRHomeHolderFragment, a new one is opened.
                    // Otherwise, popping with flags 0 returns the back stack to that entry and
                    // keeps it on top.
                    if (appCompatActivity.supportFragmentManager
                            .findFragmentByTag("DRHomeHolderFragment") == null
                    ) {
                        navigationHelper.navigateToDRHomeHolderFragment(appCompatActivity)
                    } else {
                        appCompatActivity.supportFragmentManager.popBackStackImmediate(
                            "DRHomeHolderFragment",
                            0
                        )
                    }
                }
            }
        }
    }

    private fun setupGlobalListener() {
        // Ensure the scroll view always starts at the top
        binding.scrollView.smoothScrollTo(0, 0)
    }

    private fun setupAnimation() {
        // Starts the endless bobbing loop below.
        animationGoUp()
    }

    /**
     * Moves the layout 30 px up over 500 ms, and its end starts animationGoDown. Both moves are
     * relative, so each cycle returns the layout to where it started.
     */
    private fun animationGoUp() {
        binding.whatDragonRiderLayout.animate().apply {
            translationYBy(-30f)
            duration = 500
            setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    animationGoDown()
                }
            })
        }.start()
    }

    /**
     * Mirror of animationGoUp; each end starts the other, so the one-second loop never stops by
     * itself.
     */
    private fun animationGoDown() {
        binding.whatDragonRiderLayout.animate().apply {
            translationYBy(30f)
            duration = 500
            setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    animationGoUp()
                }
            })
        }.start()
    }

    private fun setupButtons() {
        // The FAQ text and its surrounding layout open the same URL from FirebaseUtils.
        binding.drFaqGoTo.setOnClickListener {
            launchChromeUrl(FirebaseUtils.drFaqUrl, appCompatActivity)
        }

        binding.drFaqGoToLayout.setOnClickListener {
            launchChromeUrl(FirebaseUtils.drFaqUrl, appCompatActivity)
        }

        // A logged-in user with both scopes goes to the terms screen, and a logged-in user without
        // them goes to login. A logged-out user gets the warning dialog.
        binding.btnJoinNow.setOnClickListener {
            when {
                // Navigate to Terms and agreements if loggedIn and having scopes
                AppAuthHelper.getInstance().isLoggedIn -> {
                    if (ManagerPreferencesHelper.getInstance().hasApiAndVaultScopes()) {
                        navigationHelper.navigateToDRAcceptTermsFragment(appCompatActivity)
                    } else {
                        // Navigate to Login fragment if the scopes are missing.
                        navigationHelper.navigateToLoginFragment(appCompatActivity)
                    }
                }
                // Show loginWarning otherwise
                else -> {
                    // The dialog is shown with an empty tag.
                    LoginWarningDialogFragment.newInstance(false).show(
                        appCompatActivity.supportFragmentManager,
                        "")
                }
            }
        }

        binding.whatDragonRiderLayout.setOnClickListener {
            // Once scrolling has faded the layout to zero opacity or below, clicks on it do
            // nothing.
            if (binding.whatDragonRiderLayout.alpha > 0) {
                // Animates the scroll view's scrollY property over one second, ending at twice the
                // bottom edge of the second carousel.
                ObjectAnimator.ofInt(
                    binding.scrollView, "scrollY",
                    binding.scrollView.y.toInt(), binding.recyclerViewCarousel2.bottom * 2
                ).apply {
                    duration = 1000
                }.start()
            }
        }
    }

    private fun setupCarousel2RecyclerView() {
        // Each enum constant becomes one carousel page, in declaration order, with its text, image
        // and arrow flags copied over.
        val dragonRidersCarouselList = DragonRidersProductsEnum.values().map {
            DragonRidersCarouselModel().apply {
                descriptionResId = it.descriptionRes
                imageResId = it.imageRes
                hasLeftArrow = it.hasLeftArrow
                hasRightArrow = it.hasRightArrow
            }
        }.map { DragonRidersCarouselListWrapper(it) }
        setupRecyclerView(binding.recyclerViewCarousel2, dragonRidersCarouselList)
    }

    private fun setupCarousel1RecyclerView() {
        // Same mapping as the second carousel, built from the what-is enum instead.
        val dragonRidersCarouselList = DragonRidersWhatIsEnum.values().map {
            DragonRidersCarouselModel().apply {
                descriptionResId = it.descriptionRes
                imageResId = it.imageRes
                hasLeftArrow = it.hasLeftArrow
                hasRightArrow = it.hasRightArrow
            }
        }.map { DragonRidersCarouselListWrapper(it) }
        setupRecyclerView(binding.recyclerViewCarousel1, dragonRidersCarouselList)
    }

    private fun setupRecyclerView(
        recyclerView: RecyclerView,
        dragonRidersCarouselModelList: List<DragonRidersCarouselListWrapper>
    ) {
        recyclerView.apply {
            // Adds a dot indicator and a horizontal, non-reversed layout; this runs once per
            // RecyclerView during setup.
            addItemDecoration(DotsIndicatorDecoration(appCompatActivity))
            layoutManager = LinearLayoutManager(appCompatActivity, LinearLayoutManager.HORIZONTAL,
                false)
            adapter = DragonRidersCarouselListAdapter(dragonRidersCarouselModelList)
        }
        // Make RecyclerView snap to selected items.
        val helper: SnapHelper = PagerSnapHelper()
        helper.attachToRecyclerView(recyclerView)
    }

    /**
     * Near the top (scrollY below 10), opacity resets to 1. Any downward move lowers it by 0.1, so
     * about ten downward events fade it from 1 to roughly 0. A non-increasing move below 500
     * raises it by 0.05. Other moves above 500 only record the position.
     */
    private fun setupScrollBehavior() {
        binding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            when {
                scrollY < 10 -> {
                    binding.whatDragonRiderLayout.alpha = 1f
                    alpha = 1f
                    newAlpha = 1f
                    lastScrollPos = scrollY
                }
                // This branch is checked before the 500 limit, so scrolling down fades the layout
                // at any depth.
                scrollY > lastScrollPos -> {
                    newAlpha = alpha - .1f
                    binding.whatDragonRiderLayout.alpha = newAlpha
                    alpha = newAlpha
                    lastScrollPos = scrollY
                }
                // Because of the check order, this branch is reached only when scrollY did not
                // grow, which includes an equal position.
                scrollY < 500 -> {
                    newAlpha = alpha + .05f
                    binding.whatDragonRiderLayout.alpha = newAlpha
                    alpha = newAlpha
                    lastScrollPos = scrollY
                }
                else -> {
                    lastScrollPos = scrollY
                }
            }
            // The layout is hidden at zero opacity or below, so it takes no space or clicks. It
            // shows again as soon as opacity rises above zero.
            if (binding.whatDragonRiderLayout.alpha <= 0) {
                binding.whatDragonRiderLayout.visibility = View.GONE
            } else {
                binding.whatDragonRiderLayout.visibility = View.VISIBLE
            }
        }
    }
}
