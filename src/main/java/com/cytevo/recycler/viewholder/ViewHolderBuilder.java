package com.cytevo.recycler.viewholder;

import android.view.ViewGroup;

/**
 * Builds the view holder of one view type.
 */
public interface ViewHolderBuilder
{
	/**
	 * Takes no view type, so one builder serves one view type.
	 */
	ViewHolderBase buildViewHolder(ViewGroup parent);
}
