package com.cytevo.recycler.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevo.recycler.data.ItemWrapper;
import com.cytevo.recycler.viewholder.ItemTypeCheck;
import com.cytevo.recycler.viewholder.ViewHolderBase;
import com.cytevo.recycler.viewholder.ViewHolderFactory;

import java.util.List;

/**
 * Adapter over a data set of wrappers or plain models, kept by reference (null until the first
 * update). The view type comes from the ItemTypeCheck if set, else from the ItemWrapper's type;
 * rows are built by the ViewHolderFactory.
 */
public abstract class RecyclerAdapter extends RecyclerView.Adapter<ViewHolderBase>
{
	private List<?> dataSet;
	private ViewHolderFactory viewHolderFactory;
	private ItemTypeCheck itemTypeCheck;

	protected void setViewHolderFactory(ViewHolderFactory viewHolderFactory)
	{
		this.viewHolderFactory = viewHolderFactory;
	}

	protected void setItemTypeCheck(ItemTypeCheck itemTypeCheck)
	{
		this.itemTypeCheck = itemTypeCheck;
	}

	/**
	 * The live list (null before the first update). Raw, so that a subclass may return it typed.
	 */
	@SuppressWarnings("rawtypes")
	public List getDataSet()
	{
		return this.dataSet;
	}

	/**
	 * Keeps the given list itself (not a copy) and does not notify.
	 */
	public void updateDataSet(List<? extends Object> items)
	{
		// Later changes to the same list must be followed by a notify call, or the rows lag behind
		// it.
		this.dataSet = items;
	}

	public void updateAndNotifyDataSet(List<? extends Object> items)
	{
		updateDataSet(items);
		// Rebinds every row, with no per-item change animations.
		notifyDataSetChanged();
	}

	public Object getItem(int position)
	{
		// Throws before the first update, as dataSet is still null; getItemCount returns 0 then.
		return this.dataSet.get(position);
	}

	@Override
	public int getItemCount()
	{
		return this.dataSet == null ? 0 : this.dataSet.size();
	}

	@Override
	public int getItemViewType(int position)
	{
		Object item = getItem(position);
		// Without an ItemTypeCheck every element must be an ItemWrapper, or the cast throws
		// ClassCastException.
		return this.itemTypeCheck != null ? this.itemTypeCheck.getItemType(item) : ((ItemWrapper<?>) item).getType();
	}

	@Override
	public ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType)
	{
		// The factory must be set before the first row is built, or this throws
		// NullPointerException.
		return this.viewHolderFactory.createViewHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(ViewHolderBase holder, int position)
	{
		holder.bindViewHolder(getItem(position));
	}
}
