package com.cytevo.manager.ui.adapter.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.cytevo.manager.R;
import com.cytevo.manager.ui.adapter.wrapper.generated.FilterTypeWrapperGenerated;
import com.cytevo.recycler.viewholder.ViewHolderBase;

/**
 * Row of the filter type list showing the type's name.
 */
public class FilterTypeViewHolder extends ViewHolderBase
{
	private TextView tvName;

	public FilterTypeViewHolder(ViewGroup parent)
	{
		super(parent, R.layout.item_filter_type);
	}

	@Override
	public void findViews()
	{
		this.tvName = this.itemView.findViewById(R.id.tv_name);
	}

	@Override
	public void bindViewHolder(Object item)
	{
		this.tvName.setText(((FilterTypeWrapperGenerated) item).obj.getName());
	}
}
