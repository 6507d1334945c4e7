/*
 * Wraps AppAuth to finish an OAuth login from the redirect intent and to exchange or refresh
 * tokens, with results stored through AuthStateManager. setup must run first because it sets the
 * context and the state manager that the other methods use. completeLogin records the
 * authorization response, exchanges the code for tokens, and calls the listener once the token
 * response is stored. The refresh methods differ in whether they reread the configuration first
 * and in who handles the token response.
 */
package com.cytevo.manager.helper;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.cytevo.manager.helper.appauth.AuthStateManager;
import com.cytevo.manager.helper.appauth.Configuration;
import com.cytevo.manager.listener.TaskCompletedListener;

import net.openid.appauth.AppAuthConfiguration;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.ClientSecretBasic;
import net.openid.appauth.TokenRequest;
import net.openid.appauth.TokenResponse;

public class AppAuthHelper {

    private static AppAuthHelper instance;
    private AuthStateManager mAuthStateManager;
    /**
     * Kept from completeLogin until the asynchronous token callback fires.
     */
    private TaskCompletedListener taskCompletedListener;

    private Context context;

    public static AppAuthHelper getInstance() {
        if(instance == null)
            instance = new AppAuthHelper();

        return instance;
    }

    public void setup(Context context)
    {
        this.context = context;
        mAuthStateManager = AuthStateManager.getInstance(context);
    }

    public boolean isLoggedIn()
    {
        // The logged-in user property is recorded on every positive check.
        if(mAuthStateManager.getCurrent().isAuthorized()) {
            FirebaseAnalyticsHelper.setUPLoggedIn();
        }

        return mAuthStateManager.getCurrent().isAuthorized();
    }

    public void completeLogin(Intent intent, TaskCompletedListener taskCompletedListener) {
        this.taskCompletedListener = taskCompletedListener;

        AuthorizationResponse resp = AuthorizationResponse.fromIntent(intent);
        AuthorizationException ex = AuthorizationException.fromIntent(intent);

        // An intent that carries neither a response nor an error leaves the stored state
        // unchanged.
        if (resp != null || ex != null) {
            AuthStateManager.getInstance(context).updateAfterAuthorization(resp, ex);
        }
        // Only a response with a code goes on to the exchange, so on an error response the
        // listener is never called.
        if (resp != null && resp.authorizationCode != null) {
            // authorization code exchange is required
            AuthStateManager.getInstance(context).updateAfterAuthorization(resp, ex);
            exchangeAuthorizationCode(resp);
        }
    }

    private void exchangeAuthorizationCode(AuthorizationResponse authorizationResponse) {
        // createTokenExchangeRequest builds the request from the code and the original request
        // data.
        performTokenRequest(
                authorizationResponse.createTokenExchangeRequest(),
                this::handleCodeExchangeResponse);
    }

    private void performTokenRequest(
            TokenRequest request,
            AuthorizationService.TokenResponseCallback callback) {
        final Configuration configuration = Configuration.getInstance(context);

        // The connection builder from Configuration decides how the token endpoint is reached.
        AuthorizationService authorizationService = new AuthorizationService(
                context,
                new AppAuthConfiguration.Builder()
                        .setConnectionBuilder(configuration.getConnectionBuilder())
                        .build());

        // The client authenticates with HTTP Basic, using the secret from SecretHelper.
        authorizationService.performTokenRequest(
                request,
                new ClientSecretBasic(SecretHelper.getSecret()),
                callback);
    }

    private void handleCodeExchangeResponse(
            @Nullable TokenResponse tokenResponse,
            @Nullable AuthorizationException authException) {

        // The token or error is stored before the listener runs, so the listener sees the updated
        // state.
        AuthStateManager.getInstance(context).updateAfterTokenResponse(tokenResponse, authException);
        taskCompletedListener.onCompleted();
    }

    private void forcePerformTokenRequest(
            TokenRequest request,
            AuthorizationService.TokenResponseCallback callback) {
        final Configuration configuration = Configuration.getInstance(context);
        // Rereads and saves the configuration before building the service, which
        // performTokenRequest does not do.
        configuration.forceReadAndSaveConfiguration();

        AuthorizationService authorizationService = new AuthorizationService(
                context,
                new AppAuthConfiguration.Builder()
                        .setConnectionBuilder(configuration.getConnectionBuilder())
                        .build());

        authorizationService.performTokenRequest(
                request,
                new ClientSecretBasic(SecretHelper.getSecret()),
                callback);
    }

    public void forceRefreshAccessToken(AuthorizationService.TokenResponseCallback tokenResponseCallback) {
        // Marks the current tokens as needing a refresh before the refresh request is built.
        mAuthStateManager.getCurrent().setNeedsTokenRefresh(true);
        forcePerformTokenRequest(
                mAuthStateManager.getCurrent().createTokenRefreshRequest(),
                tokenResponseCallback
        );
    }

    public void refreshAccessToken(AuthorizationService.TokenResponseCallback tokenResponseCallback) {
        // The caller's callback receives the response; nothing here stores it in AuthStateManager.
        forcePerformTokenRequest(
                mAuthStateManager.getCurrent().createTokenRefreshRequest(),
                tokenResponseCallback);
    }

    public void refreshAccessToken() {
        // Uses the stored configuration; handleAccessTokenResponse stores the result.
        performTokenRequest(
                mAuthStateManager.getCurrent().createTokenRefreshRequest(),
                this::handleAccessTokenResponse);
    }

    private void handleAccessTokenResponse(
            @Nullable TokenResponse tokenResponse,
            @Nullable AuthorizationException authException) {
        mAuthStateManager.updateAfterTokenResponse(tokenResponse, authException);
    }
}
