/*
 * Adds capitalizeWords, which uppercases the first letter of each space-separated word using the
 * default locale.
 */
package com.cytevo.manager.helper

import java.util.Locale

fun String.capitalizeWords(): String {
    return this.split(" ").joinToString(" ") { word ->
        word.replaceFirstChar { firstChar ->
            if (firstChar.isLowerCase()) firstChar.titlecase(
                Locale.getDefault()
            ) else firstChar.toString()
        }
    }
}
