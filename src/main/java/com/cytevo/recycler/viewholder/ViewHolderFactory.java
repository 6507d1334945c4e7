package com.cytevo.recycler.viewholder;

import android.util.SparseArray;
import android.view.ViewGroup;

/**
 * Registry of the view holder builders of an adapter, by view type.
 */
public class ViewHolderFactory
{
	private final SparseArray<ViewHolderBuilder> builders = new SparseArray<>();

	/**
	 * Registering a view type again replaces its earlier builder, since SparseArray.put overwrites
	 * the key.
	 */
	public void registerViewHolderBuilder(int viewType, ViewHolderBuilder builder)
	{
		this.builders.put(viewType, builder);
	}

	/**
	 * Throws IllegalArgumentException for a view type with no registered builder.
	 */
	public ViewHolderBase createViewHolder(ViewGroup parent, int viewType)
	{
		ViewHolderBuilder builder = this.builders.get(viewType);
		// A type nobody registered fails here with its number, rather than later with a null
		// holder.
		if (builder == null)
			throw new IllegalArgumentException("No view holder builder for view type " + viewType);
		return builder.buildViewHolder(parent);
	}
}
