package com.cytevo.manager.listener;

/**
 * Callback for a tapped result of the advanced search (list row or image cell), given its layout id.
 */
public interface AdvancedSearchListener
{
	/**
	 * Both the advanced-search rows and the image cells report through this one method.
	 */
	void onCardClicked(long layoutId);
}
