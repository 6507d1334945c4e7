/*
 * Hands one wish-list card model unchanged to the generated base class, with no delete listener,
 * unlike the list row.
 */
package com.cytevo.manager.ui.adapter.wrapper;

import com.cytevo.manager.business.model.WishListCardLayoutModel;
import com.cytevo.manager.ui.adapter.wrapper.generated.WishGridWrapperGenerated;

/**
 * Grid cell of a wish-list card.
 */
public class WishGridWrapper extends WishGridWrapperGenerated
{
	public WishGridWrapper(WishListCardLayoutModel item)
	{
		super(item);
	}
}
