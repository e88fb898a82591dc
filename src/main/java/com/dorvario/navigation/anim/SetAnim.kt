/*
 * Applies a NavigationAnim to a fragment transaction. Only SLIDE changes the transaction, and it
 * does so through a new SlideAnim rather than the instance stored in the enum.
 */
package com.dorvario.navigation.anim

import androidx.fragment.app.FragmentTransaction

import com.dorvario.navigation.anim.anim.SlideAnim

object SetAnim {

    fun setupAnim(navigationAnim: NavigationAnim, fragmentTransaction: FragmentTransaction) {
        when(navigationAnim) {
            // Leaves the transaction untouched, and OVER below does the same.
            NavigationAnim.NONE -> {}
            NavigationAnim.SLIDE -> {
                setAnim(fragmentTransaction, SlideAnim())
            }
            NavigationAnim.OVER -> {}
        }
    }

    private fun setAnim(fragmentTransaction: FragmentTransaction, anim: Anim) {
        anim.setAnim(fragmentTransaction)
    }
}
