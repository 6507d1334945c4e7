/*
 * Defines a fixed sequence of product entries, each with an image, a description string, a price
 * and flags saying whether a left or right arrow is shown beside it.
 */
package com.cytevo.manager.business.enumeration

import com.cytevo.manager.R

enum class DragonRidersProductsEnum(
    val imageRes: Int,
    val descriptionRes: Int,
    val hasLeftArrow: Boolean = true,
    val hasRightArrow: Boolean = true,
    val price: Int = 0
) {
    /**
     * The first entry turns off its left arrow and the last (HELM_HALF_HEAD) turns off its right
     * one, so reordering entries means moving these flags too.
     */
    HAT_DRAGONMIND(
        imageRes = R.drawable.icon_hat_of_dargonmind,
        descriptionRes = R.string.dr_product_hat_dragonmind,
        hasLeftArrow = false,
        price = 2300
    ),
    DAGGER_OF_PINNING(
        imageRes = R.drawable.icon_dagger_of_pinning,
        descriptionRes = R.string.dr_product_dagger_pinning,
        price = 350
    ),
    CHARMED_HYDRATION(
        imageRes = R.drawable.icon_bottle_charmed_hydration,
        descriptionRes = R.string.dr_product_charmed_hydration,
        price = 4500
    ),
    EVERLASTING_RIDER(
        imageRes = R.drawable.icon_everlasting_rider_sleeves,
        descriptionRes = R.string.dr_product_everlasting_rider,
        price = 2500
    ),
    HELM_HALF_HEAD(
        imageRes = R.drawable.icon_helm_of_half_head,
        descriptionRes = R.string.dr_product_helm_half_head,
        hasRightArrow = false,
        price = 1700
    ),
}
