/*
 * Hands one mover model unchanged to the generated base class; no listener is attached.
 */
package com.cytevo.manager.ui.adapter.wrapper;

import com.cytevo.manager.business.model.MoverModel;
import com.cytevo.manager.ui.adapter.wrapper.generated.MoverWrapperGenerated;

/**
 * Row of the price movers list.
 */
public class MoverWrapper extends MoverWrapperGenerated
{
	public MoverWrapper(MoverModel item)
	{
		super(item);
	}
}
