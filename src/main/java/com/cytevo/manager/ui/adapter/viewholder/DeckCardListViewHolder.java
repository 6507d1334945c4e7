/*
 * Row for one card in a deck; its DeckCardListWrapper is stored on each bind and read by every
 * listener when clicked. Bind fills the texts, turns the mana cost into icons through IconHelper,
 * and hides the power field when the card has none. Plus and minus go through changeQuantity,
 * which edits the model in place, refreshes the quantity text and posts an
 * UpdateDeckCardQuantityAction on the bus. Edit needs the deck id that the owner passes through
 * setDeckFriendlyId. Delete posts a DeleteDeckCardAction, then gives the row's adapter position to
 * the wrapper's remove listener.
 */
package com.cytevo.manager.ui.adapter.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cytevo.appbase.helper.BusHelper;
import com.cytevo.appbase.helper.DialogHelper;
import com.cytevo.appbase.helper.NavigationHelperBase;
import com.cytevo.manager.R;
import com.cytevo.manager.business.action.DeleteDeckCardAction;
import com.cytevo.manager.business.action.UpdateDeckCardQuantityAction;
import com.cytevo.manager.business.model.DeckCardLayoutModel;
import com.cytevo.manager.helper.IconHelper;
import com.cytevo.manager.helper.NavigationHelper;
import com.cytevo.manager.ui.adapter.wrapper.DeckCardListWrapper;
import com.cytevo.recycler.viewholder.ViewHolderBase;

/**
 * Deck card row: quantity, name, mana cost, type line and power. Plus and minus change the quantity
 * (never below one), edit opens the card's deck entry for editing, delete removes the card from the deck
 * after a confirmation; a tap opens the card.
 */
public class DeckCardListViewHolder extends ViewHolderBase
{
	private TextView tvCardQuantity;
	private TextView tvCardName;
	private TextView tvManaCost;
	private TextView tvCardType;
	private TextView tvCreaturePower;
	private DeckCardListWrapper deckCardListWrapper;
	/**
	 * Set from outside through setDeckFriendlyId, not by bind; the edit button passes it along, so
	 * it holds null until the owner sets it.
	 */
	private String deckFriendlyId;

	public DeckCardListViewHolder(ViewGroup parent)
	{
		super(parent, R.layout.item_deck_card_list);
	}

	@Override
	public void findViews()
	{
		this.tvCardQuantity = this.itemView.findViewById(R.id.tv_card_quantity);
		this.tvCardName = this.itemView.findViewById(R.id.tv_card_name);
		this.tvManaCost = this.itemView.findViewById(R.id.tv_mana_cost);
		this.tvCardType = this.itemView.findViewById(R.id.tv_card_type);
		this.tvCreaturePower = this.itemView.findViewById(R.id.tv_creature_power);
		ImageButton ibPlus = this.itemView.findViewById(R.id.ib_plus);
		ImageButton ibMinus = this.itemView.findViewById(R.id.ib_minus);
		ImageButton ibEdit = this.itemView.findViewById(R.id.ib_edit);
		ImageButton ibDelete = this.itemView.findViewById(R.id.ib_delete);
		this.itemView.findViewById(R.id.LL_deckCard).setOnClickListener(v -> NavigationHelper.getInstance().navigateToCardDetailHolderFragment((AppCompatActivity) this.context,
				NavigationHelperBase.NavigationMode.Add, this.deckCardListWrapper.obj.getLayoutId(), null));
		ibPlus.setOnClickListener(v -> changeQuantity(1));
		ibMinus.setOnClickListener(v -> changeQuantity(-1));
		ibEdit.setOnClickListener(v ->
		{
			DeckCardLayoutModel card = this.deckCardListWrapper.obj;
			// Hands the editor the deck id, the deck card id, the entry type's enum name and the
			// current quantity.
			NavigationHelper.getInstance().navigateToInventorEditCardFragment((AppCompatActivity) this.context, card.getLayoutId(), this.deckFriendlyId,
					card.getDeckCardFriendlyId(), card.getDeckCardType().name(), card.getQuantity());
		});
		ibDelete.setOnClickListener(v -> DialogHelper.showAlertDialog((AppCompatActivity) this.context, R.string.warning,
				R.string.delete_warning_deck_card, R.string.remove, R.string.cancel,
				(dialog, which) ->
				{
					dialog.dismiss();
					// Posts the delete for this deck card id, then passes the holder's adapter
					// position at confirm time to the wrapper's remove listener.
					BusHelper.getInstance().post(new DeleteDeckCardAction(this.deckCardListWrapper.obj.getDeckCardFriendlyId()));
					this.deckCardListWrapper.getRemoveCardListener().onRemoveCard(getAdapterPosition());
				},
				(dialog, which) -> dialog.dismiss(), R.style.AlertDialogTheme));
	}

	@Override
	public void bindViewHolder(Object item)
	{
		this.deckCardListWrapper = (DeckCardListWrapper) item;
		DeckCardLayoutModel card = this.deckCardListWrapper.obj;
		this.tvCardQuantity.setText(String.valueOf(card.getQuantity()));
		this.tvCardName.setText(card.getName());
		this.tvManaCost.setText(card.getManaCost() != null ? IconHelper.getInstance().getManaIcons(card.getManaCost()) : "");
		this.tvCardType.setText(card.getExtendedType());
		this.tvCreaturePower.setText(card.getCreaturePower());
		this.tvCreaturePower.setVisibility(card.getCreaturePower() != null ? View.VISIBLE : View.GONE);
	}

	public void setDeckFriendlyId(String deckFriendlyId)
	{
		this.deckFriendlyId = deckFriendlyId;
	}

	/**
	 * The row shows the new quantity at once; the posted action stores the new total.
	 */
	private void changeQuantity(int delta)
	{
		DeckCardLayoutModel card = this.deckCardListWrapper.obj;
		// The guard keeps the quantity at one or more. At quantity 1, minus gives 0 and returns
		// with nothing changed or posted; at 3, minus stores 2, shows 2 and posts 2.
		if (card.getQuantity() + delta < 1)
			return;
		card.setQuantity(card.getQuantity() + delta);
		this.tvCardQuantity.setText(String.valueOf(card.getQuantity()));
		BusHelper.getInstance().post(new UpdateDeckCardQuantityAction(card.getQuantity(), card.getDeckCardFriendlyId()));
	}
}
