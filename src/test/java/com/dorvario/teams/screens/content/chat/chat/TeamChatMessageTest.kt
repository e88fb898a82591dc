/*
 * Drives the chat screen as the main account while a second account, through the bob token and the
 * stub server's REST calls and sockets, sends, edits, deletes and renames from the other side.
 * Each test opens a chat with openChat, then polls the screen with waitUntil and the server with
 * lastMessage. typeAtCursor inserts one character at a time and drains the main looper after each
 * one, so the mention and typing logic reacts as it would to a keyboard. Popup menus are worked
 * through chooseFromMenu, and mention rows are found with suggestion.
 */
package com.dorvario.teams.screens.content.chat.chat

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.dorvario.teams.R
import com.dorvario.testing.AppTest
import com.dorvario.testing.StubServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The chat screen, opened from the Teams tab's chat list, logged in as Alice, against the stub server. */
@Config(qualifiers = "w400dp-h1000dp")
class TeamChatMessageTest : AppTest() {

    /**
     * Logged in lazily, once per test instance, so every REST call in a test uses the same token
     * for the second account.
     */
    private val bob by lazy { StubServer.logIn(StubServer.BOB, StubServer.BOB_PASSWORD) }

    @Test
    fun anOpenChatShowsItsMessagesAndFollowsTheOthers() {
        // Sent before the chat opens, so it arrives unread and brings up the new-messages marker.
        bobSays(2, "Any news?")
        openChat("Launch Plan")
        listOf("On it.", "Alice Anders added Bob Brooks, Carol Chen", "Any news?").forEach { waitForText(it) }
        waitForText(app.getString(R.string.chat_screen_new_messages))
        // Two date dividers mean the shown messages span two days.
        waitUntil("a date divider above each day") { findViews<TextView>(R.id.date_divider_tv).size == 2 }
        waitForChatSetUp(2, bob, "Bob") // Bob typing shows
        waitForText(app.getString(R.string.thread_screen_typing))

        // bobSays returns the new message's id, which the edit and delete calls below use.
        val id = bobSays(2, "Ship the inbox first")
        waitForText("Ship the inbox first")
        StubServer.call("PUT", "/api/chats/messages/$id", JSONObject().put("messageId", id).put("text", "Ship the inbox"), bob)
        waitForText("Ship the inbox")
        StubServer.call("DELETE", "/api/chats/messages/$id", token = bob)
        // The deletion reaches the screen through the chat's events, so the shown texts are polled
        // until the text is gone.
        waitUntil("the deleted message gone") { "Ship the inbox" !in screenTexts() }
        StubServer.call("PUT", "/api/chats/2/rename", JSONObject().put("name", "Launch"), bob)
        waitUntil("the new title") { findView<TextView>(R.id.title_tv)?.text == "Launch" }
    }

    @Test
    fun aMessageWithAMentionReachesTheServerAndBobsSocket() {
        // Opens a socket as the second account that listens for new-message and typing events, and
        // use closes it when the block ends.
        StubServer.Client(bob, "chat:new:message", "chat:typing:message").use { bobsSocket ->
            openChat("Launch Plan")
            // An @ with nothing after it starts a mention query that suggests both other members.
            typeAtCursor("Hi @")
            // Equal left edges and different tops mean the suggestions form a vertical list.
            waitUntil("Bob and Carol suggested, one under the other") {
                val (bob, carol) = suggestion("Bob Brooks") to suggestion("Carol Chen")
                bob != null && carol != null && bob.left == carol.left && bob.top != carol.top
            }
            typeAtCursor("Bo")
            // Typing in the field also sends a typing event, which reaches the second account's
            // socket.
            waitUntil("Bob told that Alice types") { bobsSocket.received.any { it.first == "chat:typing:message" } }
            waitUntil("Bob suggested") { suggestion("Bob Brooks") != null }
            suggestion("Bob Brooks")!!.performClick()
            typeAtCursor("ready?")
            click(R.id.send_message_btn)

            // The stored and broadcast text wraps the mentioned user's id and full name, while the
            // screen shows only @ and the name.
            val sent = "Hi @{{2|Bob Brooks}} ready?"
            waitForText("Hi @Bob Brooks ready?")
            waitUntil("the message on Bob's socket") {
                bobsSocket.received.any { it.first == "chat:new:message" && JSONObject(it.second).getString("text") == sent }
            }
            val last = lastMessage(2)
            assertEquals(sent, last.getString("text"))
            // The mentioned user's id is also sent on its own in mentionsIds.
            assertEquals("[2]", last.getJSONArray("mentionsIds").toString())
        }
    }

