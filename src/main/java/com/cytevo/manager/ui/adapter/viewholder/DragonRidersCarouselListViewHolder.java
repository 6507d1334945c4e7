/*
 * Carousel page bound from the wrapped DragonRidersCarouselModel, which is kept for the tap
 * listener. For the image and the description, Integer.MIN_VALUE marks "no resource". A real id is
 * set directly; otherwise the image URL is loaded through Glide and the description string is used
 * as is. The arrows use INVISIBLE rather than GONE, so the page keeps their space either way, and
 * the price view is shown only for a non-null price.
 */
package com.cytevo.manager.ui.adapter.viewholder;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cytevo.manager.R;
import com.cytevo.manager.business.model.DragonRidersCarouselModel;
import com.cytevo.manager.ui.adapter.wrapper.DragonRidersCarouselListWrapper;
import com.cytevo.recycler.viewholder.ViewHolderBase;

/**
 * Page of a Dragon Riders carousel: image and text from resources, or from the remote product when the
 * resource ids are Integer.MIN_VALUE; arrows at the ends, an optional gold price, and a tap opens the
 * page's link when it has one.
 */
public class DragonRidersCarouselListViewHolder extends ViewHolderBase
{
	private ImageView ivCarouselImage;
	private ImageView ivArrowLeft;
	private ImageView ivArrowRight;
	private TextView tvCarouselDescription;
	private TextView tvCarouselPrice;
	private DragonRidersCarouselModel carousel;

	public DragonRidersCarouselListViewHolder(ViewGroup parent)
	{
		super(parent, R.layout.item_dr_carousel);
	}

	@Override
	public void findViews()
	{
		this.ivCarouselImage = this.itemView.findViewById(R.id.iv_carousel_image);
		this.ivArrowLeft = this.itemView.findViewById(R.id.iv_arrow_left);
		this.ivArrowRight = this.itemView.findViewById(R.id.iv_arrow_right);
		this.tvCarouselDescription = this.itemView.findViewById(R.id.tv_carousel_description);
		this.tvCarouselPrice = this.itemView.findViewById(R.id.tv_carousel_price);
		this.itemView.setOnClickListener(v ->
		{
			// A null link makes the tap do nothing; otherwise the link is handed to the system as
			// an ACTION_VIEW intent.
			if (this.carousel.getLink() != null)
				this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.carousel.getLink())));
		});
	}

	@Override
	public void bindViewHolder(Object item)
	{
		this.carousel = ((DragonRidersCarouselListWrapper) item).obj;
		// For example, an imageResId of MIN_VALUE with a URL loads remotely; any other value is
		// taken as a drawable id and the URL is ignored.
		if (this.carousel.getImageResId() != Integer.MIN_VALUE)
			this.ivCarouselImage.setImageResource(this.carousel.getImageResId());
		else
			Glide.with(this.context).load(this.carousel.getImageUrl()).into(this.ivCarouselImage);
		if (this.carousel.getDescriptionResId() != Integer.MIN_VALUE)
			this.tvCarouselDescription.setText(this.carousel.getDescriptionResId());
		else
			this.tvCarouselDescription.setText(this.carousel.getDescription());
		this.ivArrowLeft.setVisibility(this.carousel.getHasLeftArrow() ? View.VISIBLE : View.INVISIBLE);
		this.ivArrowRight.setVisibility(this.carousel.getHasRightArrow() ? View.VISIBLE : View.INVISIBLE);
		if (this.carousel.getPrice() != null)
		{
			// String.valueOf of the price is shown as is, with no formatting added.
			this.tvCarouselPrice.setText(String.valueOf(this.carousel.getPrice()));
			this.tvCarouselPrice.setVisibility(View.VISIBLE);
		}
		else
		{
			this.tvCarouselPrice.setVisibility(View.GONE);
		}
	}
}
