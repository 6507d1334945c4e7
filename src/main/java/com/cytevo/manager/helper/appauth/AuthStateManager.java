package com.cytevo.manager.helper.appauth;

import android.content.Context;
import android.content.SharedPreferences;

import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.manager.helper.ClaimsHelper;
import com.cytevo.manager.helper.ManagerPreferencesHelper;
import com.cytevo.manager.helper.SecretHelper;

import net.openid.appauth.AppAuthConfiguration;
import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.ClientAuthentication;
import net.openid.appauth.ClientSecretBasic;
import net.openid.appauth.RegistrationResponse;
import net.openid.appauth.TokenResponse;

import org.json.JSONException;

/**
 * Keeps the AppAuth AuthState of the app, persisted as JSON in its own shared preferences, and
 * refreshes its tokens. Each successful refresh also stores the claims of the new tokens in the
 * preferences.
 */
public class AuthStateManager
{
	/**
	 * Action run with fresh tokens (access token, id token, or the exception of the refresh).
	 */
	public interface AuthStateAction extends AuthState.AuthStateAction
	{
	}

	private static final String TAG = "AuthStateManager";
	private static final String STORE_NAME = "AuthState";
	private static final String KEY_STATE = "state";

	private static AuthStateManager instance;

	private final Context context;
	private final SharedPreferences prefs;
	private AuthState current;

	public static synchronized AuthStateManager getInstance(Context context)
	{
		// Keeps the application context, so the singleton holds no activity.
		if (instance == null)
			instance = new AuthStateManager(context.getApplicationContext());
		return instance;
	}

	private AuthStateManager(Context context)
	{
		this.context = context;
		this.prefs = context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
	}

	public synchronized AuthState getCurrent()
	{
		if (this.current == null)
			this.current = readState();
		return this.current;
	}

	public synchronized AuthState replace(AuthState state)
	{
		// apply writes in the background; current is set at once, so getCurrent already returns
		// the new state.
		this.prefs.edit().putString(KEY_STATE, state.jsonSerializeString()).apply();
		this.current = state;
		return state;
	}

	public synchronized AuthState updateAfterAuthorization(AuthorizationResponse response, AuthorizationException ex)
	{
		AuthState state = getCurrent();
		// The state object is changed in place, so earlier getCurrent results see the update too.
		state.update(response, ex);
		return replace(state);
	}

	public synchronized AuthState updateAfterTokenResponse(TokenResponse response, AuthorizationException ex)
	{
		AuthState state = getCurrent();
		state.update(response, ex);
		return replace(state);
	}

	public synchronized AuthState updateAfterRegistration(RegistrationResponse response, AuthorizationException ex)
	{
		AuthState state = getCurrent();
		// A failed registration leaves the state as it was.
		if (ex != null)
			return state;
		state.update(response);
		return replace(state);
	}

	/**
	 * Runs the action with valid tokens, refreshing them first when they expired or when forceRefresh
	 * is set. The action may be null (only refresh). It also runs when the refresh fails, with the
	 * exception.
	 */
	public void performActionWithFreshTokens(Context context, boolean forceRefresh, AuthState.AuthStateAction action)
	{
		// A new service per call; it is disposed in the callback, once the refresh has ended.
		AuthorizationService service = new AuthorizationService(this.context, new AppAuthConfiguration.Builder()
				.setConnectionBuilder(Configuration.getInstance(this.context).getConnectionBuilder())
				.build());
		AuthState state = getCurrent();
		// Marks the token as needing a refresh, so AppAuth refreshes it even when it has not
		// expired.
		if (forceRefresh)
			state.setNeedsTokenRefresh(true);
		// The client secret goes by HTTP Basic authentication and is read from the settings on
		// every call.
		state.performActionWithFreshTokens(service, new ClientSecretBasic(SecretHelper.getSecret()), (accessToken, idToken, ex) ->
		{
			// The state is saved and the claims stored before the action runs, so the action sees
			// the updated preferences.
			afterRefresh(state, accessToken, idToken, ex);
			service.dispose();
			if (action != null)
				action.execute(accessToken, idToken, ex);
		});
	}

	/**
	 * Refreshes the tokens now (e.g. so that claims changed by the server take effect).
	 */
	public void forceRefreshToken(AuthorizationService service, ClientAuthentication clientAuthentication)
	{
		AuthState state = getCurrent();
		state.setNeedsTokenRefresh(true);
		// The caller owns the service and disposes it; nothing else runs after this refresh.
		state.performActionWithFreshTokens(service, clientAuthentication, (accessToken, idToken, ex) -> afterRefresh(state, accessToken, idToken, ex));
	}

	private void afterRefresh(AuthState state, String accessToken, String idToken, AuthorizationException ex)
	{
		// Saved on failure too, so whatever the refresh changed in the state persists.
		replace(state);
		if (ex != null)
			LogHelper.getInstance().error(TAG, "Token refresh failed", ex);
		else if (accessToken != null && idToken != null)
			ManagerPreferencesHelper.getInstance().updatePreferencesFromClaims(ClaimsHelper.getClaim(accessToken, idToken));
	}

	private AuthState readState()
	{
		String json = this.prefs.getString(KEY_STATE, null);
		if (json != null)
		{
			try
			{
				return AuthState.jsonDeserialize(json);
			}
			catch (JSONException e)
			{
				// Only the in-memory state is new; the stored JSON stays until the next replace.
				LogHelper.getInstance().error(TAG, "Stored auth state is unreadable; starting a new one", e);
			}
		}
		// No stored state yields a new, unauthorized AuthState.
		return new AuthState();
	}
}
