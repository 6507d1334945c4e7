// Stand-in for Google Play Core (in-app review and update), which the registry does not serve; no Play Store here.
package com.google.android.play.core.install.model;

/**
 * Kinds of update flow: flexible (in the background) or immediate (blocking).
 */
public final class AppUpdateType
{
	public static final int FLEXIBLE = 0;
	public static final int IMMEDIATE = 1;

	private AppUpdateType()
	{
	}
}
