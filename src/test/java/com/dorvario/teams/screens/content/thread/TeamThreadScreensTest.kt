/*
 * Runs the team thread screens end to end as Alice. openThreadList logs in, switches the bar to
 * the teams tab and opens the Thread row. The tests check what the screen shows and also what the
 * stub server stores, reading it back over REST with Bob's token. Messages and threads added
 * through StubServer.call before the list opens are loaded when the list first shows. The tall
 * screen qualifier lays out more rows, so text lookups can see a whole thread.
 */
package com.dorvario.teams.screens.content.thread

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.dorvario.teams.R
import com.dorvario.testing.AppTest
import com.dorvario.testing.StubServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.linkedin.android.spyglass.ui.MentionsEditText
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The thread screens, from the Teams tab's Thread row; a tall screen shows a whole thread. */
@Config(qualifiers = "w400dp-h1000dp")
class TeamThreadScreensTest : AppTest() {

    private fun openThreadList() {
        logIn()
        // The bar's selected item is set directly rather than tapped.
        waitForView<BottomNavigationView>(com.dorvario.main.R.id.bottom_navigation_view).selectedItemId =
            com.dorvario.main.R.id.teams_bottom_navigation
        clickText("Thread")
    }

    /** The seed thread's replies on the server, the newest first. */
    private fun replies(token: String) =
        StubServer.call("GET", "/api/chats/4/messages?limit=20", token = token).getJSONObject("result").getJSONArray("messages")

