package com.cytevo.manager.ui.adapter;

import com.cytevo.manager.ui.adapter.generated.DragonRidersTermsConditionsListAdapterGenerated;
import com.cytevo.manager.ui.adapter.wrapper.DragonRidersTermsConditionsListWrapper;

import java.util.List;

/**
 * Adapter of the Dragon Riders terms-and-conditions check boxes. The typed dataSet field is the same list
 * as the adapter's data set; Kotlin callers read it as adapter.dataSet with the wrapper type.
 */
public class DragonRidersTermsConditionsListAdapter extends DragonRidersTermsConditionsListAdapterGenerated
{
	public final List<DragonRidersTermsConditionsListWrapper> dataSet;

	public DragonRidersTermsConditionsListAdapter(List<DragonRidersTermsConditionsListWrapper> items)
	{
		this.dataSet = items;
		updateDataSet(items);
	}
}
