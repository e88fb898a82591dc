/*
 * Anim whose setAnim does nothing, leaving the transaction without custom animations.
 */
package com.dorvario.navigation.anim.anim

import androidx.fragment.app.FragmentTransaction

import com.dorvario.navigation.anim.Anim

class NoneAnim : Anim {
    override fun setAnim(fragmentTransaction: FragmentTransaction) {
    }
}
