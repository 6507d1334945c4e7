/*
 * Binds a block header row: the item is read as an ItemWrapper of ExpansionModel, and its block
 * name goes into the one text view found at lookup.
 */
package com.cytevo.manager.ui.adapter.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.cytevo.manager.R;
import com.cytevo.manager.api.model.ExpansionModel;
import com.cytevo.recycler.data.ItemWrapper;
import com.cytevo.recycler.viewholder.ViewHolderBase;

/**
 * Block header of the expansion list, showing the block name of the wrapped expansion.
 */
public class BlockViewHolder extends ViewHolderBase
{
	private TextView tvBlock;

	public BlockViewHolder(ViewGroup parent)
	{
		super(parent, R.layout.item_block);
	}

	@Override
	public void findViews()
	{
		this.tvBlock = this.itemView.findViewById(R.id.tv_block);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void bindViewHolder(Object item)
	{
		// Any ItemWrapper passes the cast; a wrapped object that is not an ExpansionModel fails on
		// this assignment.
		ExpansionModel expansion = ((ItemWrapper<ExpansionModel>) item).obj;
		this.tvBlock.setText(expansion.getBlock());
	}
}
