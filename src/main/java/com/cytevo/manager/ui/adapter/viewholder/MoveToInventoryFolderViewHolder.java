/*
 * Binds a move-to-folder wrapper to the row and, on tap, hands the bound folder model to the
 * listener the wrapper carries; the click listener is set once in findViews and reads the wrapper
 * field stored by the latest bindViewHolder.
 */
package com.cytevo.manager.ui.adapter.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytevo.manager.Constants;
import com.cytevo.manager.R;
import com.cytevo.manager.ui.adapter.CardImageLoader;
import com.cytevo.manager.ui.adapter.wrapper.MoveToInventoryFolderWrapper;
import com.cytevo.recycler.viewholder.ViewHolderBase;

/**
 * Folder row of the move-to-folder sheet: cover card, name and card count; a tap chooses the folder.
 */
public class MoveToInventoryFolderViewHolder extends ViewHolderBase
{
	private ImageView ivCover;
	private TextView tvFolderName;
	private TextView tvCardQuantity;
	/**
	 * Read by the click listener, so a tap always targets the folder from the most recent bind.
	 */
	private MoveToInventoryFolderWrapper moveToInventoryFolderWrapper;

	public MoveToInventoryFolderViewHolder(ViewGroup parent)
	{
		super(parent, R.layout.item_move_to_inventory_folder);
	}

	@Override
	public void findViews()
	{
		this.ivCover = this.itemView.findViewById(R.id.iv_cover);
		this.tvFolderName = this.itemView.findViewById(R.id.tv_folder_name);
		this.tvCardQuantity = this.itemView.findViewById(R.id.tv_card_quantity);
		// The listener decides what choosing the folder does; this holder only passes on the
		// folder model.
		this.itemView.setOnClickListener(v -> this.moveToInventoryFolderWrapper.getNavigateToFolderListener().onListenEvent(this.moveToInventoryFolderWrapper.obj));
	}

	@Override
	public void bindViewHolder(Object item)
	{
		this.moveToInventoryFolderWrapper = (MoveToInventoryFolderWrapper) item;
		this.tvFolderName.setText(this.moveToInventoryFolderWrapper.obj.getName());
		this.tvCardQuantity.setText(String.valueOf(this.moveToInventoryFolderWrapper.obj.getCardQuantity()));
		// The cover is loaded by the folder's layout id through the small-image config key, with
		// the same flag as the inventory folder row.
		CardImageLoader.load(this.ivCover, Constants.REMOTE_CONFIG_IMAGE_URL_SMALL_KEY, this.moveToInventoryFolderWrapper.obj.getLayoutId(), true);
	}
}
