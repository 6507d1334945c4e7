package com.cytevo.manager.api;

import com.cytevo.manager.api.generated.AdAPIGenerated;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Client of the ads file host: reads an ad group's config.json (all logic in AdAPIGenerated). The
 * host is AdAPIGenerated's unless the setting "ad_api_url" names another one.
 */
public class AdAPI extends AdAPIGenerated
{
	public AdAPI()
	{
		// Runs after the superclass constructor has set its default host, so the remote-config
		// value can replace it.
		overrideBaseUrl(FirebaseRemoteConfig.getInstance().getString("ad_api_url"));
	}
}
