/*
 * Shows a static, horizontally paged carousel and two link buttons. onCreateView inflates the
 * layout. setup then builds one carousel page from each DragonRidersWhatIsEnum constant, snaps
 * scrolling page by page with a dots indicator, and attaches click handlers that open a URL read
 * from FirebaseUtils. No network request is made here, and error events are ignored.
 */
package com.cytevo.manager.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.cytevo.appbase.eventbus.event.OnErrorEvent
import com.cytevo.manager.business.enumeration.DragonRidersWhatIsEnum
import com.cytevo.manager.business.model.DragonRidersCarouselModel
import com.cytevo.manager.databinding.FragmentDrHomeBinding
import com.cytevo.manager.ui.adapter.DragonRidersCarouselListAdapter
import com.cytevo.manager.ui.adapter.wrapper.DragonRidersCarouselListWrapper
import com.cytevo.manager.ui.controller.DotsIndicatorDecoration
import com.cytevo.manager.ui.fragment.generated.DRHomeFragmentGenerated
import com.cytevo.manager.utils.FirebaseUtils
import com.cytevo.manager.utils.launchChromeUrl

@Suppress("unused")
class DRHomeFragment : DRHomeFragmentGenerated() {

    // region Private fields
    private lateinit var binding: FragmentDrHomeBinding
    // endregion

    // region DRHomeFragmentGenerated implementation
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // binding is lateinit, so setup must run only after this assignment.
        binding = DataBindingUtil.inflate(inflater, mainLayoutRes, container, false)
        return binding.root
    }

    override fun setup(savedInstanceState: Bundle?) {
        super.setup(savedInstanceState)
        setupCarouselRecyclerView()
        setupButtons()
    }

    override fun HandleOnErrorEvent(event: OnErrorEvent) {
        // Nada
    }
    // endregion

    // region Private methods
    private fun setupButtons() {
        binding.drHomeFaq.setOnClickListener {
            // The URL is read at click time, not at setup, so each click uses the current value.
            val drFaqUrl = FirebaseUtils.drFaqUrl

            launchChromeUrl(drFaqUrl, appCompatActivity)
        }

        binding.drHomeCollectDust.setOnClickListener {
            // This button opens the same drFaqUrl as the FAQ button.
            val drFaqUrl = FirebaseUtils.drFaqUrl

            launchChromeUrl(drFaqUrl, appCompatActivity)
        }
    }

    private fun setupCarouselRecyclerView() {
        // One page is made per enum constant, in declaration order, with its text, image and arrow
        // flags copied from the constant.
        DragonRidersWhatIsEnum.values().map { value ->
            DragonRidersCarouselModel().apply {
                descriptionResId = value.descriptionRes
                imageResId = value.imageRes
                hasLeftArrow = value.hasLeftArrow
                hasRightArrow = value.hasRightArrow
            }
        }.map { model ->
            DragonRidersCarouselListWrapper(model)
        }.also { list ->
            val adapter = DragonRidersCarouselListAdapter(list)

            binding.recyclerViewDrHomeCarousel.run {
                // The dots decoration draws the page indicator over the carousel.
                addItemDecoration(DotsIndicatorDecoration(appCompatActivity))
                layoutManager = LinearLayoutManager(appCompatActivity, LinearLayoutManager.HORIZONTAL, false)
                this.adapter = adapter
            }

            // The snap helper makes each scroll settle on a single page, so the horizontal list
            // behaves as a pager.
            PagerSnapHelper().apply {
                attachToRecyclerView(binding.recyclerViewDrHomeCarousel)
            }
        }
    }
    // endregion

    companion object {
        const val TAG = "DRHomeFragment"

        @JvmStatic
        fun newInstance() = DRHomeFragment()
    }

}
