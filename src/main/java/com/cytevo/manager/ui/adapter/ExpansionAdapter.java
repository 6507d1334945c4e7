package com.cytevo.manager.ui.adapter;

import com.cytevo.manager.ui.adapter.generated.ExpansionAdapterGenerated;

/**
 * Adapter of the expansion lists (ExpansionWrapper rows).
 */
public class ExpansionAdapter extends ExpansionAdapterGenerated
{
}
