/*
 * Keeps an in-memory roster of team stream participants and publishes it as a shared flow,
 * together with a separate flow of per-member change events. init() captures a coroutine context.
 * connectToStream() then builds a per-connection scope in start() and launches collectors on the
 * stream socket and the screen-sharing socket. These collectors turn socket events into Connect,
 * Invited, Existing and Disconnect events and into roster updates. Every roster change goes
 * through updateMember() or removeMember(), which launch a mutex-guarded coroutine in that scope
 * and emit a fresh list snapshot; disconnectFromStream() calls clear(), which cancels the scope
 * and wipes the roster and both replay caches.
 */
package com.dorvario.data.storage.team.stream.member

import com.dorvario.data.datastore.data.myprofile.MyProfileDataStore
import com.dorvario.data.datastore.data.setting.stream.TeamJoinToStreamSettingDataStore
import com.dorvario.data.network.rest.api.stream.StreamApi
import com.dorvario.data.network.rest.entity.request.stream.TeamConnectToStreamRequest
import com.dorvario.data.network.rest.entity.request.stream.TeamDisconnectFromStreamRequest
import com.dorvario.data.network.rest.entity.request.stream.invite.TeamInviteToStreamRequest
import com.dorvario.data.network.rest.entity.request.stream.invite.TeamSearchMembersForInviteToStreamRequest
import com.dorvario.data.network.rest.entity.response.common.OkResponse
import com.dorvario.data.network.rest.entity.response.stream.TeamConnectToStreamResponse
import com.dorvario.data.network.rest.entity.response.stream.toTeamMemberStreamParamsEvent
import com.dorvario.data.network.socket.entity.response.stream.TeamMemberStreamParamsEvent
import com.dorvario.data.network.socket.entity.response.stream.TeamStreamCreateEvent
import com.dorvario.data.network.socket.entity.response.stream.toEntity
import com.dorvario.data.network.socket.socket.stream.TeamStreamScreenSharingSocket
import com.dorvario.data.network.socket.socket.stream.TeamStreamSocket
import com.dorvario.data.storage.team.stream.member.entity.TeamStreamMemberChangeEvent
import com.dorvario.domain.type.base.GetEnumType
import com.dorvario.domain.type.stream.TeamCallStatusTypeEnum
import com.dorvario.domain.type.stream.TeamStreamTypeEnum

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Roster changes only take effect between a start() triggered by connectToStream() and the next
 * clear(), because runMutex needs currentCoroutineScope.
 */
