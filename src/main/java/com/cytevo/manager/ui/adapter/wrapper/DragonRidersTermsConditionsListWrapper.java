package com.cytevo.manager.ui.adapter.wrapper;

import com.cytevo.manager.business.model.DragonRidersTermsConditionsModel;
import com.cytevo.recycler.data.ItemWrapper;

/**
 * Wraps a terms-and-conditions checkbox with the callback run after the user toggles it.
 */
public class DragonRidersTermsConditionsListWrapper extends ItemWrapper<DragonRidersTermsConditionsModel>
{
	public static final int TYPE = 34;
	/**
	 * A plain Runnable passes no value, so whoever runs it has to read the new checked state
	 * elsewhere.
	 */
	private final Runnable onCheckedChanged;

	public DragonRidersTermsConditionsListWrapper(DragonRidersTermsConditionsModel item, Runnable onCheckedChanged)
	{
		super(TYPE, item);
		this.onCheckedChanged = onCheckedChanged;
	}

	public Runnable getOnCheckedChanged()
	{
		return this.onCheckedChanged;
	}
}
