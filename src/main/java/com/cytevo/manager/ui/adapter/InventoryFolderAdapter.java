package com.cytevo.manager.ui.adapter;

import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.cytevo.manager.business.model.FolderLayoutModel;
import com.cytevo.manager.ui.adapter.generated.InventoryFolderAdapterGenerated;
import com.cytevo.manager.ui.adapter.viewholder.InventoryFolderViewHolder;
import com.cytevo.recycler.data.ItemWrapper;
import com.cytevo.recycler.viewholder.ViewHolderBase;

import java.util.List;
import java.util.Objects;

/**
 * Adapter of folder lists: the inventory (view type 10, InventoryFolderWrapper) and the move-to-folder
 * sheet (11, MoveToInventoryFolderWrapper). All rows use the view type given at construction. Inventory
 * rows can be reordered with the touch helper's drag; rows can be filtered by folder name, and an empty
 * filter shows the full list that was last given to the adapter.
 */
public class InventoryFolderAdapter extends InventoryFolderAdapterGenerated implements Filterable
{
	private final int viewType;
	/**
	 * The unfiltered list. Only updateDataSet replaces it; filtering shows a subset through the
	 * super call and leaves this list as it is.
	 */
	private List<?> allItems;
	private ItemTouchHelper touchHelper;

	public InventoryFolderAdapter(int viewType)
	{
		this.viewType = viewType;
	}

	public void setTouchHelper(ItemTouchHelper touchHelper)
	{
		this.touchHelper = touchHelper;
	}

	@Override
	public int getItemViewType(int position)
	{
		return this.viewType;
	}

	@Override
	public void updateDataSet(List<?> items)
	{
		this.allItems = items;
		super.updateDataSet(items);
	}

	/**
	 * The all-cards folder has no friendly id and gets id 0.
	 */
	@Override
	public long getItemId(int position)
	{
		// Every item must wrap a FolderLayoutModel, because the cast in getFolder is unchecked.
		return Objects.hashCode(getFolder(getItem(position)).getFolderFriendlyId());
	}

	@Override
	public void onBindViewHolder(ViewHolderBase holder, int position)
	{
		super.onBindViewHolder(holder, position);
		// Set on every bind because holders are recycled, and the helper may be set after the
		// holder was created.
		if (holder instanceof InventoryFolderViewHolder)
			((InventoryFolderViewHolder) holder).setTouchHelper(this.touchHelper);
	}

	@SuppressWarnings("unchecked")
	private static FolderLayoutModel getFolder(Object item)
	{
		return ((ItemWrapper<FolderLayoutModel>) item).obj;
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
				return getFolder(item).getName();
			}

			@Override
			protected void show(List<?> items)
			{
				// Bypasses this class's override so allItems keeps the full list. A later, wider
				// query can then find the hidden rows again.
				InventoryFolderAdapter.super.updateDataSet(items);
				notifyDataSetChanged();
			}
		};
	}
}
