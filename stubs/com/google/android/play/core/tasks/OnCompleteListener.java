// Stand-in for Google Play Core (in-app review and update), which the registry does not serve; no Play Store here.
package com.google.android.play.core.tasks;

/**
 * Called when a task has finished, successfully or not.
 */
public interface OnCompleteListener<T>
{
	void onComplete(Task<T> task);
}
