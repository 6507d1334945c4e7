/*
 * Registers one view holder for ActivityWrapper.TYPE, so each activity item is inflated from
 * item_activity and shows its wrapped object's text in one TextView.
 */
package com.cytevo.manager.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.cytevo.manager.R;
import com.cytevo.manager.ui.adapter.wrapper.ActivityWrapper;
import com.cytevo.recycler.adapter.RecyclerAdapter;
import com.cytevo.recycler.viewholder.ViewHolderBase;
import com.cytevo.recycler.viewholder.ViewHolderFactory;

/**
 * Adapter of the activity list: one text row per ActivityWrapper.
 */
public class ActivityAdapter extends RecyclerAdapter
{
	public ActivityAdapter()
	{
		ViewHolderFactory viewHolderFactory = new ViewHolderFactory();
		viewHolderFactory.registerViewHolderBuilder(ActivityWrapper.TYPE, ActivityViewHolder::new);
		setViewHolderFactory(viewHolderFactory);
	}

	static class ActivityViewHolder extends ViewHolderBase
	{
		private TextView tvText;

		ActivityViewHolder(ViewGroup parent)
		{
			super(parent, R.layout.item_activity);
		}

		@Override
		public void findViews()
		{
			this.tvText = this.itemView.findViewById(R.id.tv_text);
		}

		@Override
		public void bindViewHolder(Object item)
		{
			// The cast assumes only ActivityWrapper items reach this holder; any other item type
			// would throw ClassCastException.
			this.tvText.setText(((ActivityWrapper) item).obj.getText());
		}
	}
}
