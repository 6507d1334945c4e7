package com.cytevo.manager.listener;

import com.cytevo.manager.api.model.ExpansionModel;

/**
 * Callback of the expansion lists: a chosen expansion (change mode) or a toggled one (multi-select mode).
 * A toggle is handled as a change unless the implementer overrides it.
 */
public interface ExpansionChangeListener
{
	void onChangeExpansion(ExpansionModel expansion);

	/**
	 * Forwards a toggle to onChangeExpansion, so single-choice implementers need not override it.
	 */
	default void OnExpansionToggle(ExpansionModel expansion)
	{
		onChangeExpansion(expansion);
	}
}
