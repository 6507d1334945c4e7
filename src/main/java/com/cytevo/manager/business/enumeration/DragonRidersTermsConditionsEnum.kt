/*
 * Defines the three terms a user must accept, each with a description string, a link placeholder
 * string and a link taken from FirebaseUtils.
 */
package com.cytevo.manager.business.enumeration

import com.cytevo.manager.R
import com.cytevo.manager.utils.FirebaseUtils

/**
 * isChecked defaults to false for every entry, so each term starts unaccepted.
 */
enum class DragonRidersTermsConditionsEnum (
    val descriptionRes: Int,
    val linkPlaceholderResId: Int,
    val link: String,
    val isChecked: Boolean = false

) {
    DR_GENERIC_TERMS_CONDITIONS(R.string.dr_read_accept_terms_join, R.string.dr_read_terms_link, FirebaseUtils.drTerms),
    DR_PROFILING_TERMS_CONDITIONS(R.string.dr_read_accept_terms_profiling, R.string.dr_read_profiling_terms_link, FirebaseUtils.profilingTerms),
    DR_MARKETING_TERMS_CONDITIONS(R.string.dr_read_accept_terms_marketing, R.string.dr_read_marketing_terms_link, FirebaseUtils.marketingTerms)
}
