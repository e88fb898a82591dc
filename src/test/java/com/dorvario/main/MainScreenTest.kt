/*
 * Drives the logged-in main screen through the AppTest helpers. Each test logs in, or launches
 * with a notification extra and then logs in, and acts through taps, a local broadcast or objects
 * taken from the main container's Toothpick scope. It then runs the main looper until views or
 * conditions show the result. Collaborators such as the tab notifier, the bar handler, the socket
 * provider and the subscription use case are looked up by scope name, so they are reached only
 * after logIn has shown the main screen. StubServer is reset before each test, and one test also
 * starts a local HTTP server to record the headers of image requests.
 */
package com.dorvario.main

import android.content.Intent
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import coil.Coil
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.dorvario.data.datastore.data.currentworkspace.CurrentWorkspaceDataStore
import com.dorvario.data.di.provider.SocketIO
import com.dorvario.data.util.file.FileUrlStorage
import com.dorvario.domain.usecase.workspace.HasWorkspaceFreeSubscriptionUseCase
import com.dorvario.main.screens.container.MainContainerFragment
import com.dorvario.main.screens.container.MainContainerPresenter
import com.dorvario.main.screens.container.MainContainerView
import com.dorvario.navigation.notifier.BottomNavigationNotifier
import com.dorvario.navigation.screens.ShowBottomNavigationHandler
import com.dorvario.testing.AppTest
import com.dorvario.testing.StubServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import toothpick.Toothpick

/**
 * The main screen as a logged-in user sees it: the five tabs of the bottom navigation, the tab
 * chosen from code or by local broadcast, the bar hidden and shown on request, what opening it
 * sets up (socket, authorised images, workspace, the ad banner of a free plan) and the first tab
 * after a notification opened the app.
 */
@OptIn(ExperimentalCoroutinesApi::class, kotlinx.coroutines.DelicateCoroutinesApi::class)
class MainScreenTest : AppTest() {

    /** Each tab with a view that only its root screen shows. */
    private val tabs = listOf(
        R.id.calls_bottom_navigation to R.id.call_btn,
        R.id.teams_bottom_navigation to R.id.epoxy_teams_list,
        R.id.customers_bottom_navigation to R.id.add_chat_btn,
        R.id.contacts_bottom_navigation to R.id.search_contacts_sv,
        R.id.settings_bottom_navigation to R.id.edit_profile_btn,
    )

    /**
     * A getter rather than a stored value, so the scope is looked up when a test uses it (after
     * logIn), not when the test object is built.
     */
    private val mainScope get() = Toothpick.openScope("startingContainerFragment--->MainContainerFragment")

    @Test
    fun tappingEachTabShowsItsScreenAndHidesTheOthers() {
        logIn()
        // The calls screen is the tab a plain login lands on, so its button marks the main screen
        // as ready.
        waitForView<View>(R.id.call_btn)
        for ((tab, content) in tabs) {
            click(tab)
            waitForView<View>(content)
            // findView returns only shown views, so every other tab's marker must be hidden or
            // gone. On the teams tab, for example, call_btn, add_chat_btn, search_contacts_sv and
            // edit_profile_btn must all be null.
            for ((_, other) in tabs) if (other != content) assertNull("tab $tab", findView<View>(other))
        }
    }

    @Test
    fun tabIsSelectedFromCodeAndByBroadcastAndTheBarHidesOnRequest() {
        logIn()
        val bar = waitForView<BottomNavigationView>(R.id.bottom_navigation_view)

        // selectTab takes the tab's label string, not its menu id, so the test checks both the
        // content shown and the bar's selected item.
        mainScope.getInstance(BottomNavigationNotifier::class.java).selectTab(R.string.bottom_navigation_contacts)
        waitForView<View>(R.id.search_contacts_sv)
        assertEquals(R.id.contacts_bottom_navigation, bar.selectedItemId)

        // The broadcast carries only its action, with no extras; the screen answers it by moving
        // to the customers tab.
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("action.CREATE_CUSTOMER_CHAT"))
        waitUntil("the customers tab") { bar.selectedItemId == R.id.customers_bottom_navigation }

