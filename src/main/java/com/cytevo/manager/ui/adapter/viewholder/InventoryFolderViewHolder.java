/*
 * Binds one folder wrapper to the row and wires the row's buttons to actions on that folder.
 * findViews sets every listener once, and those listeners read the inventoryFolderWrapper field,
 * so each tap acts on whichever wrapper bindViewHolder stored last when the holder was recycled.
 * The adapter supplies the drag helper through setTouchHelper; until then pressing the handle does
 * nothing. Prices come from the folder model and are formatted with the marketplace currency
 * pattern from preferences.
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
import com.cytevo.manager.business.action.DeleteFolderAction;
import com.cytevo.manager.business.action.GetFolderExportAction;
import com.cytevo.manager.business.model.FolderLayoutModel;
import com.cytevo.manager.helper.ManagerPreferencesHelper;
import com.cytevo.manager.helper.NavigationHelper;
import com.cytevo.manager.helper.PriceHelper;
import com.cytevo.manager.ui.adapter.CardImageLoader;
import com.cytevo.manager.ui.adapter.wrapper.InventoryFolderWrapper;
import com.cytevo.recycler.viewholder.ViewHolderBase;
import com.daimajia.swipe.SwipeLayout;

/**
 * Folder row of the inventory: cover card, name, card count and values. A tap opens the folder; pressing
 * the drag handle starts a reorder through the adapter's touch helper. Swiping a folder reveals delete
 * (after a confirmation), edit and export; the all-cards row has no folder and does not swipe.
 */
public class InventoryFolderViewHolder extends ViewHolderBase
{
	private ImageView ivCover;
	private ImageView ivDrag;
	private TextView tvFolderName;
	private TextView tvCardQuantity;
	private TextView tvInvestedValue;
	private TextView tvCurrentValue;
	private TextView tvWinValue;
	private SwipeLayout swipeLayout;
	/**
	 * Replaced on every bind and read by all the click listeners, so every action targets the
	 * folder of the latest bind.
	 */
	private InventoryFolderWrapper inventoryFolderWrapper;
	/**
	 * Null until setTouchHelper is called; the drag handle checks for null before starting a drag.
	 */
	private ItemTouchHelper touchHelper;

	public InventoryFolderViewHolder(ViewGroup parent)
	{
		super(parent, R.layout.item_inventory_folder);
	}

	@Override
	@SuppressLint("ClickableViewAccessibility")
	public void findViews()
	{
		this.ivCover = this.itemView.findViewById(R.id.iv_cover);
		this.ivDrag = this.itemView.findViewById(R.id.iv_drag);
		this.tvFolderName = this.itemView.findViewById(R.id.tv_folder_name);
		this.tvCardQuantity = this.itemView.findViewById(R.id.tv_card_quantity);
		this.tvInvestedValue = this.itemView.findViewById(R.id.tv_invested_value);
		this.tvCurrentValue = this.itemView.findViewById(R.id.tv_current_value);
		this.tvWinValue = this.itemView.findViewById(R.id.tv_win_value);
		this.swipeLayout = this.itemView.findViewById(R.id.swipe_layout);
		// Registers the right-hand action panel (delete, edit, export) as the view revealed when
		// the row is swiped from its right edge.
		this.swipeLayout.addDrag(SwipeLayout.DragEdge.Right, this.itemView.findViewById(R.id.swipe_layout_right));
		// The holder does not navigate itself; it passes the bound folder model to the listener
		// carried by the wrapper.
		this.itemView.findViewById(R.id.cardview_card_list_layout).setOnClickListener(v -> this.inventoryFolderWrapper.getNavigateToFolderListener().onListenEvent(this.inventoryFolderWrapper.obj));
		// The context must be an AppCompatActivity, here and for edit, or the cast fails on tap.
		// The delete action is posted only from the confirm button, after the dialog is dismissed;
		// cancel just dismisses.
		this.itemView.findViewById(R.id.ib_delete).setOnClickListener(v -> DialogHelper.showAlertDialog((AppCompatActivity) this.context, R.string.warning,
				R.string.delete_warning_folder, R.string.delete, R.string.cancel,
				(dialog, which) ->
				{
					dialog.dismiss();
					BusHelper.getInstance().post(new DeleteFolderAction(this.inventoryFolderWrapper.obj.getFolderFriendlyId()));
				},
				(dialog, which) -> dialog.dismiss(), R.style.AlertDialogTheme));
		this.itemView.findViewById(R.id.ib_edit).setOnClickListener(v -> NavigationHelper.getInstance().navigateToEditFolderFragment((AppCompatActivity) this.context, this.inventoryFolderWrapper.obj));
		// Export needs no confirmation: the action with the folder's friendly id is posted on the
		// bus at once.
		this.itemView.findViewById(R.id.ib_export).setOnClickListener(v -> BusHelper.getInstance().post(new GetFolderExportAction(this.inventoryFolderWrapper.obj.getFolderFriendlyId())));
		this.ivDrag.setOnTouchListener((v, event) ->
		{
			// Only a first touch-down starts the drag; returning false leaves the event
			// unconsumed, so the handle's normal touch handling still runs.
			if (event.getActionMasked() == MotionEvent.ACTION_DOWN && this.touchHelper != null)
				this.touchHelper.startDrag(this);
			return false;
		});
	}

	@Override
	public void bindViewHolder(Object item)
	{
		this.inventoryFolderWrapper = (InventoryFolderWrapper) item;
		FolderLayoutModel folder = this.inventoryFolderWrapper.obj;
		String currency = ManagerPreferencesHelper.getInstance().getMarketplaceCurrency();
		this.tvFolderName.setText(folder.getName());
		this.tvCardQuantity.setText(String.valueOf(folder.getCardQuantity()));
		// The currency preference is the format pattern and the value its only argument, so the
		// pattern needs a float conversion; with "%.2f" an invested value of 12.5 would show
		// "12.50".
		this.tvInvestedValue.setText(String.format(currency, (float) folder.getInvestedValue()));
		this.tvCurrentValue.setText(String.format(currency, (float) folder.getCurrentValue()));
		this.tvWinValue.setText(PriceHelper.getPercentageString(this.context, (float) folder.getWinValue()));
		// The colour is chosen from invested and current value, not from the win percentage shown
		// in this view.
		this.tvWinValue.setTextColor(PriceHelper.getTextColor(this.context, (float) folder.getInvestedValue(), (float) folder.getCurrentValue()));
		CardImageLoader.load(this.ivCover, Constants.REMOTE_CONFIG_IMAGE_URL_SMALL_KEY, folder.getLayoutId(), true);
		// Set on every bind because a recycled holder may last have shown a folder with an id; a
		// null friendly id turns swiping off.
		this.swipeLayout.setSwipeEnabled(folder.getFolderFriendlyId() != null);
	}

	public void setTouchHelper(ItemTouchHelper touchHelper)
	{
		this.touchHelper = touchHelper;
	}
}
