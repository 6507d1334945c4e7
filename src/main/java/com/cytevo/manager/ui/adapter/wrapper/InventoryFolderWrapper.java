/*
 * Keeps the folder model in the generated base and stores the listener unchanged, so the row's
 * binding code can reach it through the getter.
 */
package com.cytevo.manager.ui.adapter.wrapper;

import com.cytevo.manager.business.model.FolderLayoutModel;
import com.cytevo.manager.listener.NavigateToFolderListener;
import com.cytevo.manager.ui.adapter.wrapper.generated.InventoryFolderWrapperGenerated;

/**
 * Folder row of the inventory with the listener told when the folder is chosen.
 */
public class InventoryFolderWrapper extends InventoryFolderWrapperGenerated
{
	/**
	 * Set once in the constructor to whatever the caller passed, with no check for null.
	 */
	private final NavigateToFolderListener navigateToFolderListener;

	public InventoryFolderWrapper(FolderLayoutModel item, NavigateToFolderListener navigateToFolderListener)
	{
		super(item);
		this.navigateToFolderListener = navigateToFolderListener;
	}

	public NavigateToFolderListener getNavigateToFolderListener()
	{
		return this.navigateToFolderListener;
	}
}
