package com.dorvario.teams.screens.content.chat.info

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import com.dorvario.testing.AppTest
import com.dorvario.testing.StubServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dorvario.teams.R
import org.json.JSONObject
import org.junit.Test

@org.robolectric.annotation.Config(qualifiers = "w411dp-h1100dp")
class TeamChatInfoTest : AppTest() {

    @org.junit.Before fun logs() { timber.log.Timber.plant(object : timber.log.Timber.Tree() { override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { if (priority >= 5) println("TIMBER $priority $tag $message"); t?.printStackTrace(System.out) } }) }

    private fun openChatInfo(chat: String, lastMessage: String, email: String = StubServer.ALICE, password: String = StubServer.ALICE_PASSWORD) {
        logIn(email, password)
        waitForView<BottomNavigationView>(com.dorvario.main.R.id.bottom_navigation_view).selectedItemId =
            com.dorvario.main.R.id.teams_bottom_navigation
        clickText(chat)
        waitForText(lastMessage)
        click(R.id.title_tv)
        waitForView<View>(R.id.tab_layout)
    }

    private fun members(token: String) = StubServer.call("GET", "/api/chats/2", token = token).getJSONObject("result").let { chat ->
        println("CHAT " + chat.toString().take(600)); chat }

    /** The button on the member row showing [name]. */
    private fun memberButton(name: String): View {
        var row: View = waitForText(name)
        while ((row.parent as View).id != R.id.epoxy_member_list) row = row.parent as View
        return row.findViewById(R.id.chat_member_manage_btn)
    }

    @Test
    fun groupInfo() {
        val alice = StubServer.logIn(StubServer.ALICE, StubServer.ALICE_PASSWORD)
        openChatInfo("Launch Plan", "Kick-off: what do we ship first?")
        waitForText("Carol Chen")
        println("INFO: " + screenTexts())
        click(R.id.rename_btn)
        windowRoots().last().let { dialog -> (dialog.findFocus() as? EditText ?: findEditText(dialog)).setText("Launch Plan v2") }
        clickTextOnTop("Save")
        waitUntil("renamed") { members(alice).getString("name") == "Launch Plan v2" }
        waitForText("Launch Plan v2")
        memberButton("Carol Chen").performClick()
        println("REMOVE: " + screenTexts())
        clickTextOnTop("Remove")
        waitUntil("removed") { !members(alice).toString().contains("\"id\":3,") }
        waitUntil("Carol gone") { "Carol Chen" !in screenTexts() }
        println("AFTER: " + screenTexts())
        // invite
        click(R.id.invite_members_btn)
        val search = waitForView<SearchView>(R.id.search_members_sv)
        println("INVITE: " + screenTexts())
        search.setQuery("Dan", false)
        waitForText("Dan Diaz")
        var row: View = waitForText("Dan Diaz")
        while ((row.parent as View).id != R.id.epoxy_member_list) row = row.parent as View
        row.findViewById<View>(R.id.choice_cb).performClick()
        println("SELECTED: " + screenTexts())
        clickTextOnTop("Invite")
        waitUntil("invited") { members(alice).toString().contains("\"id\":4,") }
        waitForText("Dan Diaz")
        println("INVITED: " + screenTexts())
    }

    private fun findEditText(v: View): EditText = when (v) {
        is EditText -> v
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOf { runCatching { findEditText(v.getChildAt(it)) }.getOrNull() }
        else -> throw NoSuchElementException()
    }

    @Test
    fun leaveGroup() {
        val alice = StubServer.logIn(StubServer.ALICE, StubServer.ALICE_PASSWORD)
        openChatInfo("Launch Plan", "Kick-off: what do we ship first?", StubServer.BOB, StubServer.BOB_PASSWORD)
        memberButton("Bob Brooks").performClick()
        clickTextOnTop("Leave")
        waitUntil("left") { !members(alice).toString().contains("\"id\":2,") }
        println("LEFT: " + screenTexts())
    }

    @Test
    fun directInfo() {
        openChatInfo("Bob Brooks", "Bob, do you have a minute for a call?")
        waitForText("bob@example.test")
        println("DIRECT: " + screenTexts())
    }
}
