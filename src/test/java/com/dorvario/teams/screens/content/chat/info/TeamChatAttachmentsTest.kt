/*
 * Checks the chat info screen's media lists. openLaunchPlanInfo has the second account upload
 * three images of different sizes and a video to chat 2, then logs in and opens that chat's info.
 * The images are checked in grid and list view under the three sort orders. An image opens full
 * screen, and the video tab's player fetches the file from the server.
 */
package com.dorvario.teams.screens.content.chat.info

import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import com.dorvario.teams.R
import com.dorvario.testing.AppTest
import com.dorvario.testing.StubServer
import com.google.android.exoplayer2.source.UnrecognizedInputFormatException
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

@Config(qualifiers = "w411dp-h1100dp")
class TeamChatAttachmentsTest : AppTest() {

    /** A PNG whose size grows with [side] (its pixels all differ, so it barely compresses). */
    private fun png(side: Int) = ByteArrayOutputStream().also { out ->
        val bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888)
        // Each pixel's colour is computed from x and y with the alpha forced opaque, so
        // neighbouring pixels differ and PNG compression gains little.
        for (x in 0 until side) for (y in 0 until side) bitmap.setPixel(x, y, (x * 7919 + y * 104729) or 0xFF000000.toInt())
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
    }.toByteArray()

    private fun names() = findViews<TextView>(R.id.name_tv).map { it.text.toString() }

    /** Bob shares three images (c, a, b: each larger than the one before it sorted by name) and a video in Launch Plan; Alice opens its info. */
    private fun openLaunchPlanInfo() {
        val bob = StubServer.logIn(StubServer.BOB, StubServer.BOB_PASSWORD)
        // Uploaded in the order c, a, b with sides of 2, 12 and 40, so by date the newest is b,
        // and by size the order is c, b, a.
        StubServer.sendFile(2, bob, "c.png", "image/png", png(2))
        StubServer.sendFile(2, bob, "a.png", "image/png", png(40))
        StubServer.sendFile(2, bob, "b.png", "image/png", png(12))
        // 2048 bytes counting upward, which no player can decode.
        StubServer.sendFile(2, bob, "clip.mp4", "video/mp4", ByteArray(2048) { it.toByte() })
        logIn()
        waitForView<BottomNavigationView>(com.dorvario.main.R.id.bottom_navigation_view).selectedItemId =
            com.dorvario.main.R.id.teams_bottom_navigation
        clickText("Launch Plan")
        waitForText("Kick-off: what do we ship first?")
        click(R.id.title_tv)
        waitForView<View>(R.id.tab_layout)
    }

    @Test
    fun sharedImagesAsGridOrListSortedByDateNameOrSize() {
        openLaunchPlanInfo()
        waitUntil("three images in the grid") { findViews<View>(R.id.image_iv).size == 3 }
        click(R.id.view_as_list_btn)
        // List view starts sorted by date with the newest first: b, a, c, the reverse of the
        // upload order.
        waitUntil("the newest first") { names() == listOf("b.png", "a.png", "c.png") }
        click(R.id.sort_by_date_btn)
        clickTextOnTop("By name")
        waitUntil("by name") { names() == listOf("a.png", "b.png", "c.png") }
        click(R.id.sort_by_date_btn)
        clickTextOnTop("By size")
        // Smallest first: c with a side of 2, b with 12, then a with 40.
        waitUntil("by size") { names() == listOf("c.png", "b.png", "a.png") }
    }

    @Test
    fun anImageOpensFullScreenAndAVideoPlaysWithTheToken() {
        openLaunchPlanInfo()
        click(R.id.view_as_list_btn)
        clickText("a.png")
        waitForView<View>(R.id.photo_view)
        click(R.id.arrow_back)

        // Selects the tab at index 2, where the video is listed.
        waitForView<TabLayout>(R.id.tab_layout).getTabAt(2)!!.select()
        clickText("clip.mp4")
        val player = waitForView<PlayerView>(R.id.exo_player)
        // A player error means the file was fetched and parsed, and the cause checked below
        // separates a bad format from a failed download.
        waitUntil("the player loads the file") { player.player?.playerError != null }
        // the server handed over the bytes (with no token it answers 401); they are no real video
        assertTrue(player.player!!.playerError!!.cause is UnrecognizedInputFormatException)
    }
}
