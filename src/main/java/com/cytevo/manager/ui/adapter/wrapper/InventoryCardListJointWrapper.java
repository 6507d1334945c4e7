package com.cytevo.manager.ui.adapter.wrapper;

import com.cytevo.manager.business.model.FolderCardLayoutModel;
import com.cytevo.manager.listener.InventoryListener;
import com.cytevo.manager.ui.adapter.wrapper.generated.InventoryCardListJointWrapperGenerated;

/**
 * Joint list row of an inventory card with the inventory listener and the folder being shown (null when the
 * list is not scoped to one folder).
 */
public class InventoryCardListJointWrapper extends InventoryCardListJointWrapperGenerated
{
	private final InventoryListener inventoryListener;
	/**
	 * May be null; the holder has to allow for a row outside any single folder.
	 */
	private final String currentFolderFriendlyId;

	public InventoryCardListJointWrapper(FolderCardLayoutModel item, InventoryListener inventoryListener, String currentFolderFriendlyId)
	{
		super(item);
		this.inventoryListener = inventoryListener;
		this.currentFolderFriendlyId = currentFolderFriendlyId;
	}

	public InventoryListener getInventoryListener()
	{
		return this.inventoryListener;
	}

	/**
	 * Returns null for rows not scoped to one folder.
	 */
	public String getCurrentFolderFriendlyId()
	{
		return this.currentFolderFriendlyId;
	}
}
