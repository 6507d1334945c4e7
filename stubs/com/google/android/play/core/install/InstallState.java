// Stand-in for Google Play Core (in-app review and update), which the registry does not serve; no Play Store here.
package com.google.android.play.core.install;

/**
 * State of an update install, as reported to the install listeners.
 */
public final class InstallState
{
	private final int installStatus;

	public InstallState(int installStatus)
	{
		this.installStatus = installStatus;
	}

	public int installStatus()
	{
		return this.installStatus;
	}
}
