// Stand-in for Google Play Core (in-app review and update), which the registry does not serve; no Play Store here.
package com.google.android.play.core.install.model;

/**
 * Whether the store has an update of the app.
 */
public final class UpdateAvailability
{
	/**
	 * Play Core also defines UNKNOWN and DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS, which this stub
	 * lacks.
	 */
	public static final int UPDATE_NOT_AVAILABLE = 1;
	public static final int UPDATE_AVAILABLE = 2;

	private UpdateAvailability()
	{
	}
}
