package com.cytevo.manager.ui.adapter;

import com.cytevo.manager.ui.adapter.generated.ListsAdapterGenerated;
import com.cytevo.recycler.viewholder.ItemTypeCheck;

/**
 * Adapter of the lists screen. Its data set holds plain ListsModel tiles, so every item gets the list
 * tile's view type 1.
 */
public class ListsAdapter extends ListsAdapterGenerated
{
	@Override
	protected ItemTypeCheck getItemTypeCheck()
	{
		// Type 1 whatever the item is, since the tiles carry no wrapper type of their own.
		return item -> 1;
	}
}
