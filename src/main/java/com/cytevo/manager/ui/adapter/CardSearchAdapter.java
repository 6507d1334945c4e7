/*
 * Maps each of three wrapper types to its own holder and layout through the view holder factory.
 * Each holder caches its views in findViews, stores the bound wrapper in bindViewHolder and, on a
 * tap, passes the wrapper's card or layout id to the listener that the wrapper itself carries.
 * Images load through CardImageLoader with the small-size URL key, fitted inside the view.
 */
package com.cytevo.manager.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytevo.manager.Constants;
import com.cytevo.manager.R;
import com.cytevo.manager.helper.IconHelper;
import com.cytevo.manager.ui.adapter.wrapper.AdvancedCardSearchWrapper;
import com.cytevo.manager.ui.adapter.wrapper.CardImagesWrapper;
import com.cytevo.manager.ui.adapter.wrapper.CardSearchWrapper;
import com.cytevo.recycler.adapter.RecyclerAdapter;
import com.cytevo.recycler.viewholder.ViewHolderBase;
import com.cytevo.recycler.viewholder.ViewHolderFactory;

/**
 * Adapter of the card search results: text-search rows (CardSearchWrapper), advanced-search rows
 * (AdvancedCardSearchWrapper) and card image cells (CardImagesWrapper), by the wrapper type.
 */
public class CardSearchAdapter extends RecyclerAdapter
{
	public CardSearchAdapter()
	{
		ViewHolderFactory viewHolderFactory = new ViewHolderFactory();
		// The wrapper TYPE values key the factory, so each must differ from the others or a later
		// registration would take over an earlier one.
		viewHolderFactory.registerViewHolderBuilder(CardSearchWrapper.TYPE, CardSearchViewHolder::new);
		viewHolderFactory.registerViewHolderBuilder(AdvancedCardSearchWrapper.TYPE, AdvancedCardSearchViewHolder::new);
		viewHolderFactory.registerViewHolderBuilder(CardImagesWrapper.TYPE, CardImageViewHolder::new);
		setViewHolderFactory(viewHolderFactory);
	}

	/**
	 * Text-search row: image, name, type line and mana cost; a tap chooses the card.
	 */
	static class CardSearchViewHolder extends ViewHolderBase
	{
		private ImageView ivCardImage;
		private TextView tvCardName;
		private TextView tvCardType;
		private TextView tvManaCost;
		private CardSearchWrapper cardSearchWrapper;

		CardSearchViewHolder(ViewGroup parent)
		{
			super(parent, R.layout.item_card_search);
		}

		@Override
		public void findViews()
		{
			this.ivCardImage = this.itemView.findViewById(R.id.iv_card_image);
			this.tvCardName = this.itemView.findViewById(R.id.tv_card_name);
			this.tvCardType = this.itemView.findViewById(R.id.tv_card_type);
			this.tvManaCost = this.itemView.findViewById(R.id.tv_mana_cost);
			// Set once but reads the wrapper field at tap time, so a recycled row reports the card
			// it currently shows; it relies on bindViewHolder having stored a wrapper first.
			this.itemView.setOnClickListener(v -> this.cardSearchWrapper.getSearchListener().onCardSelected(this.cardSearchWrapper.obj));
		}

		@Override
		public void bindViewHolder(Object item)
		{
			// Kept in a field because the click listener set in findViews needs the bound item
			// later.
			this.cardSearchWrapper = (CardSearchWrapper) item;
			this.tvCardName.setText(this.cardSearchWrapper.obj.getTopLeft());
			this.tvCardType.setText(this.cardSearchWrapper.obj.getMiddleLeft());
			// A null mana cost sets empty text so a recycled row does not keep the previous card's
			// icons.
			this.tvManaCost.setText(this.cardSearchWrapper.obj.getTopRight() != null ? IconHelper.getInstance().getManaIcons(this.cardSearchWrapper.obj.getTopRight()) : "");
			// The loader appends the layout id and ".png" to the small-size image URL from Remote
			// Config.
			CardImageLoader.load(this.ivCardImage, Constants.REMOTE_CONFIG_IMAGE_URL_SMALL_KEY, this.cardSearchWrapper.obj.getLayoutId(), false);
		}
	}

	/**
	 * Advanced-search row: image, name, expansion and mana cost; a tap reports the card's layout id.
	 */
	static class AdvancedCardSearchViewHolder extends ViewHolderBase
	{
		private ImageView ivCardImage;
		private TextView tvCardName;
		private TextView tvCardExpansion;
		private TextView tvManaCost;
		private AdvancedCardSearchWrapper advancedCardSearchWrapper;

		AdvancedCardSearchViewHolder(ViewGroup parent)
		{
			super(parent, R.layout.item_advanced_card_search);
		}

		@Override
		public void findViews()
		{
			this.ivCardImage = this.itemView.findViewById(R.id.iv_card_image);
			this.tvCardName = this.itemView.findViewById(R.id.tv_card_name);
			this.tvCardExpansion = this.itemView.findViewById(R.id.tv_card_expansion);
			this.tvManaCost = this.itemView.findViewById(R.id.tv_mana_cost);
			// Reports only the layout id, not the row's model, matching what the image cells
			// report.
			this.itemView.setOnClickListener(v -> this.advancedCardSearchWrapper.getAdvancedSearchListener().onCardClicked(this.advancedCardSearchWrapper.obj.getLayoutId()));
		}

		@Override
		public void bindViewHolder(Object item)
		{
			this.advancedCardSearchWrapper = (AdvancedCardSearchWrapper) item;
			this.tvCardName.setText(this.advancedCardSearchWrapper.obj.getCardName());
			this.tvCardExpansion.setText(this.advancedCardSearchWrapper.obj.getExpansion());
			// Same null handling as the text-search row: no mana cost clears the field.
			this.tvManaCost.setText(this.advancedCardSearchWrapper.obj.getManaCost() != null ? IconHelper.getInstance().getManaIcons(this.advancedCardSearchWrapper.obj.getManaCost()) : "");
			CardImageLoader.load(this.ivCardImage, Constants.REMOTE_CONFIG_IMAGE_URL_SMALL_KEY, this.advancedCardSearchWrapper.obj.getLayoutId(), false);
		}
	}

	/**
	 * Card image cell; a tap reports the card's layout id.
	 */
	static class CardImageViewHolder extends ViewHolderBase
	{
		private ImageView ivCardImage;
		private CardImagesWrapper cardImagesWrapper;

		CardImageViewHolder(ViewGroup parent)
		{
			super(parent, R.layout.item_card_image);
		}

		@Override
		public void findViews()
		{
			this.ivCardImage = this.itemView.findViewById(R.id.iv_card_image);
			// Here the wrapped object is itself the layout id, so it goes to the listener
			// unchanged.
			this.itemView.setOnClickListener(v -> this.cardImagesWrapper.getAdvancedSearchListener().onCardClicked(this.cardImagesWrapper.obj));
		}

		@Override
		public void bindViewHolder(Object item)
		{
			this.cardImagesWrapper = (CardImagesWrapper) item;
			// The wrapped layout id builds the image URL directly; this cell has no text views to
			// fill.
			CardImageLoader.load(this.ivCardImage, Constants.REMOTE_CONFIG_IMAGE_URL_SMALL_KEY, this.cardImagesWrapper.obj, false);
		}
	}
}
