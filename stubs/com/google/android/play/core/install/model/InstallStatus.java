// Stand-in for Google Play Core (in-app review and update), which the registry does not serve; no Play Store here.
package com.google.android.play.core.install.model;

/**
 * Install states reported to the install listeners.
 */
public final class InstallStatus
{
	/**
	 * Only two statuses are defined here; Play Core also has PENDING, DOWNLOADING, INSTALLING,
	 * FAILED, CANCELED and UNKNOWN.
	 */
	public static final int INSTALLED = 4;
	public static final int DOWNLOADED = 11;

	private InstallStatus()
	{
	}
}
