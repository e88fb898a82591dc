/*
 * Holds a single resume listener that setListener can replace or clear with null; notifying
 * without one does nothing.
 */
package com.dorvario.mvp.notifire

import javax.inject.Inject

class OnResumeNotifier @Inject constructor() {
    private var listener: OnResumeListener? = null

    fun notifyListener() {
        listener?.onResume()
    }

    fun setListener(listener: OnResumeListener?) {
        this.listener = listener
    }

    interface OnResumeListener {
        fun onResume()
    }

}
