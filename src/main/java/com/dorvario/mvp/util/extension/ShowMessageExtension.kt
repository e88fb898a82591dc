/*
 * Shows short messages from a view or a context: Snackbar variants attach to the given view, while
 * Toast variants share one file-level toast so a new message cancels the one still on screen. Each
 * kind takes a plain string, a string resource, or a resource with format arguments.
 */
package com.dorvario.mvp.util.extension

import android.content.Context
import android.view.View
import android.widget.Toast

import androidx.annotation.StringRes

import com.google.android.material.snackbar.Snackbar

fun View.showSnackbar(
    message: String,
    duration: ShowSnackbarDuration = ShowSnackbarDuration.SHORT
) {
    Snackbar.make(this, message, duration.duration).show()
}

fun View.showSnackbar(
    @StringRes idResMessage: Int,
    duration: ShowSnackbarDuration = ShowSnackbarDuration.SHORT
) {
    Snackbar.make(this, resources.getString(idResMessage), duration.duration).show()
}

fun View.showSnackbar(
    @StringRes idResMessage: Int,
    formatArgs: Array<String>,
    duration: ShowSnackbarDuration = ShowSnackbarDuration.SHORT
) {
    // formatArgs is spread into getString, so each entry fills the next placeholder, e.g. "%1$s of
    // %2$s" with ["3", "5"] gives "3 of 5".
    Snackbar.make(this, resources.getString(idResMessage, *formatArgs), duration.duration).show()
}

/**
 * Shared by every showToast call across all contexts; holds the last toast so the next call can
 * cancel it.
 */
private var toast: Toast? = null

fun Context.showToast(
    message: String?,
    duration: ShowToastDuration = ShowToastDuration.SHORT
) {
    // Cancelling first keeps toasts from queueing: ten rapid calls show only the last message
    // instead of ten in sequence.
    toast?.cancel()
    toast = Toast.makeText(this, message, duration.duration)
    toast?.show()
}

fun Context.showToast(
    @StringRes idResMessage: Int,
    duration: ShowToastDuration = ShowToastDuration.SHORT
) {
    toast?.cancel()
    toast = Toast.makeText(this, resources.getString(idResMessage), duration.duration)
    toast?.show()
}

fun Context.showToast(
    @StringRes idResMessage: Int,
    formatArgs: Array<String>,
    duration: ShowToastDuration = ShowToastDuration.SHORT
) {
    toast?.cancel()
    toast = Toast.makeText(this, resources.getString(idResMessage, *formatArgs), duration.duration)
    toast?.show()
}
