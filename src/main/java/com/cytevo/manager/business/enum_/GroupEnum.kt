/*
 * Lists grouping choices, each pairing a numeric id (NONE takes 0) with a string resource label
 * that getNameString resolves through a Context.
 */
package com.cytevo.manager.business.enum_

import android.content.Context

import androidx.annotation.StringRes

import com.cytevo.manager.R

enum class GroupEnum  (val id: Int, @StringRes val sortName: Int) {

    NONE(0, R.string.none),
    NAME(1, R.string.name),
    SETS(2, R.string.sets),
    ATTRIBUTE_ICON(3, R.string.attribute_icon),
    LEVEL_PENDULUM_LINK(4, R.string.level_pendulum_link),
    TYPE(5, R.string.type);

    fun getNameString(context: Context): String {
        return context.getString(sortName)
    }


}
