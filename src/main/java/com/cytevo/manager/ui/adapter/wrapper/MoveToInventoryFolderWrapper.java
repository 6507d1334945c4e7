package com.cytevo.manager.ui.adapter.wrapper;

import com.cytevo.manager.business.model.FolderLayoutModel;
import com.cytevo.manager.listener.NavigateToFolderListener;
import com.cytevo.manager.ui.adapter.wrapper.generated.MoveToInventoryFolderWrapperGenerated;

/**
 * Folder row of the move-to-folder sheet with the listener told when the folder is chosen.
 */
public class MoveToInventoryFolderWrapper extends MoveToInventoryFolderWrapperGenerated
{
	/**
	 * Fixed when the row is built; it is stored without a check, so a null passed in is what the
	 * getter returns.
	 */
	private final NavigateToFolderListener navigateToFolderListener;

	public MoveToInventoryFolderWrapper(FolderLayoutModel item, NavigateToFolderListener navigateToFolderListener)
	{
		super(item);
		this.navigateToFolderListener = navigateToFolderListener;
	}

	/**
	 * Each row keeps its own listener reference, so rows of the move sheet can report to a
	 * different handler than inventory rows.
	 */
	public NavigateToFolderListener getNavigateToFolderListener()
	{
		return this.navigateToFolderListener;
	}
}
