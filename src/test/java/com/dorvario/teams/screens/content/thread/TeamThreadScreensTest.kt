package com.dorvario.teams.screens.content.thread

import android.content.ClipData
import android.graphics.Bitmap
import android.view.View
import androidx.core.content.FileProvider
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import com.dorvario.testing.AppTest
import com.dorvario.testing.StubServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dorvario.teams.R
import java.io.File
import org.json.JSONObject
import org.junit.Test

class TeamThreadScreensTest : AppTest() {

    @org.junit.Before fun logs() { timber.log.Timber.plant(object : timber.log.Timber.Tree() { override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { if (priority >= 5) println("TIMBER $priority $tag $message"); t?.printStackTrace(System.out) } }) }

    @org.junit.Before fun tmp() { System.setProperty("java.io.tmpdir", app.cacheDir.path) }

    private fun openTeams() {
        logIn()
        waitForView<BottomNavigationView>(com.dorvario.main.R.id.bottom_navigation_view).selectedItemId =
            com.dorvario.main.R.id.teams_bottom_navigation
    }

    private fun threadMessages(token: String) =
        StubServer.call("GET", "/api/chats/4/messages?limit=20", token = token).getJSONObject("result").getJSONArray("messages")

    @Test
    fun threadScreen() {
        val bob = StubServer.logIn(StubServer.BOB, StubServer.BOB_PASSWORD)
        openTeams()
        clickText("Thread")
        clickText("Reply")
        waitForView<View>(R.id.message_et)
        // a mention and a pasted image
        val et = waitForView<com.linkedin.android.spyglass.ui.MentionsEditText>(R.id.message_et)
        et.append("Ask @Car")
        waitForView<View>(R.id.user_mentions_container)
        println("MENTIONS: " + screenTexts())
        waitForView<androidx.recyclerview.widget.RecyclerView>(R.id.epoxy_user_mentions).let { list ->
            println("MLIST " + list.childCount)
            var v: View = (0 until list.childCount).map { list.getChildAt(it) }.first()
            v.performClick()
        }
        println("AFTERMENTION " + et.text + " / " + screenTexts())
        et.append("please")
        val png = File(app.cacheDir, "pasted.png")
        png.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = FileProvider.getUriForFile(app, "com.dorvario.nucleus.provider", png)
        ViewCompat.performReceiveContent(et, ContentInfoCompat.Builder(ClipData.newUri(app.contentResolver, "image", uri), ContentInfoCompat.SOURCE_CLIPBOARD).build())
        waitForView<View>(R.id.epoxy_my_attachment_image_list)
        println("PASTED: " + screenTexts())
        click(R.id.send_message_btn)
        waitUntil("sent") { threadMessages(bob).getJSONObject(0).getInt("id") > 10 }
        println("SERVER " + threadMessages(bob).getJSONObject(0))
        waitForText("Ask @Carol Chen please")
        // edit
        tapMessage("Ask @Carol Chen please")
        clickTextOnTop("Edit")
        typeText(R.id.message_et, "Sounds great")
        click(R.id.send_message_btn)
        waitUntil("edited") { threadMessages(bob).getJSONObject(0).getString("text") == "Sounds great" }
        waitForText("Sounds great")
        println("EDITED " + threadMessages(bob).getJSONObject(0))
        // delete
        tapMessage("Sounds great")
        clickTextOnTop("Delete")
        clickTextOnTop("Delete")
        waitUntil("deleted") { threadMessages(bob).getJSONObject(0).getBoolean("deleted") }
        waitUntil("gone from the screen") { "Sounds great" !in screenTexts() }
        println("AFTERDELETE: " + screenTexts())
    }

    @Test
    fun followAndTyping() {
        val alice = StubServer.logIn(StubServer.ALICE, StubServer.ALICE_PASSWORD)
        val bob = StubServer.logIn(StubServer.BOB, StubServer.BOB_PASSWORD)
        val followed = { StubServer.call("GET", "/api/chats/thread/4", token = alice).getJSONObject("result").getBoolean("followed") }
        openTeams()
        clickText("Thread")
        clickText("Reply")
        StubServer.Client(bob, "chat:typing:message").use { bobSocket ->
            typeText(R.id.message_et, "h")
            waitUntil("typing reaches Bob") { bobSocket.received.isNotEmpty() }
            println("TYPING " + bobSocket.received)
        }
        click(R.id.change_state_follow_btn)
        waitUntil("unfollowed") { !followed() }
        click(R.id.change_state_follow_btn)
        waitUntil("followed") { followed() }
    }

    @Test
    fun threadListPaging() {
        val bob = StubServer.logIn(StubServer.BOB, StubServer.BOB_PASSWORD)
        repeat(24) { n ->
            val message = StubServer.call("POST", "/api/chats/2/messages/send", JSONObject().put("text", "Topic ${n + 1}"), bob).getJSONObject("result")
            StubServer.call("POST", "/api/chats/messages/${message.getInt("id")}/thread", JSONObject(), bob)
        }
        openTeams()
        clickText("Thread")
        val list = waitForView<androidx.recyclerview.widget.RecyclerView>(R.id.epoxy_thread_list)
        waitForText("Topic 24")
        val ids = { (list.adapter as com.airbnb.epoxy.EpoxyControllerAdapter).copyOfModels.map { it.id() } }
        println("IDS1 " + ids().size + " " + ids().toSet().size)
        waitUntil("the last page") {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            "I suggest the customer inbox. @Carol Chen can you draft the scope?" in screenTexts()
        }
        println("IDS2 " + ids().size + " " + ids().toSet().size)
    }

    /** Taps the row of the message showing [text] in the thread's list (which opens its actions). */
    private fun tapMessage(text: String) {
        var row: View = waitForText(text)
        while ((row.parent as View).id != R.id.epoxy_chat_list) row = row.parent as View
        row.performClick()
    }
}
