/*
 * Defines an ordered set of explanatory steps, each with an image, a description string and flags
 * for showing a left or right arrow.
 */
package com.cytevo.manager.business.enumeration

import com.cytevo.manager.R

enum class DragonRidersWhatIsEnum(
    val imageRes: Int,
    val descriptionRes: Int,
    val hasLeftArrow: Boolean = true,
    val hasRightArrow: Boolean = true
) {
    /**
     * Only the first entry hides its left arrow and only the last hides its right one.
     */
    BUY_PRODUCTS(
        imageRes = R.drawable.ic_icon_dr_products,
        descriptionRes = R.string.dr_buy_products,
        hasLeftArrow = false,
    ),
    EARN_DUST(
        imageRes = R.drawable.icon_earn_dust,
        descriptionRes = R.string.dr_earn_dust,
    ),
    REDEEM_POINTS(
        imageRes = R.drawable.icon_redeem_points,
        descriptionRes = R.string.dr_redeem_points,
        hasRightArrow = false
    );
}   // enum class ends
