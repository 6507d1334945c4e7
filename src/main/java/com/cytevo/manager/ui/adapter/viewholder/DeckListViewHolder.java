/*
 * Row for one deck inside a swipe layout whose right edge holds the delete, edit and export
 * buttons. Bind stores the DeckListWrapper, fills the name, card count and mana icons, and loads
 * the cover image by the deck's layout id. Each click listener is set once in findViews and reads
 * the stored wrapper when it fires. Delete and export post bus actions carrying the deck's folder
 * friendly id, while open and edit hand the whole deck model to NavigationHelper. Reordering needs
 * the adapter to pass its ItemTouchHelper through setTouchHelper.
 */
package com.cytevo.manager.ui.adapter.viewholder;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.cytevo.appbase.helper.BusHelper;
import com.cytevo.appbase.helper.DialogHelper;
import com.cytevo.manager.Constants;
import com.cytevo.manager.R;
import com.cytevo.manager.business.action.DeleteDeckAction;
import com.cytevo.manager.business.action.GetDeckExportAction;
import com.cytevo.manager.business.model.DeckLayoutModel;
import com.cytevo.manager.helper.IconHelper;
import com.cytevo.manager.helper.NavigationHelper;
import com.cytevo.manager.ui.adapter.CardImageLoader;
import com.cytevo.manager.ui.adapter.wrapper.DeckListWrapper;
import com.cytevo.recycler.viewholder.ViewHolderBase;
import com.daimajia.swipe.SwipeLayout;

/**
 * Deck row: cover card, name, card count and mana colours. A tap opens the deck; pressing the drag handle
 * starts a reorder through the adapter's touch helper. Swiping reveals delete (after a confirmation), edit
 * and export.
 */
public class DeckListViewHolder extends ViewHolderBase
{
	private ImageView ivCover;
	private ImageView ivDrag;
	private TextView tvDeckName;
	private TextView tvCardQuantity;
	private TextView tvManaCost;
	private DeckListWrapper deckListWrapper;
	private ItemTouchHelper touchHelper;

	public DeckListViewHolder(ViewGroup parent)
	{
		super(parent, R.layout.item_deck_list);
	}

	@Override
	@SuppressLint("ClickableViewAccessibility")
	public void findViews()
	{
		this.ivCover = this.itemView.findViewById(R.id.iv_cover);
		this.ivDrag = this.itemView.findViewById(R.id.iv_drag);
		this.tvDeckName = this.itemView.findViewById(R.id.tv_deck_name);
		this.tvCardQuantity = this.itemView.findViewById(R.id.tv_card_quantity);
		this.tvManaCost = this.itemView.findViewById(R.id.tv_mana_cost);
		SwipeLayout swipeLayout = this.itemView.findViewById(R.id.swipe_layout);
		// Attaches the right-hand button panel to the right drag edge, so a swipe from the right
		// reveals it.
		swipeLayout.addDrag(SwipeLayout.DragEdge.Right, this.itemView.findViewById(R.id.swipe_layout_right));
		this.itemView.findViewById(R.id.cardview_card_list_layout).setOnClickListener(v -> NavigationHelper.getInstance().navigateToDeckHolderFragment((AppCompatActivity) this.context, this.deckListWrapper.obj));
		this.itemView.findViewById(R.id.ib_delete).setOnClickListener(v -> DialogHelper.showAlertDialog((AppCompatActivity) this.context, R.string.warning,
				R.string.delete_warning_deck, R.string.delete, R.string.cancel,
				(dialog, which) ->
				{
					dialog.dismiss();
					// The delete is keyed by the deck's folder friendly id, the same id that
					// export uses.
					BusHelper.getInstance().post(new DeleteDeckAction(this.deckListWrapper.obj.getFolderFriendlyId()));
				},
				(dialog, which) -> dialog.dismiss(), R.style.AlertDialogTheme));
		this.itemView.findViewById(R.id.ib_edit).setOnClickListener(v -> NavigationHelper.getInstance().navigateToEditDeckFragment((AppCompatActivity) this.context, this.deckListWrapper.obj));
		this.itemView.findViewById(R.id.ib_export).setOnClickListener(v -> BusHelper.getInstance().post(new GetDeckExportAction(this.deckListWrapper.obj.getFolderFriendlyId())));
		this.ivDrag.setOnTouchListener((v, event) ->
		{
			// The drag starts on the first touch of the handle, with no long press needed;
			// returning false leaves the event unconsumed.
			if (event.getActionMasked() == MotionEvent.ACTION_DOWN && this.touchHelper != null)
				this.touchHelper.startDrag(this);
			return false;
		});
	}

	@Override
	public void bindViewHolder(Object item)
	{
		this.deckListWrapper = (DeckListWrapper) item;
		DeckLayoutModel deck = this.deckListWrapper.obj;
		this.tvDeckName.setText(deck.getName());
		this.tvCardQuantity.setText(String.valueOf(deck.getCardQuantity()));
		this.tvManaCost.setText(deck.getManaCost() != null ? IconHelper.getInstance().getManaIcons(deck.getManaCost()) : "");
		CardImageLoader.load(this.ivCover, Constants.REMOTE_CONFIG_IMAGE_URL_SMALL_KEY, deck.getLayoutId(), true);
	}

	public void setTouchHelper(ItemTouchHelper touchHelper)
	{
		// Called by the adapter on bind; while this is null, touches on the handle start no drag.
		this.touchHelper = touchHelper;
	}
}
