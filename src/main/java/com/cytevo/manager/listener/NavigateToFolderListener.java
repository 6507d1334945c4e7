package com.cytevo.manager.listener;

import com.cytevo.manager.business.model.FolderLayoutModel;

/**
 * Callback when a folder row is chosen.
 */
public interface NavigateToFolderListener
{
	/**
	 * Receives the whole folder model of the row, not its position.
	 */
	void onListenEvent(FolderLayoutModel folder);
}
