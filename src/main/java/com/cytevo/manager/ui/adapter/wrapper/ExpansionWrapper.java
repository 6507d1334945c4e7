package com.cytevo.manager.ui.adapter.wrapper;

import com.cytevo.manager.api.model.ExpansionModel;
import com.cytevo.manager.listener.ExpansionChangeListener;
import com.cytevo.recycler.data.ItemWrapper;

/**
 * Wraps an expansion row. In toggle mode (advanced search) a tap flips the row's selection and reports a
 * toggle; otherwise a tap reports the chosen expansion.
 */
public class ExpansionWrapper extends ItemWrapper<ExpansionModel>
{
	/**
	 * View type passed to ItemWrapper; no other wrapper here uses 15.
	 */
	public static final int TYPE = 15;
	private final ExpansionChangeListener expansionChangeListener;
	/**
	 * Fixed at construction, so a row cannot switch between toggle and choose behaviour.
	 */
	private final boolean toggleMode;
	/**
	 * Starts false; the only mutable field here, and it lives on the wrapper rather than the
	 * holder.
	 */
	private boolean selected;

	public ExpansionWrapper(ExpansionModel item, ExpansionChangeListener expansionChangeListener, boolean toggleMode)
	{
		super(TYPE, item);
		this.expansionChangeListener = expansionChangeListener;
		this.toggleMode = toggleMode;
	}

	public ExpansionChangeListener getExpansionChangeListener()
	{
		return this.expansionChangeListener;
	}

	public boolean isToggleMode()
	{
		return this.toggleMode;
	}

	public boolean isSelected()
	{
		return this.selected;
	}

	/**
	 * Changes only this flag; nothing is reported to the listener from here.
	 */
	public void setSelected(boolean selected)
	{
		this.selected = selected;
	}
}
