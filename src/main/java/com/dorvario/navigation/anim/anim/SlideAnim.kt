/*
 * Anim that slides the new fragment in with slide_right and, on pop, the returning one with
 * slide_left. Exits use no_anim and no_anim2.
 */
package com.dorvario.navigation.anim.anim

import androidx.fragment.app.FragmentTransaction

import com.dorvario.navigation.R
import com.dorvario.navigation.anim.Anim

class SlideAnim: Anim {
    override fun setAnim(fragmentTransaction: FragmentTransaction) {
        fragmentTransaction.setCustomAnimations(
            R.anim.slide_right,
            R.anim.no_anim,
            R.anim.slide_left,
            R.anim.no_anim2,
        )
    }
}
