/*
 * Keeps one back-press listener; setListener also accepts null to detach it, after which
 * notifyListener does nothing.
 */
package com.dorvario.mvp.notifire

import javax.inject.Inject

class MiddleBackNotifier @Inject constructor() {
    private var listener: OnBackPressedListener? = null

    fun notifyListener() {
        listener?.onBackPressed()
    }

    fun setListener(listener: OnBackPressedListener?) {
        this.listener = listener
    }

    interface OnBackPressedListener {
        fun onBackPressed()
    }

}
