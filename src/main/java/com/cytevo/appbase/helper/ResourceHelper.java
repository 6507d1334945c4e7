/*
 * Static wrappers around ContextCompat that resolve colors, color state lists and drawables
 * against the given context's theme, so themed resources look as they do in the calling screen.
 */
package com.cytevo.appbase.helper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

/**
 * Theme-aware access to colors and drawables.
 */
public class ResourceHelper
{
	public static ColorStateList getColorSelector(Context context, @ColorRes int colorRes)
	{
		return ContextCompat.getColorStateList(context, colorRes);
	}

	public static int getColor(Context context, @ColorRes int colorRes)
	{
		return ContextCompat.getColor(context, colorRes);
	}

	public static Drawable getDrawable(Context context, @DrawableRes int drawableRes)
	{
		// An id that does not exist throws Resources.NotFoundException rather than returning null.
		return ContextCompat.getDrawable(context, drawableRes);
	}
}
