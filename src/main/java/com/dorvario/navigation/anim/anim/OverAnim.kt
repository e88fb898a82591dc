/*
 * Anim that uses over_up_anim for entering, exiting and re-entering on pop, and over_donw_anim for
 * leaving on pop.
 */
package com.dorvario.navigation.anim.anim

import androidx.fragment.app.FragmentTransaction

import com.dorvario.navigation.R
import com.dorvario.navigation.anim.Anim

class OverAnim : Anim {
    override fun setAnim(fragmentTransaction: FragmentTransaction) {
        fragmentTransaction.setCustomAnimations(
            R.anim.over_up_anim,
            R.anim.over_up_anim,
            R.anim.over_up_anim,
            R.anim.over_donw_anim,
        )
    }
}
