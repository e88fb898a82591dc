/*
 * Runs the REST signalling for joining a team stream: it fetches ICE servers, waiting in a pending
 * state when the server asks for that, trades an offer string for an answer per remote user,
 * batches outgoing ICE candidates and disconnects. Results go back through the single Listener set
 * in init, so init must run before any callback can be delivered. Outgoing candidates flow from
 * sendIceCandidate into an unlimited channel, then to a collector that groups them by user and
 * stream type in a locked list, then through a state flow and a 50 ms debounce, and finally out as
 * one send request per group.
 */
package com.dorvario.teams.util.stream.stream.interactor

import androidx.annotation.StringRes
import com.dorvario.domain.di.MainPresenterCoroutineScope
import com.dorvario.domain.entity.stream.response.TeamConnectToStreamEntity
import com.dorvario.domain.entity.stream.response.TeamSendOfferGetAnswerEntity
import com.dorvario.domain.type.stream.TeamStreamTypeEnum
import com.dorvario.domain.usecase.stream.request.TeamConnectToStreamUseCase
import com.dorvario.domain.usecase.stream.request.TeamDeferredConnectToStreamUseCase
import com.dorvario.domain.usecase.stream.request.TeamDisconnectFromStreamUseCase
import com.dorvario.domain.usecase.stream.request.TeamSendIceCandidatesUseCase
import com.dorvario.domain.usecase.stream.request.TeamSendOfferGetAnswerUseCase
import com.dorvario.teams.R
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.debounce
import timber.log.Timber

