package com.cytevo.manager.ui.adapter;

import com.cytevo.manager.ui.adapter.generated.DragonRidersTermsConditionsListAdapterGenerated;
import com.cytevo.manager.ui.adapter.wrapper.DragonRidersTermsConditionsListWrapper;

import java.util.List;

/**
 * Adapter of the Dragon Riders terms-and-conditions check boxes. The data set is returned typed, so that
 * Kotlin callers read adapter.dataSet with the wrapper type.
 */
public class DragonRidersTermsConditionsListAdapter extends DragonRidersTermsConditionsListAdapterGenerated
{
	public DragonRidersTermsConditionsListAdapter(List<DragonRidersTermsConditionsListWrapper> items)
	{
		updateDataSet(items);
	}

	/**
	 * This only narrows the return type. The cast is unchecked, so every item in the data set must
	 * be a terms wrapper.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<DragonRidersTermsConditionsListWrapper> getDataSet()
	{
		return super.getDataSet();
	}
}
