package com.cytevo.manager.ui.adapter.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.cytevo.manager.R;
import com.cytevo.manager.business.model.SubscriptionModel;
import com.cytevo.manager.ui.adapter.wrapper.generated.SubscriptionWrapperGenerated;
import com.cytevo.recycler.viewholder.ViewHolderBase;

/**
 * Row of a subscription plan: its name and its monthly and yearly prices.
 */
public class SubscriptionViewHolder extends ViewHolderBase
{
	private TextView tvName;
	private TextView tvMonthlyPrice;
	private TextView tvYearlyPrice;

	public SubscriptionViewHolder(ViewGroup parent)
	{
		super(parent, R.layout.item_subscription);
	}

	@Override
	public void findViews()
	{
		this.tvName = this.itemView.findViewById(R.id.tv_name);
		this.tvMonthlyPrice = this.itemView.findViewById(R.id.tv_monthly_price);
		this.tvYearlyPrice = this.itemView.findViewById(R.id.tv_yearly_price);
	}

	@Override
	public void bindViewHolder(Object item)
	{
		SubscriptionModel model = ((SubscriptionWrapperGenerated) item).obj;
		this.tvName.setText(model.getName());
		this.tvMonthlyPrice.setText(model.getMonthlyPrice());
		this.tvYearlyPrice.setText(model.getYearlyPrice());
	}
}
