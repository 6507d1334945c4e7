package com.cytevo.manager.utils

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent

/*
 * Opening web links: in Chrome (or the default browser when Chrome is missing), or in a Custom Tab
 * over the app. Nothing happens without an activity.
 */

private const val CHROME_PACKAGE = "com.android.chrome"

fun launchChromeUrl(url: String, activity: AppCompatActivity?) {
	if (activity == null) return
	val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
	// A copy pinned to Chrome; if no Chrome activity resolves, the unpinned intent lets the system
	// pick a browser.
	val chrome = Intent(intent).setPackage(CHROME_PACKAGE)
	activity.startActivity(if (chrome.resolveActivity(activity.packageManager) != null) chrome else intent)
}

fun launchCustomTab(url: String, activity: AppCompatActivity?) {
	// With no activity nothing opens and no error is raised.
	if (activity == null) return
	CustomTabsIntent.Builder().build().launchUrl(activity, Uri.parse(url))
}
