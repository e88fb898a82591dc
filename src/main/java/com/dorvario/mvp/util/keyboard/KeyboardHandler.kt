/*
 * Watches the activity's layout to estimate how much of its root view the soft keyboard covers,
 * and can hide the keyboard. addListener hooks a global layout listener on the first child of the
 * content container; on each layout pass the visible window frame is measured and, when its bottom
 * edge has moved, the covered height is published on a StateFlow. removeListener detaches that
 * same listener.
 */
package com.dorvario.mvp.util.keyboard

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class KeyboardHandler(private val activity: Activity) : KeyboardHandlerListener.Listener {

    // Container that holds the activity's content layout
    private val contentContainer: ViewGroup = activity.findViewById<View>(android.R.id.content) as ViewGroup
    /**
     * Set by addListener; stays null if no content view exists yet, in which case nothing is
     * observed.
     */
    private var rootView: View? = null
    private var viewTreeObserver: ViewTreeObserver? = null
    /**
     * Bottom of the visible frame at the last change; starting at 0 means the first measured
     * non-zero bottom publishes.
     */
    private var usableHeightPrevious = 0

    /**
     * Kept in a field so removeListener passes the same instance that addListener registered.
     */
    private var listener = ViewTreeObserver.OnGlobalLayoutListener {
        possiblyResizeChildOfContent()
    }

    /**
     * Null until the first change after addListener; collectors should treat null as not yet
     * measured.
     */
    private val usableHeightFlow = MutableStateFlow<Int?>(null)
    private val contentAreaOfWindowBounds = Rect()

    override fun addListener() {
        rootView = contentContainer.getChildAt(0)
        viewTreeObserver = rootView?.viewTreeObserver
        viewTreeObserver?.addOnGlobalLayoutListener(listener)
    }

    override fun removeListener() {
        viewTreeObserver?.removeOnGlobalLayoutListener(listener)
    }

    private fun possiblyResizeChildOfContent() {
        contentContainer.getWindowVisibleDisplayFrame(contentAreaOfWindowBounds)
        val usableHeightNow = contentAreaOfWindowBounds.bottom
        if (usableHeightNow != usableHeightPrevious) {
            rootView?.let {
                // E.g. a root 2400 px tall with a visible bottom of 1500 px publishes 900; when
                // the keyboard closes and the bottom returns to 2400, it publishes 0.
                usableHeightFlow.value = it.height - usableHeightNow
            }
            usableHeightPrevious = usableHeightNow
        }
    }

    override fun getUsableHeightFlow(): Flow<Int?> = usableHeightFlow.asStateFlow()

    override fun onHide() {
        val view: View = activity.window.decorView
        // Using the decor view's token closes the keyboard whichever view in the window holds
        // focus.
        val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
