package com.dorvario.teams.screens.content.chat.info

import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import com.dorvario.testing.AppTest
import com.dorvario.testing.StubServer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.dorvario.teams.R
import java.io.ByteArrayOutputStream
import org.junit.Test

@org.robolectric.annotation.Config(qualifiers = "w411dp-h1100dp")
class TeamChatAttachmentsTest : AppTest() {

    @org.junit.Before fun logs() { timber.log.Timber.plant(object : timber.log.Timber.Tree() { override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { if (priority >= 5) println("TIMBER $priority $tag $message"); t?.printStackTrace(System.out) } }) }

    private fun png(side: Int) = ByteArrayOutputStream().also { out ->
        val bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888)
        for (x in 0 until side) for (y in 0 until side) bitmap.setPixel(x, y, (x * 7919 + y * 104729) or 0xFF000000.toInt())
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
    }.toByteArray()

    private fun names() = findViews<TextView>(R.id.name_tv).map { it.text.toString() }

    @Test
    fun attachmentTabs() {
        val bob = StubServer.logIn(StubServer.BOB, StubServer.BOB_PASSWORD)
        StubServer.sendFile(2, bob, "c.png", "image/png", png(2))
        StubServer.sendFile(2, bob, "a.png", "image/png", png(40))
        StubServer.sendFile(2, bob, "b.png", "image/png", png(12))
        StubServer.sendFile(2, bob, "clip.mp4", "video/mp4", ByteArray(2048) { it.toByte() })
        logIn()
        waitForView<BottomNavigationView>(com.dorvario.main.R.id.bottom_navigation_view).selectedItemId =
            com.dorvario.main.R.id.teams_bottom_navigation
        clickText("Launch Plan")
        waitForText("Kick-off: what do we ship first?")
        click(R.id.title_tv)
        waitForView<View>(R.id.tab_layout)
        waitUntil("three images in the grid") { findViews<View>(R.id.image_iv).size >= 3 }
        click(R.id.view_as_list_btn)
        waitUntil("the list") { names().size == 3 }
        println("BYDATE " + names())
        click(R.id.sort_by_date_btn)
        clickTextOnTop("By name")
        waitUntil("by name") { names() == listOf("a.png", "b.png", "c.png") }
        click(R.id.sort_by_date_btn)
        clickTextOnTop("By size")
        waitUntil("by size") { names() == listOf("c.png", "b.png", "a.png") }
        // the image viewer
        clickText("a.png")
        waitForView<View>(R.id.photo_view)
        click(R.id.download_btn)
        waitForText("The image was saved to the gallery")
        click(R.id.arrow_back)
        // the video player
        waitForView<TabLayout>(R.id.tab_layout).getTabAt(2)!!.select()
        clickText("clip.mp4")
        val player = waitForView<PlayerView>(R.id.exo_player)
        waitUntil("the player loads") { player.player?.let { it.playerError != null || it.playbackState == com.google.android.exoplayer2.Player.STATE_READY } == true }
        println("PLAYER " + player.player?.playerError + " / " + player.player?.playerError?.cause)
        println("BOTTOMNAV " + findView<View>(com.dorvario.main.R.id.bottom_navigation_view))
    }
}
