/*
 * Creates direct and group chats from the Teams chat list's section headers, and confirms each one
 * on the server through Alice's chat list. openCreate returns the create sheet's member search
 * view, and memberRow finds a row in that sheet by its exact title. chats and memberIds read the
 * server's chats filtered by type, with member ids sorted so they compare against fixed lists.
 * Users 1 to 4 are Alice, Bob, Carol and Dan.
 */
package com.dorvario.teams.screens.content.createchat

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import com.dorvario.teams.R
import com.dorvario.teams.adapters.teamchats.TeamTypeChatListItem
import com.dorvario.testing.AppTest
import com.dorvario.testing.StubServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config

@Config(qualifiers = "w411dp-h1100dp")
class TeamCreateChatTest : AppTest() {

    /** Logs in, opens Teams and taps "+" on the chat list's [section] header (Direct or Group). */
    private fun openCreate(section: String): SearchView {
        logIn()
        waitForView<BottomNavigationView>(com.dorvario.main.R.id.bottom_navigation_view).selectedItemId =
            com.dorvario.main.R.id.teams_bottom_navigation
        var header: View = waitForText(section)
        // Climbs from the header's text to the section header item that holds the create button;
        // the text must sit inside such an item, or the climb fails on a parent that is not a
        // View.
        while (header !is TeamTypeChatListItem) header = header.parent as View
        header.findViewById<View>(R.id.create_chat_btn).performClick()
        return waitForView(R.id.search_members_sv)
    }

    /** The row showing [name] in the sheet's member list. */
    private fun memberRow(name: String): View {
        var row: View? = null
        waitUntil("$name listed") {
            // Looks only at the list's direct children and takes the first one whose title equals
            // name exactly, retrying until such a row exists.
            row = findView<ViewGroup>(R.id.epoxy_member_list)?.children
                ?.firstOrNull { it.findViewById<TextView>(R.id.title_tv)?.text?.toString() == name }
            row != null
        }
        return row!!
    }

    /** Alice's chats on the server, of [type], the newest first. */
    private fun chats(type: String): List<JSONObject> {
        // Logs Alice in afresh on every call, so the read doesn't depend on the app's session.
        val list = StubServer.call("GET", "/api/chats", token = StubServer.logIn(StubServer.ALICE, StubServer.ALICE_PASSWORD)).getJSONArray("result")
        return (0 until list.length()).map { list.getJSONObject(it) }.filter { it.getString("type") == type }
    }

    private fun memberIds(chat: JSONObject) = chat.getJSONArray("members").let { members ->
        (0 until members.length()).map { members.getJSONObject(it).getInt("userId") }.sorted()
    }

    @Test
    fun directChat() {
        openCreate("Direct").setQuery("Dan", false)
        // Waits until the query has filtered the list: Alice has dropped out and Dan remains.
        waitUntil("only Dan found") { "Alice Anders" !in screenTexts() && "Dan Diaz" in screenTexts() }
        memberRow("Dan Diaz").performClick()
        val send = waitForView<View>(R.id.send_message_btn)
        // The send button turns enabled once the new direct chat is ready, and the message is
        // typed only after that.
        waitUntil("the chat ready") { send.isEnabled }
        typeText(R.id.message_et, "Hi Dan")
        click(R.id.send_message_btn)
        waitUntil("the chat with Dan on the server, with the message") {
            // optJSONObject gives null for a chat without lastMessage, which fails the comparison
            // instead of throwing.
            chats("direct").any { memberIds(it) == listOf(1, 4) && it.optJSONObject("lastMessage")?.getString("text") == "Hi Dan" }
        }
    }

    @Test
    fun groupChat() {
        openCreate("Group")
        listOf("Carol Chen", "Bob Brooks").forEach { memberRow(it).findViewById<View>(R.id.choice_cb).performClick() }
        val counter = waitForView<TextView>(R.id.members_counter_tv)
        // The counter reads 2 for the two picks before the next step.
        waitUntil("two picked") { counter.text.toString() == "2" }
        click(R.id.right_top_btn)
        // the create step lists me and the picked members, sorted by name
        waitUntil("me and the picked members") {
            // Maps the list's children to their titles; the expected order puts Alice first, then
            // the picked members by name.
            findView<ViewGroup>(R.id.epoxy_member_list)?.children?.map { it.findViewById<TextView>(R.id.title_tv).text.toString() }?.toList() ==
                listOf("Alice Anders", "Bob Brooks", "Carol Chen")
        }
        // On the create step the counter includes Alice, so 2 picks show as 3.
        assertEquals("3", counter.text.toString())
        typeText(R.id.enter_name_group_chat_et, "Design")
        click(R.id.right_top_btn)
        // Polled until a group named Design with members 1, 2 and 3 exists on the server.
        waitUntil("the group on the server") { chats("group").any { it.getString("name") == "Design" && memberIds(it) == listOf(1, 2, 3) } }
        waitForView<View>(R.id.message_et)
    }
}
