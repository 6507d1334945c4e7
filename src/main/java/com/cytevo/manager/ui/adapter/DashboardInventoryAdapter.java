/*
 * Registers a single holder for DashboardInventoryWrapper.TYPE that inflates
 * item_dashboard_folder. Binding reads the wrapper's folder layout for the folder name and for the
 * layout id of the card shown as cover. No click listener is attached here.
 */
package com.cytevo.manager.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytevo.manager.Constants;
import com.cytevo.manager.R;
import com.cytevo.manager.ui.adapter.wrapper.DashboardInventoryWrapper;
import com.cytevo.recycler.adapter.RecyclerAdapter;
import com.cytevo.recycler.viewholder.ViewHolderBase;
import com.cytevo.recycler.viewholder.ViewHolderFactory;

/**
 * Adapter of the dashboard folder carousel: one cover card with the folder name per DashboardInventoryWrapper.
 */
public class DashboardInventoryAdapter extends RecyclerAdapter
{
	public DashboardInventoryAdapter()
	{
		ViewHolderFactory viewHolderFactory = new ViewHolderFactory();
		viewHolderFactory.registerViewHolderBuilder(DashboardInventoryWrapper.TYPE, DashboardInventoryViewHolder::new);
		setViewHolderFactory(viewHolderFactory);
	}

	static class DashboardInventoryViewHolder extends ViewHolderBase
	{
		private ImageView ivCover;
		private TextView tvName;

		DashboardInventoryViewHolder(ViewGroup parent)
		{
			super(parent, R.layout.item_dashboard_folder);
		}

		@Override
		public void findViews()
		{
			this.ivCover = this.itemView.findViewById(R.id.iv_cover);
			this.tvName = this.itemView.findViewById(R.id.tv_name);
		}

		@Override
		public void bindViewHolder(Object item)
		{
			DashboardInventoryWrapper wrapper = (DashboardInventoryWrapper) item;
			// Name and cover both come from getFolderLayout(), so a bound folder needs a non-null
			// layout.
			this.tvName.setText(wrapper.obj.getFolderLayout().getName());
			// Medium-size image URL key with fit-inside scaling, the same as the deck carousel
			// covers.
			CardImageLoader.load(this.ivCover, Constants.REMOTE_CONFIG_IMAGE_URL_MEDIUM_KEY, wrapper.obj.getFolderLayout().getLayoutId(), false);
		}
	}
}
