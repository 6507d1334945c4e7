package com.cytevo.manager.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cytevo.manager.Constants;
import com.cytevo.manager.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Loads a card image of the list rows: Remote Config image URL of the given size + layout id + ".png", with the
 * loading card as placeholder and error image.
 */
public final class CardImageLoader
{
	private CardImageLoader()
	{
	}

	/**
	 * @param urlKey Remote Config key of the image URL (small or medium size)
	 * @param crop   true to centre-crop the image, false to fit it inside the view
	 */
	public static void load(ImageView imageView, String urlKey, Long layoutId, boolean crop)
	{
		// The loading card serves as both placeholder and error image, so a failed load looks the
		// same as one still in progress.
		RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_loading_card).error(R.drawable.ic_loading_card);
		// The URL is the Remote Config value, then the layout id, then the PNG extension; a null
		// layoutId is appended as the text "null".
		Glide.with(imageView.getContext())
				.load(FirebaseRemoteConfig.getInstance().getString(urlKey) + layoutId + Constants.PNG_EXTENSION)
				.apply(crop ? options.centerCrop() : options.centerInside())
				.into(imageView);
	}
}
