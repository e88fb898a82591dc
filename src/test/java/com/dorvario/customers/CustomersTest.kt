/*
 * Tests the customer chats against StubServer. The app is driven through its views, while the
 * server's JSON API is used both to cause outside events, such as inbound texts and another
 * operator's actions, and to check state the app changed. Screen reads go through texts(), which
 * gathers the visible TextView text under a view, and page(), which takes a tab's list from the
 * pager's adapter. Since lists load and update asynchronously, each check waits with waitUntil.
 * Every server check logs in as Alice afresh.
 */
package com.dorvario.customers

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.dorvario.customers.adapters.customerspage.CustomersViewPagerAdapter
import com.dorvario.customers.screens.content.main.MainCustomersFragment
import com.dorvario.testing.AppTest
import com.dorvario.testing.StubServer
import com.google.android.material.tabs.TabLayout
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The Customers tab as Alice uses it, against the backend stand-in's seed: 1001 John Smith (open,
 * Alice's), 1002 Jane Doe (new, one unread message), 1003 +15557770003 (closed). On a phone-sized
 * screen, so that a chat shows more than a line of its messages.
 */
@Config(qualifiers = "w411dp-h891dp")
class CustomersTest : AppTest() {

    @Test
    fun tabsListTheChatsWithUnreadCountersAndStayLive() {
        openCustomers()
        waitUntil("the Open and New lists") { "John Smith" in pageTexts(OPEN) && "Jane Doe" in pageTexts(NEW) }
        // The counters are read as Open, New and Closed; at the start only Jane's single unread
        // message counts.
        waitUntil("the New tab's counter") { counters() == listOf("", "1", "") }
        selectTab(CLOSED)
        waitUntil("the Closed list") { "+15557770003" in pageTexts(CLOSED) }

        // A text from John arrives over the socket: his chat counts as unread on the Open tab.
        inbound(JOHN, "Is anyone there?")
        // John's text raises the Open counter to 1, while New keeps Jane's 1.
        waitUntil("John's new message") { "Is anyone there?" in pageTexts(OPEN) && counters() == listOf("1", "1", "") }
        // A text from a number with no chat yet: its new chat comes to the New tab.
        inbound("+15557770009", "Hello from a new number")
        waitUntil("the new chat") { "+15557770009" in pageTexts(NEW) }

        // Bob answers the closed chat, which takes it: it leaves Alice's lists (assigned not to her).
        val bob = StubServer.logIn(StubServer.BOB, StubServer.BOB_PASSWORD)
        // This uses Bob's token, not Alice's. The reply makes the chat his, so it leaves Alice's
        // Closed tab without appearing on her Open tab.
        StubServer.call("POST", "/api/customers/1003/messages/send", JSONObject().put("chatId", 1003).put("text", "Back again"), bob)
        waitUntil("the empty Closed tab") { "No closed chats" in pageTexts(CLOSED) }
        assertFalse("+15557770003" in pageTexts(OPEN))

        // A rename sends no event: the list shows it after a pull to refresh.
        StubServer.call("PUT", "/api/customers/1002/rename", JSONObject().put("firstName", "Janet").put("lastName", "Doe"), bob)
        selectTab(NEW)
        // NEW is selected first so that its page exists; page() is null until the pager builds it.
        pullToRefresh(NEW)
        waitUntil("the renamed customer") { "Janet Doe" in pageTexts(NEW) }
        // The spinner that pullToRefresh turned on must be cleared once the reload ends.
        assertFalse(page(NEW)!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing)
    }

    @Test
    fun openChatPagesItsHistoryShowsNewMessagesLiveAndReadsThem() {
        (1..25).forEach { inbound(JOHN, "Question $it") }
        openCustomers()
        clickText("John Smith")
        waitUntil("the chat's title") { chatTitle() == "John Smith" }
        waitForText("Question 25")

        // The oldest messages come with the second page, when the list is scrolled up to its top,
        // under the divider of their day.
        val list = waitForView<RecyclerView>(R.id.epoxy_chat_list)
        waitUntil("the first page") { list.adapter!!.itemCount > 20 }
        // Each check scrolls 5000 px up, so the top-of-list load keeps firing until at least 29
        // items are present.
        waitUntil("the second page") { list.scrollBy(0, -5000); list.adapter!!.itemCount >= 27 + 2 }
        list.scrollBy(0, -100_000)
        waitForText("Hello, is my order shipped?")
        assertFalse(findViews<TextView>(R.id.date_divider_tv).isEmpty())

        // Three seconds after it opens, the chat is read, on the server and on screen.
        waitUntil("the chat to be read") { chatOnServer(1001).getInt("unreadCount") == 0 }
        // Once the chat is read the marker row goes, and the count settles at exactly 29.
        waitUntil("no new-message marker") { list.adapter!!.itemCount == 27 + 2 }
        // A message arriving now comes live, under the new-message marker.
        list.scrollToPosition(0)
        inbound(JOHN, "Hello?")
        waitForText("Hello?")
        waitForText("New messages")
    }

