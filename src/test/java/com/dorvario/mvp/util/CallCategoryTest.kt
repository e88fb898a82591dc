/*
 * Checks Constants.Notif.isVideoCallCategory against the two call categories, a team-message
 * category, the empty string and null. Only the two call categories give true, and a null category
 * is accepted and answered false.
 */
package com.dorvario.mvp.util

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The call categories of a push: the main screen opens on the Teams tab for them (as for a team
 * message), the OneSignal handlers ring and offer accept/decline; anything else is no call.
 */
class CallCategoryTest {

    @Test
    fun directAndGroupCallsAreCallsAndOtherCategoriesAreNot() {
        assertTrue(Constants.Notif.isVideoCallCategory("incoming-voice-call"))
        assertTrue(Constants.Notif.isVideoCallCategory("incoming-group-call"))
        assertFalse(Constants.Notif.isVideoCallCategory("team-new-message"))
        assertFalse(Constants.Notif.isVideoCallCategory(""))
        assertFalse(Constants.Notif.isVideoCallCategory(null))
    }
}
