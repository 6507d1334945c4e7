/*
 * Grid cell for a deck card. Binding stores the DeckCardListWrapper, writes the card quantity and
 * asks CardImageLoader for the small image by layout id. The tap listener is set when the views
 * are found and reads the stored wrapper when it fires, so it opens whichever card is bound at
 * that moment.
 */
package com.cytevo.manager.ui.adapter.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cytevo.appbase.helper.NavigationHelperBase;
import com.cytevo.manager.Constants;
import com.cytevo.manager.R;
import com.cytevo.manager.helper.NavigationHelper;
import com.cytevo.manager.ui.adapter.CardImageLoader;
import com.cytevo.manager.ui.adapter.wrapper.DeckCardListWrapper;
import com.cytevo.recycler.viewholder.ViewHolderBase;

/**
 * Deck card grid cell: card image with its quantity; a tap opens the card.
 */
public class DeckCardGridViewHolder extends ViewHolderBase
{
	private ImageView ivCardImage;
	private TextView tvCardQuantity;
	/**
	 * Replaced on each bind; the click handler reads this field rather than a captured item.
	 */
	private DeckCardListWrapper deckCardListWrapper;

	public DeckCardGridViewHolder(ViewGroup parent)
	{
		super(parent, R.layout.item_deck_card_grid);
	}

	@Override
	public void findViews()
	{
		this.ivCardImage = this.itemView.findViewById(R.id.iv_card_image);
		this.tvCardQuantity = this.itemView.findViewById(R.id.tv_card_quantity);
		// Opens the card detail in Add mode by layout id, with no extra argument.
		this.itemView.findViewById(R.id.LL_deckCard).setOnClickListener(v -> NavigationHelper.getInstance().navigateToCardDetailHolderFragment((AppCompatActivity) this.context,
				NavigationHelperBase.NavigationMode.Add, this.deckCardListWrapper.obj.getLayoutId(), null));
	}

	@Override
	public void bindViewHolder(Object item)
	{
		this.deckCardListWrapper = (DeckCardListWrapper) item;
		this.tvCardQuantity.setText(String.valueOf(this.deckCardListWrapper.obj.getQuantity()));
		CardImageLoader.load(this.ivCardImage, Constants.REMOTE_CONFIG_IMAGE_URL_SMALL_KEY, this.deckCardListWrapper.obj.getLayoutId(), false);
	}
}