    @Test
    fun sendsAMessageAndRefusesOneOverTheLimit() {
        openChat("John Smith")
        waitForText("Hi John, it left our warehouse today.")
        typeText(R.id.message_et, "On its way, John")
        click(R.id.send_message_btn)
        waitForText("On its way, John")
        // The sent text must come back from the server as the chat's latest message.
        waitUntil("the message on the server") { lastMessageOnServer(1001) == "On its way, John" }
        // the app empties the field once the server has answered
        waitUntil("the field emptied") { waitForView<EditText>(R.id.message_et).text.toString() == "" }

        // 1001 characters is one over the limit. The container switches to its red-stroke
        // background as soon as the text is typed, and sending shows the error instead of posting,
        // so the server's last message is unchanged.
        val tooLong = "x".repeat(1001)
        typeText(R.id.message_et, tooLong)
        assertEquals(R.drawable.bg_white_corner10_stroke1_red_medium,
            shadowOf(waitForView<View>(R.id.input_message_container).background).createdFromResId)
        click(R.id.send_message_btn)
        waitForText("The message is too long: at most 1000 characters, this one has 1001")
        assertEquals("On its way, John", lastMessageOnServer(1001))
    }

    @Test
    fun opensANewChatThenClosesIt() {
        openCustomers()
        selectTab(NEW)
        clickText("Jane Doe")
        waitForText("Open the chat to answer the customer.")
        click(R.id.set_open_state_chat_btn)
        waitUntil("the open chat") { findView<View>(R.id.set_open_state_container) == null }
        // The server's status string follows the button (open) and the menu action (closed).
        assertEquals("open", chatOnServer(1002).getString("status"))

        menuAction(R.id.action_close_chat)
        waitForText("Open the chat again to answer the customer.")
        assertEquals("closed", chatOnServer(1002).getString("status"))
    }

    @Test
    fun aChatTakenByAnotherOperatorGoesBackWithADialog() {
        openCustomers()
        selectTab(NEW)
        clickText("Jane Doe")
        waitForText("Open the chat to answer the customer.")
        val bob = StubServer.logIn(StubServer.BOB, StubServer.BOB_PASSWORD)
        // Bob opens the chat through the API. Without any action from Alice, the app must show the
        // dialog, leave the chat and drop it from her New list.
        StubServer.call("PUT", "/api/customers/1002/open", token = bob)
        waitForText("Another operator has opened this chat.")
        waitUntil("the chat lists again") { findView<View>(R.id.epoxy_chat_list) == null && findView<View>(R.id.tab_layout) != null }
        waitUntil("Jane's chat to leave the lists") { "Jane Doe" !in pageTexts(NEW) }
    }

    @Test
    fun renamesTheCustomer() {
        openChat("John Smith")
        menuAction(R.id.action_set_name)
        // The rename dialog's views come from the navigation module, hence its R class.
        typeText(com.dorvario.navigation.R.id.first_et, "Johnny")
        typeText(com.dorvario.navigation.R.id.second_et, "Smithers")
        click(com.dorvario.navigation.R.id.first_btn)
        waitUntil("the new title") { chatTitle() == "Johnny Smithers" }
        val customer = chatOnServer(1001).getJSONObject("customer")
        assertEquals("Johnny" to "Smithers", customer.getString("firstName") to customer.getString("lastName"))
    }

    @Test
    fun callsTheCustomerThroughTheCallsTab() {
        openChat("John Smith")
        click(R.id.call_btn)
        waitForView<View>(com.dorvario.calls.R.id.hang_up_call_btn)
        // The call sheet shows JOHN's number formatted with spaces and dashes.
        waitForText("+1 555-777-0001")
    }

    @Test
    fun newChatSheetValidatesThePhoneNumberAndOpensTheCreatedChat() {
        openCustomers()
        click(R.id.add_chat_btn)
        click(R.id.create_btn)
        waitForText("Enter a phone number")
        // An empty field and 12345 give different errors. A number with spaces is accepted and
        // becomes both the chat's title and the stored phone number.
        typeText(R.id.phone_number_et, "12345")
        click(R.id.create_btn)
        waitForText("This is not a valid phone number")
        typeText(R.id.phone_number_et, "+1 650 253 0000")
        click(R.id.create_btn)
        waitUntil("the new chat") { chatTitle() == "+1 650 253 0000" }
        waitUntil("the sheet to close") { findView<View>(R.id.phone_number_et) == null }
        val created = chats().first { it.getJSONObject("customer").getString("phoneNumber") == "+1 650 253 0000" }
        assertEquals("open", created.getString("status"))
    }