    @Test
    fun aSuggestedNameWithADottedCapitalIHasTheQueryMarked() {
        // Gives the second account a first name that starts with a dotted capital I. Lowercasing
        // that letter in Java gives two chars, which shifts any index found in a lowercased copy.
        // The test checks that the marked span still covers exactly Bro.
        StubServer.call("PUT", "/api/users/profile", JSONObject().put("userId", 2).put("firstName", "İbo").put("lastName", "Brooks"), bob)
        openChat("Launch Plan")
        // Typed at once: one query, so no shorter query's suggestions can come after its own
        waitForView<EditText>(R.id.message_et).apply { requestFocus(); text.insert(0, "@bro") }
        // Idling the looper lets the field's listeners react to the single insert.
        shadowOf(Looper.getMainLooper()).idle()
        waitUntil("İbo suggested with Bro marked") {
            val name = suggestion("İbo Brooks")?.findViewById<TextView>(R.id.full_name_tv)?.text as? Spanned
            // singleOrNull gives null when there are no colour spans or several, so the wait goes
            // on until exactly one is present.
            val marked = name?.getSpans(0, name.length, ForegroundColorSpan::class.java)?.singleOrNull()
            marked != null && name.substring(name.getSpanStart(marked), name.getSpanEnd(marked)) == "Bro"
        }
    }

    @Test
    fun olderMessagesLoadWhenTheListIsScrolledUp() {
        (1..25).forEach { bobSays(3, "Note $it") }
        openChat("Bob Brooks")
        waitForText("Note 25")
        // A full page of unread messages: the first unread one may be older still, so no marker yet.
        assertFalse(app.getString(R.string.chat_screen_new_messages) in screenTexts())

        val list = waitForView<RecyclerView>(R.id.epoxy_chat_list)
        waitUntil("the older page") {
            // Scrolling to the adapter's last position is what loads the older page here, and it
            // is repeated on each poll until a seeded older message shows.
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            "Sure, in five." in screenTexts()
        }
        // Once the older page has loaded, the first unread message is known and the marker
        // appears.
        waitForText(app.getString(R.string.chat_screen_new_messages))
    }

