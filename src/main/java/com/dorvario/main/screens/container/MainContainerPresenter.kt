/*
 * Sets up the main container screen once its view first attaches. In order, it gives the token
 * handler its refresh listener and a callback that opens the login screen, starts the socket,
 * swaps in a Coil image loader, and then refreshes the current workspace. If that refresh
 * succeeds, ads are loaded only when the workspace has a free subscription. It also gets
 * bottom-navigation visibility changes as a listener, passes on only those that differ, and closes
 * the socket on destroy.
 */
package com.dorvario.main.screens.container

import android.content.Context
import coil.Coil
import coil.util.CoilUtils
import coil.util.Logger
import com.github.terrakok.cicerone.Screen
import com.dorvario.data.di.provider.SocketIO
import com.dorvario.data.network.rest.TokenHandler
import com.dorvario.data.util.BuildConfigParams
import com.dorvario.domain.repository.other.IFirebaseRepository
import com.dorvario.domain.repository.other.IRefreshTokenRepository
import com.dorvario.domain.usecase.workspace.HasWorkspaceFreeSubscriptionUseCase
import com.dorvario.domain.usecase.workspace.UpdateCurrentWorkspaceUseCase
import com.dorvario.main.navigation.TabFragmentType
import com.dorvario.main.navigation.call.MainContainerNavigationCall
import com.dorvario.mvp.base.fragment.middle.BaseMvpMiddlePresenter
import com.dorvario.navigation.screens.ShowBottomNavigationHandler
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import moxy.presenterScope
import okhttp3.CacheControl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import timber.log.Timber

class MainContainerPresenter @Inject constructor(
    internal val context: Context,
    internal val mainContainerNavigationCall: MainContainerNavigationCall,
    private val refreshTokenRepository: IRefreshTokenRepository,
    internal val tokenHandler: TokenHandler,
    private val updateCurrentWorkspaceUseCase: UpdateCurrentWorkspaceUseCase,
    private val showBottomNavigationHandler: ShowBottomNavigationHandler,
    private val socketIO: SocketIO,
    private val hasWorkspaceFreeSubscriptionUseCase: HasWorkspaceFreeSubscriptionUseCase,
    private val iFirebaseRepository: IFirebaseRepository
) : BaseMvpMiddlePresenter<MainContainerView>(), ShowBottomNavigationHandler.Listener {

    /**
     * Starts as null, so a first call with null is dropped, while a first call with true or false
     * reaches the view.
     */
    private var lastShowBottomNavigation: Boolean? = null
    /**
     * Nothing here sets this to true, so initCoil passes a null logger unless this value changes.
     */
    private var isShowLog = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Registers this presenter so that showBottomNavigation receives visibility changes from
        // the handler.
        showBottomNavigationHandler.listener = this
        launchIO {
            tokenHandler.apply {
                setListener(refreshTokenRepository)
                // Runs when the token handler calls it and sends the user to the login container.
                moveToLoginScreenCallback = {
                    mainContainerNavigationCall.openLoginContainerScreen()
                }
            }
            initSocket()
            initCoil()
            // The ads check runs only after the workspace update succeeds; on failure the error is
            // just logged and no ads are loaded.
            updateCurrentWorkspaceUseCase.invoke(Unit)
                .handle(
                    onSuccess = {
                        checkForShowAds()
                    },
                    onError = { error ->
                        Timber.e(error)
                    }
                )
        }
    }

    fun onFcmNewToken(newToken: String) {
        launchIO {
            try {
                // Deletes the stored token before sending one, and an exception from either call
                // is logged rather than thrown.
                iFirebaseRepository.deleteToken()
                iFirebaseRepository.sendToken()
                Timber.i("FCM token updated!")
            } catch (error: Exception) {
                Timber.e(error)
            }
        }
    }

    /**
     * Only a true result calls loadAds; no onError handler is given, so false or a failure leads
     * to no view call.
     */
    internal suspend fun checkForShowAds() {
        hasWorkspaceFreeSubscriptionUseCase.invoke(Unit).handle(
            onSuccess = { isHasFreeSubscription ->
                if (isHasFreeSubscription) loadAds()
            }
        )
    }

    internal fun loadAds() {
        // Moves the view call to the main side, because this is reached from the IO work in
        // onFirstViewAttach.
        launchMain {
            viewState.loadAds()
        }
    }

    private fun initSocket(){
        // Socket setup runs in its own coroutine, so initCoil and the workspace update go ahead
        // without waiting for it.
        presenterScope.launch(Dispatchers.IO) {
            socketIO.setupSocket()
        }
    }

    private fun initCoil() {
        val logger = if (isShowLog) {
            object : Logger {
                override var level: Int
                    get() = 3
                    set(_) {}

                override fun log(
                    tag: String,
                    priority: Int,
                    message: String?,
                    throwable: Throwable?
                ) {
                    Timber.i("---COIL--- message $message")
                    Timber.i("---COIL--- throwable $throwable")
                }
            }
        } else null
        presenterScope.launch(Dispatchers.IO) {
            // Starts from the current global loader and replaces it for the whole process, adding
            // crossfade, the logger and an OkHttp client with a disk cache.
            Coil.setImageLoader(
                Coil.imageLoader(context).newBuilder()
                    .crossfade(true)
                    .logger(logger)
                    .okHttpClient {
                        // Image requests to the backend's media storage, where the app's image
                        // URLs point (FileUrlStorage), carry the current bearer token; requests to
                        // other hosts go without it.
                        val mediaUrl = BuildConfigParams.mediaUrl.toHttpUrl()
                        OkHttpClient().newBuilder().cache(
                            CoilUtils.createDefaultCache(context)
                        ).addInterceptor { chain ->
                            // Make synchronous blocking using interception's chain
                            runBlocking {
                                // The host and the port must both match; a request to the media
                                // host on a different port gets no token.
                                val isMediaStorage = chain.request().url.let { it.host == mediaUrl.host && it.port == mediaUrl.port }
                                val request = if (!isMediaStorage) chain.request() else chain.request().newBuilder()
                                    .addHeader("Authorization", "Bearer ${tokenHandler.getTokens().accessToken}")
                                    .build()

                                // Rewrites the response to max-age=0, so a cached copy counts as
                                // stale at once and must be revalidated before it is reused.
                                chain.proceed(request).newBuilder()
                                    .header(
                                        "Cache-Control", CacheControl.Builder()
                                            .maxAge(0, TimeUnit.SECONDS)
                                            .build().toString()
                                    )
                                    .build()
                            }
                        }
                            .build()
                    }
                    .build()
            )
        }
    }

    fun addTabFragments(
        tabFragmentMap: Map<TabFragmentType, Screen>
    ) {
        // Passes the tab map to the navigation call without changing it.
        mainContainerNavigationCall.addTabFragments(tabFragmentMap)
    }

    override fun showBottomNavigation(isShow: Boolean?) {
        // For the values true, true, false, the view is called twice: once for the first true and
        // once for false.
        if (lastShowBottomNavigation != isShow) {
            lastShowBottomNavigation = isShow
            launchMain { viewState.showBottomNavigation(isShow = isShow) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the socket that initSocket opened, after the base presenter's own teardown.
        socketIO.close()
    }
}
