/*
 * Shows a help and support screen whose buttons open email, social pages and policy pages outside
 * the app. onCreateView inflates the data-binding layout and keeps it, then setup wires the
 * toolbar back arrow and every button's click handler. Because the binding is lateinit, setup must
 * run after onCreateView. Email buttons build a mailto URI carrying the app version and a topic,
 * web links go through launchCustomTab, and Facebook tries its app scheme before the web page.
 */
package com.cytevo.manager.ui.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.cytevo.manager.databinding.FragmentHelpAndSupportBinding
import com.cytevo.manager.helper.FirebaseCrashlyticsHelper
import com.cytevo.manager.ui.fragment.generated.HelpAndSupportFragmentGenerated
import com.cytevo.manager.utils.FirebaseUtils
import com.cytevo.manager.utils.launchCustomTab
import java.util.Locale

class HelpAndSupportFragment: HelpAndSupportFragmentGenerated() {

    /**
     * Assigned only in onCreateView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentHelpAndSupportBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // mainLayoutRes must be the help and support layout. Any other layout throws
        // ClassCastException here.
        binding = DataBindingUtil.inflate(inflater, mainLayoutRes, container, false)
        return binding.root
    }

    override fun setup(savedInstanceState: Bundle?) {
        super.setup(savedInstanceState)
        setupToolbar()
        setupButtons()
    }

    private fun setupButtons() {
        binding.apply {
            btnHelpSupportReportProblems.setOnClickListener { launchEmail("Reporting App Issue") }
            btnHelpSupportFeedback.setOnClickListener { launchEmail("Feedback") }
            btnHelpSupportReddit.setOnClickListener { launchUrl("https://www.reddit.com/r/NorthwindGames/") }
            btnHelpSupportTwitter.setOnClickListener { launchTwitter() }
            btnHelpSupportFacebook.setOnClickListener { launchFacebook() }
            btnHelpSupportYoutube.setOnClickListener { launchUrl("https://www.youtube.com/c/NorthwindGamesOfficial") }
            // Both policy URLs are read from FirebaseUtils on each click, not once during setup.
            btnHelpSupportTermsConditions.setOnClickListener { launchUrl(FirebaseUtils.getTermsConditions()) }
            btnHelpSupportPrivacyPolicy.setOnClickListener { launchUrl(FirebaseUtils.getPrivacyPolicy()) }
        }
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            appCompatActivity.onBackPressed()
        }
    }

    private fun launchEmail(title: String) {
        // Stays empty when the package lookup fails. The versionName from getPackageInfo may
        // itself be null, and concatenation then writes the text null.
        var versionName: String? = ""
        try {
            versionName = appCompatActivity.packageManager.getPackageInfo(appCompatActivity.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            FirebaseCrashlyticsHelper.nonFatalException(e)
        }
        // For example, version 2.1 and title Feedback give a subject ending in Card Manager
        // Android 2.1 - Feedback. The parts are joined without URI encoding.
        val url =
            "mailto:support@decktool.example?subject=" + "yugioh".toUpperCase(Locale.ROOT) + " Card Manager Android " + versionName + " - " + title
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse(url)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            FirebaseCrashlyticsHelper.nonFatalException(e)
        }
    }

    // Tries the Facebook app first and falls back to the web page
    private fun launchFacebook() {
        try {
            val uri =
                "fb://facewebmodal/f?href=" + "https://www.facebook.com/NorthwindGamesDeckTool/"
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
        } catch (e: Exception) {
            launchUrl("https://www.facebook.com/NorthwindGamesDeckTool/")
        }
    }

    private fun launchTwitter() {
        // The plain https URI lets the system pick an installed app or a browser.
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://twitter.com/DeckToolApp")
            )
        )
    }

    private fun launchUrl(url: String) {
        launchCustomTab(url, appCompatActivity)
    }
    companion object {
        const val TAG = "HelpAndSupportFragment"

        @JvmStatic
        fun newInstance(): HelpAndSupportFragment {
            return HelpAndSupportFragment()
        }
    }
}
