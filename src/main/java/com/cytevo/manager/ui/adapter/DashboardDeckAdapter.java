/*
 * Registers a single holder for DashboardDeckWrapper.TYPE that inflates item_dashboard_deck.
 * Binding reads the wrapper's deck layout for both the name and the layout id whose image fills
 * the cover. No tap handling is set up in this adapter.
 */
package com.cytevo.manager.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytevo.manager.Constants;
import com.cytevo.manager.R;
import com.cytevo.manager.ui.adapter.wrapper.DashboardDeckWrapper;
import com.cytevo.recycler.adapter.RecyclerAdapter;
import com.cytevo.recycler.viewholder.ViewHolderBase;
import com.cytevo.recycler.viewholder.ViewHolderFactory;

/**
 * Adapter of the dashboard deck carousel: one cover card with the deck name per DashboardDeckWrapper.
 */
public class DashboardDeckAdapter extends RecyclerAdapter
{
	public DashboardDeckAdapter()
	{
		ViewHolderFactory viewHolderFactory = new ViewHolderFactory();
		viewHolderFactory.registerViewHolderBuilder(DashboardDeckWrapper.TYPE, DashboardDeckViewHolder::new);
		setViewHolderFactory(viewHolderFactory);
	}

	static class DashboardDeckViewHolder extends ViewHolderBase
	{
		private ImageView ivCover;
		private TextView tvName;

		DashboardDeckViewHolder(ViewGroup parent)
		{
			super(parent, R.layout.item_dashboard_deck);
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
			DashboardDeckWrapper wrapper = (DashboardDeckWrapper) item;
			// Name and cover both come from getDeckLayout(), which must not be null for a bound
			// deck.
			this.tvName.setText(wrapper.obj.getDeckLayout().getName());
			// Uses the medium-size image URL key, unlike the small thumbnails of the search rows,
			// and fits the image inside the cover.
			CardImageLoader.load(this.ivCover, Constants.REMOTE_CONFIG_IMAGE_URL_MEDIUM_KEY, wrapper.obj.getDeckLayout().getLayoutId(), false);
		}
	}
}
