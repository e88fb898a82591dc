/*
 * Contract with one callback, onResume, that implementers supply.
 */
package com.dorvario.navigation

interface LifeCycleListener {
    fun onResume()
}