    @Test
    fun threadScreen() {
        // Bob's token serves only the server-side reads; the app itself runs as Alice.
        val bob = StubServer.logIn(StubServer.BOB, StubServer.BOB_PASSWORD)
        openThreadList()
        clickText("Reply")
        // a mention picked from the suggestions
        val field = waitForView<MentionsEditText>(R.id.message_et)
        // Typing "@Car" opens the mention suggestions.
        field.append("Ask @Car")
        val suggestions = waitForView<RecyclerView>(R.id.epoxy_user_mentions)
        // Exactly one user matches "Car".
        waitUntil("Carol suggested") { suggestions.childCount == 1 }
        suggestions.getChildAt(0).performClick()
        field.append("please")
        click(R.id.send_message_btn)
        waitForText("Ask @Carol Chen please")
        // The newest reply on the server holds the mention in the server's own markup, not the
        // shown name.
        waitUntil("sent with the mention") { replies(bob).getJSONObject(0).getString("text") == "Ask @{{3|Carol Chen}} please" }

        tapMessage("Ask @Carol Chen please")
        // Tapping the row opens its actions, and Edit is taken from the topmost window.
        clickTextOnTop("Edit")
        // typeText replaces the field's whole text.
        typeText(R.id.message_et, "Sounds great")
        click(R.id.send_message_btn)
        waitForText("Sounds great")
        waitUntil("edited") { replies(bob).getJSONObject(0).getString("text") == "Sounds great" }

        tapMessage("Sounds great")
        clickTextOnTop("Delete")
        // The first Delete is the action, and the second confirms it in the dialog now on top.
        clickTextOnTop("Delete")
        waitUntil("gone from the screen") { "Sounds great" !in screenTexts() }
        // The server keeps the message, marked as deleted.
        waitUntil("deleted") { replies(bob).getJSONObject(0).getBoolean("deleted") }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the app compresses the image before it sends it
    fun aReplyWithAPastedImage() {
        val bob = StubServer.logIn(StubServer.BOB, StubServer.BOB_PASSWORD)
        openThreadList()
        clickText("Reply")
        // The seed reply shows that the thread is loaded before the paste.
        waitForText("Agreed, draft coming tomorrow.")
        val field = waitForView<MentionsEditText>(R.id.message_et)
        pasteImage(field)
        // The list may not exist until an attachment is pending, hence the null-safe chain.
        waitUntil("the pasted image pending") { findView<RecyclerView>(R.id.epoxy_my_attachment_image_list)?.adapter?.itemCount == 1 }
        field.append("The logo")
        click(R.id.send_message_btn)
        waitUntil("the reply with its image on the server") {
            replies(bob).getJSONObject(0).let { it.getString("text") == "The logo" && it.getJSONArray("attachments").length() == 1 }
        }
    }

    @Test
    fun followAndTyping() {
        val alice = StubServer.logIn(StubServer.ALICE, StubServer.ALICE_PASSWORD)
        val bob = StubServer.logIn(StubServer.BOB, StubServer.BOB_PASSWORD)
        // Reads Alice's follow state of the seed thread afresh on each call.
        val followed = { StubServer.call("GET", "/api/chats/thread/4", token = alice).getJSONObject("result").getBoolean("followed") }
        openThreadList()
        clickText("Reply")
        // Bob's socket listens for typing events and is closed when the block ends.
        StubServer.Client(bob, "chat:typing:message").use { bobSocket ->
            typeText(R.id.message_et, "h")
            waitUntil("typing reaches Bob") { bobSocket.received.isNotEmpty() }
        }
        val follow = waitForView<View>(R.id.change_state_follow_btn)
        click(R.id.change_state_follow_btn)
        // The button must also be enabled again, so the next click lands on a working button.
        waitUntil("unfollowed, and the button shows it") { follow.isEnabled && !followed() }
        click(R.id.change_state_follow_btn)
        waitUntil("followed") { follow.isEnabled && followed() }
    }

    @Test
    fun threadListFollowsTheRepliesAndShowsTheEarlierOnesOnMoreReplies() {
        val bob = StubServer.logIn(StubServer.BOB, StubServer.BOB_PASSWORD)
        // Two more replies in the seed thread; their ids allow an edit from the server later.
        val ids = listOf("Reply three", "Reply four").map {
            StubServer.call("POST", "/api/chats/4/messages/send", JSONObject().put("text", it), bob).getJSONObject("result").getInt("id")
        }
        // a new thread, unread: its first message, "1 more reply", then its two latest replies
        val topic = StubServer.call("POST", "/api/chats/2/messages/send", JSONObject().put("text", "Pricing"), bob).getJSONObject("result").getInt("id")
        // The new message becomes a thread, which gets three replies.
        val thread = StubServer.call("POST", "/api/chats/messages/$topic/thread", JSONObject(), bob).getJSONObject("result").getInt("id")
        listOf("Part one", "Part two", "Part three").forEach {
            StubServer.call("POST", "/api/chats/$thread/messages/send", JSONObject().put("text", it), bob)
        }
        openThreadList()
        // Returns the on-screen y position of the view showing the text, once that text is there.
        val top = { text: String -> IntArray(2).also { waitForText(text).getLocationOnScreen(it) }[1] }
        assertTrue(top("Pricing") < top("1 more reply") && top("1 more reply") < top("Part two") && top("Part two") < top("Part three"))
        // the thread's first message and its two latest replies, the others behind "2 more replies"
        waitForText("Reply four")
        waitForText("Reply three")
        // The older seed reply stays hidden behind the "more replies" row.
        assertFalse("Agreed, draft coming tomorrow." in screenTexts())
        // Bob edits the newest reply on the server while the list is open, and the list follows.
        StubServer.call("PUT", "/api/chats/messages/${ids[1]}", JSONObject().put("messageId", ids[1]).put("text", "Reply 4"), bob)
        waitForText("Reply 4")
        clickText("2 more replies")
        waitForText("Agreed, draft coming tomorrow.")
        waitForText("Scope should cover open, new and closed chats.")
    }

    @Test
    fun threadListPages() {
        val bob = StubServer.logIn(StubServer.BOB, StubServer.BOB_PASSWORD)
        // 24 new threads, so with the seed thread the list holds 25.
        repeat(24) { n ->
            val message = StubServer.call("POST", "/api/chats/2/messages/send", JSONObject().put("text", "Topic ${n + 1}"), bob).getJSONObject("result")
            StubServer.call("POST", "/api/chats/messages/${message.getInt("id")}/thread", JSONObject(), bob)
        }
        openThreadList()
        val list = waitForView<RecyclerView>(R.id.epoxy_thread_list)
        // The newest topic shows first.
        waitForText("Topic 24")
        // the seed thread is the oldest, on the second page
        waitUntil("the last page") {
            // Each poll scrolls to the last item, which asks for the next page until the seed
            // thread appears.
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            "I suggest the customer inbox. @Carol Chen can you draft the scope?" in screenTexts()
        }
        val ids = (list.adapter as EpoxyControllerAdapter).copyOfModels.map { it.id() }
        // No model id appears twice across the loaded pages.
        assertEquals(ids.distinct(), ids)
    }

    @Test
    fun aThreadsRepliesShowAgainAfterLoggingOutAndIn() {
        openThreadList()
        waitForText("Agreed, draft coming tomorrow.")
        // Back from the thread screen to the main screen.
        activity.onBackPressed()
        click(com.dorvario.main.R.id.settings_bottom_navigation)
        click(com.dorvario.settings.R.id.logout_btn)
        typeText(R.id.email_et, StubServer.ALICE)
        typeText(R.id.password_et, StubServer.ALICE_PASSWORD)
        click(R.id.login_btn)
        waitForView<BottomNavigationView>(com.dorvario.main.R.id.bottom_navigation_view).selectedItemId =
            com.dorvario.main.R.id.teams_bottom_navigation
        clickText("Thread")
        waitForText("Agreed, draft coming tomorrow.")
    }

    /** Taps the row of the message showing [text] in the thread's list (which opens its actions). */
    private fun tapMessage(text: String) {
        var row: View? = null
        waitUntil("\"$text\" in the thread") {
            // Only rows directly under the chat list are searched, so the row itself is clicked.
            row = findView<ViewGroup>(R.id.epoxy_chat_list)?.children?.firstOrNull { child ->
                shownViews(child).any { (it as? TextView)?.text?.toString() == text }
            }
            row != null
        }
        row!!.performClick()
    }
}
