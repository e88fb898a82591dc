/*
 * Exercises the data layer through Toothpick rather than the UI. Each test calls start(), which
 * launches the app, opens a child scope under the main-activity scope, installs
 * NetworkModuleSecond and TeamBaseModule, and connects TokenHandler to the refresh-token
 * repository. Tests then log in as Alice through LoginUseCase, so every later repository call
 * carries her stored token. Results are checked against StubServer, which is also used to act as
 * Bob or to expire a token. closeSocket closes the socket after each test, but only when start()
 * has set the scope.
 */
package com.dorvario.data

import com.dorvario.data.datastore.data.myprofile.MyProfileDataStore
import com.dorvario.data.datastore.data.token.AccessTokenDataStore
import com.dorvario.data.datastore.data.token.BaseTokenDataStore
import com.dorvario.data.di.NetworkModuleSecond
import com.dorvario.data.di.TeamBaseModule
import com.dorvario.data.di.provider.SocketIO
import com.dorvario.data.network.rest.TokenHandler
import com.dorvario.data.network.rest.exception.exception.four.NotFoundException
import com.dorvario.data.network.rest.exception.exception.four.ValidationException
import com.dorvario.domain.repository.other.IAuthRepository
import com.dorvario.domain.repository.other.IRefreshTokenRepository
import com.dorvario.domain.repository.team.chat.message.ITeamChatMessageApiRepository
import com.dorvario.domain.repository.team.chat.message.ITeamChatMessageSocketRepository
import com.dorvario.domain.type.mimetype.mimetype.DocumentMimeType
import com.dorvario.domain.usecase.auth.LoginUseCase
import com.dorvario.domain.usecase.base.Result
import com.dorvario.domain.usecase.chat.team.request.message.old.TeamSendMessageUseCase
import com.dorvario.domain.usecase.chat.team.request.message.params.TeamGetChatMessageListParams
import com.dorvario.domain.usecase.mediastorage.GetMediaStorageFileUseCase
import com.dorvario.testing.AppTest
import com.dorvario.testing.StubServer
import com.dorvario.ucaas.di.DINamedScope
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import toothpick.Scope
import toothpick.Toothpick

/**
 * The app's data layer (Ktor client, token handling, Socket.IO, repositories) against the running
 * backend stand-in, in the scopes the start opens: App's "app" and MainActivity's "mainActivity"
 * (HttpClientModule, NetworkModuleFirst), below them the modules the main and teams containers
 * add (NetworkModuleSecond, TeamBaseModule). Chat 3 is the seed's direct chat of Alice and Bob.
 */
class DataLayerTest : AppTest() {
    /**
     * Set only by start(). A get() before start() throws, because the property is lateinit.
     */
    private lateinit var scope: Scope

    /**
     * Looks the type up in the test's child scope, so it finds bindings from the two modules
     * installed there and also those inherited from the main-activity and app scopes.
     */
    private inline fun <reified T> get(): T = scope.getInstance(T::class.java)

    /** Starts the app, opens the data scopes as its containers do, and wires the token refresh as MainContainerPresenter does. */
    private fun start() {
        launch()
        // The child scope hangs under MAIN_ACTIVITY_SCOPE, so the bindings opened by launch() are
        // reachable from it.
        scope = Toothpick.openScope(DINamedScope.MAIN_ACTIVITY_SCOPE).openSubScope("dataLayerTest")
        // Both modules receive the scope they are installed in. They must be installed before any
        // get() asks for a type they bind.
        scope.installModules(NetworkModuleSecond(scope))
        scope.installModules(TeamBaseModule(scope))
        // This runs last, so the handler and the repository both come from the fully installed
        // scope. The refresh test depends on this wiring.
        runBlocking { get<TokenHandler>().setListener(get<IRefreshTokenRepository>()) }
    }

    /** As MainContainerPresenter.onDestroy: the socket closes with the session. */
    @After
    fun closeSocket() {
        // A test that fails before start() leaves scope unset. This guard keeps the cleanup from
        // throwing on top of that failure.
        if (::scope.isInitialized) get<SocketIO>().close()
    }

    /**
     * Returns the use case's Result instead of throwing, so a wrong password can be checked as
     * Result.Error. The default password is Alice's real one.
     */
    private fun logInAsAlice(password: String = StubServer.ALICE_PASSWORD) = runBlocking {
        get<LoginUseCase>().invoke(LoginUseCase.Params(StubServer.ALICE, password))
    }

    @Test
    fun logInStoresTheSessionAndAuthorizesLaterCalls() = runBlocking<Unit> {
        start()
        assertTrue(logInAsAlice() is Result.Success)
        // In the seed, id 1 is Alice. The socket test expects the same id as the userId of her
        // message.
        assertEquals(1, get<MyProfileDataStore>().getMyId())
        // GET /api/auth answers only to the stored bearer token
        assertEquals(StubServer.ALICE, get<IAuthRepository>().getMyAuthProfile().email)
    }

