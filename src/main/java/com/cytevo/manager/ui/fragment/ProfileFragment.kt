/*
 * Shows the signed-in user's profile, subscription plan and account actions, and refreshes the
 * profile from OAuth tokens each time the screen resumes. setup fills the toolbar, plan labels,
 * buttons and cached user info from ManagerPreferencesHelper, then creates the AuthStateManager
 * and AuthorizationService that logout and token refresh rely on. onResume calls fetchUserInfo,
 * which asks the auth state for fresh tokens and passes the result to the three-argument overload.
 * On error that overload clears the stored user and goes to login; otherwise it decodes claims,
 * updates views and preferences, and starts a two-way sync.
 */
package com.cytevo.manager.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.browser.customtabs.CustomTabsIntent
import androidx.databinding.DataBindingUtil

import com.cytevo.appbase.eventbus.event.OnErrorEvent
import com.cytevo.appbase.helper.LogHelper
import com.cytevo.manager.R
import com.cytevo.manager.business.event.OnResultGetUserInfoEvent
import com.cytevo.manager.business.model.Claim
import com.cytevo.manager.business.repository.CardRepository
import com.cytevo.manager.databinding.FragmentProfileBinding
import com.cytevo.manager.helper.ClaimsHelper
import com.cytevo.manager.helper.FirebaseAnalyticsHelper
import com.cytevo.manager.helper.FirebaseCrashlyticsHelper
import com.cytevo.manager.helper.ManagerPreferencesHelper
import com.cytevo.manager.helper.SecretHelper
import com.cytevo.manager.helper.Sync2WayHelper
import com.cytevo.manager.helper.appauth.AuthStateManager
import com.cytevo.manager.helper.appauth.Configuration
import com.cytevo.manager.ui.fragment.generated.ProfileFragmentGenerated
import com.bumptech.glide.Glide

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.jvm.JvmStatic

import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationService
import net.openid.appauth.ClientSecretBasic

class ProfileFragment : ProfileFragmentGenerated() {

