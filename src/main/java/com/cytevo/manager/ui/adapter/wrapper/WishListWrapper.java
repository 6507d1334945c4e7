package com.cytevo.manager.ui.adapter.wrapper;

import com.cytevo.manager.business.model.WishListCardLayoutModel;
import com.cytevo.manager.listener.DeleteFromAdapterListener;
import com.cytevo.manager.ui.adapter.wrapper.generated.WishListWrapperGenerated;

/**
 * List row of a wish-list card with the listener that drops it from the owner list after a delete.
 */
public class WishListWrapper extends WishListWrapperGenerated
{
	/**
	 * Fixed when the row is built and stored without a check, so a null passed in is returned as
	 * is.
	 */
	private final DeleteFromAdapterListener deleteFromAdapterListener;

	public WishListWrapper(WishListCardLayoutModel item, DeleteFromAdapterListener deleteFromAdapterListener)
	{
		super(item);
		this.deleteFromAdapterListener = deleteFromAdapterListener;
	}

	/**
	 * The row exposes the listener so that a delete started from the row can remove it from the
	 * owning list.
	 */
	public DeleteFromAdapterListener getDeleteFromAdapterListener()
	{
		return this.deleteFromAdapterListener;
	}
}
