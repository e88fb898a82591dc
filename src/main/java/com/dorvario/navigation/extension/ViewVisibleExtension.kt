/*
 * Null maps to GONE, false to INVISIBLE and true to VISIBLE; isEnable dims disabled views to the
 * given alpha.
 */
package com.dorvario.navigation.extension

import android.view.View

fun View.visible(isVisible: Boolean?) {
    visibility = when (isVisible) {
        false -> View.INVISIBLE
        true -> View.VISIBLE
        else -> View.GONE
    }
}

fun View.isEnable(isEnable: Boolean, transparentAlpha: Float = 0.4F) {
    this.isEnabled = isEnable
    this.alpha = if (isEnable) 1F else transparentAlpha
}
