/*
 * Two constructors: the empty one leaves the data set for a later updateDataSet call, and the list
 * one loads the given carousel wrappers at once.
 */
package com.cytevo.manager.ui.adapter;

import com.cytevo.manager.ui.adapter.generated.DragonRidersCarouselListAdapterGenerated;
import com.cytevo.manager.ui.adapter.wrapper.DragonRidersCarouselListWrapper;

import java.util.List;

/**
 * Adapter of the Dragon Riders carousels and reward grid.
 */
public class DragonRidersCarouselListAdapter extends DragonRidersCarouselListAdapterGenerated
{
	public DragonRidersCarouselListAdapter()
	{
	}

	public DragonRidersCarouselListAdapter(List<DragonRidersCarouselListWrapper> items)
	{
		updateDataSet(items);
	}
}
