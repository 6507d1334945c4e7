package com.cytevo.manager.helper.appauth;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.cytevo.appbase.helper.StringHelper;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import net.openid.appauth.connectivity.ConnectionBuilder;
import net.openid.appauth.connectivity.DefaultConnectionBuilder;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;

/**
 * The OAuth/OpenID client configuration (client id, redirect URI, scope, discovery URI or static
 * endpoints), read from the settings (keys "auth_*"). The last configuration the sign-in accepted is
 * kept, so a change of it can be detected and the stored tokens dropped.
 */
public class Configuration
{
	private static final String STORE_NAME = "AuthConfiguration";
	private static final String KEY_LAST_CONFIGURATION = "lastConfiguration";
	/**
	 * 15 s = 15000 ms, applied to connect and to read separately.
	 */
	private static final int TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(15);

	private static Configuration instance;

	private final SharedPreferences prefs;
	private String clientId;
	private String scope;
	private Uri redirectUri;
	private Uri discoveryUri;
	private Uri authEndpointUri;
	private Uri tokenEndpointUri;
	private Uri registrationEndpointUri;
	private boolean httpsRequired;

	public static synchronized Configuration getInstance(Context context)
	{
		if (instance == null)
			instance = new Configuration(context.getApplicationContext());
		return instance;
	}

	private Configuration(Context context)
	{
		this.prefs = context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
		// Read at construction, so the getters have values before any check.
		readConfiguration();
	}

	/**
	 * True when the settings differ from the configuration last accepted (or none was accepted yet).
	 */
	public boolean hasConfigurationChanged()
	{
		readConfiguration();
		// A first run, with nothing stored (null), counts as changed.
		return !describe().equals(this.prefs.getString(KEY_LAST_CONFIGURATION, null));
	}

	/**
	 * Reads the settings again and accepts them as the current configuration.
	 */
	public void forceReadAndSaveConfiguration()
	{
		readConfiguration();
		// apply writes in the background; the accepted description is used by the next
		// hasConfigurationChanged.
		this.prefs.edit().putString(KEY_LAST_CONFIGURATION, describe()).apply();
	}

	/**
	 * A redirect URI and a scope are set, and either a discovery URI or both the authorization and
	 * token endpoints; with https required, every endpoint uses https.
	 */
	public boolean isValid()
	{
		// A discovery URI alone is enough; otherwise both endpoints are needed, and the
		// registration endpoint is optional.
		boolean endpoints = this.discoveryUri != null || (this.authEndpointUri != null && this.tokenEndpointUri != null);
		return this.redirectUri != null && !StringHelper.isNullOrEmpty(this.scope) && endpoints
				&& (!this.httpsRequired || (isHttps(this.discoveryUri) && isHttps(this.authEndpointUri)
				&& isHttps(this.tokenEndpointUri) && isHttps(this.registrationEndpointUri)));
	}

	/**
	 * Null when the client registers itself dynamically.
	 */
	public String getClientId()
	{
		return this.clientId;
	}

	public String getScope()
	{
		return this.scope;
	}

	public Uri getRedirectUri()
	{
		return this.redirectUri;
	}

	/**
	 * Null when the static endpoints are used.
	 */
	public Uri getDiscoveryUri()
	{
		return this.discoveryUri;
	}

	public Uri getAuthEndpointUri()
	{
		return this.authEndpointUri;
	}

	public Uri getTokenEndpointUri()
	{
		return this.tokenEndpointUri;
	}

	public Uri getRegistrationEndpointUri()
	{
		return this.registrationEndpointUri;
	}

	/**
	 * AppAuth's https-only connections, or plain connections when the settings allow http.
	 */
	public ConnectionBuilder getConnectionBuilder()
	{
		if (this.httpsRequired)
			return DefaultConnectionBuilder.INSTANCE;
		return uri ->
		{
			// The cast assumes an http or https URL; AppAuth's https-only builder is not used on
			// this path.
			HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
			connection.setConnectTimeout(TIMEOUT_MS);
			connection.setReadTimeout(TIMEOUT_MS);
			// Redirects are not followed, so a 3xx response reaches the caller.
			connection.setInstanceFollowRedirects(false);
			return connection;
		};
	}

	private void readConfiguration()
	{
		FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
		// An empty client id becomes null, which means dynamic registration.
		this.clientId = emptyToNull(config.getString("auth_client_id"));
		// The scope keeps "" rather than null; isValid treats both as missing.
		this.scope = config.getString("auth_scope");
		this.redirectUri = uri(config.getString("auth_redirect_uri"));
		this.discoveryUri = uri(config.getString("auth_discovery_uri"));
		this.authEndpointUri = uri(config.getString("auth_authorization_endpoint_uri"));
		this.tokenEndpointUri = uri(config.getString("auth_token_endpoint_uri"));
		this.registrationEndpointUri = uri(config.getString("auth_registration_endpoint_uri"));
		// Only the text "false", in any case, turns https off; empty or any other value keeps it
		// required.
		this.httpsRequired = !"false".equalsIgnoreCase(config.getString("auth_https_required"));
	}

	private String describe()
	{
		// Unset values appear as "null", so a value going from unset to set changes the
		// description.
		return this.clientId + "|" + this.scope + "|" + this.redirectUri + "|" + this.discoveryUri + "|"
				+ this.authEndpointUri + "|" + this.tokenEndpointUri + "|" + this.registrationEndpointUri + "|" + this.httpsRequired;
	}

	private static boolean isHttps(Uri uri)
	{
		// Null counts as https, so unset optional endpoints do not fail the check.
		return uri == null || "https".equals(uri.getScheme());
	}

	private static String emptyToNull(String value)
	{
		return StringHelper.isNullOrEmpty(value) ? null : value;
	}

	private static Uri uri(String value)
	{
		// Empty settings become null and so count as unset.
		return StringHelper.isNullOrEmpty(value) ? null : Uri.parse(value);
	}
}
