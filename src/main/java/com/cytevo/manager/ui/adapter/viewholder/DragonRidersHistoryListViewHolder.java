/*
 * History row bound in one pass from the wrapped DragonRidersHistoryModel, with no listeners. The
 * image loads through Glide from the default image URL. The order id and date are shown as given,
 * and the numeric status is mapped to its enum, whose name is displayed. The amount icon value is
 * compared with two transaction types to pick both the icon and the sign in front of the amount.
 */
package com.cytevo.manager.ui.adapter.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cytevo.manager.R;
import com.cytevo.manager.api.enumeration.TransactionSimpleStatusServiceEnum;
import com.cytevo.manager.api.enumeration.TransactionTypeServiceEnum;
import com.cytevo.manager.business.model.DragonRidersHistoryModel;
import com.cytevo.manager.ui.adapter.wrapper.DragonRidersHistoryListWrapper;
import com.cytevo.recycler.viewholder.ViewHolderBase;

/**
 * Transaction row of the Dragon Riders history: product image, order, date, status and the gold amount,
 * signed and iconed by the transaction type (gold added or spent).
 */
public class DragonRidersHistoryListViewHolder extends ViewHolderBase
{
	private ImageView ivProductImage;
	private ImageView ivAmountIcon;
	private TextView tvOrderId;
	private TextView tvDate;
	private TextView tvStatus;
	private TextView tvAmount;

	public DragonRidersHistoryListViewHolder(ViewGroup parent)
	{
		super(parent, R.layout.item_dr_history);
	}

	@Override
	public void findViews()
	{
		this.ivProductImage = this.itemView.findViewById(R.id.iv_product_image);
		this.ivAmountIcon = this.itemView.findViewById(R.id.iv_amount_icon);
		this.tvOrderId = this.itemView.findViewById(R.id.tv_order_id);
		this.tvDate = this.itemView.findViewById(R.id.tv_date);
		this.tvStatus = this.itemView.findViewById(R.id.tv_status);
		this.tvAmount = this.itemView.findViewById(R.id.tv_amount);
	}

	@Override
	public void bindViewHolder(Object item)
	{
		DragonRidersHistoryModel history = ((DragonRidersHistoryListWrapper) item).obj;
		Glide.with(this.context).load(history.getDefaultImageUrl()).into(this.ivProductImage);
		this.tvOrderId.setText(history.getExternalOrderId());
		this.tvDate.setText(history.getDate());
		// Shows the enum constant's name, not a localised string.
		this.tvStatus.setText(TransactionSimpleStatusServiceEnum.fromValue(history.getStatus()).name());
		// Bought products and added gold count into the balance; awards, removed and expired gold count out.
		boolean added = history.getAmountIcon() == TransactionTypeServiceEnum.ProductBought.getValue() || history.getAmountIcon() == TransactionTypeServiceEnum.AddGold.getValue();
		this.ivAmountIcon.setImageResource(added ? R.drawable.icon_earn_dust : R.drawable.icon_redeem_points);
		// A null amount leaves the text empty. Otherwise an AddGold entry of 50 shows +50, and any
		// type other than the two added ones shows -50.
		this.tvAmount.setText(history.getAmount() == null ? "" : (added ? "+" : "-") + history.getAmount());
	}
}
