/*
 * Keeps one back-press listener, which each setListener call replaces; until one is set,
 * notifyListener is a no-op.
 */
package com.dorvario.mvp.notifire

import javax.inject.Inject

class LocalBackNotifier @Inject constructor() {
    private var listener: OnBackPressedListener? = null

    fun notifyListener() {
        listener?.onBackPressed()
    }

    fun setListener(listener: OnBackPressedListener) {
        this.listener = listener
    }

    interface OnBackPressedListener {
        fun onBackPressed()
    }

}
