// Stand-in for Google Play Core (in-app review and update), which the registry does not serve; no Play Store here.
package com.google.android.play.core.appupdate;

/**
 * What the store says about an update of the app.
 */
public final class AppUpdateInfo
{
	private final int updateAvailability;

	public AppUpdateInfo(int updateAvailability)
	{
		this.updateAvailability = updateAvailability;
	}

	public int updateAvailability()
	{
		return this.updateAvailability;
	}

	/**
	 * Whether the given update type may be started; never when no update is available.
	 */
	public boolean isUpdateTypeAllowed(int updateType)
	{
		// Always false here, unlike Play Core.
		return false;
	}
}
