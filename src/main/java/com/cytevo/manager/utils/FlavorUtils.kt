package com.cytevo.manager.utils

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/*
 * The product flavour the app runs as (Magic, Yu-Gi-Oh!, Pokémon or Flesh and Blood). It is the
 * setting "app_flavor" (mtg, yugioh, pokemon or fab); when it is not set the app is the Yu-Gi-Oh!
 * manager (pt.tscg.yugiohmanager).
 */

private const val FLAVOR_SETTING = "app_flavor"
private const val DEFAULT_FLAVOR = "yugioh"

/**
 * Trimmed and lowercased, so " MTG " counts as mtg; an empty value falls back to yugioh.
 */
private fun flavor(): String =
	FirebaseRemoteConfig.getInstance().getString(FLAVOR_SETTING).trim().lowercase().ifEmpty { DEFAULT_FLAVOR }

/**
 * Any other value makes all four checks false.
 */
fun isMTG(): Boolean = flavor() == "mtg"

fun isYugioh(): Boolean = flavor() == "yugioh"

fun isPokemon(): Boolean = flavor() == "pokemon"

fun isFaB(): Boolean = flavor() == "fab"
