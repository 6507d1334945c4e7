/*
 * Runs an AppAuth login from a fragment. Setup loads the stored auth state and configuration, then
 * works on a single-thread executor to get a service configuration, which is either already
 * stored, built from static endpoints or fetched by discovery. It then resolves a client ID, which
 * is static, already registered or registered now, and builds the authorization request and a
 * Custom Tabs intent. A tap checks connectivity and then, on a separate thread, waits on a latch
 * for that intent before launching authorization with pending intents back to MainActivity.
 * Threads share state only through the atomic references and the latch, while the login controls
 * and progress bar swap visibility as work starts and ends.
 */
package com.cytevo.manager.ui.fragment;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.lifecycle.ViewModelProvider;

import com.cytevo.appbase.eventbus.event.OnErrorEvent;
import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.manager.Constants;
import com.cytevo.manager.R;
import com.cytevo.manager.helper.AppAuthHelper;
import com.cytevo.manager.helper.FirebaseCrashlyticsHelper;
import com.cytevo.manager.helper.appauth.AuthStateManager;
import com.cytevo.manager.helper.appauth.Configuration;
import com.cytevo.manager.ui.activity.MainActivity;
import com.cytevo.manager.ui.activity.viewModel.MainActivityViewModel;
import com.cytevo.manager.ui.fragment.generated.LoginFragmentGenerated;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import net.openid.appauth.AppAuthConfiguration;
import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.ClientSecretBasic;
import net.openid.appauth.RegistrationRequest;
import net.openid.appauth.RegistrationResponse;
import net.openid.appauth.ResponseTypeValues;
import net.openid.appauth.browser.AnyBrowserMatcher;
import net.openid.appauth.browser.BrowserMatcher;

public class LoginFragment extends LoginFragmentGenerated {
    public static final String TAG = "LoginFragment";
    /**
     * Replaced on each setup run by recreateAuthorizationService, which disposes the previous
     * instance first; onDestroy disposes the current one.
     */
    private AuthorizationService mAuthService;
    private AuthStateManager mAuthStateManager;
    private Configuration mConfiguration;

    /**
     * One worker thread, so initializeAppAuth, initializeClient and the intent-building task in
     * warmUpBrowser run one at a time in the order they were queued.
     */
    private ExecutorService mExecutor;

    /**
     * Counted down once the browser tab intent is built. doAuth blocks on it, so a tap that comes
     * before warm-up finishes waits instead of launching with a null intent. warmUpBrowser
     * replaces this latch when it runs after the previous one was released.
     */
    private CountDownLatch mAuthIntentLatch = new CountDownLatch(1);

    /**
     * The client ID, request and intent are written by the setup chain and read by doAuth on
     * another thread; the request and intent are reset to null whenever the service is recreated.
     */
    private final AtomicReference<String> mClientId = new AtomicReference<>();
    private final AtomicReference<AuthorizationRequest> mAuthRequest = new AtomicReference<>();
    private final AtomicReference<CustomTabsIntent> mAuthIntent = new AtomicReference<>();


    private final BrowserMatcher mBrowserMatcher = AnyBrowserMatcher.INSTANCE;

    private LinearLayout llLogin;
    private Button btnLogin;
    private TextView TV_login;
    private ProgressBar progressBar;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    protected int getMainLayoutRes() {
        if (AppAuthHelper.getInstance().isLoggedIn())
            return R.layout.fragment_login_dragon_riders;

        return super.getMainLayoutRes();
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // The bottom navigation is shown only while no user is logged in.
        setBottomNavigationViewVisibility(!AppAuthHelper.getInstance().isLoggedIn());

        btnLogin = getView().findViewById(R.id.btn_login2);
        llLogin = getView().findViewById(R.id.ll_login);
        progressBar = getView().findViewById(R.id.login_progressBar);
        // The progress bar shows from the start and is hidden only by warmUpBrowser, by a failed
        // discovery or by a true login-failed value.
        progressBar.setVisibility(View.VISIBLE);

        // findViewById returns null when the inflated layout has no such view, so llLogin is
        // null-checked wherever it is used.
        if (llLogin != null)
            llLogin.setOnClickListener(loginClickListener);
        btnLogin.setOnClickListener(loginClickListener);


        MainActivityViewModel mainActivityViewModel =
                new ViewModelProvider(getActivity())
                        .get(MainActivityViewModel.class);
        // The observer is bound to the activity's lifecycle: true shows the login controls and
        // hides the progress bar, false does the reverse, and null changes nothing.
        mainActivityViewModel.getLoginFailed().observe(getActivity(), loginFailed -> {
            if (loginFailed != null) {
                btnLogin.setVisibility(loginFailed ? View.VISIBLE : View.GONE);
                if (llLogin != null)
                    llLogin.setVisibility(loginFailed ? View.VISIBLE : View.INVISIBLE);

                progressBar.setVisibility(loginFailed ? View.GONE : View.VISIBLE);
            }
        });

        initAppAuth();

    }

