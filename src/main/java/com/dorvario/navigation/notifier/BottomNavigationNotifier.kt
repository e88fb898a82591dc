/*
 * Forwards tab selections to at most one listener; with none set, selectTab does nothing.
 */
package com.dorvario.navigation.notifier

class BottomNavigationNotifier {

    private var listener: Listener? = null

    fun selectTab(tabName: Int) {
        listener?.selectTab(tabName)
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    interface Listener {

        fun selectTab(tabName: Int)
    }
}
