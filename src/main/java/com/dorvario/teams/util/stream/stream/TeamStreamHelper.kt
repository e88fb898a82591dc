/*
 * Runs the client side of a team video call, joining the chat's stream and mapping every remote
 * participant and screen share onto WebRTC streams. The REST and subscribe interactors call back
 * into this class through their Listener interfaces, and it turns those events into stream
 * creation, SDP answers and ICE candidates on the shared WebRtcManager. Offers and local ICE
 * candidates from the manager go back out through the REST interactor. The init function must run
 * first, because it creates the coroutine scope and starts the connect request. Existing members
 * are only set up after setIceServerList has released the ICE server gate. The member stream list
 * is guarded by a mutex and pushed to the UI listener and the speaker tracker after each change.
 */
package com.dorvario.teams.util.stream.stream

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.dorvario.data.datastore.data.myprofile.MyProfileDataStore
import com.dorvario.domain.di.MainPresenterCoroutineScope
import com.dorvario.domain.entity.stream.datastore.TeamJoinToStreamSettingEntity
import com.dorvario.domain.entity.stream.event.TeamStreamMemberParamsEventEntity
import com.dorvario.domain.entity.stream.event.TeamStreamReceiveIceCandidateEventEntity
import com.dorvario.domain.entity.stream.response.TeamConnectToStreamEntity
import com.dorvario.domain.entity.stream.response.TeamSendOfferGetAnswerEntity
import com.dorvario.domain.type.stream.TeamStreamTypeEnum
import com.dorvario.mvp.util.extension.showToast
import com.dorvario.teams.util.stream.toDescriptionAnswer
import com.dorvario.teams.util.stream.toIceCandidateData
import com.dorvario.teams.util.stream.toIceCandidateEntity
import com.dorvario.teams.util.stream.toIceServer
import com.dorvario.teams.util.stream.stream.interactor.TeamStreamRestInteractor
import com.dorvario.teams.util.stream.stream.interactor.TeamStreamSubscribeInteractor
import com.solrolix.webrtcmanager.connection.base.setting.ConnectionSetting
import com.solrolix.webrtcmanager.connection.base.setting.capturer.CapturerStreamSetting
import com.solrolix.webrtcmanager.connection.base.setting.capturer.VideoCapturerSetting
import com.solrolix.webrtcmanager.connection.base.setting.streamhandler.PermissionRecordSource
import com.solrolix.webrtcmanager.connection.signaling.Description
import com.solrolix.webrtcmanager.connection.signaling.IceCandidateData
import com.solrolix.webrtcmanager.connection.type.ConnectionType
import com.solrolix.webrtcmanager.manager.IWebRtcManager
import com.solrolix.webrtcmanager.manager.IWebRtcManagerListener
import com.solrolix.webrtcmanager.manager.WebRtcManager
import com.solrolix.webrtcmanager.manager.helper.stream.entity.StreamSurfaceEntity
import com.solrolix.webrtcmanager.manager.helper.stream.entity.SurfaceEntity
import com.solrolix.webrtcmanager.manager.helper.stream.handler.signaling.IStreamSignalingListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.webrtc.SurfaceViewRenderer
import timber.log.Timber
import javax.inject.Inject
import kotlin.coroutines.coroutineContext

