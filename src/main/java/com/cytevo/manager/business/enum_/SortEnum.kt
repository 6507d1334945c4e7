/*
 * Lists sort choices, each pairing a numeric id with a string resource label that getNameString
 * resolves through a Context.
 */
package com.cytevo.manager.business.enum_

import android.content.Context

import androidx.annotation.StringRes

import com.cytevo.manager.R

enum class SortEnum(val id: Int, @StringRes val sortName: Int) {
    /**
     * Ids start at 1 here, since there is no NONE entry as GroupEnum has.
     */
    NAME(1, R.string.name),
    NUMBER(2, R.string.number),
    CURRENT_VALUE(3, R.string.current_val),
    PRICE_PAID(4, R.string.price_paid),
    PROFIT_AMOUNT(5, R.string.profit_amount),
    PRICE_PERCENTAGE(6, R.string.price_percentage),
    LEVEL_PENDULUM_LINK(7, R.string.level_pendulum_link);

    fun getNameString(context: Context): String {
        return context.getString(sortName)
    }
}
