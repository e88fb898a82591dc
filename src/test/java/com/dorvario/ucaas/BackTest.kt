/*
 * Sends a back key press and release to MainActivity and checks where it ends. On a root screen
 * the activity finishes; on a nested screen the previous screen shows again. Each outcome is
 * waited for on the looper.
 */
package com.dorvario.ucaas

import android.view.KeyEvent
import android.view.View
import com.dorvario.testing.AppTest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The system back key: MainActivity hands it to the global back notifier (the starting
 * container), which hands it to the middle one (the shown tab or the login container), which
 * hands it to the local screen shown there. A nested screen closes; a root screen leaves the app.
 */
class BackTest : AppTest() {

    /**
     * Both down and up are sent, as a real key press does, so handlers acting on either event see
     * it.
     */
    private fun pressBack() {
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    }

    @Test
    fun backOnTheLoginScreenLeavesTheApp() {
        launch()
        waitForView<View>(R.id.login_btn)
        pressBack()
        waitUntil("the app to close") { activity.isFinishing }
    }

    @Test
    fun backClosesANestedScreenThenLeavesTheAppFromTheTabRoot() {
        logIn()
        click(R.id.settings_bottom_navigation)
        click(R.id.edit_profile_btn)
        waitForView<View>(R.id.save_btn)

        pressBack()
        waitForView<View>(R.id.edit_profile_btn)
        assertFalse(activity.isFinishing)

        pressBack()
        waitUntil("the app to close") { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aClosedBottomSheetLeavesBackToTheScreenBelowIt() {
        logIn()
        click(R.id.customers_bottom_navigation)
        click(R.id.add_chat_btn)
        waitForView<View>(R.id.create_btn)
        // The sheet is closed with its own back arrow, not the back key. The next back press must
        // then reach the tab's root screen and leave the app.
        click(R.id.arrow_back)
        waitUntil("the sheet closed") { findView<View>(R.id.create_btn) == null }

        pressBack()
        waitUntil("the app to close") { activity.isFinishing }
    }
}