    /**
     * The button and the layout share this listener, so a tap on either starts the same flow.
     */
    private final View.OnClickListener loginClickListener = v -> startAuth();

    private void startAuth() {
        if (isNetworkAvailable(getAppCompatActivity())) {
            LogHelper.getInstance().debug(TAG, "NetworkAvailable");
            btnLogin.setVisibility(View.GONE);
            if (llLogin != null)
                llLogin.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            // Without a service configuration (its discovery failed), no request can be built, so
            // the setup runs again instead.
            if (mAuthStateManager.getCurrent().getAuthorizationServiceConfiguration() == null) {
                // The whole chain is queued again, recreating the service and repeating discovery,
                // and the controls stay hidden until warm-up or a discovery failure shows them.
                mExecutor.submit(this::initializeAppAuth);
                return;
            }
            // This runs on its own thread because doAuth may block on the latch. Doing that on the
            // UI thread would freeze the screen, and on the executor it would stall the warm-up.
            new Thread(this::doAuth).start();

        } else {
            LogHelper.getInstance().debug(TAG, "Network unavailable");
            InternetConnectionDialog(getAppCompatActivity());
        }

    }

    /**
     * Waits until warmUpBrowser has built the intent. If interrupted, it logs the interruption and
     * goes on with whatever mAuthIntent holds at that moment.
     */
    private void doAuth() {
        try {
            LogHelper.getInstance().debug(TAG, "mAuthIntentLatch.await() started");
            mAuthIntentLatch.await();
            LogHelper.getInstance().debug(TAG, "mAuthIntentLatch.await() ended");
        } catch (InterruptedException ex) {
            FirebaseCrashlyticsHelper.nonFatalException(ex);
            LogHelper.getInstance().error(TAG, "Interrupted while waiting for auth intent", ex);
        }

        // CLEAR_TOP with SINGLE_TOP delivers the result to a MainActivity that is already running
        // instead of stacking a new instance on top.
        Intent startIntent = new Intent(getActivity(), MainActivity.class);
        startIntent.putExtra(Constants.APP_AUTH, Constants.APP_AUTH_SUCCESS);
        startIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        Intent failedIntent = new Intent(getActivity(), MainActivity.class);
        failedIntent.putExtra(Constants.APP_AUTH, Constants.APP_AUTH_FAILED);

        LogHelper.getInstance().debug(TAG, "mAuthService.performAuthorizationRequest started");

        try {
            // Both pending intents target MainActivity and differ only in their extras, which
            // PendingIntent matching ignores, so request codes 0 and 1 keep them from collapsing
            // into one. FLAG_MUTABLE lets the sender fill in extras when the intent is sent.
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    getActivity(), 0, startIntent,
                    PendingIntent.FLAG_MUTABLE);
            PendingIntent cancelPendingIntent = PendingIntent.getActivity(
                    getActivity(), 1, failedIntent,
                    PendingIntent.FLAG_MUTABLE);
            // Any exception from building the pending intents or launching the request is reported
            // as non-fatal and logged.
            mAuthService.performAuthorizationRequest(
                    mAuthRequest.get(),
                    pendingIntent,
                    cancelPendingIntent,
                    mAuthIntent.get());

        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            LogHelper.getInstance().error(TAG, "PendingIntent.getActivity exception", e);
        }


