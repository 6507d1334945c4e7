package com.cytevo.manager.ui.adapter.wrapper;

import com.cytevo.manager.business.model.TextModel;
import com.cytevo.recycler.data.ItemWrapper;

/**
 * Wraps a text row of the activity list.
 */
public class ActivityWrapper extends ItemWrapper<TextModel>
{
	/**
	 * View type passed to ItemWrapper; no other wrapper here uses 17.
	 */
	public static final int TYPE = 17;

	public ActivityWrapper(TextModel item)
	{
		super(TYPE, item);
	}
}