    @Test
    fun teamMessagesAreSentAndArriveOverTheSocket() = runBlocking<Unit> {
        start()
        logInAsAlice()
        get<SocketIO>().setupSocket()
        // The collector starts on the IO dispatcher before anything is sent, so neither message is
        // missed. filter keeps only chat 3, and take(2) ends the flow after two messages so that
        // toList can return.
        val arrived = async(Dispatchers.IO) {
            get<ITeamChatMessageSocketRepository>().subscribeOnNewMessage()
                .filter { it.chatId == 3 }.take(2).toList()
        }
        val api = get<ITeamChatMessageApiRepository>()
        // Alice's own message comes back over the socket once it is connected, then Bob answers
        withTimeout(20_000) {
            // Polls every 50 ms, with the wait capped at 20 s.
            while (!get<SocketIO>().getSocket().connected()) kotlinx.coroutines.delay(50)
        }
        val sent = api.sendMessage(TeamSendMessageUseCase.Params(3, "Hello Bob", null))
        // Bob gets his own token from StubServer and posts with a plain HTTP call, as a second
        // user would.
        val bob = StubServer.logIn(StubServer.BOB, StubServer.BOB_PASSWORD)
        StubServer.call("POST", "/api/chats/3/messages/send", JSONObject().put("text", "Hi Alice"), bob)

        val messages = withTimeout(20_000) { arrived.await() }
        // Bob's message must take the next id after Alice's. For example, if sent.id is 41, Bob's
        // must be 42.
        assertEquals(listOf(sent.id to "Hello Bob", sent.id + 1 to "Hi Alice"), messages.map { it.id to it.text })
        // User ids 1 and 2 are Alice and Bob, in the order their messages arrived.
        assertEquals(listOf(1, 2), messages.map { it.userId })
        // The list call returns the newest message first, so its first two texts come in the
        // reverse of the socket order.
        assertEquals(listOf("Hi Alice", "Hello Bob"), api.getMessageList(TeamGetChatMessageListParams(3)).messageList.take(2).map { it.text })
    }

    @Test
    fun aFileSentWithAMessageDownloadsWithItsType() = runBlocking<Unit> {
        start()
        logInAsAlice()
        val bytes = "Agenda: launch on Monday\n".toByteArray()
        // The temp file holds known bytes, so the downloaded file can be compared byte for byte.
        val file = File.createTempFile("agenda", ".txt").apply { writeBytes(bytes) }
        // The attachment is typed DocumentMimeType.TXT. The checks below expect the stored name
        // agenda.txt and the content type text/plain when it comes back.
        val attachment = TeamSendMessageUseCase.Params.MyAttachmentParams("attachments", "agenda", DocumentMimeType.TXT, file)
        val message = get<ITeamChatMessageApiRepository>()
            .sendMessage(TeamSendMessageUseCase.Params(3, "", listOf(attachment)))

        val stored = message.attachments.single()
        assertEquals("agenda.txt", stored.name)
        // The file is fetched by the stored sourceName and type rather than the local path, so the
        // bytes come through the media storage download.
        val downloaded = get<GetMediaStorageFileUseCase>().simpleRun(GetMediaStorageFileUseCase.Params(stored.sourceName, stored.type))
        assertArrayEquals(bytes, downloaded.file.readBytes())
        assertEquals("text/plain", downloaded.contentType)
    }

    @Test
    fun aWrongPasswordIsRefused() {
        start()
        val result = logInAsAlice(password = "not-alice-pass")
        // If the login had succeeded, the cast would throw ClassCastException, which also fails
        // the test.
        assertTrue((result as Result.Error).exception is ValidationException)
    }

    @Test
    fun anExpiredAccessTokenIsRefreshed() = runBlocking<Unit> {
        start()
        logInAsAlice()
        val auth = get<IAuthRepository>()
        // This first call shows that the token works before it is expired.
        auth.getMyAuthProfile()
        val old = get<TokenHandler>().getAccessToken()
        // The token's time runs out on the server and on the device
        StubServer.call("POST", "/_stub/tokens/expire", JSONObject().put("token", old))
        // The local expiry is set 1 ms in the past, so the app's stored copy of the token has run
        // out as well as the server's.
        get<AccessTokenDataStore>().update(BaseTokenDataStore.TokenDataStore(old, System.currentTimeMillis() - 1))

        // This call succeeds only if the old token was replaced and the request went through with
        // the new one.
        assertEquals(StubServer.ALICE, auth.getMyAuthProfile().email)
        assertNotEquals(old, get<TokenHandler>().getAccessToken())
    }

    @Test
    fun anUnknownChatIsNotFound() = runBlocking<Unit> {
        start()
        logInAsAlice()
        // runCatching keeps the exception so the assertion message can print it. Chat 999 is not
        // in the seed.
        val error = runCatching { get<ITeamChatMessageApiRepository>().getMessageList(TeamGetChatMessageListParams(999)) }
        assertTrue(error.exceptionOrNull().toString(), error.exceptionOrNull() is NotFoundException)
    }
}
