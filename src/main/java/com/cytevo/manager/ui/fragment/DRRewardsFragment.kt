/*
 * Lists dragon rider rewards in a two-column grid that reloads on every resume and on
 * pull-to-refresh. The adapter is created in setup before the refresh listener, so refreshes can
 * clear it with a safe call. Each non-empty result is mapped to carousel models wrapped as list
 * items and replaces the adapter contents. An empty or missing result shows the empty-list view
 * and a warning instead. Both outcomes stop the refresh spinner.
 */
package com.cytevo.manager.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.cytevo.appbase.eventbus.event.OnErrorEvent
import com.cytevo.manager.business.event.OnResultGetDragonRiderRewardsEvent
import com.cytevo.manager.business.model.DragonRidersCarouselModel
import com.cytevo.manager.databinding.FragmentDrRewardsBinding
import com.cytevo.manager.ui.adapter.DragonRidersCarouselListAdapter
import com.cytevo.manager.ui.adapter.wrapper.DragonRidersCarouselListWrapper
import com.cytevo.manager.ui.fragment.dialog.DialogUtils
import com.cytevo.manager.ui.fragment.generated.DRRewardsFragmentGenerated
import com.cytevo.manager.utils.FirebaseUtils

class DRRewardsFragment : DRRewardsFragmentGenerated() {
    companion object {
        const val TAG = "DRRewardsFragment"

        @JvmStatic
        fun newInstance(): DRRewardsFragment {
            return DRRewardsFragment()
        }
    }

    private lateinit var binding: FragmentDrRewardsBinding
    /**
     * Nullable because it only exists after setupRecyclerView runs, and every use goes through a
     * safe call.
     */
    private var adapter: DragonRidersCarouselListAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, mainLayoutRes, container, false)
        return binding.root
    }

    override fun setup(savedInstanceState: Bundle?) {
        super.setup(savedInstanceState)
        setupRecyclerView()
        setupSwipeRefresh()
    }

    private fun setupSwipeRefresh() {
        // The spinner starts on because onResume fires the first request without a user pull.
        binding.swipeRefreshDrRewards.isRefreshing = true
        binding.swipeRefreshDrRewards.setOnRefreshListener {
            binding.drRewardsEmptyList.visibility = View.GONE
            // Clears the old rewards at once, so stale items are not shown while the new request
            // runs.
            adapter?.updateAndNotifyDataSet(emptyList())
            sendGetDragonRiderRewardsAction()
        }
    }

    override fun HandleOnResultGetDragonRiderRewardsEvent(event: OnResultGetDragonRiderRewardsEvent?) {
        val rewardArr = event?.rewardArr

        if (!rewardArr.isNullOrEmpty()) {
            binding.drRewardsEmptyList.visibility = View.GONE

            val models =  ArrayList<DragonRidersCarouselModel>().apply {
                rewardArr.forEach {
                    add(DragonRidersCarouselModel().apply {
                        // Both resource ids are set to Int.MIN_VALUE, since the image and text for
                        // rewards come from the reward's URL and title instead.
                        descriptionResId = Int.MIN_VALUE
                        imageResId = Int.MIN_VALUE
                        imageUrl = it.defaultImageUrl
                        description = it.title
                        hasLeftArrow = false
                        hasRightArrow = false
                        price = it.goldCost
                        // Appends the tracking query after a literal "?", so a productUrl that
                        // already has a query string ends up with two "?" characters.
                        link = "${it.productUrl}?${FirebaseUtils.drRewardsUrlTracking}"
                    })
                }
            }
            val listItems = ArrayList<DragonRidersCarouselListWrapper>().apply {
                models.forEach { add(DragonRidersCarouselListWrapper(it)) }
            }
            adapter?.updateAndNotifyDataSet(listItems)
        } else {
            // This branch covers a null event, a null list and an empty list alike, and the
            // warning may receive a null message.
            binding.drRewardsEmptyList.visibility = View.VISIBLE
            DialogUtils.getInstance(context).showWarning(event?.errorMsg)
        }

        binding.swipeRefreshDrRewards.isRefreshing = false
    }

    private fun setupRecyclerView() {
        adapter = DragonRidersCarouselListAdapter()
        binding.recyclerViewDrRewards.apply {
            layoutManager = GridLayoutManager(appCompatActivity, 2, GridLayoutManager.VERTICAL, false)
            // Inside apply, a bare adapter would mean the RecyclerView's own property, so the
            // fragment's field has to be qualified.
            adapter = this@DRRewardsFragment.adapter
        }
    }

    override fun onResume() {
        super.onResume()
        sendGetDragonRiderRewardsAction()
    }

    override fun HandleOnErrorEvent(event: OnErrorEvent) {

    }
}