    @Test
    fun myMessageCanBeEditedAndDeleted() {
        openChat("Bob Brooks")
        waitForText("Sure, in five.")
        typeAtCursor("Lunch at noon")
        click(R.id.send_message_btn)
        // The field empties once the message is sent.
        waitUntil("the field emptied") { findView<EditText>(R.id.message_et)?.text?.isEmpty() == true }
        waitForText("Lunch at noon")
        assertFalse("my own message is not new", app.getString(R.string.chat_screen_new_messages) in screenTexts())
        clickText("Lunch at noon")
        chooseFromMenu(app.getString(R.string.chat_menu_edit_message))
        val field = waitForView<EditText>(R.id.message_et)
        waitUntil("the text to edit") { field.text.toString() == "Lunch at noon" }
        // Replaces the text from "noon" to the end with "one", editing in place rather than
        // retyping.
        field.text.replace(field.text.indexOf("noon"), field.text.length, "one")
        click(R.id.send_message_btn)
        waitUntil("the field emptied") { findView<EditText>(R.id.message_et)?.text?.isEmpty() == true }
        waitForText("Lunch at one")
        // An edited message shows the edited label.
        waitForText(app.getString(R.string.chat_edited))
        // lastMessage asks with limit 1, so it returns chat 3's newest message, the one just
        // edited.
        val id = lastMessage(3).getInt("id")
        assertEquals("Lunch at one", lastMessage(3).getString("text"))

        clickText("Lunch at one")
        chooseFromMenu(app.getString(R.string.chat_menu_delete_message))
        waitForText(app.getString(R.string.chat_delete_message_dialog_description))
        clickText(app.getString(R.string.chat_delete_message_dialog_delete_btn))
        waitUntil("the message gone") { "Lunch at one" !in screenTexts() }
        // A deleted message can still be fetched by id and is flagged as deleted.
        assertTrue(StubServer.call("GET", "/api/chats/messages/$id", token = bob).getJSONObject("result").getBoolean("deleted"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the app compresses the image before it sends it, and decodes it to save it
    fun aPastedImageIsSentWithTheTextAndOpensInTheViewerThatSavesIt() {
        openChat("Bob Brooks")
        waitForChatSetUp(3, bob, "Bob") // its screen takes pasted images from then on
        pasteImage(waitForView(R.id.message_et))
        val pending = waitForView<RecyclerView>(R.id.epoxy_my_attachment_image_list)
        // The pasted image waits as the one item in the pending-attachments list until the message
        // is sent.
        waitUntil("the pasted image pending") { pending.adapter?.itemCount == 1 }

        typeAtCursor("The new logo")
        click(R.id.send_message_btn)
        waitForText("The new logo")
        waitUntil("the image on the server") {
            lastMessage(3).getJSONArray("attachments").let { it.length() == 1 && it.getJSONObject(0).getString("type") == "image" }
        }
        click(R.id.first_image_attachment)
        waitForView<View>(R.id.photo_view)
        click(R.id.download_btn)
        waitForText(app.getString(R.string.view_image_save_success))
    }

    @Test
    fun aDocumentOpensInAnotherAppOrElseOnTheCannotOpenScreen() {
        openChat("General Channel")
        click(R.id.first_document_attachment)
        // peekNextStartedActivity leaves the intent queued, so the next line can take it off.
        waitUntil("a viewer asked for the file") { shadowOf(app).peekNextStartedActivity() != null }
        val view = shadowOf(app).nextStartedActivity
        // The viewer is asked with ACTION_VIEW and the file's MIME type.
        assertEquals(Intent.ACTION_VIEW to "text/plain", view.action to view.type)
        // The URI handed to the viewer resolves through the app's content resolver to the
        // downloaded file's bytes.
        assertEquals("Welcome to the Example Team workspace.\nThis file is served by the backend stand-in.\n",
            app.contentResolver.openInputStream(view.data!!)!!.use { it.readBytes().decodeToString() })

        // no app on the device views it
        shadowOf(app).checkActivities(true)
        // This time no activity can take the intent, so the same click leads to the cannot-open
        // screen.
        click(R.id.first_document_attachment)
        waitForText(app.getString(R.string.cannot_open_file_title))
    }

    @Test
    fun theTitleOpensChatInfoAndMessagesOpenTheirThreads() {
        openChat("Launch Plan")
        waitForText("On it.")
        click(R.id.title_tv)
        // The member counter only appears on the chat info screen, so seeing it confirms the title
        // opened that screen.
        waitForView<View>(R.id.members_counter_tv)
        activity.onBackPressed()

        // A message with replies shows a reply count that opens its thread.
        clickText("2 replies")
        waitForText("Agreed, draft coming tomorrow.")
        activity.onBackPressed()

        clickText("Kick-off: what do we ship first?")
        chooseFromMenu(app.getString(R.string.chat_menu_reply_in_thread))
        // a new thread: its screen under the chat's name, the message on top
        waitUntil("the new thread's screen") { findView<TextView>(R.id.subtitle_tv)?.text == "Launch Plan" }
        waitForText("Kick-off: what do we ship first?")
    }

    @Test
    fun aPeersOnlineStateShowsAndRemovalFromTheChatClosesIt() {
        // A separate token for the main account, whose socket stays open for the block so that
        // account counts as online.
        val alice = StubServer.logIn(StubServer.ALICE, StubServer.ALICE_PASSWORD)
        StubServer.Client(alice).use {
            // Here the app logs in as the second account, so the main account is the peer whose
            // state shows.
            logIn(StubServer.BOB, StubServer.BOB_PASSWORD)
            click(R.id.teams_bottom_navigation)
            clickText("Alice Anders")
            waitUntil("Alice's online dot in the title") {
                // The online dot is the status icon whose parent also holds the voice-call button,
                // that is, the one in the title bar.
                findViews<View>(R.id.status_iv).any { (it.parent as View).findViewById<View>(R.id.voice_call_btn) != null }
            }
        }
        activity.onBackPressed()
        clickText("Launch Plan")
        // Waits until the screen follows chat events, so that the removal event reaches it.
        waitForChatSetUp(2, alice, "Alice")
        // Removes user 2, the account the app is logged in as, from group chat 2.
        StubServer.call("PUT", "/api/chats/2/remove", JSONObject().put("removeUserId", 2), alice)
        waitForText("General Channel")
        // The app leaves the chat, and the group no longer appears in the list.
        waitUntil("back on the chat list without the group") { "Launch Plan" !in screenTexts() && findView<View>(R.id.message_et) == null }
    }

    /**
     * Waits until the open chat's screen has set itself up (it starts half a second after it opens)
     * and follows the chat's events: [name] types in chat [chatId] until the screen shows it.
     */
    private fun waitForChatSetUp(chatId: Int, token: String, name: String) = waitUntil("the chat screen set up") {
        // Posts a typing event on every poll, so the name appears as soon as the screen follows
        // events.
        StubServer.call("POST", "/api/chats/$chatId/typing", JSONObject(), token)
        findView<TextView>(R.id.member_names_tv)?.text?.contains(name) == true
    }

    /** Taps [title] in the shown popup menu. */
    private fun chooseFromMenu(title: String) {
        waitForText(title)
        // Searches every window root for the ListView that contains the title, because a popup
        // menu has a window of its own.
        val list = windowRoots().flatMap { allViews(it) }.filterIsInstance<ListView>()
            .first { menu -> allViews(menu).any { (it as? TextView)?.text?.toString() == title } }
        // The child index is taken to equal the adapter position, which holds while the menu's
        // items start at its first row.
        val position = (0 until list.count).first { list.adapter.getItem(it).toString() == title }
        list.performItemClick(list.getChildAt(position), position, list.adapter.getItemId(position))
        // Idling the main looper runs the click's callbacks before the test goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A depth-first list of the view followed by all its descendants.
     */
    private fun allViews(view: View): List<View> =
        if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { allViews(view.getChildAt(it)) } else listOf(view)

    private fun lastMessage(chatId: Int): JSONObject =
        StubServer.call("GET", "/api/chats/$chatId/messages?limit=1", token = bob)
            .getJSONObject("result").getJSONArray("messages").getJSONObject(0)

    /** The row of the mention suggestions that shows [name]. */
    private fun suggestion(name: String): View? {
        // Returns null while no suggestion list is shown, which keeps a surrounding waitUntil
        // polling.
        val list = findView<ViewGroup>(R.id.epoxy_user_mentions) ?: return null
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { row -> row.findViewById<TextView>(R.id.full_name_tv)?.text?.toString() == name }
    }

    /** Types [text] where the cursor is, a character at a time, as the keyboard does. */
    private fun typeAtCursor(text: String) {
        val field = waitForView<EditText>(R.id.message_et)
        field.requestFocus()
        text.forEach {
            // selectionEnd is -1 when the field has no selection, so it is clamped to 0, and
            // otherwise each character goes in at the cursor.
            field.text.insert(field.selectionEnd.coerceAtLeast(0), it.toString())
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun bobSays(chatId: Int, text: String): Int =
        StubServer.call("POST", "/api/chats/$chatId/messages/send", JSONObject().put("text", text), bob)
            .getJSONObject("result").getInt("id")

    /**
     * Logs in as the main account, so the test that needs the other account logs in itself
     * instead.
     */
    private fun openChat(title: String) {
        logIn()
        click(R.id.teams_bottom_navigation)
        clickText(title)
        waitForView<View>(R.id.message_et)
    }
}