class TeamStreamMemberStorage @Inject constructor(
    private val streamApi: StreamApi,
    //stream sockets
    private val teamStreamSocket: TeamStreamSocket,
    private val teamStreamScreenSharingSocket: TeamStreamScreenSharingSocket,
    private val myProfileDataStore: MyProfileDataStore,
    override val teamJoinToStreamSettingDataStore: TeamJoinToStreamSettingDataStore,
) : ITeamStreamMemberStorage {
    /**
     * Context captured by init(). clear() never resets it, so each later start() can derive a
     * fresh connection scope from it.
     */
    private var coroutineScope: CoroutineScope? = null
    /**
     * Scope of the current connection. It is null before the first start() and after clear(), and
     * while it is null runMutex drops every roster change.
     */
    private var currentCoroutineScope: CoroutineScope? = null
    /**
     * Serializes the read-modify-emit steps of updateMember and removeMember, which run as
     * separate coroutines and could otherwise interleave on teamStreamUserList.
     */
    private val mutex = Mutex()

    /**
     * replay = 1 lets a late collector get the last event. With no extra buffer, emit suspends the
     * socket collector while a subscriber has not yet taken the previous value, and it never
     * suspends when nobody collects.
     */
    private val _teamStreamMemberChangeEventFlow =
        MutableSharedFlow<TeamStreamMemberChangeEvent>(
            replay = 1,
            extraBufferCapacity = 0,
            onBufferOverflow = BufferOverflow.SUSPEND,
        )
    override val teamStreamMemberChangeEventFlow: SharedFlow<TeamStreamMemberChangeEvent> = _teamStreamMemberChangeEventFlow.asSharedFlow()

    /**
     * Uses the same buffering as the event flow and holds the latest roster snapshot for new
     * collectors until clear() resets it.
     */
    private val _teamStreamUserListFlow =
        MutableSharedFlow<List<TeamMemberStreamParamsEvent>>(
            replay = 1,
            extraBufferCapacity = 0,
            onBufferOverflow = BufferOverflow.SUSPEND,
        )
    override val teamStreamMemberListFlow: SharedFlow<List<TeamMemberStreamParamsEvent>> = _teamStreamUserListFlow.asSharedFlow()
    /**
     * Mutable roster keyed by the pair (userId, streamType). It is only touched inside runMutex or
     * in clear().
     */
    private var teamStreamUserList: MutableList<TeamMemberStreamParamsEvent> = mutableListOf()

    /**
     * Must run before connectToStream(). Without it start() builds no scope, so nothing is
     * collected or stored.
     */
    suspend fun init() {
        coroutineScope = CoroutineScope(currentCoroutineContext())
    }

    override suspend fun connectToStream(teamConnectToStreamRequest: TeamConnectToStreamRequest): TeamConnectToStreamResponse {
        // start() runs before the API call, so socket listeners are already registered when the
        // server answers with member events.
        start()
        val response = streamApi.connectToStream(teamConnectToStreamRequest = teamConnectToStreamRequest)
        // When the response is pending, the own entry is not added here; awaitStreamCreate() is
        // the other path that adds it.
        if (!response.pending) {
            addMe()
        }
        return response
    }

    override suspend fun awaitStreamCreate(teamConnectToStreamRequest: TeamConnectToStreamRequest): TeamStreamCreateEvent {
        // Suspends until a room-created event for the same chatId arrives. Events for other chats
        // are skipped, and collection stops after the first match.
        val teamStreamCreateEvent = teamStreamSocket
            .subscribeOnRoomCreated()
            .first { createEvent ->
                createEvent.chatId == teamConnectToStreamRequest.chatId
            }
        // Adds the own entry only after the room exists. This relies on start() having run;
        // otherwise updateMember does nothing.
        addMe()
        return teamStreamCreateEvent
    }

    /**
     * Each connection gets its own child Job, so clear() can cancel this connection's
     * subscriptions without cancelling the scope captured in init(). If init() was never called,
     * no new scope is made. The subscriptions start in place, so their socket listeners are
     * registered before this returns.
     */
    private suspend fun start() {
        coroutineScope?.coroutineContext?.let { context ->
            currentCoroutineScope = CoroutineScope(context + Job())
        }
        // The four collectors are children of this launched coroutine, so cancelling the
        // connection scope stops them all together.
        currentCoroutineScope?.launch(start = CoroutineStart.UNDISPATCHED) {
            subscribeOnConnectToStream(this)
            subscribeOnStreamExisting(this)
            subscribeOnChangeInputParamsStream(this)
            subscribeOnDisconnectFromStream(this)
        }
    }

    /**
     * Collects connect events from both sockets concurrently via flattenMerge. The mapped status
     * decides the event type: ON_CALL gives Connect, and any other value, including unknown, gives
     * Invited. The member is stored either way.
     */
    private fun subscribeOnConnectToStream(coroutineScope: CoroutineScope) {
        coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
            flowOf(
                teamStreamSocket.subscribeOnConnectToStream(),
                teamStreamScreenSharingSocket.subscribeOnConnectToStream(),
            )
                .flattenMerge()
                .collect { teamMemberStreamParamsEvent ->
                    when (GetEnumType.getType<TeamCallStatusTypeEnum>(teamMemberStreamParamsEvent.callStatus)) {
                        TeamCallStatusTypeEnum.ON_CALL -> {
                            _teamStreamMemberChangeEventFlow.emit(TeamStreamMemberChangeEvent.Connect(teamMemberStreamParamsEvent))
                        }

                        else -> {
                            _teamStreamMemberChangeEventFlow.emit(TeamStreamMemberChangeEvent.Invited(teamMemberStreamParamsEvent))
                        }
                    }
                    // The roster update is launched after the change event is emitted, so a
                    // collector of the event flow may see the event before the roster contains the
                    // member.
                    updateMember(teamMemberStreamParamsEvent)
                }
        }
    }

    /**
     * Handles the full member list for an already running stream. It emits one Existing event for
     * the whole list, then upserts each member on its own, which gives one roster emission per
     * member.
     */
    private fun subscribeOnStreamExisting(coroutineScope: CoroutineScope) {
        coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
            teamStreamSocket
                .subscribeOnStreamExisting()
                .collect { teamMemberStreamParamsEventList ->
                    _teamStreamMemberChangeEventFlow.emit(TeamStreamMemberChangeEvent.Existing(teamMemberStreamParamsEventList))
                    teamMemberStreamParamsEventList.forEach { teamMemberStreamParamsEvent ->
                        updateMember(teamMemberStreamParamsEvent)
                    }
                }
        }
    }

    /**
     * Parameter changes only update the roster; no change event is emitted for them.
     */
    private fun subscribeOnChangeInputParamsStream(coroutineScope: CoroutineScope) {
        coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
            teamStreamSocket
                .subscribeOnChangeInputParamsStream()
                .collect { teamMemberStreamParamsEvent ->
                    updateMember(teamMemberStreamParamsEvent)
                }
        }
    }

    /**
     * A disconnect from either socket emits a Disconnect event and then drops the entry matching
     * both userId and streamType, so only that stream's entry for the user is removed.
     */
    private fun subscribeOnDisconnectFromStream(coroutineScope: CoroutineScope) {
        coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
            flowOf(
                teamStreamSocket.subscribeOnDisconnectFromStream(),
                teamStreamScreenSharingSocket.subscribeOnDisconnectFromStream()
            )
                .flattenMerge()
                .collect { teamMemberStreamParamsEvent ->
                    _teamStreamMemberChangeEventFlow.emit(TeamStreamMemberChangeEvent.Disconnect(teamMemberStreamParamsEvent))
                    removeMember(teamMemberStreamParamsEvent)
                }
        }
    }

    /**
     * Builds the own roster entry with ON_CALL status and USER stream type. Because updateMember
     * upserts by userId and streamType, calling this from both connectToStream and
     * awaitStreamCreate still leaves a single own entry.
     */
    private suspend fun addMe() {
        // first() reads only the current setting value, so later setting changes do not update
        // this entry.
        val joinToStreamSetting = teamJoinToStreamSettingDataStore
            .joinToStreamSettingFlow
            .first()
        val myProfile = myProfileDataStore.getMyProfile()
        updateMember(
            TeamMemberStreamParamsEvent(
                myProfile.id,
                joinToStreamSetting.isEnableVideo,
                joinToStreamSetting.isEnableAudio,
                TeamCallStatusTypeEnum.ON_CALL.type,
                TeamStreamTypeEnum.USER.type,
            )
        )
    }

    /**
     * Upserts each search result into the same roster used for stream members, skipping entries
     * whose status maps to UNKNOWN. Results are visible only through teamStreamMemberListFlow.
     * Example: three results with one UNKNOWN give two upserts and two snapshot emissions.
     */
    override suspend fun searchMembersForInviteToStream(teamSearchMembersForInviteToStreamRequest: TeamSearchMembersForInviteToStreamRequest) {
        with(streamApi.searchMembersForInviteToStream(teamSearchMembersForInviteToStreamRequest = teamSearchMembersForInviteToStreamRequest)) {
            list.forEach { teamMemberStreamParamsResponse ->
                val teamMemberStreamParamsEvent = teamMemberStreamParamsResponse
                    .toTeamMemberStreamParamsEvent()
                if (teamMemberStreamParamsEvent.toEntity().callStatus == TeamCallStatusTypeEnum.UNKNOWN) {
                    // skip members with unknown call status
                    return@forEach
                }
                updateMember(teamMemberStreamParamsEvent)
            }
        }
    }

    override suspend fun inviteToStream(teamInviteToStreamRequest: TeamInviteToStreamRequest): OkResponse {
        return streamApi.inviteToStream(inviteToStreamRequest = teamInviteToStreamRequest)
    }

    /**
     * Upserts by (userId, streamType). Example: with roster [u7/USER], an event for u7 with
     * another streamType is appended, giving two entries, while a new u7/USER event replaces index
     * 0. The method returns before the change is applied, because runMutex only launches it.
     */
    internal fun updateMember(teamMemberStreamParamsEvent: TeamMemberStreamParamsEvent) {
        runMutex {
            val teamStreamUserIndex = teamStreamUserList
                .indexOfFirst { oldTeamMemberStreamParamsEvent ->
                    oldTeamMemberStreamParamsEvent.userId == teamMemberStreamParamsEvent.userId &&
                            oldTeamMemberStreamParamsEvent.streamType == teamMemberStreamParamsEvent.streamType
                }
            if (teamStreamUserIndex == NOT_CONTAINS_THIS_MEMBER_INDEX) {
                teamStreamUserList.add(teamMemberStreamParamsEvent)
            } else {
                teamStreamUserList[teamStreamUserIndex] = teamMemberStreamParamsEvent
            }
            // toList() emits a copy, so collectors never see later in-place changes to
            // teamStreamUserList.
            _teamStreamUserListFlow.emit(teamStreamUserList.toList())
        }
    }

    internal fun removeMember(teamMemberStreamParamsEvent: TeamMemberStreamParamsEvent) {
        runMutex {
            val teamStreamUserIndex = teamStreamUserList
                .indexOfFirst { oldTeamMemberStreamParamsEvent ->
                    oldTeamMemberStreamParamsEvent.userId == teamMemberStreamParamsEvent.userId &&
                            oldTeamMemberStreamParamsEvent.streamType == teamMemberStreamParamsEvent.streamType
                }
            // When the member is absent the list is left unchanged, but a snapshot is still
            // emitted below.
            if (teamStreamUserIndex != NOT_CONTAINS_THIS_MEMBER_INDEX) {
                teamStreamUserList.removeAt(teamStreamUserIndex)
            }
            _teamStreamUserListFlow.emit(teamStreamUserList.toList())
        }
    }

    /**
     * Fire-and-forget: launches block under the mutex in the connection scope and returns at once.
     * A null scope silently drops the block, and after clear() any queued block is cancelled along
     * with the scope.
     */
    private fun runMutex(block: suspend CoroutineScope.() -> Unit) {
        currentCoroutineScope?.launch {
            mutex.withLock {
                block()
            }
        }
    }

    override suspend fun disconnectFromStream(teamDisconnectFromStreamRequest: TeamDisconnectFromStreamRequest): OkResponse {
        // clear() runs before the request, so local state is wiped even if the API call throws.
        clear()
        return streamApi.disconnectFromStream(teamDisconnectFromStreamRequest = teamDisconnectFromStreamRequest)
    }

    /**
     * Resets local state only. coroutineScope from init() is kept so that a later
     * connectToStream() can start again.
     */
    fun clear() {
        // Cancelling stops all socket collectors and any pending roster updates launched by
        // runMutex.
        currentCoroutineScope?.cancel()
        // Nulling the scope turns later updateMember and removeMember calls into no-ops until
        // start() runs again.
        currentCoroutineScope = null

        teamStreamUserList.clear()
        // Resetting both replay caches keeps new collectors from receiving the previous
        // connection's last roster or event.
        _teamStreamUserListFlow.resetReplayCache()
        _teamStreamMemberChangeEventFlow.resetReplayCache()
    }

    companion object {
        /**
         * The value indexOfFirst returns when no entry matches.
         */
        private const val NOT_CONTAINS_THIS_MEMBER_INDEX = -1
    }
}
