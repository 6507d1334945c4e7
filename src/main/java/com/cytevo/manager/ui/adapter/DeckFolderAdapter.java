package com.cytevo.manager.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.cytevo.manager.Constants;
import com.cytevo.manager.R;
import com.cytevo.manager.helper.ManagerPreferencesHelper;
import com.cytevo.manager.ui.adapter.generated.DeckFolderAdapterGenerated;
import com.cytevo.manager.ui.adapter.viewholder.DeckCardListViewHolder;
import com.cytevo.manager.ui.adapter.wrapper.DeckCardListWrapper;
import com.cytevo.recycler.viewholder.ItemTypeCheck;
import com.cytevo.recycler.viewholder.ViewHolderBase;

/**
 * Adapter of the cards of a deck. Every item is a DeckCardListWrapper; the deck card layout preference
 * decides whether it is shown as a list row (12) or a grid cell (13). Recycled rows drop their pending
 * image loads.
 */
public class DeckFolderAdapter extends DeckFolderAdapterGenerated
{
	private final RequestManager glideRequestManager;
	private final String deckFriendlyId;

	/**
	 * The context and deck id are those of the deck screen; list rows take the deck id (to edit a card of
	 * the deck), the rest they take from their wrappers.
	 */
	public DeckFolderAdapter(Context context, RequestManager glideRequestManager, String deckFriendlyId)
	{
		this.glideRequestManager = glideRequestManager;
		this.deckFriendlyId = deckFriendlyId;
	}

	/**
	 * Read at each call, so switching the layout preference changes the rows on the next rebind.
	 */
	@Override
	protected ItemTypeCheck getItemTypeCheck()
	{
		return item -> Constants.DECK_CARD_LAYOUT_GRID.equals(ManagerPreferencesHelper.getInstance().getDeckCardLayout()) ? 13 : 12;
	}

	@Override
	public long getItemId(int position)
	{
		// Stable id taken from the deck card's friendly id, so it stays with the card when
		// positions change.
		return ((DeckCardListWrapper) getItem(position)).obj.getDeckCardFriendlyId().hashCode();
	}

	@Override
	public void onBindViewHolder(ViewHolderBase holder, int position)
	{
		super.onBindViewHolder(holder, position);
		// Only list-row holders take the deck id; grid cells are left as bound.
		if (holder instanceof DeckCardListViewHolder)
			((DeckCardListViewHolder) holder).setDeckFriendlyId(this.deckFriendlyId);
	}

	@Override
	public void onViewRecycled(ViewHolderBase holder)
	{
		super.onViewRecycled(holder);
		// Holders without iv_card_image are skipped; for the others, clearing stops a late image
		// load from landing in a reused row.
		ImageView ivCardImage = holder.itemView.findViewById(R.id.iv_card_image);
		if (ivCardImage != null)
			this.glideRequestManager.clear(ivCardImage);
	}
}
