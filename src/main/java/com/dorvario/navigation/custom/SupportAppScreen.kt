package com.dorvario.navigation.custom

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.Screen

/**
 * Screen for [CustomSupportAppNavigator].
 * Provide [fragment] method to specify next fragment that should be opened.
 */
abstract class SupportAppScreen : Screen {
    /**
     * The default null makes CustomSupportAppNavigator throw when it opens this screen, so
     * subclasses must override it.
     */
    open val fragment: Fragment?
        get() = null
    /**
     * Not open, so always null. The navigator therefore never starts an activity for this screen.
     */
    fun getActivityIntent(context: Context): Intent? = null
}