class TeamStreamRestInteractor @Inject constructor(
    private val teamConnectToStreamUseCase: TeamConnectToStreamUseCase,
    private val teamDeferredConnectToStreamUseCase: TeamDeferredConnectToStreamUseCase,
    private val teamSendOfferGetAnswerUseCase: TeamSendOfferGetAnswerUseCase,
    private val teamSendIceCandidatesUseCase: TeamSendIceCandidatesUseCase,
    private val teamDisconnectFromStreamUseCase: TeamDisconnectFromStreamUseCase,
    private val mainPresenterCoroutineScope: MainPresenterCoroutineScope,
) {

    companion object {
        /**
         * Quiet period, in milliseconds, that the candidate flow must hold before buffered
         * candidates are sent; a smaller value means more and smaller requests.
         */
        private const val TIMEOUT_FOR_SEND_ICE_CANDIDATE = 50L
    }

    /**
     * Every callback is a suspend function, and the shown code calls each of them from coroutines
     * running on Dispatchers.IO, so any UI work inside them needs its own switch to the main
     * thread.
     */
    interface Listener {

        suspend fun onPending()

        suspend fun onError(@StringRes idResMessage: Int)

        suspend fun receiveAnswer(answer: TeamSendOfferGetAnswerEntity, streamType: TeamStreamTypeEnum)

        suspend fun setIceServerList(iceServer: TeamConnectToStreamEntity)
    }

    /**
     * Null until init runs; every call goes through ?. so callbacks fired before init are silently
     * dropped.
     */
    private var listener: Listener? = null

    /**
     * Serves only as a change signal for the debounce; the sender ignores the emitted value and
     * rereads bufferIceCandidatesList instead.
     */
    private val bufferIceCandidatesFlow = MutableStateFlow<List<IceCandidates>>(listOf())

    /**
     * Pending candidates, one entry per user and stream type; both the collector and the sender
     * coroutines touch it, so every access locks on the list itself.
     */
    private val bufferIceCandidatesList = mutableListOf<IceCandidates>()

    private val receiveIceCandidateChannel = Channel<IceCandidate>(Channel.UNLIMITED)

    /**
     * One pending batch; its inner list is appended in place for as long as the group stays in the
     * buffer.
     */
    private data class IceCandidates(
        val userId: Int,
        val iceCandidateList: MutableList<TeamSendIceCandidatesUseCase.Params.IceCandidate>,
        val streamType: TeamStreamTypeEnum,
    )

    private data class IceCandidate(
        val userId: Int,
        val iceCandidate: TeamSendIceCandidatesUseCase.Params.IceCandidate,
        val streamType: TeamStreamTypeEnum,
    )

    /**
     * Candidates sent before init wait in the unlimited channel and are processed once the
     * collector starts. The collectors are children of the caller's Job, so they live until that
     * scope is cancelled, and a second call starts a second pair on the same channel and buffer.
     */
    suspend fun init(listener: Listener) {
        this.listener = listener
        with(CoroutineScope(coroutineContext)) {
            launch(Dispatchers.IO) {
                // subscribeOnCollectIceCandidate launches its collector and returns at once, so
                // the two collectors run side by side rather than one after the other.
                subscribeOnCollectIceCandidate()
                subscribeOnSendIceCandidate()
            }
        }
    }

    /**
     * Первый шаг подключения к сториму
     */
    suspend fun connectToStream(
        chatId: Int,
        isVideoEnable: Boolean,
        isAudioEnable: Boolean,
    ) {
        // The caller stays suspended until the connect request, and any deferred wait that follows
        // it, has finished.
        withContext(Dispatchers.IO) {
            val result = teamConnectToStreamUseCase(
                TeamConnectToStreamUseCase.Params(
                    chatId = chatId,
                    cam = isVideoEnable,
                    mic = isAudioEnable,
                )
            )
            result.handle(
                onSuccess = { iceServer ->
                    if (iceServer.pending) {
                        deferredConnectToStream(
                            chatId = chatId,
                            isVideoEnable = isVideoEnable,
                            isAudioEnable = isAudioEnable,
                        )
                    } else {
                        listener?.setIceServerList(iceServer)
                    }
                },
                onError = { e ->
                    listener?.onError(R.string.stream_error_connect)
                    Timber.e(e)
                },
            )
        }
    }

    /**
     * Отложенное подключение к стриму (пользователь находится в ожидании)
     */
    private suspend fun deferredConnectToStream(
        chatId: Int,
        isVideoEnable: Boolean,
        isAudioEnable: Boolean,
    ) {
        // onPending fires before the deferred request goes out, so a waiting state can be shown
        // while it runs; a failure reports the same connect error as the first step.
        listener?.onPending()
        val result = teamDeferredConnectToStreamUseCase(
            TeamDeferredConnectToStreamUseCase.Params(
                chatId = chatId,
                cam = isVideoEnable,
                mic = isAudioEnable,
            )
        )
        result.handle(
            onSuccess = { iceServer ->
                listener?.setIceServerList(iceServer)
            },
            onError = { e ->
                listener?.onError(R.string.stream_error_connect)
                Timber.e(e)
            },
        )
    }

    /**
     * Отправить локальный предложение о сетевом пути
     */
    suspend fun sendOffer(
        userId: Int,
        offer: String,
        streamType: TeamStreamTypeEnum,
    ) {
        // The request is launched as a child on IO, so sendOffer returns before the answer
        // arrives, while the caller's scope still owns the request and can cancel it.
        with(CoroutineScope(coroutineContext)) {
            launch(Dispatchers.IO) {
                val result = teamSendOfferGetAnswerUseCase(
                    TeamSendOfferGetAnswerUseCase.Params(
                        targetUserId = userId,
                        offer = offer,
                        streamType = streamType,
                    )
                )
                result.handle(
                    onSuccess = { answer ->
                        listener?.receiveAnswer(answer.copy(userId = userId), streamType)
                    },
                    onError = { e ->
                        Timber.e(e)
                    },
                )
            }
        }
    }

    /**
     * Отправить кандидат внешне настрйоки локального пользоавтеля
     */
    suspend fun sendIceCandidate(
        userId: Int,
        iceCandidate: TeamSendIceCandidatesUseCase.Params.IceCandidate,
        streamType: TeamStreamTypeEnum,
    ) {
        // An unlimited channel queues every value until it is taken.
        // Candidates pass through here one at a time to the collector that buffers them.
        receiveIceCandidateChannel.send(
            IceCandidate(
                userId = userId,
                iceCandidate = iceCandidate,
                streamType = streamType,
            )
        )
    }


    /**
     * Подписка на коплкцию настрйоки эдаптеров локального пользователя с задержкой
     */
    private suspend fun subscribeOnCollectIceCandidate() {
        with(CoroutineScope(coroutineContext)) {
            launch(Dispatchers.IO) {
                // Each candidate is taken exactly once; this loop does not end by itself, since
                // nothing in this class closes the channel.
                receiveIceCandidateChannel.receiveAsFlow()
                    .collect { iceCandidate ->
                        synchronized(bufferIceCandidatesList) {
                            // Example: candidates for user 7 with type A, user 7 with type B, then
                            // user 7 with type A again give two groups, the first holding two
                            // candidates.
                            val candidate = bufferIceCandidatesList.firstOrNull { candidateList ->
                                candidateList.userId == iceCandidate.userId
                                        && candidateList.streamType == iceCandidate.streamType
                            }
                            if (candidate == null) {
                                bufferIceCandidatesList.add(
                                    IceCandidates(
                                        userId = iceCandidate.userId,
                                        iceCandidateList = mutableListOf(iceCandidate.iceCandidate),
                                        streamType = iceCandidate.streamType,
                                    )
                                )
                            } else {
                                candidate.iceCandidateList.add(iceCandidate.iceCandidate)
                            }
                        }
                        // The emission runs in a child coroutine and takes its own locked
                        // snapshot, so the flow never holds the live mutable buffer.
                        with(CoroutineScope(coroutineContext)) {
                            launch {
                                bufferIceCandidatesFlow.emit(
                                    synchronized(bufferIceCandidatesList) { bufferIceCandidatesList.toList() }
                                )
                            }
                        }
                    }
            }
        }
    }

    /**
     * Послать собранные натсройки адаптера локальному пользоавтелю
     */
    private suspend fun subscribeOnSendIceCandidate() {
        with(CoroutineScope(coroutineContext)) {
            launch(Dispatchers.IO) {
                bufferIceCandidatesFlow
                    // Debounce получает весь буфер настроек адаптера локального пользоавтеля за указанное время
                    .debounce(TIMEOUT_FOR_SEND_ICE_CANDIDATE)
                    .collect {
                        // Copying and clearing under one lock means each candidate lands either in
                        // this batch or in a group created afterwards, never in a list that has
                        // already been sent.
                        val candidateList = synchronized(bufferIceCandidatesList) {
                            bufferIceCandidatesList.toList().also { bufferIceCandidatesList.clear() }
                        }
                        // Groups are sent one after another, and a failed request is only logged,
                        // so the remaining groups still go out.
                        candidateList.forEach { candidate ->
                            sendCollectIceCandidate(
                                userId = candidate.userId,
                                iceCandidateList = candidate.iceCandidateList,
                                streamType = candidate.streamType,
                            )
                        }
                    }
            }
        }
    }

    private suspend fun sendCollectIceCandidate(
        userId: Int,
        iceCandidateList: MutableList<TeamSendIceCandidatesUseCase.Params.IceCandidate>,
        streamType: TeamStreamTypeEnum,
    ) {
        // There is no retry: a failed batch is dropped once it has been logged.
        val result = teamSendIceCandidatesUseCase(
            TeamSendIceCandidatesUseCase.Params(
                targetUserId = userId,
                iceCandidates = iceCandidateList,
                streamType = streamType,
            )
        )
        result.handle(
            onSuccess = {},
            onError = { e ->
                Timber.e(e)
            },
        )
    }

    /**
     * Отключится от текущего стрима
     */
    fun disconnectFromStream() {
        // Not a suspend function; the request is handed to the injected presenter scope, so it is
        // not tied to the caller's coroutine, and its result is only logged.
        mainPresenterCoroutineScope.launchIO {
            val result = teamDisconnectFromStreamUseCase(Unit)
            result.handle(
                onSuccess = { ok ->
                    Timber.i(ok.ok.toString())
                },
                onError = { e ->
                    Timber.e(e)
                },
            )
        }
    }


}