class TeamStreamHelper @Inject constructor(
    private val context: Context,
    private val myProfileDataStore: MyProfileDataStore,
    private val teamStreamRestInteractor: TeamStreamRestInteractor,
    private val teamStreamSubscribeInteractor: TeamStreamSubscribeInteractor,
    private val teamStreamListenWhoSpeakHelper: TeamStreamListenWhoSpeakHelper,
    private val mainPresenterCoroutineScope: MainPresenterCoroutineScope
) :
    TeamStreamRestInteractor.Listener,
    TeamStreamSubscribeInteractor.Listener,
    TeamStreamListenWhoSpeakHelper.Listener {

    /**
     * Assigned in init; any launch before init throws UninitializedPropertyAccessException.
     */
    private lateinit var coroutineScope: CoroutineScope

    /**
     * Created on first access, so the manager is built lazily from the injected context the first
     * time anything touches it.
     */
    internal val webRtcManager: IWebRtcManager by lazy { WebRtcManager.init(context) }

    /**
     * Serializes changes to memberStreamList, which are made from several coroutines and from the
     * Main dispatcher.
     */
    private val mutex = Mutex()

    // Stays locked until the ICE server list has been received
    private val getIceServerListMutex = Mutex(true)

    private var listener: Listener? = null

    /**
     * Holds stream ids: the plain user id for a member camera, or the user id plus
     * ID_REMOTE_SHARING_SUFFIX_STREAM for a screen share.
     */
    private var memberStreamList: MutableList<String> = mutableListOf()
    private var isShowScreenSharing: Boolean = false

    interface Listener {
        fun showScreenSharing(isShow: Boolean)

        fun onMemberSpeakList(memberSpeakList: List<String>)

        fun onResendSurfaceList(memberStreamList: List<String>)

        fun onDeferredConnect()
    }

    /**
     * The scope's Job is a child of the calling coroutine's job, so cancelling the caller also
     * cancels every offer, candidate and subscribe coroutine launched here. Interactors get this
     * class as their listener before any connect request is made.
     */
    suspend fun init(chatId: Int, listener: Listener?) {
        this.listener = listener
        coroutineScope = CoroutineScope(Job(coroutineContext.job))

        teamStreamSubscribeInteractor.init(this)

        teamStreamRestInteractor.init(this)

        initWebRtcManager(chatId)

        teamStreamListenWhoSpeakHelper.init(this)
        teamStreamListenWhoSpeakHelper.runListenWhoSpeak(
            webRtcManager.streamStatsConnectionHandler
        )
    }

    private suspend fun initWebRtcManager(chatId: Int) {
        webRtcManager.addListener(object : IWebRtcManagerListener {
            override fun onVerbose(verbose: String) {
                Timber.e(verbose)
            }

            override fun onVerbose(verbose: Throwable) {
                Timber.e(verbose)
            }
        })

        // Decides which stream is drawn on which surface whenever the manager reshuffles them.
        // Surface ids must match the ones built in setSurfaces.
        webRtcManager.streamHandler.setRestructuringSurfaceListener { streamList, surfaceList ->
            val streamSurfaceList = mutableListOf<StreamSurfaceEntity>()

            // A single surface is the full-screen sharing view. Only a sharing stream is placed
            // there, and with no sharing stream the result is empty.
            if (surfaceList.size == 1) {
                val streamSharing = streamList.find { it.contains(ID_REMOTE_SHARING_SUFFIX_STREAM) }
                    ?: return@setRestructuringSurfaceListener streamSurfaceList

                streamSurfaceList.add(
                    StreamSurfaceEntity(
                        streamId = streamSharing,
                        surfaceId = ID_REMOTE_SHARING_SURFACE
                    )
                )
            } else {
                val memberStreams = streamList
                    .filterNot { it.contains(ID_REMOTE_SHARING_SUFFIX_STREAM) }

                // With more than two member streams, the first two surfaces are skipped. For
                // example, with 3 member streams and 5 surfaces, the streams map to surfaces at
                // indexes 2, 3 and 4. With 2 streams they start at index 0.
                val firstIndex = if (memberStreams.size > ONE_TO_ONE_STREAM_SIZE) {
                    FIRST_INDEX_FOR_ONE_TO_MANY_STREAM
                } else {
                    FIRST_INDEX_FOR_ONE_TO_ONE_STREAM
                }

                memberStreams.forEachIndexed { index, stream ->
                    val surface = if (stream.contains(ID_REMOTE_SHARING_SUFFIX_STREAM)) {
                        null
                    } else {
                        // getOrNull leaves a stream without a surface when there are fewer
                        // surfaces than streams, instead of throwing.
                        surfaceList.getOrNull(index + firstIndex)
                    }

                    surface
                        ?.let { surfaceId -> StreamSurfaceEntity(stream, surfaceId) }
                        ?.let(streamSurfaceList::add)
                }
            }

            streamSurfaceList
        }

        setSignalingListener()

        teamStreamSubscribeInteractor.getJoinToStreamSetting()?.let {
            teamStreamRestInteractor.connectToStream(chatId, it.isEnableVideo, it.isEnableAudio)
        }
    }

    private fun setSignalingListener() {
        webRtcManager.streamSignalingHandler.listener = object : IStreamSignalingListener {
            override fun onLocalIceCandidate(streamId: String, iceCandidate: IceCandidateData) {
                // The type stored as addingInfo when a remote stream was created says whether this
                // is a camera or a share. A stream without it, such as the local one, falls back
                // to USER below.
                val streamType = webRtcManager.streamHandler.getAddingInfo(streamId)
                    as TeamStreamTypeEnum?

                val userId = streamId.removeSuffix(ID_REMOTE_SHARING_SUFFIX_STREAM)

                coroutineScope.launch {
                    teamStreamRestInteractor.sendIceCandidate(
                        userId = userId.toInt(),
                        iceCandidate = iceCandidate.toIceCandidateEntity(),
                        streamType = streamType ?: TeamStreamTypeEnum.USER
                    )
                }
            }

            override fun onOfferCreated(streamId: String, offer: Description.Offer) {
                val streamType = webRtcManager.streamHandler.getAddingInfo(streamId)
                    as TeamStreamTypeEnum?

                val userId = streamId.removeSuffix(ID_REMOTE_SHARING_SUFFIX_STREAM)

                coroutineScope.launch {
                    teamStreamRestInteractor.sendOffer(
                        userId = userId.toInt(),
                        offer = offer.sdp,
                        streamType = streamType ?: TeamStreamTypeEnum.USER
                    )
                }
            }

            // Answers are never sent, because every remote stream here is created with
            // RemoteWithCreateOffer, so this side always makes the offer.
            override fun onAnswerCreated(streamId: String, answer: Description.Answer) = Unit
        }
    }

    override suspend fun setIceServerList(iceServer: TeamConnectToStreamEntity) {
        // The servers must be in place before any stream is created, which is why releasing the
        // gate comes after this assignment.
        webRtcManager.streamHandler.iceServerList = iceServer.configuration.map { it.toIceServer() }

        // Opens the gate that onStreamExisting waits on; the mutex was created locked.
        getIceServerListMutex.unlock()
    }

    override suspend fun onConnectToStream(connectToStreamEntity: TeamStreamMemberParamsEventEntity) {
        initRemoteStream(
            userId = connectToStreamEntity.userId,
            streamType = connectToStreamEntity.streamType
        )
    }

    /**
     * Suspends until the ICE servers have arrived. It then creates the local stream before one
     * offering stream per existing member.
     */
    override suspend fun onStreamExisting(streamExistingEntity: List<TeamStreamMemberParamsEventEntity>) {
        getIceServerListMutex.withLock {
            initLocalStream()

            streamExistingEntity.forEach {
                initRemoteStream(userId = it.userId, streamType = it.streamType)
            }
        }
    }

    private suspend fun initLocalStream() {
        withContext(Dispatchers.Main) {
            Timber.d("Init local stream")

            // The local stream id is the user's own profile id, which keeps it in the same id
            // space as the remote member streams.
            val userId = myProfileDataStore.getMyProfile().id.toString()

            val isFrontCamera =
                teamStreamSubscribeInteractor.getJoinToStreamSetting()?.isFrontCamera ?: true
            val connectionSetting = ConnectionSetting.Local(
                capturerStreamSetting = CapturerStreamSetting.Camera(videoCapturerSetting = VideoCapturerSetting(isFrontCamera))
            )
            // Camera and microphone permission are passed to the manager rather than requested, so
            // a missing permission is only reported, not prompted for.
            val permissionRecordSource = PermissionRecordSource(
                isGrantedRecordVideo = ContextCompat.checkSelfPermission(
                    context, Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED,
                isGrantedRecordAudio = ContextCompat.checkSelfPermission(
                    context, Manifest.permission.RECORD_AUDIO
                ) == PackageManager.PERMISSION_GRANTED
            )
            val connectionType = ConnectionType.Local(
                streamId = userId,
                permissionRecordSource = permissionRecordSource,
                setting = connectionSetting
            )
            webRtcManager.streamHandler.createStream(connectionType = connectionType)

            updateMemberStreamList(userId, true)

            // Applies the saved video and audio toggles to the new local stream. Later changes
            // then arrive through onStreamSetting via the subscription launched below.
            teamStreamSubscribeInteractor.getJoinToStreamSetting()?.let(::setSetting)

            coroutineScope.launch {
                teamStreamSubscribeInteractor.subscribeOnJoinToStreamSetting()
            }
        }
    }

    private fun setSetting(setting: TeamJoinToStreamSettingEntity) {
        webRtcManager.streamControlHandler.apply {
            enableVideo(
                isEnable = setting.isEnableVideo
            )
            enableAudio(
                isEnable = setting.isEnableAudio
            )
        }
    }

    override suspend fun onStreamSetting(streamSettingEntity: TeamJoinToStreamSettingEntity) {
        // If no camera matches the requested facing, cameraId is null and is passed to
        // switchCamera as is.
        val cameraId = webRtcManager.cameraEnumeratorHandler.getFirstCamera(streamSettingEntity.isFrontCamera)?.cameraId

        webRtcManager.streamControlHandler.apply {
            switchCamera(cameraId = cameraId)

            enableVideo(isEnable = streamSettingEntity.isEnableVideo)
            enableAudio(isEnable = streamSettingEntity.isEnableAudio)
        }
    }

    private suspend fun initRemoteStream(userId: Int, streamType: TeamStreamTypeEnum) {
        if (streamType == TeamStreamTypeEnum.SCREEN_SHARING) {
            // The UI is told to show sharing only on the first share, not again for each further
            // SCREEN_SHARING stream.
            if (!isShowScreenSharing) {
                listener?.showScreenSharing(true)
            }

            isShowScreenSharing = true
        }

        // Builds the id from the type. For example, user 42 gives "42" for a camera stream and
        // "42remoteSharingStream" for a screen share.
        val streamId =
            if (streamType == TeamStreamTypeEnum.USER) userId.toString() else userId.toString() + ID_REMOTE_SHARING_SUFFIX_STREAM

        withContext(Dispatchers.Main) {
            val connectionSetting =
                ConnectionSetting.RemoteWithCreateOffer(addingInfo = streamType)
            val connectionType = ConnectionType.RemoteWithCreateOffer(
                streamId = streamId,
                setting = connectionSetting
            )

            webRtcManager.streamHandler.createStream(connectionType = connectionType)

            updateMemberStreamList(streamId, true)
        }
    }

    override suspend fun receiveAnswer(
        answer: TeamSendOfferGetAnswerEntity,
        streamType: TeamStreamTypeEnum
    ) {
        // Rebuilds the same stream id used in initRemoteStream, so the answer reaches the matching
        // peer connection.
        val streamId = if (streamType == TeamStreamTypeEnum.USER) {
            answer.userId.toString()
        } else {
            answer.userId.toString() + ID_REMOTE_SHARING_SUFFIX_STREAM
        }

        webRtcManager.streamSignalingHandler.receiveAnswer(streamId, answer.toDescriptionAnswer())
    }

    override suspend fun onIceCandidate(iceCandidate: TeamStreamReceiveIceCandidateEventEntity) {
        // Uses the same id scheme as initRemoteStream, so a candidate for a screen share reaches
        // the share's connection and not the member's camera.
        val streamId = if (iceCandidate.streamType == TeamStreamTypeEnum.USER) {
            iceCandidate.userId.toString()
        } else {
            iceCandidate.userId.toString() + ID_REMOTE_SHARING_SUFFIX_STREAM
        }

        webRtcManager.streamSignalingHandler.receiveRemoteIceCandidate(
            streamId,
            iceCandidate.toIceCandidateData()
        )
    }

    /**
     * One surface gets the sharing surface id. Several get their list index as a string ("0", "1",
     * …), matching the indexes used by the restructuring listener.
     */
    fun setSurfaces(surfaceList: List<SurfaceViewRenderer>) {
        val surfaceEntityList = surfaceList.mapIndexed { index, surface ->
            val surfaceId = if (surfaceList.size == 1) {
                ID_REMOTE_SHARING_SURFACE
            } else {
                index.toString()
            }

            SurfaceEntity(id = surfaceId, surface = surface)
        }

        webRtcManager.streamHandler.setSurfaceList(surfaceEntityList)
    }

    override suspend fun onDisconnectFromStream(disconnectFromStreamEntity: TeamStreamMemberParamsEventEntity) {
        val streamId = if (disconnectFromStreamEntity.streamType == TeamStreamTypeEnum.USER) {
            disconnectFromStreamEntity.userId.toString()
        } else {
            disconnectFromStreamEntity.userId.toString() + ID_REMOTE_SHARING_SUFFIX_STREAM
        }

        // Unknown or already removed streams are ignored, so a repeated disconnect event does
        // nothing.
        if (!memberStreamList.contains(streamId)) return

        updateMemberStreamList(streamId, false)

        // Hiding the sharing view happens whenever any share stream ends, even if another share is
        // still listed.
        if (disconnectFromStreamEntity.streamType == TeamStreamTypeEnum.SCREEN_SHARING) {
            isShowScreenSharing = false
            listener?.showScreenSharing(false)
        }

        withContext(Dispatchers.Main) {
            webRtcManager.streamHandler.disposeStream(streamId)
        }
    }

    /**
     * Adding does not check for duplicates, and removing deletes only the first match. Both
     * listeners receive the live list itself, not a copy.
     */
    internal suspend fun updateMemberStreamList(memberId: String, isInStream: Boolean) {
        mutex.withLock {
            if (isInStream) {
                memberStreamList.add(memberId)
            } else {
                memberStreamList.remove(memberId)
            }

            listener?.onResendSurfaceList(memberStreamList)
            teamStreamListenWhoSpeakHelper.updateMemberStreamList(memberStreamList)
        }
    }

    /**
     * Switches to Main because a toast has to be shown from the UI thread.
     */
    override suspend fun onError(idResMessage: Int) {
        withContext(Dispatchers.Main) {
            context.showToast(idResMessage)
        }
    }

    /**
     * Lets the UI know the connection was put off, so it can react to the deferred connect.
     */
    override suspend fun onPending() {
        listener?.onDeferredConnect()
    }

    override fun onMemberSpeakList(memberSpeakList: List<String>) {
        listener?.onMemberSpeakList(memberSpeakList)
    }

    /**
     * Releases the WebRTC resources first, then tells the server this user has left the stream.
     */
    fun onDestroy() {
        webRtcManager.dispose()
        teamStreamRestInteractor.disconnectFromStream()
    }

    companion object {
        /**
         * More than this many member streams makes the surface mapping skip the first two
         * surfaces.
         */
        private const val ONE_TO_ONE_STREAM_SIZE = 2
        private const val FIRST_INDEX_FOR_ONE_TO_ONE_STREAM = 0
        private const val FIRST_INDEX_FOR_ONE_TO_MANY_STREAM = 2
        private const val ID_REMOTE_SHARING_SURFACE = "remoteSharingSurface"
        /**
         * Appended to a user id to tell a screen-share stream from that user's camera stream.
         */
        private const val ID_REMOTE_SHARING_SUFFIX_STREAM = "remoteSharingStream"
    }
}
