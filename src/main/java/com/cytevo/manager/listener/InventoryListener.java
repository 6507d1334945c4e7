package com.cytevo.manager.listener;

import com.cytevo.manager.business.model.FolderCardLayoutModel;

/**
 * Callbacks from the inventory card lists to their fragment (selection, expansion and toolbar mode).
 */
public interface InventoryListener
{
	void clickCard(FolderCardLayoutModel card);

	void setAdapterPosition(int position);

	/**
	 * The card to expand is named by folder and layout id, not by adapter position.
	 */
	void expandCard(String folderFriendlyId, long layoutInfoId);

	/**
	 * This and setOriginalToolbar switch the fragment's toolbar between its selection actions and
	 * its normal state.
	 */
	void setNewActionsToolbar();

	void setOriginalToolbar();
}
