/*
 * Forwards show-or-hide requests, null included, to one optional listener; isBottomNavigationMoved
 * is shared by all instances.
 */
package com.dorvario.navigation.screens

class ShowBottomNavigationHandler {

    var listener: Listener? = null

    fun showBottomNavigation(isShow: Boolean?) {
        listener?.showBottomNavigation(isShow)
    }

    interface Listener {

        fun showBottomNavigation(isShow: Boolean?)
    }

    companion object {

        var isBottomNavigationMoved = false
    }
}
