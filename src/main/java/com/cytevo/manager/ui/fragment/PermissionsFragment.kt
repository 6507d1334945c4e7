/*
 * Presents two switches, one for membership and one for webshop marketing opt-in, and turns the
 * user's taps into navigation or a marketing request. Each time the fragment resumes, the switch
 * state is rebuilt from the stored claim and the listeners are attached again; onDestroyView
 * removes them. Switch toggles and button taps both go through checkDragonRiders, which picks the
 * next screen or request. A marketing request hides the switch behind a progress indicator until
 * HandleOnResultManageMarketingEvent refreshes tokens and restores the switch with the returned
 * result, or shows the error in a warning dialog.
 */
package com.cytevo.manager.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.cytevo.appbase.eventbus.event.OnErrorEvent
import com.cytevo.appbase.helper.StringHelper
import com.cytevo.manager.business.event.OnResultManageMarketingEvent
import com.cytevo.manager.databinding.FragmentPermissionsBinding
import com.cytevo.manager.helper.ClaimsHelper
import com.cytevo.manager.helper.appauth.AuthStateManager
import com.cytevo.manager.ui.fragment.dialog.DialogUtils
import com.cytevo.manager.ui.fragment.generated.PermissionsFragmentGenerated

class PermissionsFragment : PermissionsFragmentGenerated() {

    /**
     * Assigned in onCreateView; every other method reads it, so none of them may run before the
     * view is inflated.
     */
    private lateinit var binding: FragmentPermissionsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, mainLayoutRes, container, false)
        val rootView = binding.root

        return rootView
    }


    override fun setup(savedInstanceState: Bundle?) {
        super.setup(savedInstanceState)


        setupToolbar()
    }

    /**
     * Initial isChecked values are set before the change listeners are attached, so loading the
     * claim does not itself trigger navigation or a request. Membership counts as on whenever
     * drJoinDate is non-empty; marketing counts as on only when markOptIn equals "true" ignoring
     * case, so "TRUE" checks it and "yes" does not.
     */
    private fun setupSwitch() {
        val claim = ClaimsHelper.getClaim(appCompatActivity)
        val drDate = claim.drJoinDate
        binding.switchPermissionsDragonRiders.isChecked = !StringHelper.isNullOrEmpty(drDate)
        binding.switchPermissionsDragonRidersWebshop.isChecked = !StringHelper.isNullOrEmpty(claim.markOptIn) && claim.markOptIn.equals("true", true)
        binding.btnPermissionsDragonRidersWebshop.visibility = View.VISIBLE
        // Buttons pass true because tapping them leaves the switch unchanged, so the caller must
        // flip the value itself; the switch listeners pass false because the switch has already
        // flipped.
        binding.btnPermissionsDragonRidersWebshop.setOnClickListener { checkDragonRiders(claim.hasApiAndVaultScopes(), "dr_leave_type_marketing", true) }
        binding.switchPermissionsDragonRidersWebshop.setOnCheckedChangeListener { buttonView, isChecked ->
            checkDragonRiders(claim.hasApiAndVaultScopes(), "dr_leave_type_marketing", false)
        }
        binding.btnPermissionsDragonRiders.visibility = View.VISIBLE
        binding.btnPermissionsDragonRiders.setOnClickListener { checkDragonRiders(claim.hasApiAndVaultScopes(), "dr_leave_type_dragon_riders", true) }

        binding.switchPermissionsDragonRiders.setOnCheckedChangeListener { buttonView, isChecked ->
            checkDragonRiders(claim.hasApiAndVaultScopes(), "dr_leave_type_dragon_riders", false)
        }

    }

    /**
     * Decides from the state the switches will end up in. For membership, off leads to the leave
     * screen, and on leads to the terms screen when the claim holds the API and vault scopes, or
     * to login otherwise.
     */
    private fun checkDragonRiders(apiAndVaultScopes: Boolean, drLeaveType: String, isToValidateDrOptin: Boolean) {
        var currentValueDr = binding.switchPermissionsDragonRiders.isChecked
        var currentWebshopValue = binding.switchPermissionsDragonRidersWebshop.isChecked
        if (drLeaveType == "dr_leave_type_dragon_riders") {
            if (isToValidateDrOptin) {
                currentValueDr = !currentValueDr
            }
            if (!currentValueDr) {
                navigationHelper.navigateToDRLeaveFragment(appCompatActivity, drLeaveType)
            } else {
                if (apiAndVaultScopes) {
                    navigationHelper.navigateToDRAcceptTermsFragment(appCompatActivity)
                } else {
                    navigationHelper.navigateToLoginFragment(appCompatActivity)
                }
            }
        } else if (drLeaveType == "dr_leave_type_marketing") {
            if (isToValidateDrOptin) {
                currentWebshopValue = !currentWebshopValue
            }
            // Example: with membership off and the webshop switched on, the values are (true,
            // false), so a request with true is sent. With membership on, turning the webshop off
            // opens the leave screen for marketing, and turning it on does nothing.
            if (!currentWebshopValue && !currentValueDr) {
                beforeSendManageMarketingAction(false)
            } else if (currentWebshopValue && !currentValueDr) {
                beforeSendManageMarketingAction(true)
            } else if (!currentWebshopValue && currentValueDr) {
                navigationHelper.navigateToDRLeaveFragment(appCompatActivity, drLeaveType)
            }
        }
    }

    /**
     * Hides the switch behind the progress indicator so it cannot be toggled again until the
     * result event restores it.
     */
    private fun beforeSendManageMarketingAction(toCheck: Boolean) {
        binding.progressPermissionsDragonRidersWebshop.visibility = View.VISIBLE
        binding.switchPermissionsDragonRidersWebshop.visibility = View.GONE
        sendManageMarketingAction(toCheck)
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener { appCompatActivity.onBackPressed() }
    }

    override fun HandleOnResultManageMarketingEvent(event: OnResultManageMarketingEvent?) {
        // A null event also takes this branch, since its errorMsg reads as null; the switch then
        // ends up unchecked.
        if (event?.errorMsg.isNullOrEmpty()) {
            AuthStateManager.getInstance(appCompatActivity)
                    .performActionWithFreshTokens(
                            this@PermissionsFragment.context,
                            true,
                            net.openid.appauth.AuthState.AuthStateAction { accessToken, idToken, exception ->
                                if (appCompatActivity != null) {
                                    // The callback may run after the fragment has lost its
                                    // activity, so the views are only touched while the activity
                                    // is still present.
                                    binding.progressPermissionsDragonRidersWebshop.visibility = View.GONE
                                    binding.switchPermissionsDragonRidersWebshop.visibility = View.VISIBLE
                                    binding.switchPermissionsDragonRidersWebshop.isChecked = event != null && event.marketingResult
                                }
                            })
        } else {
            event?.errorMsg?.let { DialogUtils.getInstance(this@PermissionsFragment.context).showWarning(it) }
        }
    }

    override fun HandleOnErrorEvent(event: OnErrorEvent) {

    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Removes the change listeners so later state changes on these switches neither navigate
        // nor send requests.
        binding.switchPermissionsDragonRiders.setOnCheckedChangeListener(null)
        binding.switchPermissionsDragonRidersWebshop.setOnCheckedChangeListener(null)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the switches are rebuilt from the current claim after the user
        // returns from any screen opened here.
        setupSwitch()
    }

    companion object {
        const val TAG = "PermissionsFragment"
        @JvmStatic
        fun newInstance(): PermissionsFragment =
            PermissionsFragment()
    }
}