    /**
     * Created in setup and disposed in onDestroy; it builds the change-password custom tab and
     * performs token refresh, which checks isInitialized first.
     */
    private lateinit var mAuthService : AuthorizationService
    /**
     * Holds the persisted AuthState that logout clears and fetchUserInfo reads tokens from.
     */
    private lateinit var mStateManager : AuthStateManager
    private lateinit var binding : FragmentProfileBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // mainLayoutRes comes from the generated base class; attachToRoot is false because the
        // fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, mainLayoutRes, container, false )
        return binding.root
    }

    override fun setup(savedInstanceState: Bundle?) {
        super.setup(savedInstanceState)

        // These view steps run before the auth objects are assigned below, so they must not touch
        // mAuthService or mStateManager directly; the button listeners only reach them later, when
        // clicked.
        setupToolbar()
        showCurrentPlan()
        setupButtons()
        setupUserInfo()

        mStateManager = AuthStateManager.getInstance(appCompatActivity!!)
        // The service uses the connection builder from Configuration, so its HTTP calls follow
        // that configuration.
        mAuthService = AuthorizationService(
            appCompatActivity!!,
            AppAuthConfiguration.Builder()
                .setConnectionBuilder(
                    Configuration.getInstance(appCompatActivity!!)
                        .connectionBuilder
                )
                .build()
        )
    }

    private fun setupUserInfo() {
        // Cached values fill the screen at once; fetchUserInfo later overwrites them with values
        // decoded from token claims.
        binding.profileUserName.text = ManagerPreferencesHelper.getInstance().profileDisplayName
        binding.profileEmail.text = ManagerPreferencesHelper.getInstance().profileUsername

        // The avatar is cropped to a circle, and the logo drawable is shown if loading fails.
        Glide.with(appCompatActivity!!)
            .load(ManagerPreferencesHelper.getInstance().profileAvatar)
            .error(R.drawable.dragonshield_logo)
            .circleCrop()
            .into(binding.profileUserImage)
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener { appCompatActivity!!.onBackPressed() }
    }

    private fun setupButtons() {
        binding.profileTryPremium.setOnClickListener {
            navigationHelper!!.navigateToPreSubscriptionFragment(appCompatActivity!!)
        }
        binding.btnProfilePermissions.setOnClickListener {
            navigationHelper!!.navigateToPermissionsFragment(appCompatActivity!!)
        }
        binding.btnProfileLogOut.setOnClickListener {
            this.beforeLogout()
        }

        binding.btnProfileChangePassword.setOnClickListener {
            // The redirect_uri uses the app's package name as a custom scheme so the browser page
            // can return to the app.
            val redirectUri = "https://auth.provider.example/Account/ChangePassword?redirect_uri=${appCompatActivity!!.packageName}:/changepassword"
            val customTabsIntent = mAuthService.createCustomTabsIntentBuilder(Uri.parse(redirectUri)).build()
            customTabsIntent.launchUrl(appCompatActivity!!, Uri.parse(redirectUri))
        }
    }

    /**
     * Order matters: the username is cleared and the repository's database user is switched before
     * getInstance runs, and the logout tab is launched before the login screen is shown.
     */
    private fun beforeLogout() {
        ManagerPreferencesHelper.getInstance().profileUsername = ""
        CardRepository.setDatabaseUser("EmptyDB")
        CardRepository.getInstance(appCompatActivity!!)
        this.logout()
        navigationHelper!!.navigateToLoginFragment(appCompatActivity!!)
    }

    private fun logout() {
        // The old state is kept in a local because its id token is still needed after replace.
        val state = mStateManager.current
        // Fresh state keeps only the service configuration and client registration
        val clearedState = AuthState(state.authorizationServiceConfiguration!!)
        // Only the registration response is copied over, so tokens and authorization results are
        // dropped while the client registration survives.
        if (state.lastRegistrationResponse != null) {
            clearedState.update(state.lastRegistrationResponse)
        }
        mStateManager.replace(clearedState)
        // The id token comes from the captured old state, since clearedState holds none; it is
        // sent as id_token_hint.
        val postLogoutRedirectUri = "https://auth.provider.example/connect/endsession?id_token_hint=${state.idToken}" + "&post_logout_redirect_uri=pt.tscg.yugiohmanager:/oauth2redirect"
        ManagerPreferencesHelper.getInstance().userLoggedOut()
        FirebaseAnalyticsHelper.updateUserId()
        FirebaseCrashlyticsHelper.updateUserId()
        val customTabsIntent = CustomTabsIntent.Builder().build()
        // NO_HISTORY keeps the end-session page off the back stack, and NEW_TASK starts it in a
        // separate task.
        customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        customTabsIntent.launchUrl(appCompatActivity!!, Uri.parse(postLogoutRedirectUri))
    }

    /**
     * Names are compared ignoring case; a name other than free or premium leaves both labels as
     * laid out, while setSubValue still runs.
     */
    private fun showCurrentPlan() {
        val currentSubscription =
                ManagerPreferencesHelper.getInstance().subscriptionName
        if (currentSubscription.equals("free", ignoreCase = true)) {
            binding.profileSubscriptionType.text = getString(R.string.free)
            // A user who already used the premium trial is offered premium directly instead of a
            // free trial.
            binding.profileTryPremium.text =
                    (if (ManagerPreferencesHelper.getInstance()
                                    .usedPremiumTrial) getString(R.string.get_premium) else getString(
                            R.string.try_premium_free
                    ))
        } else if (currentSubscription.equals("premium", ignoreCase = true)) {
            binding.profileSubscriptionType.text = getString(R.string.premium)
            binding.profileTryPremium.text = getString(R.string.change_capitalized)
        }
        setSubValue()
    }

    /**
     * Hides the premium info panel for the free plan and returns early; for any other plan name it
     * shows the panel with start and renewal dates.
     */
    private fun setSubValue() {
        if (ManagerPreferencesHelper.getInstance().getSubscriptionName().equals(
                        "free",
                        ignoreCase = true
                )
        ) {
            binding.profilePremiumInfo.visibility = View.GONE
            return
        } else {
            binding.profilePremiumInfo.visibility = View.VISIBLE
        }
        // The device's default locale sets the language of the month abbreviation.
        val bf: DateFormat = SimpleDateFormat("dd MMM yyyy",
                Locale.getDefault())
        val startDate =
                ManagerPreferencesHelper.getInstance().getSubscriptionStartTime()
        val renewalDate =
                ManagerPreferencesHelper.getInstance().getSubscriptionExpireTime()
        // Stored times are in seconds while Date expects milliseconds, so 1700000000 becomes
        // 1700000000000.
        val sd = bf.format(Date(startDate * 1000))
        val rd = bf.format(Date(renewalDate * 1000))
        binding.profileSubscriptionStartDate.text = getString(R.string.start_date, sd)
        binding.profileSubscriptionRenewalDate.text = getString(R.string.renewal_date, rd)

    }

    override fun HandleOnResultGetUserInfoEvent(event: OnResultGetUserInfoEvent?) {
        TODO("Not yet implemented")
    }

    override fun HandleOnErrorEvent(event: OnErrorEvent) {
        TODO("Not yet implemented")
    }

    /**
     * Reads the current tokens, then, once the service exists, asks the auth state for fresh
     * tokens using basic client-secret authentication; the callback hands tokens or the error to
     * the three-argument overload.
     */
    private fun fetchUserInfo() {
        val accessToken =
                AuthStateManager.getInstance(appCompatActivity!!)
                        .current
                        .accessToken
        val idToken =
                AuthStateManager.getInstance(appCompatActivity!!)
                        .current
                        .idToken
        fetchUserInfo(accessToken,
                idToken,
                null

        )

        // Guards against running before setup has created the service.
        if (::mAuthService.isInitialized) {
            mStateManager.current
                    .performActionWithFreshTokens(
                            mAuthService,
                            ClientSecretBasic(SecretHelper.getSecret())
                    ) { accessToken1: String?, idToken1: String?, ex: AuthorizationException? ->
                        this.fetchUserInfo(
                                accessToken1,
                                idToken1,
                                ex
                        )
                    }
        }

    }

    /**
     * Handles the outcome of a token request: an exception resets the stored user and returns to
     * login, otherwise claims from the tokens update the screen and the stored profile.
     */
    private fun fetchUserInfo(accessToken: String?, idToken: String?, ex: AuthorizationException?) {
        if (ex != null) {
            // Only the presence of each token is logged, never its value.
            LogHelper.getInstance().info("ProfileFragment", "Failed fetchUserInfo")
            LogHelper.getInstance().info("ProfileFragment", "Failed AccessToken present: ${accessToken != null}")
            LogHelper.getInstance().info("ProfileFragment", "Failed idToken present: ${idToken != null}")

            FirebaseCrashlyticsHelper.nonFatalException(ex)
            ManagerPreferencesHelper.getInstance().profileUsername = ""
            FirebaseAnalyticsHelper.updateUserId()
            FirebaseCrashlyticsHelper.updateUserId()
            CardRepository.setDatabaseUser("EmptyDB")
            // When the fragment is detached, the stored user is still reset but no repository,
            // toast or navigation work happens.
            if (activity == null) return
            CardRepository.getInstance(appCompatActivity!!)
            // Error code 1007 skips the toast; any other code shows login_failed_tokens before
            // going to login.
            if (ex.code != 1007)
                Toast.makeText(
                        appCompatActivity!!.applicationContext,
                        R.string.login_failed_tokens,
                        Toast.LENGTH_LONG
                ).show()

            navigationHelper.navigateToLoginFragment(appCompatActivity!!)
            return
        }
        // Skips all work when the fragment is no longer attached to an activity.
        if (activity != null) {
            val claim: Claim = ClaimsHelper.getClaim(accessToken, idToken)

            binding.profileUserName.text = claim.displayName
            binding.profileEmail.text = claim.userName

            Glide.with(appCompatActivity!!)
                    .load(claim.getAvatar())
                    .error(R.drawable.dragonshield_logo)
                    .circleCrop()
                    .into(binding.profileUserImage)

            // The database user is set before getInstance, and the analytics and crash IDs are
            // refreshed only after preferences take the new claims.
            CardRepository.setDatabaseUser(claim.userName)
            ManagerPreferencesHelper.getInstance().updatePreferencesFromClaims(claim)
            FirebaseAnalyticsHelper.updateUserId()
            FirebaseCrashlyticsHelper.updateUserId()
            CardRepository.getInstance(
                    appCompatActivity!!.applicationContext
            )
            Sync2WayHelper.startSync2Way(appCompatActivity!!.applicationContext)
            // Runs again because the preferences, including the subscription fields it reads, were
            // just updated from the claims.
            this.showCurrentPlan()
        }

    }

    /**
     * Marks the more item as selected in the bottom navigation.
     */
    override fun getBottomNavigationId(): Int? = R.id.navigation_more_fragment

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the change-password tab or another screen
        // refreshes the claims.
        this.fetchUserInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the service's custom tabs connection; it relies on setup having assigned
        // mAuthService.
        mAuthService.dispose()
    }

    companion object {

        const val TAG = "ProfileFragment"

        /**
         * Exposed as a static factory for Java callers.
         */
        @JvmStatic
        fun newInstance(): ProfileFragment {
            return ProfileFragment()
        }

    }

}
