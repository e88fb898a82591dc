/*
 * Combines the team chat, stream invite and stream member storages behind one object and relays
 * events between the first two. Calls on ITeamChatStorage, ITeamCurrentInviteStreamStorage and
 * ITeamStreamMemberStorage go straight to the matching injected storage. Acting as a listener, it
 * passes refreshed chat lists to the invite storage and passes invite and cancel-invite events to
 * the chat storage. init must run before these relays take effect, because it is where TeamStorage
 * registers itself as the listener.
 */
package com.dorvario.data.storage.team

import com.dorvario.data.common.entity.response.chat.TeamChatResponse
import com.dorvario.data.datastore.data.setting.stream.TeamJoinToStreamSettingDataStore
import com.dorvario.data.network.rest.entity.request.chats.team.TeamRemoveFromChatRequest
import com.dorvario.data.network.rest.entity.request.stream.TeamConnectToStreamRequest
import com.dorvario.data.network.rest.entity.request.stream.TeamDisconnectFromStreamRequest
import com.dorvario.data.network.rest.entity.request.stream.invite.TeamInviteToStreamRequest
import com.dorvario.data.network.rest.entity.request.stream.invite.TeamSearchMembersForInviteToStreamRequest
import com.dorvario.data.network.rest.entity.response.common.OkResponse
import com.dorvario.data.network.rest.entity.response.stream.TeamConnectToStreamResponse
import com.dorvario.data.network.socket.entity.response.stream.TeamMemberStreamParamsEvent
import com.dorvario.data.network.socket.entity.response.stream.TeamStreamCreateEvent
import com.dorvario.data.storage.team.chat.ITeamChatStorage
import com.dorvario.data.storage.team.chat.TeamChatStorage
import com.dorvario.data.storage.team.chat.entity.TeamChatEvent
import com.dorvario.data.storage.team.invite.ITeamCurrentInviteStreamStorage
import com.dorvario.data.storage.team.invite.TeamCurrentRunAndInviteStreamStorage
import com.dorvario.data.storage.team.invite.entity.TeamStreamInviteEvent
import com.dorvario.data.storage.team.stream.member.ITeamStreamMemberStorage
import com.dorvario.data.storage.team.stream.member.TeamStreamMemberStorage
import com.dorvario.data.storage.team.stream.member.entity.TeamStreamMemberChangeEvent
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * Implements both listener interfaces itself, so the two storages never hold a reference to each
 * other; every cross-storage call goes through the overrides below.
 */
class TeamStorage @Inject constructor(
    private val teamChatStorage: TeamChatStorage,
    private val teamCurrentRunAndInviteStreamStorage: TeamCurrentRunAndInviteStreamStorage,
    private val teamStreamMemberStorage: TeamStreamMemberStorage,
) : ITeamChatStorage by teamChatStorage,
    TeamChatStorage.Listener,
    TeamCurrentRunAndInviteStreamStorage.Listener,
    ITeamCurrentInviteStreamStorage by teamCurrentRunAndInviteStreamStorage,
    ITeamStreamMemberStorage by teamStreamMemberStorage {

    /**
     * Does no filtering or copying; the exact list received is handed on to the invite storage.
     */
    override fun onRefreshChatList(chatList: List<TeamChatResponse>) {
        teamCurrentRunAndInviteStreamStorage.onRefreshChatList(chatList)
    }

    /**
     * The event arrives as a full TeamChatResponse and is applied to the chat storage as an invite
     * to a stream.
     */
    override suspend fun onInviteToStreamEvent(chatStreamEvent: TeamChatResponse) {
        teamChatStorage.inviteToStreamEvent(chatStreamEvent)
    }

    /**
     * Only the chat id is forwarded, so the chat storage has to locate the affected chat by that
     * id.
     */
    override suspend fun onCancelInviteToStreamEvent(chatId: Int) {
        teamChatStorage.cancelInviteToStreamEvent(chatId)
    }

    /**
     * Runs the three inits one after another in the order shown. Only the first two receive this
     * object as a listener; the member storage is initialised without one.
     */
    suspend fun init() {
        teamChatStorage.init(listener = this)
        teamCurrentRunAndInviteStreamStorage.init(listener = this)
        teamStreamMemberStorage.init()
    }
}
