/*
 * Shows the terms from DragonRidersTermsConditionsEnum as a checkable list and enables the save
 * button only once every term is checked. Tapping save hides the button, shows a progress bar and
 * sends the accept action after a token refresh, and the result arrives in
 * HandleOnResultAcceptDragonRiderTermsEvent. On success the terms and landing entries are popped
 * and the home holder is opened; on error the button comes back and a warning is shown.
 */
package com.cytevo.manager.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.cytevo.appbase.eventbus.event.OnErrorEvent
import com.cytevo.manager.R
import com.cytevo.manager.business.enumeration.DragonRidersTermsConditionsEnum
import com.cytevo.manager.business.event.OnResultAcceptDragonRiderTermsEvent
import com.cytevo.manager.business.model.DragonRidersTermsConditionsModel
import com.cytevo.manager.databinding.FragmentDrAcceptTermsBinding
import com.cytevo.manager.helper.appauth.AuthStateManager
import com.cytevo.manager.ui.adapter.DragonRidersTermsConditionsListAdapter
import com.cytevo.manager.ui.adapter.wrapper.DragonRidersTermsConditionsListWrapper
import com.cytevo.manager.ui.fragment.dialog.DialogUtils
import com.cytevo.manager.ui.fragment.generated.DRAcceptTermsFragmentGenerated

class DRAcceptTermsFragment : DRAcceptTermsFragmentGenerated() {


    private lateinit var binding: FragmentDrAcceptTermsBinding
    private lateinit var adapter: DragonRidersTermsConditionsListAdapter

    companion object {

        const val TAG = "DRAcceptTermsFragment"

        @JvmStatic
        fun newInstance(): DRAcceptTermsFragment {

            return DRAcceptTermsFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // binding is lateinit and only set here, so setup and the click handlers must not run
        // before onCreateView.
        binding = DataBindingUtil.inflate(inflater, mainLayoutRes, container, false)

        return binding.root
    }

    override fun setup(bundle: Bundle?) {
        super.setup(bundle)

        setupTermsConditionsRecyclerView()
        setupButtons()
    }

    private fun setupButtons() {

        // Hides the bottom navigation while the terms are shown.
        setBottomNavigationViewVisibility(false)
        binding.drTermsBtnCancel.setOnClickListener { appCompatActivity.onBackPressed() }
        binding.drTermsBtnSaveContinue.setOnClickListener {
            // Swapping the button for the progress bar blocks repeated taps until the result event
            // restores it on error.
            binding.progressDrAcceptTerms.visibility = View.VISIBLE
            binding.drTermsBtnSaveContinue.visibility = View.GONE
            AuthStateManager.getInstance(appCompatActivity).performActionWithFreshTokens(context, true, AuthStateManager.AuthStateAction { accessToken, idToken, ex ->
                sendAcceptDragonRiderTermsAction()
            })
        }

    }

    override fun HandleOnResultAcceptDragonRiderTermsEvent(event: OnResultAcceptDragonRiderTermsEvent?) {


        // A null event or a null or empty errorMsg counts as success; otherwise errorMsg is
        // non-empty, so the !! below cannot fail.
        if (event?.errorMsg.isNullOrEmpty())
            AuthStateManager.getInstance(appCompatActivity).performActionWithFreshTokens(context, true, AuthStateManager.AuthStateAction { accessToken, idToken, ex ->
                if (appCompatActivity != null) {
                    // Both entries are popped inclusively so that Back from the home holder does
                    // not return to the terms or the landing page.
                    appCompatActivity.supportFragmentManager.popBackStack(TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    appCompatActivity.supportFragmentManager.popBackStack("DRLandingPageFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    navigationHelper.navigateToDRHomeHolderFragment(appCompatActivity)
                }
            })
        else {
            binding.progressDrAcceptTerms.visibility = View.GONE
            binding.drTermsBtnSaveContinue.visibility = View.VISIBLE
            DialogUtils.getInstance(context).showWarning(event?.errorMsg!!)
        }

    }

    private fun setupTermsConditionsRecyclerView() {

        /* Get the terms and conditions from enum */
        val termsAndCondList = DragonRidersTermsConditionsEnum.values()
            .map {
                DragonRidersTermsConditionsModel().apply {
                    setDescriptionResId(it.descriptionRes)
                    setLinkPlaceholderResId(it.linkPlaceholderResId)
                    setLink(it.link)
                    setIsChecked(it.isChecked)
                }
            }

        // Each wrapper gets setButtonVisibility as a callback so the button state can be
        // recomputed from within the list.
        val convTermsAndCondList = termsAndCondList.map { DragonRidersTermsConditionsListWrapper(it, { setButtonVisibility() }) }

        // Setup RecyclerView with LayoutManager
        adapter = DragonRidersTermsConditionsListAdapter(convTermsAndCondList)
        binding.recyclerViewTermsConditions.layoutManager = LinearLayoutManager(appCompatActivity, LinearLayoutManager.VERTICAL, false)
        binding.recyclerViewTermsConditions.adapter = adapter

        // All terms start unchecked, so this first call leaves the button disabled; it must follow
        // the adapter assignment because it reads adapter.
        setButtonVisibility()   // Update the button state

    }

    private fun setButtonVisibility() {

        // Counts checked terms; for example, with 3 terms and 2 checked the count is 2, which
        // differs from size 3, so the button stays disabled.
        val checkedCount = adapter.dataSet.fold(0) { count: Int, wrapper: DragonRidersTermsConditionsListWrapper -> if (wrapper.obj.isChecked) count + 1 else count }

        if (checkedCount == adapter.dataSet.size) {  // Enable it
            binding.drTermsBtnSaveContinue.isEnabled = true
            binding.drTermsBtnSaveContinue.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.colorAccent, null))
            binding.drTermsBtnSaveContinue.setTextColor(ResourcesCompat.getColor(resources, R.color.material_black, null))
        } else {
            binding.drTermsBtnSaveContinue.isEnabled = false
            binding.drTermsBtnSaveContinue.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.color_button_background_disabled, null))
            binding.drTermsBtnSaveContinue.setTextColor(ResourcesCompat.getColor(resources, R.color.color_button_text_disabled, null))
        }
    }

    override fun HandleOnErrorEvent(event: OnErrorEvent) {

    }


}
