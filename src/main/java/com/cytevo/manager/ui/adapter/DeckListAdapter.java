package com.cytevo.manager.ui.adapter;

import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.cytevo.manager.ui.adapter.generated.DeckListAdapterGenerated;
import com.cytevo.manager.ui.adapter.viewholder.DeckListViewHolder;
import com.cytevo.manager.ui.adapter.wrapper.DeckListWrapper;
import com.cytevo.recycler.viewholder.ViewHolderBase;

import java.util.List;

/**
 * Adapter of the deck list. Rows can be reordered with the touch helper's drag and filtered by deck name;
 * an empty filter shows the full list that was last given to the adapter.
 */
public class DeckListAdapter extends DeckListAdapterGenerated implements Filterable
{
	private List<?> allItems;
	private ItemTouchHelper touchHelper;

	public void setTouchHelper(ItemTouchHelper touchHelper)
	{
		this.touchHelper = touchHelper;
	}

	@Override
	public void updateDataSet(List<?> items)
	{
		// Keeps the full unfiltered list that the filter starts from.
		this.allItems = items;
		super.updateDataSet(items);
	}

	@Override
	public long getItemId(int position)
	{
		// Stable id taken from the folder friendly id, so it stays with the deck when rows are
		// dragged.
		return ((DeckListWrapper) getItem(position)).obj.getFolderFriendlyId().hashCode();
	}

	@Override
	public void onBindViewHolder(ViewHolderBase holder, int position)
	{
		super.onBindViewHolder(holder, position);
		((DeckListViewHolder) holder).setTouchHelper(this.touchHelper);
	}

	@Override
	public Filter getFilter()
	{
		return new NameFilter()
		{
			@Override
			protected List<?> getAllItems()
			{
				return allItems;
			}

			@Override
			protected String getName(Object item)
			{
				return ((DeckListWrapper) item).obj.getName();
			}

			@Override
			protected void show(List<?> items)
			{
				// Calls the parent's update directly, so a filtered list never replaces allItems.
				DeckListAdapter.super.updateDataSet(items);
				notifyDataSetChanged();
			}
		};
	}
}
