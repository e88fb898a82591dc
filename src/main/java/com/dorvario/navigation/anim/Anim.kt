/*
 * Contract for strategies that attach transition animations to a fragment transaction.
 */
package com.dorvario.navigation.anim

import androidx.fragment.app.FragmentTransaction

interface Anim {
    fun setAnim(fragmentTransaction: FragmentTransaction)
}
