/*
 * Shows the screen for leaving the dragon riders program, or only its marketing part, depending on
 * the type string stored in the fragment arguments. Each resume hides the unspent-balance block
 * behind a spinner and requests the balance, which the balance result handler then displays. The
 * continue button swaps the buttons for a progress bar and sends the leave request, flagged by
 * whether the type is marketing. The leave result either refreshes tokens and navigates back, or
 * restores the buttons and shows a warning.
 */
package com.cytevo.manager.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.cytevo.appbase.eventbus.event.OnErrorEvent
import com.cytevo.appbase.helper.BundleHelper
import com.cytevo.manager.business.event.OnResultGetDragonRiderBalanceEvent
import com.cytevo.manager.business.event.OnResultLeaveDragonRidersEvent
import com.cytevo.manager.databinding.FragmentDrLeaveBinding
import com.cytevo.manager.helper.appauth.AuthStateManager
import com.cytevo.manager.ui.fragment.dialog.DialogUtils
import com.cytevo.manager.ui.fragment.generated.DRLeaveFragmentGenerated

class DRLeaveFragment : DRLeaveFragmentGenerated() {
    private lateinit var binding: FragmentDrLeaveBinding

    companion object {
        const val TAG = "DRLeaveFragment"

        @JvmStatic
        fun newInstance(dRLeaveType: String): DRLeaveFragment {
            val fragment = DRLeaveFragment()
            val args = Bundle()
            // The type is stored under the "dRLeaveType" key, so the two type strings compared in
            // setupText and setupButtons must be passed here exactly as written.
            BundleHelper.put(args, "dRLeaveType", dRLeaveType)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // binding is lateinit, so any access to it before this assignment throws
        // UninitializedPropertyAccessException.
        binding = DataBindingUtil.inflate(inflater, mainLayoutRes, container, false)
        return binding.root
    }

    override fun setup(savedInstanceState: Bundle?) {
        super.setup(savedInstanceState)
        setBottomNavigationViewVisibility(false)
        setupButtons()
        setupText()
    }

    private fun setupText() {
        // The dragon riders type shows only its own description, while marketing shows both
        // descriptions; any other string leaves both views as the layout declares them.
        when {
            dRLeaveType.equals("dr_leave_type_dragon_riders") -> {
                binding.drLeaveMarketingDesc.visibility = View.GONE
                binding.drLeaveDragonRidersDesc.visibility = View.VISIBLE
            }
            dRLeaveType.equals("dr_leave_type_marketing") -> {
                binding.drLeaveMarketingDesc.visibility = View.VISIBLE
                binding.drLeaveDragonRidersDesc.visibility = View.VISIBLE
            }
        }
    }

    private fun setupButtons() {
        binding.btnBackDrLeave.setOnClickListener {
            appCompatActivity.onBackPressed()
        }
        binding.btnContinueDrLeave.setOnClickListener {
            // The buttons stay hidden until the leave result arrives, so repeated taps cannot send
            // a second request meanwhile.
            binding.drLeaveButtonsLayout.visibility = View.GONE
            binding.progressDrLeaveButton.visibility = View.VISIBLE
            // Passes true only for the marketing type; every other type sends false.
            sendLeaveDragonRidersAction(dRLeaveType.equals("dr_leave_type_marketing"))
        }
    }

    override fun onResume() {
        super.onResume()
        binding.progressDrLeave.visibility = View.VISIBLE
        binding.drLeaveUnspentLayout.visibility = View.GONE
        sendGetDragonRiderBalanceAction()
    }

    override fun HandleOnResultGetDragonRiderBalanceEvent(event: OnResultGetDragonRiderBalanceEvent) {
        binding.progressDrLeave.visibility = View.GONE
        binding.drLeaveUnspentLayout.visibility = View.VISIBLE
        // Shows the nested balance value as plain text, with no formatting or units added.
        binding.drLeaveDustUnspent.text = event.balance.balance.toString()
    }

    override fun HandleOnResultLeaveDragonRidersEvent(event: OnResultLeaveDragonRidersEvent?) {
        // A null event also counts as success here, because the safe call yields a null message.
        if (event?.errorMsg.isNullOrEmpty()) {
            // Tokens are refreshed before leaving the screen, and back navigation runs inside the
            // callback, so it only happens once the token action reports back.
            AuthStateManager.getInstance(appCompatActivity)
                .performActionWithFreshTokens(context, true) { _, _, _ ->
                    if (appCompatActivity != null)
                        appCompatActivity.onBackPressed()
                }
        } else {
            // On failure the progress bar is swapped back for the buttons, so the user can retry
            // or go back.
            binding.progressDrLeaveButton.visibility = View.GONE
            binding.drLeaveButtonsLayout.visibility = View.VISIBLE
            DialogUtils.getInstance(context).showWarning(event?.errorMsg)
        }
    }

    override fun HandleOnErrorEvent(event: OnErrorEvent) {

    }
}
