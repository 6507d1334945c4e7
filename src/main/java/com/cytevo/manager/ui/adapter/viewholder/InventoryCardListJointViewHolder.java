package com.cytevo.manager.ui.adapter.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cytevo.manager.Constants;
import com.cytevo.manager.R;
import com.cytevo.manager.ui.adapter.viewholder.generated.InventoryCardListJointViewHolderGenerated;
import com.cytevo.manager.ui.adapter.wrapper.InventoryCardListJointWrapper;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Default joint (grouped) inventory row of InventoryCardListAdapterGenerated: image, name, type and total
 * quantity; a tap asks the inventory listener to expand the group. InventoryCardListAdapter registers its
 * own fuller row instead.
 */
public class InventoryCardListJointViewHolder extends InventoryCardListJointViewHolderGenerated
{
	private ImageView ivCardImage;
	private TextView tvCardName;
	private TextView tvCardType;
	private TextView tvCardQuantity;
	private InventoryCardListJointWrapper jointWrapper;

	public InventoryCardListJointViewHolder(ViewGroup parent)
	{
		super(parent);
	}

	@Override
	public void findViews()
	{
		this.ivCardImage = this.itemView.findViewById(R.id.iv_card_image);
		this.tvCardName = this.itemView.findViewById(R.id.tv_card_name);
		this.tvCardType = this.itemView.findViewById(R.id.tv_card_type);
		this.tvCardQuantity = this.itemView.findViewById(R.id.tv_inventory_card_quantity);
		this.itemView.setOnClickListener(v -> this.jointWrapper.getInventoryListener().expandCard(this.jointWrapper.getCurrentFolderFriendlyId(), this.jointWrapper.obj.getLayoutInfoId()));
	}

	@Override
	public void bindViewHolder(Object item)
	{
		this.jointWrapper = (InventoryCardListJointWrapper) item;
		this.tvCardName.setText(this.jointWrapper.obj.getName());
		this.tvCardType.setText(this.jointWrapper.obj.getExtendedType());
		this.tvCardQuantity.setText(String.valueOf(this.jointWrapper.obj.getQuantity()));
		Glide.with(this.context)
				.load(FirebaseRemoteConfig.getInstance().getString(Constants.REMOTE_CONFIG_IMAGE_URL_SMALL_KEY) + this.jointWrapper.obj.getLayoutId() + Constants.PNG_EXTENSION)
				.apply(new RequestOptions().placeholder(R.drawable.ic_loading_card).error(R.drawable.ic_loading_card).centerInside())
				.into(this.ivCardImage);
	}
}
