/*
 * Exercises the Teams chat list: its sections, updates arriving over the socket, collapsing
 * sections, swipe options and pull-to-refresh. Each test starts with openTeamsTab logging Alice
 * in, while Bob acts through StubServer with a token got lazily on first use. row climbs from a
 * text view to the list item or section header around it, and counters, status dots and swipes are
 * read from that view. swipeLeftAndTap and pullToRefresh build touch gestures by hand, then
 * advance the main looper and draw explicitly, so animations finish before the next step.
 */
package com.dorvario.teams.screens.content.main

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dorvario.teams.R
import com.dorvario.teams.adapters.teamchats.TeamChatListItem
import com.dorvario.teams.adapters.teamchats.TeamTypeChatListItem
import com.dorvario.testing.AppTest
import com.dorvario.testing.StubServer
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowView

/** The Teams tab's chat list, from the app's start, logged in as Alice, against the stub server. */
@Config(qualifiers = "w400dp-h1000dp")
class TeamsChatListTest : AppTest() {

    /**
     * Lazy, so Bob logs in only in the tests that use him, and at most once per test instance.
     */
    private val bob by lazy { StubServer.logIn(StubServer.BOB, StubServer.BOB_PASSWORD) }

    @Test
    fun sectionsShowTheChatsAndFollowTheSocket() {
        openTeamsTab()
        listOf("Thread", "Direct", "Group", "Launch Plan", "Sure, in five.").forEach { waitForText(it) }

        // The text carries a mention in the @{{id|name}} form, which the list is expected to show
        // as @Alice Anders.
        StubServer.call("POST", "/api/chats/3/messages/send", JSONObject().put("text", "Free now, @{{1|Alice Anders}}?"), bob)
        waitForText("Free now, @Alice Anders?")
        // Bob's direct chat is chat 3; a single new message from him should give an unread count
        // of 1.
        waitUntil("an unread count of 1 on Bob's chat") { counter("Bob Brooks").run { isShown && text == "1" } }

        // Bob connecting to the call in chat 3 should switch that row to the stream-running label.
        StubServer.call("POST", "/api/webrtc/connect", JSONObject().put("chatId", 3).put("cam", false).put("mic", true), bob)
        waitForText(app.getString(R.string.teams_main_screen_direct_type_stream_run))
    }

    @Test
    fun pullToRefreshShowsWhoCameOnline() {
        openTeamsTab()
        assertFalse(row("Bob Brooks").findViewById<View>(R.id.status_iv).isShown)
        // Bob counts as online while his socket client is open; use closes the client once the
        // block ends.
        StubServer.Client(bob).use {
            pullToRefresh(waitForView(R.id.swipe_refresh))
            waitUntil("Bob's online dot") { row("Bob Brooks").findViewById<View>(R.id.status_iv).isShown }
        }
    }

    @Test
    fun aCollapsedSectionHidesItsChatsAndCountsTheUnreadOnes() {
        openTeamsTab()
        // Tapping the header collapses the Direct section, while Launch Plan in the Group section
        // stays visible.
        clickText("Direct")
        waitUntil("Bob's chat hidden") { "Bob Brooks" !in screenTexts() }
        waitForText("Launch Plan")

        StubServer.call("POST", "/api/chats/3/messages/send", JSONObject().put("text", "Ping"), bob)
        waitUntil("one unread chat on the Direct header") {
            // The collapsed header counts unread chats, so one message in Bob's chat shows as 1.
            row("Direct").findViewById<TextView>(R.id.unread_counter_tv).run { isShown && text == "1" }
        }
        clickText("Direct")
        waitForText("Ping")
    }

    @Test
    fun swipingAChatHidesItThroughItsOptions() {
        openTeamsTab()
        swipeLeftAndTap(row("Bob Brooks"), app.getString(R.string.teams_main_screen_chat_option_more))
        clickText(app.getString(R.string.teams_chat_option_screen_hide))
        waitUntil("Bob's chat gone") { "Bob Brooks" !in screenTexts() }
        // Hiding removes chat 3 from Alice's list on the server, not just from the screen.
        assertFalse(aliceChatIds().contains(3))
    }

    @Test
    fun swipingAGroupLeavesItAfterTheConfirmDialog() {
        openTeamsTab()
        swipeLeftAndTap(row("Launch Plan"), app.getString(R.string.teams_main_screen_chat_option_delete))
        waitForText(app.getString(R.string.teams_main_screen_leave_group_dialog_description))
        clickText(app.getString(R.string.chat_info_leave_from_chat_dialog_leave_btn))
        waitUntil("the group gone") { "Launch Plan" !in screenTexts() }
        // Confirming the dialog makes Alice leave chat 2, which then drops out of her list on the
        // server.
        assertFalse(aliceChatIds().contains(2))
    }

