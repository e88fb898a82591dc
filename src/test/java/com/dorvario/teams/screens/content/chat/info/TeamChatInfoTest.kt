/*
 * Drives the Teams chat-info screen through the UI as Alice or Bob, and checks each change against
 * the StubServer's REST view of the same chat. openChatInfo logs in, switches the bottom
 * navigation to Teams and opens a chat. It waits for the chat's last message before tapping the
 * title, so the info screen's tab layout is present before any test acts. launchPlan and memberIds
 * read chat 2 back with a token got apart from the app's session, so assertions see the server's
 * state, not the screen's.
 */
package com.dorvario.teams.screens.content.chat.info

import android.view.View
import androidx.appcompat.widget.SearchView
import com.dorvario.teams.R
import com.dorvario.testing.AppTest
import com.dorvario.testing.StubServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config

@Config(qualifiers = "w411dp-h1100dp")
class TeamChatInfoTest : AppTest() {

    private fun openChatInfo(chat: String, lastMessage: String, email: String = StubServer.ALICE, password: String = StubServer.ALICE_PASSWORD) {
        logIn(email, password)
        waitForView<BottomNavigationView>(com.dorvario.main.R.id.bottom_navigation_view).selectedItemId =
            com.dorvario.main.R.id.teams_bottom_navigation
        clickText(chat)
        waitForText(lastMessage)
        click(R.id.title_tv)
        waitForView<View>(R.id.tab_layout)
    }

    /** The Launch Plan group as the server has it. */
    private fun launchPlan(token: String) = StubServer.call("GET", "/api/chats/2", token = token).getJSONObject("result")

    /**
     * Sorted so that comparisons don't depend on the order the server returns members. For
     * example, after Carol is removed from members 1, 2 and 3, this yields [1, 2].
     */
    private fun memberIds(token: String) = launchPlan(token).getJSONArray("members").let { members ->
        (0 until members.length()).map { members.getJSONObject(it).getInt("userId") }.sorted()
    }

    /** The row of [name] in the member list showing it. */
    private fun memberRow(name: String): View {
        var row: View = waitForText(name)
        // Climbs from the name's text view until the parent is the member list, so the whole row
        // is returned and its manage button or checkbox can be found in it. The name must sit
        // inside that list, or the climb reaches a parent that isn't a View and the cast fails.
        while ((row.parent as View).id != R.id.epoxy_member_list) row = row.parent as View
        return row
    }

    @Test
    fun renameRemoveAndInviteAsAdmin() {
        // Alice's own token, got before the app logs in, used only to read the group from the
        // server.
        val alice = StubServer.logIn(StubServer.ALICE, StubServer.ALICE_PASSWORD)
        openChatInfo("Launch Plan", "Kick-off: what do we ship first?")
        waitForText("Carol Chen")
        click(R.id.rename_btn)
        typeText(R.id.first_et, "Launch Plan v2")
        clickTextOnTop("Save")
        waitForText("Launch Plan v2")
        assertEquals("Launch Plan v2", launchPlan(alice).getString("name"))

        memberRow("Carol Chen").findViewById<View>(R.id.chat_member_manage_btn).performClick()
        clickTextOnTop("Remove")
        waitUntil("Carol gone") { "Carol Chen" !in screenTexts() }
        // Carol (user 3) is gone on the server, leaving Alice (1) and Bob (2).
        assertEquals(listOf(1, 2), memberIds(alice))

        click(R.id.invite_members_btn)
        // The invite sheet lists its candidates under the same epoxy_member_list id, which is what
        // lets memberRow find Dan's row after the query filters it.
        waitForView<SearchView>(R.id.search_members_sv).setQuery("Dan", false)
        memberRow("Dan Diaz").findViewById<View>(R.id.choice_cb).performClick()
        clickTextOnTop("Invite")
        // Polled rather than asserted once, because the invite reaches the server asynchronously;
        // Dan is user 4.
        waitUntil("invited") { memberIds(alice) == listOf(1, 2, 4) }
        waitForText("Dan Diaz")
    }

    @Test
    fun aMemberLeaves() {
        val alice = StubServer.logIn(StubServer.ALICE, StubServer.ALICE_PASSWORD)
        // Bob is the one logged into the app here, while the Alice token above reads the server;
        // on his own row the manage menu offers Leave.
        openChatInfo("Launch Plan", "Kick-off: what do we ship first?", StubServer.BOB, StubServer.BOB_PASSWORD)
        memberRow("Bob Brooks").findViewById<View>(R.id.chat_member_manage_btn).performClick()
        clickTextOnTop("Leave")
        waitUntil("left") { memberIds(alice) == listOf(1, 3) }
    }

    @Test
    fun directChatShowsTheProfile() {
        // For a direct chat the info screen shows the other person's email and phone number.
        openChatInfo("Bob Brooks", "Bob, do you have a minute for a call?")
        waitForText("bob@example.test")
        waitForText("+12015550102")
    }
}
