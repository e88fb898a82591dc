/*
 * Single-method callback receiving a chosen NavigationAnim, so a lambda can implement it.
 */
package com.dorvario.navigation.anim

fun interface ChangeAnimListener {
    fun setAnim(anim: NavigationAnim)
}
