package com.cytevo.manager.ui.adapter.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cytevo.manager.Constants;
import com.cytevo.manager.R;
import com.cytevo.manager.ui.adapter.viewholder.generated.InventoryCardGridViewHolderGenerated;
import com.cytevo.manager.ui.adapter.wrapper.InventoryCardGridWrapper;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Default inventory card grid cell of InventoryCardListAdapterGenerated: image and quantity; a tap reports
 * the card to the inventory listener. InventoryCardListAdapter registers its own fuller cell instead.
 */
public class InventoryCardGridViewHolder extends InventoryCardGridViewHolderGenerated
{
	private ImageView ivCardImage;
	private TextView tvCardQuantity;
	private InventoryCardGridWrapper inventoryCardGridWrapper;

	public InventoryCardGridViewHolder(ViewGroup parent)
	{
		super(parent);
	}

	@Override
	public void findViews()
	{
		this.ivCardImage = this.itemView.findViewById(R.id.iv_card_image);
		this.tvCardQuantity = this.itemView.findViewById(R.id.tv_card_quantity);
		this.itemView.setOnClickListener(v -> this.inventoryCardGridWrapper.getInventoryListener().clickCard(this.inventoryCardGridWrapper.obj));
	}

	@Override
	public void bindViewHolder(Object item)
	{
		this.inventoryCardGridWrapper = (InventoryCardGridWrapper) item;
		this.tvCardQuantity.setText(String.valueOf(this.inventoryCardGridWrapper.obj.getQuantity()));
		Glide.with(this.context)
				.load(FirebaseRemoteConfig.getInstance().getString(Constants.REMOTE_CONFIG_IMAGE_URL_SMALL_KEY) + this.inventoryCardGridWrapper.obj.getLayoutId() + Constants.PNG_EXTENSION)
				.apply(new RequestOptions().placeholder(R.drawable.ic_loading_card).error(R.drawable.ic_loading_card).centerInside())
				.into(this.ivCardImage);
	}
}
