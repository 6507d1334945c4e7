// Stand-in for Google Play Core (in-app review and update), which the registry does not serve; no Play Store here.
package com.google.android.play.core.install;

/**
 * Told about each change of the state of an update install.
 */
public interface InstallStateUpdatedListener
{
	void onStateUpdate(InstallState state);
}
