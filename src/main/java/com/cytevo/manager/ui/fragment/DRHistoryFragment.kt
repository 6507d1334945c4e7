/*
 * Shows a refreshable vertical list of past transactions. onCreateView inflates the layout, and
 * setup then wires the swipe-refresh control and the list adapter. Both onResume and each
 * pull-to-refresh call sendGetDragonRiderHistoryAction, and the result arrives in
 * HandleOnResultGetDragonRiderHistoryEvent. That handler either maps the transactions into wrapped
 * models for the adapter, or shows the empty view and any error message. The spinner is switched
 * on in setup and by each pull, and only that handler switches it off, so every request is
 * expected to end there.
 */
package com.cytevo.manager.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytevo.appbase.eventbus.event.OnErrorEvent
import com.cytevo.appbase.helper.LogHelper
import com.cytevo.manager.api.enumeration.TransactionTypeServiceEnum
import com.cytevo.manager.business.event.OnResultGetDragonRiderHistoryEvent
import com.cytevo.manager.business.model.DragonRidersHistoryModel
import com.cytevo.manager.databinding.FragmentDrHistoryBinding
import com.cytevo.manager.ui.adapter.DragonRidersHistoryListAdapter
import com.cytevo.manager.ui.adapter.wrapper.DragonRidersHistoryListWrapper
import com.cytevo.manager.ui.fragment.dialog.DialogUtils
import com.cytevo.manager.ui.fragment.generated.DRHistoryFragmentGenerated
import java.text.SimpleDateFormat
import java.util.Locale

@Suppress("MemberVisibilityCanBePrivate")
class DRHistoryFragment : DRHistoryFragmentGenerated() {
    
    // region Private fields
    private lateinit var binding: FragmentDrHistoryBinding
    /**
     * Nullable because it is only created in setupRecyclerView, and the safe calls skip any update
     * made before that.
     */
    private var adapter: DragonRidersHistoryListAdapter? = null
// endregion
    
    // region DRHistoryFragmentGenerated implementation
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        
        // binding is lateinit, so setup and the event handlers must run only after this
        // assignment.
        binding = DataBindingUtil.inflate(inflater, mainLayoutRes, container, false)
        return binding.root
    }
    
    override fun setup(savedInstanceState: Bundle?) {
        super.setup(savedInstanceState)
        // Turns the spinner on before onResume sends the first request, so the initial load shows
        // progress.
        setupSwipeRefresh()
        setupRecyclerView()
    }
    
    override fun HandleOnResultGetDragonRiderHistoryEvent(event: OnResultGetDragonRiderHistoryEvent) {
        val handledList = event.historyArr
        LogHelper.getInstance().debug("Internet", "HandleOnResultGetDragonRiderHistoryEvent")

        // A null list and an empty list both take the else branch, so no history and a failed
        // request look the same apart from an optional warning.
        if (!handledList.isNullOrEmpty()) {
            binding.drHistoryEmptyList.visibility = View.GONE

            handledList.map { transaction ->
                DragonRidersHistoryModel().apply {
                    defaultImageUrl = transaction.product.defaultImageUrl
                    externalOrderId = transaction.description
                    // An AwardBought transaction shows the product's goldCost, and any other type
                    // shows its goldAwarded.
                    amount = if (transaction.type == TransactionTypeServiceEnum.AwardBought) transaction.product.goldCost else transaction.product.goldAwarded
                    status = transaction.simpleStatus.value
                    // A new formatter is built for each item, producing two-digit day and month
                    // and a four-digit year separated by slashes, in the device's default locale.
                    date = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(transaction.date).toString()
                    // The transaction type's value is stored as amountIcon, so the adapter's icon
                    // choice follows the transaction type.
                    amountIcon = transaction.type.value
                }
            }.also { models ->
                models.map { model ->
                    DragonRidersHistoryListWrapper(model)
                }.also { list ->
                    adapter?.updateAndNotifyDataSet(list)
                }
            }
        } else {
            // No history or request failed
            binding.drHistoryEmptyList.visibility = View.VISIBLE
            // A warning dialog appears only when the event carries a message; otherwise the empty
            // view is the only feedback.
            event.errorMsg?.let { errorMsg ->
                DialogUtils.getInstance(context).showWarning(errorMsg)
            }
        }

        // This runs on both branches, so every handled result stops the refresh spinner.
        binding.swipeRefreshDrHistory.isRefreshing = false
    }
    
    override fun HandleOnErrorEvent(event: OnErrorEvent) {
        LogHelper.getInstance().debug("Internet", event.message)
    }
    
    override fun onResume() {
        super.onResume()
        // The request is sent on every resume, so the list reloads whenever the fragment returns
        // to the foreground.
        sendGetDragonRiderHistoryAction()
    }
// endregion
    
    // region Private methods
    private fun setupSwipeRefresh() {
        binding.swipeRefreshDrHistory.run {
            isRefreshing = true
            setOnRefreshListener {
                binding.drHistoryEmptyList.visibility = View.GONE
                // Old entries are cleared before the new request so they are not shown while it
                // loads.
                adapter?.updateAndNotifyDataSet(listOf())
                sendGetDragonRiderHistoryAction()
            }
        }
    }
    
    private fun setupRecyclerView() {
        adapter = DragonRidersHistoryListAdapter()
        binding.recyclerViewDrHistory.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(appCompatActivity, LinearLayoutManager.VERTICAL, false)
            // The qualified this is needed because inside run the bare name adapter would refer to
            // the RecyclerView's own property.
            adapter = this@DRHistoryFragment.adapter
        }
    }
// endregion
    
    // region Companion object
    companion object {
        const val TAG = "DRHistoryFragment"

        @JvmStatic
        fun newInstance() = DRHistoryFragment()
    }
// endregion
}