    private fun aliceChatIds(): List<Int> {
        val chats = StubServer.call("GET", "/api/chats/", token = StubServer.logIn(StubServer.ALICE, StubServer.ALICE_PASSWORD))
            .getJSONArray("result")
        return (0 until chats.length()).map { chats.getJSONObject(it).getInt("id") }
    }

    private fun openTeamsTab() {
        logIn()
        click(R.id.teams_bottom_navigation)
        waitForText("General Channel")
    }

    /** The chat-list row (or section header) showing [title]. */
    private fun row(title: String): View {
        var view: View = waitForText(title)
        // Loops until a TeamChatListItem or TeamTypeChatListItem is reached; a text outside both
        // climbs to a parent that is not a View, and the cast fails.
        while (view !is TeamChatListItem && view !is TeamTypeChatListItem) view = view.parent as View
        return view
    }

    private fun counter(title: String): TextView = row(title).findViewById<TextView>(R.id.new_message_counter_tv)

    /**
     * A finger swiping [row] left past half its width, the frames that slide it away (drawn so that
     * the buttons behind it are laid out), then a tap on the button labelled [button]. The buttons
     * sit right to left in the list's order, each as wide as its label and padding.
     */
    private fun swipeLeftAndTap(row: View, button: String) {
        // The row must be a direct child of the RecyclerView, so that its top is already in the
        // list's coordinates.
        val list = row.parent as RecyclerView
        val y = row.top + row.height / 2f
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float) {
            // Every event shares start as its down time, as the events of one gesture do.
            val event = MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, x, y, 0)
            list.dispatchTouchEvent(event)
            event.recycle()
            // One 16 ms frame of main-looper time after each event.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        touch(MotionEvent.ACTION_DOWN, list.width - 10f)
        (1..10).forEach { touch(MotionEvent.ACTION_MOVE, list.width - 10f - it * list.width * 0.08f) }
        touch(MotionEvent.ACTION_UP, list.width * 0.1f)
        // Drawing the list is what lays out and animates the buttons behind the swiped row; 20
        // frames of 50 ms give it one second.
        val canvas = Canvas(Bitmap.createBitmap(list.width, list.height, Bitmap.Config.ARGB_8888))
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            list.draw(canvas)
        }
        val labels = listOf(R.string.teams_main_screen_chat_option_delete, R.string.teams_main_screen_chat_option_more)
            .map { app.getString(it) }
        // How far the row slid to the left, as a positive number of pixels.
        val open = -row.translationX
        val widths = labels.map { it.length + 32 * app.resources.displayMetrics.density }
        var right = list.width.toFloat()
        for ((label, width) in labels.zip(widths)) {
            // Each button gets a share of the open width in proportion to its weight and is tapped
            // at that share's centre. With weights 40 and 60 and 200 px open, the first is tapped
            // 40 px from the right edge and the second 140 px from it.
            val x = right - width / widths.sum() * open / 2
            if (label == button) {
                touch(MotionEvent.ACTION_DOWN, x)
                touch(MotionEvent.ACTION_UP, x)
                return
            }
            // Moves the right edge past this button's share before the next label is tried.
            right -= width / widths.sum() * open
        }
    }

    /**
     * A finger pulling the list down, as far as the spinner goes, and letting go; then the frames
     * of the spinner's animation, whose end starts the refresh (run as Android runs view
     * animations: in the parent's drawing).
     */
    private fun pullToRefresh(layout: SwipeRefreshLayout) {
        // Lets view animations run for real, and is switched back off at the end so other tests
        // keep Robolectric's default.
        ShadowView.setUseRealViewAnimations(true)
        val x = layout.width / 2f
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) {
            val event = MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, x, y, 0)
            layout.dispatchTouchEvent(event)
            event.recycle()
        }
        // The pull runs from y 10 to y 610 in ten steps of 60 px, and the finger lets go at 610.
        touch(MotionEvent.ACTION_DOWN, 10f)
        (1..10).forEach { touch(MotionEvent.ACTION_MOVE, 10f + it * 60f) }
        touch(MotionEvent.ACTION_UP, 610f)
        val canvas = Canvas(Bitmap.createBitmap(layout.width, layout.height, Bitmap.Config.ARGB_8888))
        // the frame time that the window's drawing hands its views
        val attachInfo = View::class.java.getDeclaredField("mAttachInfo").apply { isAccessible = true }.get(layout)
        // Before each draw this is set to the current clock, so that every draw sees another 50 ms
        // pass for the spinner's animation.
        val drawingTime = attachInfo.javaClass.getDeclaredField("mDrawingTime").apply { isAccessible = true }
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            drawingTime.setLong(attachInfo, SystemClock.uptimeMillis())
            layout.draw(canvas)
        }
        ShadowView.setUseRealViewAnimations(false)
    }
}