    @Test
    fun createCustomerChatBroadcastOpensTheChatOfANumberOrTheNewChatSheet() {
        logIn()
        // The other tabs are made once the first one (Calls) shows.
        waitUntil("the Customers tab to be made") { fragments(activity.supportFragmentManager).any { it is MainCustomersFragment } }
        LocalBroadcastManager.getInstance(app).sendBroadcast(
            Intent("action.CREATE_CUSTOMER_CHAT").putExtra("extra.PHONE_NUMBER", "+15557770002"))
        waitUntil("Jane's chat") { chatTitle() == "Jane Doe" }
        waitForView<View>(R.id.input_message_container)
        assertEquals("open", chatOnServer(1002).getString("status"))

        // Without a number, the new-chat sheet opens.
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("action.CREATE_CUSTOMER_CHAT"))
        waitForView<View>(R.id.phone_number_et)
    }

    private fun openCustomers() {
        logIn()
        click(R.id.customers_bottom_navigation)
        waitForView<TabLayout>(R.id.tab_layout)
    }

    private fun openChat(name: String) {
        openCustomers()
        clickText(name)
        waitUntil("the chat of $name") { chatTitle() == name }
    }

    /** The customer chat screen's title, or null while it is not shown. */
    private fun chatTitle(): String? =
        findView<View>(R.id.epoxy_chat_list)?.rootView?.findViewById<TextView>(R.id.title_tv)?.text?.toString()

    /** Taps an item of the chat's options menu, as the menu does. */
    private fun menuAction(id: Int) {
        // performIdentifierAction runs the item's handler without showing the menu.
        waitForView<Toolbar>(R.id.menu_toolbar).menu.performIdentifierAction(id, 0)
        waitUntil("the menu action") { true }
    }

    private fun chats(): List<JSONObject> {
        // Each call logs in again and reads the whole result array, which chatOnServer then
        // searches by id.
        val result = StubServer.call("GET", "/api/customers/", token = StubServer.logIn(StubServer.ALICE, StubServer.ALICE_PASSWORD))
            .getJSONArray("result")
        return (0 until result.length()).map { result.getJSONObject(it) }
    }

    private fun chatOnServer(id: Int): JSONObject = chats().first { it.getInt("id") == id }

    private fun lastMessageOnServer(id: Int): String =
        StubServer.call("GET", "/api/customers/$id/messages?limit=1", token = StubServer.logIn(StubServer.ALICE, StubServer.ALICE_PASSWORD))
            .getJSONObject("result").getJSONArray("messages").getJSONObject(0).getString("text")

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + if (it.isAdded) fragments(it.childFragmentManager) else emptyList() }

    private fun inbound(phoneNumber: String, text: String) {
        // Sent without a token, as a text from the outside world would arrive.
        StubServer.call("POST", "/_stub/customers/inbound", JSONObject().put("phoneNumber", phoneNumber).put("text", text))
    }

    private fun pager(): ViewPager = waitForView(R.id.view_pager)

    /** The list of one tab (the pager makes it when the tab or its neighbour is shown), or null. */
    private fun page(index: Int): View? = (pager().adapter as CustomersViewPagerAdapter).getItem(index).view

    private fun pageTexts(index: Int): List<String> = page(index)?.let { texts(it) }.orEmpty()

    private fun texts(view: View): List<String> = when {
        // An invisible or gone view prunes its whole subtree, so an empty-state text such as No
        // closed chats counts only while it is shown.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The counters of the Open, New and Closed tabs ("" where hidden). */
    private fun counters(): List<String> = (0..2).map { index ->
        val counter = waitForView<TabLayout>(R.id.tab_layout).getTabAt(index)!!.customView!!
            .findViewById<TextView>(R.id.tab_counter_tv)
        if (counter.visibility == View.VISIBLE) counter.text.toString() else ""
    }

    private fun selectTab(index: Int) {
        // Clicks the tab's own view, as a user would, then waits for the pager to reach that page.
        waitForView<TabLayout>(R.id.tab_layout).getTabAt(index)!!.view.performClick()
        waitUntil("tab $index") { pager().currentItem == index }
    }

    /** What SwipeRefreshLayout does at the end of a pull: shows the spinner and tells its listener. */
    private fun pullToRefresh(index: Int) {
        val layout = page(index)!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        layout.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    companion object {
        /**
         * John Smith's number, the customer of chat 1001.
         */
        const val JOHN = "+15557770001"
        /**
         * The tab indices follow the order of the TabLayout and pager: Open, New, Closed.
         */
        const val OPEN = 0
        const val NEW = 1
        const val CLOSED = 2
    }
}
