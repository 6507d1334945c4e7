// Stand-in for Google Play Core (in-app review and update), which the registry does not serve; no Play Store here.
package com.google.android.play.core.review;

/**
 * Handle of a review flow granted by the store; the stand-in store never grants one.
 */
public final class ReviewInfo
{
	private ReviewInfo()
	{
	}
}
