package com.cytevo.manager.utils

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Web links that come from remote config: Dragon Riders FAQ, terms and reward tracking, the
 * shops, the terms and conditions, the privacy policy. Each is read when used, so a newer config
 * value applies at once.
 */
object FirebaseUtils {
	val drFaqUrl: String
		get() = value("dr_faq_url")

	val drTerms: String
		get() = value("dr_terms_url")

	val profilingTerms: String
		get() = value("dr_profiling_terms_url")

	val marketingTerms: String
		get() = value("dr_marketing_terms_url")

	val webShopUrl: String
		get() = value("webshop_url")

	val sleeveCrafterUrl: String
		get() = value("sleevecrafter_url")

	val dragonShieldUrl: String
		get() = value("dragonshield_url")

	/** Query string appended to a reward's product link. */
	val drRewardsUrlTracking: String
		get() = value("dr_rewards_url_tracking")

	fun getTermsConditions(): String = value("terms_conditions_url")

	fun getPrivacyPolicy(): String = value("privacy_policy_url")

	private fun value(key: String): String = FirebaseRemoteConfig.getInstance().getString(key) ?: ""
}