        LogHelper.getInstance().debug(TAG, "mAuthService.performAuthorizationRequest ended");
    }

    /**
     * A new executor is made on every setup run. When the configuration is invalid nothing is
     * queued, and the controls keep the state setup gave them.
     */
    private void initAppAuth() {
        mExecutor = Executors.newSingleThreadExecutor();
        mAuthStateManager = AuthStateManager.getInstance(getActivity());
        mConfiguration = Configuration.getInstance(getActivity());


        if (mConfiguration.isValid()) {

            // A changed configuration drops all stored auth state, including tokens and
            // registration, before the new configuration is read and saved.
            if (mConfiguration.hasConfigurationChanged()) {
                // Clear AuthState data
                mAuthStateManager.replace(new AuthState());
                mConfiguration.forceReadAndSaveConfiguration();
            } else if (mAuthStateManager.getCurrent() != null
                    && mAuthStateManager.getCurrent().getAuthorizationServiceConfiguration() != null
                    && mAuthStateManager.getCurrent().getAuthorizationServiceConfiguration().tokenEndpoint != null
                    && mAuthStateManager.getCurrent().getAuthorizationServiceConfiguration().tokenEndpoint.toString().contains("auth.vendor.example")) {
                // Clear AuthState data stored for the old token endpoint
                mAuthStateManager.replace(new AuthState());
                // Stored state whose token endpoint contains the given host string is dropped, so
                // discovery and client setup run again against the current configuration.
                LogHelper.getInstance().debug(TAG, "initAppAuth found vendor authstate. deleted.");
            }

            mExecutor.submit(this::initializeAppAuth);

        }
    }

    /**
     * Takes one of three paths to a service configuration. A stored one goes straight to client
     * setup. Without a discovery URI, the configured endpoints are used. Otherwise discovery runs
     * asynchronously and continues in handleConfigurationRetrievalResult.
     */
    private void initializeAppAuth() {
        recreateAuthorizationService();

        if (mAuthStateManager.getCurrent().getAuthorizationServiceConfiguration() != null) {
            // configuration is already created, skip to client initialization
            initializeClient();

        } else if (mConfiguration.getDiscoveryUri() == null) {
            AuthorizationServiceConfiguration config = new AuthorizationServiceConfiguration(
                    mConfiguration.getAuthEndpointUri(),
                    mConfiguration.getTokenEndpointUri(),
                    mConfiguration.getRegistrationEndpointUri());

            // Clear AuthState data
            mAuthStateManager.replace(new AuthState(config));
            // Because the state was just replaced, no earlier registration is kept, so
            // initializeClient registers again unless a static client ID is configured.
            initializeClient();
        } else {
            // discover endpoints
            AuthorizationServiceConfiguration.fetchFromUrl(
                    mConfiguration.getDiscoveryUri(),
                    this::handleConfigurationRetrievalResult,
                    mConfiguration.getConnectionBuilder());
        }
    }

    /**
     * The request and intent are cleared because they belong to the service being discarded, and
     * stale values must not reach doAuth.
     */
    private void recreateAuthorizationService() {
        if (mAuthService != null) {
            mAuthService.dispose();
        }
        mAuthService = createAuthorizationService();
        mAuthRequest.set(null);
        mAuthIntent.set(null);
    }

    private AuthorizationService createAuthorizationService() {
        AppAuthConfiguration.Builder builder = new AppAuthConfiguration.Builder();
        builder.setBrowserMatcher(mBrowserMatcher);
        // The configured connection builder is used for the service's network requests, such as
        // registration.
        builder.setConnectionBuilder(mConfiguration.getConnectionBuilder());

        return new AuthorizationService(getActivity(), builder.build());
    }

    /**
     * This is the completion callback of fetchFromUrl, and config is null exactly when discovery
     * failed.
     */
    private void handleConfigurationRetrievalResult(
            AuthorizationServiceConfiguration config,
            AuthorizationException ex) {

        // If discovery fails, setup stops here and the login controls show again; a tap then
        // fetches the discovery document anew.
        if (config == null) {
            FirebaseCrashlyticsHelper.nonFatalException(ex);
            btnLogin.setVisibility(View.VISIBLE);
            if (llLogin != null)
                llLogin.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            return;
        }

        // Clear AuthState data
        mAuthStateManager.replace(new AuthState(config));
        // Then init the generated ClientId
        mExecutor.submit(this::initializeClient);
    }

    /**
     * Client IDs are chosen in this order: the statically configured one, then the last dynamic
     * registration, then a new registration. The first two cases post initializeAuthRequest to the
     * UI thread because warmUpBrowser changes views.
     */
    private void initializeClient() {
        if (mConfiguration.getClientId() != null) {
            // use a statically configured client ID
            mClientId.set(mConfiguration.getClientId());
            getActivity().runOnUiThread(this::initializeAuthRequest);
            return;
        }

        RegistrationResponse lastAuthResponse =
                mAuthStateManager.getCurrent().getLastRegistrationResponse();
        if (lastAuthResponse != null) {
            // already dynamically registered a client ID
            mClientId.set(lastAuthResponse.clientId);
            getActivity().runOnUiThread(this::initializeAuthRequest);
            return;
        }

        // Generate dynamic client ID
        RegistrationRequest registrationRequest = new RegistrationRequest.Builder(
                mAuthStateManager.getCurrent().getAuthorizationServiceConfiguration(),
                Collections.singletonList(mConfiguration.getRedirectUri()))
                .setTokenEndpointAuthenticationMethod(ClientSecretBasic.NAME)
                .build();

        mAuthService.performRegistrationRequest(
                registrationRequest,
                this::handleRegistrationResponse);
    }

    private void handleRegistrationResponse(
            RegistrationResponse response,
            AuthorizationException ex) {
        // The result or error is saved before the null check, so a failed registration is still
        // recorded. After a failure nothing more runs, and the controls stay as they were.
        mAuthStateManager.updateAfterRegistration(response, ex);

        if (response == null) {
            return;
        }

        // Generate authorization requests
        mClientId.set(response.clientId);
        initializeAuthRequest();
    }

    /**
     * The request must be built first, because the task queued by warmUpBrowser reads
     * mAuthRequest.
     */
    private void initializeAuthRequest() {
        createAuthRequest();
        warmUpBrowser();
    }

    private void createAuthRequest() {
        AuthorizationRequest.Builder authRequestBuilder = new AuthorizationRequest.Builder(
                mAuthStateManager.getCurrent().getAuthorizationServiceConfiguration(),
                mClientId.get(),
                ResponseTypeValues.CODE,
                mConfiguration.getRedirectUri())
                .setScope(mConfiguration.getScope());
        mAuthRequest.set(authRequestBuilder.build());
    }

    /**
     * Only builds the intent on the executor and returns at once, so the controls reappear before
     * the intent exists; doAuth's wait on the latch covers that gap. On the first run the field's
     * latch still has a count of 1 and is kept. On a later run its count is 0, so a new one is
     * made and the next tap waits for the new intent.
     */
    private void warmUpBrowser() {
        try {
            // A fresh latch is made once the previous one was released, so a later doAuth waits for
            // the intent built from the request just created.
            if (mAuthIntentLatch.getCount() == 0)
                mAuthIntentLatch = new CountDownLatch(1);
            mExecutor.execute(() -> {
                CustomTabsIntent.Builder intentBuilder =
                        mAuthService.createCustomTabsIntentBuilder(mAuthRequest.get().toUri());
                mAuthIntent.set(intentBuilder.build());
                mAuthIntentLatch.countDown();
            });
            LogHelper.getInstance().debug(TAG, "warmUpBrowser finished");
            btnLogin.setVisibility(View.VISIBLE);
            if (llLogin != null)
                llLogin.setVisibility(View.VISIBLE);

            progressBar.setVisibility(View.GONE);

        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
        }
    }

    @Override
    public void HandleOnErrorEvent(OnErrorEvent event) {
        if (event != null) {
            LogHelper.getInstance().debug(TAG, event.getMessage());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mExecutor.isShutdown())
            mExecutor = Executors.newSingleThreadExecutor();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAuthService != null) {
            mAuthService.dispose();
        }
    }

    public boolean isNetworkAvailable(Context context) {
        // Returns true only when a network is confirmed. Above API 23 that means the active
        // network reports a cellular, Wi-Fi or Ethernet transport; on API 23 and below it means
        // the active NetworkInfo reports connected. A missing ConnectivityManager or any other
        // transport gives false.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            // The comparison is strict, so API 23 itself takes the NetworkInfo path.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if (capabilities != null) {
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        return true;
                    } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        return true;
                    } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                        return true;
                    }
                }

            } else {
                try {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        return true;
                    }
                } catch (Exception e) {
                    FirebaseCrashlyticsHelper.nonFatalException(e);
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Shows a non-cancelable dialog with a retry button. Retry closes the dialog and restarts the
     * flow only if the network is back; otherwise the dialog simply closes.
     */
    private void InternetConnectionDialog(Context context) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));

        dialog.setContentView(R.layout.dialog_internet_connection);
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();

        // This transparent background replaces the white one set above.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        dialog.setCancelable(false);
        Button retry = (Button) dialog.findViewById(R.id.BT_retry);
        retry.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (isNetworkAvailable(getAppCompatActivity()))
                    startAuth();

            }

        });
        dialog.show();
    }

}
