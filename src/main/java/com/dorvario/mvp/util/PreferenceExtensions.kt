/*
 * Context helpers that read and write default shared-preference strings keyed by string resources,
 * plus a single-choice dialog built on them. The dialog checks the item matching the stored value
 * and, on a different pick, saves it and invokes the callback; getPreferenceEntry maps a stored
 * value to its display label by position.
 */
package com.dorvario.mvp.util

import android.content.Context
import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager

fun Context.getPreferenceString(@StringRes key: Int, @StringRes defaultValue: Int): String {
    val pref = PreferenceManager.getDefaultSharedPreferences(this)

    return pref.getString(getString(key), getString(defaultValue))!!
}

fun Context.putPreferenceString(@StringRes key: Int, value: String) {
    with(PreferenceManager.getDefaultSharedPreferences(this)) {
        // commit writes synchronously, blocking the caller until the value is saved.
        edit().putString(getString(key), value).commit()
    }
}

fun Context.showListPreferenceDialog(
    @StringRes keyId: Int,
    @StringRes titleId: Int,
    @StringRes defaultValueId: Int,
    @ArrayRes entriesId: Int,
    @ArrayRes valuesId: Int,
    showCancelButton: Boolean,
    onClickItem: ((String) -> Unit)? = null
) {
    val values = resources.getStringArray(valuesId)

    val defaultValue = getPreferenceString(keyId, defaultValueId)

    // Falls back to the first item when the stored value is not found in values.
    var checkedItem = 0
    for (i in values.indices) {
        if (values[i] == defaultValue) {
            checkedItem = i
            break
        }
    }

    val builder = AlertDialog.Builder(this)

    builder.setTitle(getString(titleId))
    builder.setSingleChoiceItems(entriesId, checkedItem) { dialogInterface, which ->
        if (checkedItem != which) {
            val value = values[which]
            putPreferenceString(keyId, value)
            onClickItem?.invoke(value)
        }
        dialogInterface.dismiss()
    }

    if (showCancelButton) {
        builder.setPositiveButton(getString(android.R.string.cancel)) { dialogInterface, _ ->
            dialogInterface.dismiss()
        }
    }

    builder.create().show()
}

fun Context.getPreferenceEntry(value: String, @ArrayRes prefKeyValues: Int, @ArrayRes prefKeyEntries: Int): String {
    val values = resources.getStringArray(prefKeyValues)
    val entries = resources.getStringArray(prefKeyEntries)
    // Entries and values are matched by index; a value missing from the array makes indexOf return
    // -1, and the lookup then throws.
    return entries[values.indexOf(value)]
}