        val handler = mainScope.getInstance(ShowBottomNavigationHandler::class.java)
        handler.showBottomNavigation(false)
        // Hidden means findView finds no shown bar, whether the bar is gone or only not shown.
        waitUntil("the bar hidden") { findView<View>(R.id.bottom_navigation_view) == null }
        handler.showBottomNavigation(true)
        waitForView<View>(R.id.bottom_navigation_view)
    }

    @Test
    fun openingTheMainScreenConnectsTheSocketAuthorisesImagesRefreshesTheWorkspaceAndLoadsTheBanner() {
        logIn()
        val socketIO = mainScope.getInstance(SocketIO::class.java)
        waitUntil("the socket connected") {
            // Each poll waits at most 100 ms for the socket, so a socket not yet made gives null
            // and the loop tries again, keeping the looper running.
            runBlocking { withTimeoutOrNull(100) { socketIO.getSocket() } }?.connected() == true
        }
        val workspace = Toothpick.openScope("mainActivity").getInstance(CurrentWorkspaceDataStore::class.java)
        waitUntil("the workspace stored") {
            // first() gives the stored workspace, and the 1 s bound lets the loop retry while
            // nothing is stored yet.
            runBlocking { withTimeoutOrNull(1000) { workspace.currentWorkspaceDataStoreFlow.first() } }?.name == "Example Team"
        }
        // The workspace's plan is free (price "$0.00"), so the screen is told to load the banner
        // (Google's ad servers can't be reached from here): a second view of its presenter sees
        // the command the screen got
        val container = activity.supportFragmentManager.fragments.single().childFragmentManager.fragments
            .filterIsInstance<MainContainerFragment>().single()
        // The presenter is reached through the fragment's getPresenter by reflection.
        val presenter = MainContainerFragment::class.java.getDeclaredMethod("getPresenter")
            .apply { isAccessible = true }.invoke(container) as MainContainerPresenter
        var loadAds = false
        // Every call goes to the real fragment except loadAds, which only records that the command
        // came.
        presenter.attachView(object : MainContainerView by container {
            override fun loadAds() { loadAds = true }
        })
        waitUntil("the banner asked for") { loadAds }

        // The media storage answers only requests with the user's bearer token
        val image = ImageRequest.Builder(app).data(FileUrlStorage.getImageUrl("seed-avatar-alice.png")).build()
        // The request runs on the IO dispatcher so waitUntil can keep driving the main looper
        // while Coil loads.
        val result = GlobalScope.async(Dispatchers.IO) { Coil.imageLoader(app).execute(image) }
        waitUntil("the avatar loaded") { result.isCompleted }
        // On failure the message is the result's own text, such as an error result with its cause.
        assertTrue(result.getCompleted().toString(), result.getCompleted() is SuccessResult)
        // and an image on another host is asked for without it
        val authorizations = mutableListOf<String?>()
        // Port 0 lets the system choose a free port, which the request URL reads back from
        // address.port.
        val otherHost = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                authorizations += exchange.requestHeaders.getFirst("Authorization")
                // A 404 with length -1 sends no body; the header was recorded before the reply.
                exchange.sendResponseHeaders(404, -1)
                exchange.close()
            }
            start()
        }
        val foreign = ImageRequest.Builder(app).data("http://127.0.0.1:${otherHost.address.port}/picture.png").build()
        val foreignResult = GlobalScope.async(Dispatchers.IO) { Coil.imageLoader(app).execute(foreign) }
        waitUntil("the other host asked") { foreignResult.isCompleted }
        otherHost.stop(0)
        // Exactly one request reached the other host, and it carried no Authorization header.
        assertEquals(listOf<String?>(null), authorizations)
    }

    @Test
    fun adsAreForAFreePlanOnly() {
        logIn()
        val hasFreeSubscription = mainScope.getInstance(HasWorkspaceFreeSubscriptionUseCase::class.java)
        // The workspace's subscription as the server changes it, then the app's answer
        fun isFreeWith(fields: JSONObject): Boolean? {
            StubServer.call("PUT", "/_stub/subscription", fields)
            // The use case runs off the main thread, and handle unwraps its success value.
            return runBlocking(Dispatchers.IO) { hasFreeSubscription(Unit).handle(onSuccess = { it }) }
        }
        // An empty PUT returns the current subscription, whose plan object is reused below with a
        // new price.
        val plan = StubServer.call("PUT", "/_stub/subscription", JSONObject()).getJSONObject("result").getJSONObject("plan")
        assertEquals(true, isFreeWith(JSONObject()))
        assertEquals(false, isFreeWith(JSONObject().put("plan", plan.put("price_per_unit", "$12.00"))))
        // A disabled subscription counts as free, while one with no plan does not.
        assertEquals(true, isFreeWith(JSONObject().put("enabled", false)))
        assertEquals(false, isFreeWith(JSONObject().put("plan", JSONObject.NULL)))
    }

    @Test
    fun theNotificationThatOpenedTheAppChoosesTheFirstTab() {
        // The notification's category rides on the launch intent, before the user has logged in.
        launch(Intent(Intent.ACTION_MAIN).putExtra("category", "team-new-message"))
        typeText(R.id.email_et, StubServer.ALICE)
        typeText(R.id.password_et, StubServer.ALICE_PASSWORD)
        click(R.id.login_btn)
        waitForView<View>(R.id.epoxy_teams_list)
        assertEquals(R.id.teams_bottom_navigation, waitForView<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId)
        // The calls screen, the usual first tab, is not shown.
        assertNull(findView<View>(R.id.call_btn))
    }
}
