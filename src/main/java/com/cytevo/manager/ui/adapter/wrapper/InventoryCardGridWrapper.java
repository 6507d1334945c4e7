package com.cytevo.manager.ui.adapter.wrapper;

import com.cytevo.manager.business.model.FolderCardLayoutModel;
import com.cytevo.manager.listener.InventoryListener;
import com.cytevo.manager.ui.adapter.wrapper.generated.InventoryCardGridWrapperGenerated;

/**
 * Grid cell of an inventory card with the inventory listener. The folder id is accepted like the list
 * wrappers take it, but the grid cell does not use it.
 */
public class InventoryCardGridWrapper extends InventoryCardGridWrapperGenerated
{
	private final InventoryListener inventoryListener;

	/**
	 * Only the item and the listener are kept; this wrapper offers no folder id to its cell.
	 */
	public InventoryCardGridWrapper(FolderCardLayoutModel item, InventoryListener inventoryListener, String currentFolderFriendlyId)
	{
		super(item);
		this.inventoryListener = inventoryListener;
	}

	public InventoryListener getInventoryListener()
	{
		return this.inventoryListener;
	}
}
