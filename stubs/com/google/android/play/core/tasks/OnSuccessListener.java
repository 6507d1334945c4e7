// Stand-in for Google Play Core (in-app review and update), which the registry does not serve; no Play Store here.
package com.google.android.play.core.tasks;

/**
 * Called with the result of a successful task.
 */
public interface OnSuccessListener<T>
{
	void onSuccess(T result);
}
