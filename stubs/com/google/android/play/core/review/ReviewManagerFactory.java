// Stand-in for Google Play Core (in-app review and update), which the registry does not serve; no Play Store here.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.tasks.Task;

/**
 * Creates the review manager. Without a Play Store there is no review: the request fails and
 * launching does nothing.
 */
public final class ReviewManagerFactory
{
	private ReviewManagerFactory()
	{
	}

	public static ReviewManager create(Context context)
	{
		return new ReviewManager()
		{
			@Override
			public Task<ReviewInfo> requestReviewFlow()
			{
				return Task.forException(new IllegalStateException("No review: the Play Store is not available"));
			}

			@Override
			public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo)
			{
				return Task.forResult(null);
			}
		};
	}
}
