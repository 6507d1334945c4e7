package com.cytevo.manager.ui.adapter.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cytevo.manager.Constants;
import com.cytevo.manager.R;
import com.cytevo.manager.ui.adapter.viewholder.generated.InventoryCardListViewHolderGenerated;
import com.cytevo.manager.ui.adapter.wrapper.InventoryCardListWrapper;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Default inventory card list row of InventoryCardListAdapterGenerated: image, name, expansion and
 * quantity; a tap reports the card to the inventory listener. InventoryCardListAdapter registers its own
 * fuller row instead.
 */
public class InventoryCardListViewHolder extends InventoryCardListViewHolderGenerated
{
	private ImageView ivCardImage;
	private TextView tvCardName;
	private TextView tvCardType;
	private TextView tvCardQuantity;
	private InventoryCardListWrapper inventoryCardListWrapper;

	public InventoryCardListViewHolder(ViewGroup parent)
	{
		super(parent);
	}

	@Override
	public void findViews()
	{
		this.ivCardImage = this.itemView.findViewById(R.id.iv_card_image);
		this.tvCardName = this.itemView.findViewById(R.id.tv_card_name);
		this.tvCardType = this.itemView.findViewById(R.id.tv_card_type);
		this.tvCardQuantity = this.itemView.findViewById(R.id.tv_card_quantity);
		this.itemView.setOnClickListener(v -> this.inventoryCardListWrapper.getInventoryListener().clickCard(this.inventoryCardListWrapper.obj));
	}

	@Override
	public void bindViewHolder(Object item)
	{
		this.inventoryCardListWrapper = (InventoryCardListWrapper) item;
		this.tvCardName.setText(this.inventoryCardListWrapper.obj.getName());
		this.tvCardType.setText(this.inventoryCardListWrapper.obj.getPrices().getExpansionName());
		this.tvCardQuantity.setText(String.valueOf(this.inventoryCardListWrapper.obj.getQuantity()));
		Glide.with(this.context)
				.load(FirebaseRemoteConfig.getInstance().getString(Constants.REMOTE_CONFIG_IMAGE_URL_SMALL_KEY) + this.inventoryCardListWrapper.obj.getLayoutId() + Constants.PNG_EXTENSION)
				.apply(new RequestOptions().placeholder(R.drawable.ic_loading_card).error(R.drawable.ic_loading_card).centerInside())
				.into(this.ivCardImage);
	}
}
