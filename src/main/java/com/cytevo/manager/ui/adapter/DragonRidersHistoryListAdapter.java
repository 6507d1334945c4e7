package com.cytevo.manager.ui.adapter;

import com.cytevo.manager.ui.adapter.generated.DragonRidersHistoryListAdapterGenerated;

/**
 * Adapter of the Dragon Riders transaction history.
 */
public class DragonRidersHistoryListAdapter extends DragonRidersHistoryListAdapterGenerated
{
}
