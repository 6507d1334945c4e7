/*
 * Binds a MoverWrapper to the row: name, expansion line, rarity code, current price, price change
 * and percentage, then loads the card image by layout id. Prices use the marketplace currency
 * pattern from preferences, and the change and percentage share one colour picked from the sign of
 * the change. A tap, wired once in findViews, opens the card detail for the wrapper stored by the
 * latest bind.
 */
package com.cytevo.manager.ui.adapter.viewholder;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.cytevo.appbase.helper.NavigationHelperBase;
import com.cytevo.manager.Constants;
import com.cytevo.manager.R;
import com.cytevo.manager.helper.ManagerPreferencesHelper;
import com.cytevo.manager.helper.NavigationHelper;
import com.cytevo.manager.helper.PriceHelper;
import com.cytevo.manager.ui.adapter.CardImageLoader;
import com.cytevo.manager.ui.adapter.wrapper.MoverWrapper;
import com.cytevo.recycler.viewholder.ViewHolderBase;

/**
 * Row of the price movers list: card, expansion, current price and its change; a tap opens the card.
 */
public class MoverViewHolder extends ViewHolderBase
{
	private ImageView ivCardImage;
	private TextView tvCardName;
	private TextView tvCardExpansion;
	private TextView tvCardRarity;
	private TextView tvCurrentPrice;
	private TextView tvChangePrice;
	private TextView tvPercentage;
	/**
	 * Read by the click listener, so a tap always uses the card from the most recent bind.
	 */
	private MoverWrapper moverWrapper;

	public MoverViewHolder(ViewGroup parent)
	{
		super(parent, R.layout.item_mover);
	}

	@Override
	public void findViews()
	{
		this.ivCardImage = this.itemView.findViewById(R.id.iv_card_image);
		this.tvCardName = this.itemView.findViewById(R.id.tv_card_name);
		this.tvCardExpansion = this.itemView.findViewById(R.id.tv_card_expansion);
		this.tvCardRarity = this.itemView.findViewById(R.id.tv_card_rarity);
		this.tvCurrentPrice = this.itemView.findViewById(R.id.tv_current_price);
		this.tvChangePrice = this.itemView.findViewById(R.id.tv_change_price);
		this.tvPercentage = this.itemView.findViewById(R.id.tv_percentage);
		// Opens the card detail in Add mode for this card's layout id, with null as the last
		// argument; the context must be an AppCompatActivity for the cast.
		this.itemView.setOnClickListener(v -> NavigationHelper.getInstance().navigateToCardDetailHolderFragment((AppCompatActivity) this.context,
				NavigationHelperBase.NavigationMode.Add, this.moverWrapper.obj.getLayoutId(), null));
	}

	@Override
	public void bindViewHolder(Object item)
	{
		this.moverWrapper = (MoverWrapper) item;
		String currency = ManagerPreferencesHelper.getInstance().getMarketplaceCurrency();
		this.tvCardName.setText(this.moverWrapper.obj.getCardName());
		// "123, Set Name" when the collector number is known, like the trade list rows
		this.tvCardExpansion.setText(TextUtils.isEmpty(this.moverWrapper.obj.getNumberStr()) ? this.moverWrapper.obj.getExpansionName()
				: this.moverWrapper.obj.getNumberStr() + ", " + this.moverWrapper.obj.getExpansionName());
		this.tvCardRarity.setText(this.moverWrapper.obj.getRarityCode());
		// The currency preference is used as the format pattern, with the current price as its
		// only argument.
		this.tvCurrentPrice.setText(String.format(currency, this.moverWrapper.obj.getCurrentPrice()));
		this.tvChangePrice.setText(PriceHelper.getPriceString(this.context, this.moverWrapper.obj.getChangePrice(), currency));
		this.tvPercentage.setText(PriceHelper.getPercentageString(this.context, this.moverWrapper.obj.getPercentage()));
		// A zero change counts as a gain: 0.0 picks win_green and -0.25 picks loss_red. The
		// percentage takes the same colour, decided by the change price rather than by the
		// percentage itself.
		int color = ContextCompat.getColor(this.context, this.moverWrapper.obj.getChangePrice() >= 0 ? R.color.win_green : R.color.loss_red);
		this.tvChangePrice.setTextColor(color);
		this.tvPercentage.setTextColor(color);
		CardImageLoader.load(this.ivCardImage, Constants.REMOTE_CONFIG_IMAGE_URL_SMALL_KEY, this.moverWrapper.obj.getLayoutId(), false);
	}
}
