package com.cytevo.manager.ui.adapter.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.cytevo.manager.R;
import com.cytevo.recycler.viewholder.ViewHolderBase;

/**
 * Section header of the filter type list; its data-set element is the header title itself.
 */
public class FilterTypeHeaderViewHolder extends ViewHolderBase
{
	private TextView tvHeader;

	public FilterTypeHeaderViewHolder(ViewGroup parent)
	{
		super(parent, R.layout.item_filter_type_header);
	}

	@Override
	public void findViews()
	{
		this.tvHeader = this.itemView.findViewById(R.id.tv_header);
	}

	@Override
	public void bindViewHolder(Object item)
	{
		this.tvHeader.setText((CharSequence) item);
	}
}
