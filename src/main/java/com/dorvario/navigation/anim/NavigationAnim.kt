/*
 * Lists the transition styles, each holding one Anim instance created when the enum is
 * initialized.
 */
package com.dorvario.navigation.anim

import com.dorvario.navigation.anim.anim.NoneAnim
import com.dorvario.navigation.anim.anim.OverAnim
import com.dorvario.navigation.anim.anim.SlideAnim

enum class NavigationAnim(val anim: Anim) {
    NONE(NoneAnim()),
    SLIDE(SlideAnim()),
    OVER(OverAnim())
}
