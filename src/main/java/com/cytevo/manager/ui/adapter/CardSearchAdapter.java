package com.cytevo.manager.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cytevo.manager.Constants;
import com.cytevo.manager.R;
import com.cytevo.manager.helper.IconHelper;
import com.cytevo.manager.ui.adapter.wrapper.AdvancedCardSearchWrapper;
import com.cytevo.manager.ui.adapter.wrapper.CardImagesWrapper;
import com.cytevo.manager.ui.adapter.wrapper.CardSearchWrapper;
import com.cytevo.recycler.adapter.RecyclerAdapter;
import com.cytevo.recycler.viewholder.ViewHolderBase;
import com.cytevo.recycler.viewholder.ViewHolderFactory;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Adapter of the card search results: text-search rows (CardSearchWrapper), advanced-search rows
 * (AdvancedCardSearchWrapper) and card image cells (CardImagesWrapper), by the wrapper type.
 */
public class CardSearchAdapter extends RecyclerAdapter
{
	public CardSearchAdapter()
	{
		ViewHolderFactory viewHolderFactory = new ViewHolderFactory();
		viewHolderFactory.registerViewHolderBuilder(CardSearchWrapper.TYPE, CardSearchViewHolder::new);
		viewHolderFactory.registerViewHolderBuilder(AdvancedCardSearchWrapper.TYPE, AdvancedCardSearchViewHolder::new);
		viewHolderFactory.registerViewHolderBuilder(CardImagesWrapper.TYPE, CardImageViewHolder::new);
		setViewHolderFactory(viewHolderFactory);
	}

	private static void loadCardImage(ImageView imageView, long layoutId)
	{
		Glide.with(imageView.getContext())
				.load(FirebaseRemoteConfig.getInstance().getString(Constants.REMOTE_CONFIG_IMAGE_URL_SMALL_KEY) + layoutId + Constants.PNG_EXTENSION)
				.apply(new RequestOptions().placeholder(R.drawable.ic_loading_card).error(R.drawable.ic_loading_card).centerInside())
				.into(imageView);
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
			this.itemView.setOnClickListener(v -> this.cardSearchWrapper.getSearchListener().onCardSelected(this.cardSearchWrapper.obj));
		}

		@Override
		public void bindViewHolder(Object item)
		{
			this.cardSearchWrapper = (CardSearchWrapper) item;
			this.tvCardName.setText(this.cardSearchWrapper.obj.getTopLeft());
			this.tvCardType.setText(this.cardSearchWrapper.obj.getMiddleLeft());
			this.tvManaCost.setText(this.cardSearchWrapper.obj.getTopRight() != null ? IconHelper.getInstance().getManaIcons(this.cardSearchWrapper.obj.getTopRight()) : "");
			loadCardImage(this.ivCardImage, this.cardSearchWrapper.obj.getLayoutId());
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
			this.itemView.setOnClickListener(v -> this.advancedCardSearchWrapper.getAdvancedSearchListener().onCardClicked(this.advancedCardSearchWrapper.obj.getLayoutId()));
		}

		@Override
		public void bindViewHolder(Object item)
		{
			this.advancedCardSearchWrapper = (AdvancedCardSearchWrapper) item;
			this.tvCardName.setText(this.advancedCardSearchWrapper.obj.getCardName());
			this.tvCardExpansion.setText(this.advancedCardSearchWrapper.obj.getExpansion());
			this.tvManaCost.setText(this.advancedCardSearchWrapper.obj.getManaCost() != null ? IconHelper.getInstance().getManaIcons(this.advancedCardSearchWrapper.obj.getManaCost()) : "");
			loadCardImage(this.ivCardImage, this.advancedCardSearchWrapper.obj.getLayoutId());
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
			this.itemView.setOnClickListener(v -> this.cardImagesWrapper.getAdvancedSearchListener().onCardClicked(this.cardImagesWrapper.obj));
		}

		@Override
		public void bindViewHolder(Object item)
		{
			this.cardImagesWrapper = (CardImagesWrapper) item;
			loadCardImage(this.ivCardImage, this.cardImagesWrapper.obj);
		}
	}
}
