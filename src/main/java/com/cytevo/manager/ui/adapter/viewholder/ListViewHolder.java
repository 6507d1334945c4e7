/*
 * Fills a tile from a ListsModel and routes a tap to a screen chosen only by the tile's adapter
 * position, not by the model. bindViewHolder shows the alert counts when the model has an active
 * alert and hides that block otherwise; navigate maps positions 0 to 5 to the six list screens.
 */
package com.cytevo.manager.ui.adapter.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cytevo.manager.R;
import com.cytevo.manager.business.model.ListsModel;
import com.cytevo.manager.helper.NavigationHelper;
import com.cytevo.recycler.viewholder.ViewHolderBase;

/**
 * Tile of the lists screen: picture, icon, name and card count, plus the active alert counts on the alert
 * tile. A tap opens the list at the tile's position (inventory, decks, wish list, alerts, trade, sell).
 */
public class ListViewHolder extends ViewHolderBase
{
	private ImageView ivFolderImage;
	private ImageView ivIcon;
	private TextView tvName;
	private TextView tvQuantity;
	private View llActiveAlert;
	private TextView tvHigherAlertCount;
	private TextView tvLowerAlertCount;

	public ListViewHolder(ViewGroup parent)
	{
		super(parent, R.layout.item_list);
	}

	@Override
	public void findViews()
	{
		this.ivFolderImage = this.itemView.findViewById(R.id.iv_folder_image);
		this.ivIcon = this.itemView.findViewById(R.id.iv_icon);
		this.tvName = this.itemView.findViewById(R.id.tv_name);
		this.tvQuantity = this.itemView.findViewById(R.id.tv_quantity);
		this.llActiveAlert = this.itemView.findViewById(R.id.ll_active_alert);
		this.tvHigherAlertCount = this.itemView.findViewById(R.id.tv_higher_alert_count);
		this.tvLowerAlertCount = this.itemView.findViewById(R.id.tv_lower_alert_count);
		// The position is read at tap time, so it is the tile's current place in the adapter;
		// reordering tiles changes which screen each one opens.
		this.itemView.setOnClickListener(v -> navigate(getAdapterPosition()));
	}

	@Override
	public void bindViewHolder(Object item)
	{
		ListsModel list = (ListsModel) item;
		this.ivFolderImage.setImageResource(list.getFolderImage());
		this.ivIcon.setImageResource(list.getIcon());
		this.tvName.setText(list.getName());
		this.tvQuantity.setText(String.valueOf(list.getQuantity()));
		// Both branches set visibility because a recycled holder may still show the alert block of
		// an earlier tile.
		if (list.getActiveAlert() != null)
		{
			this.tvHigherAlertCount.setText(String.valueOf(list.getActiveAlert().getHigherThresholdCount()));
			this.tvLowerAlertCount.setText(String.valueOf(list.getActiveAlert().getLowerThresholdCount()));
			this.llActiveAlert.setVisibility(View.VISIBLE);
		}
		else
		{
			this.llActiveAlert.setVisibility(View.GONE);
		}
	}

	/**
	 * The positions follow the order in which ListsFragment builds the tiles.
	 */
	private void navigate(int position)
	{
		// Cast on each tap; a context that is not an AppCompatActivity throws here.
		AppCompatActivity activity = (AppCompatActivity) this.context;
		NavigationHelper navigationHelper = NavigationHelper.getInstance();
		// Example: the fourth tile has position 3 and opens the alert list.
		switch (position)
		{
			case 0:
				navigationHelper.navigateToInventoryFragment(activity);
				break;
			case 1:
				navigationHelper.navigateToDeckListFragment(activity);
				break;
			case 2:
				navigationHelper.navigateToWishListFragment(activity);
				break;
			case 3:
				navigationHelper.navigateToAlertListFragment(activity);
				break;
			case 4:
				navigationHelper.navigateToTradeListFragment(activity);
				break;
			case 5:
				navigationHelper.navigateToSoldListFragment(activity);
				break;
			// Any other position, including RecyclerView.NO_POSITION (-1) while the holder's
			// position is unknown, opens nothing.
			default:
				break;
		}
	}
}
