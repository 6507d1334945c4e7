package com.cytevo.manager.ui.adapter;

import com.cytevo.manager.ui.adapter.generated.MoversAdapterGenerated;

/**
 * Adapter of the price movers list (MoverWrapper rows).
 */
public class MoversAdapter extends MoversAdapterGenerated
{
}
