/*
 * Connects team chat screens to the network API, the local TeamStorage cache and the domain entity
 * types. Chat responses are turned into TeamMainChatEntity with the current user's id from
 * MyProfileDataStore, so each chat is built from that user's point of view. Message, message API
 * and attachment socket calls are not written here but are forwarded by Kotlin interface
 * delegation to the three injected repositories. Read receipts go through a replaying shared flow:
 * readChat writes to it and onSubscribeReadChat reads from it. Storage chat events are turned into
 * domain events whose kind is looked up in TeamChatEventTypeEnum.
 */
package com.dorvario.data.repository.team.chat

import com.dorvario.data.common.entity.response.chat.toEntity
import com.dorvario.data.datastore.data.myprofile.MyProfileDataStore
import com.dorvario.data.network.rest.api.chat.team.TeamChatApi
import com.dorvario.data.network.rest.entity.request.chats.ReadChatRequest
import com.dorvario.data.network.rest.entity.request.chats.team.TeamFollowChatRequest
import com.dorvario.data.network.rest.entity.request.chats.team.TeamInviteToChatRequest
import com.dorvario.data.network.rest.entity.request.chats.team.TeamRemoveFromChatRequest
import com.dorvario.data.network.rest.entity.request.chats.team.TeamRenameGroupChatRequest
import com.dorvario.data.network.rest.entity.request.chats.team.TeamTypingInChatRequest
import com.dorvario.data.network.rest.entity.request.chats.team.create.CreateGroupChatRequest
import com.dorvario.data.network.rest.entity.request.chats.team.create.TeamCreateDirectChatRequest
import com.dorvario.data.network.rest.entity.request.user.SearchUsersByTextForInviteInGroupChatRequest
import com.dorvario.data.network.rest.entity.response.chat.team.toEntity
import com.dorvario.data.network.rest.entity.response.common.toEntity
import com.dorvario.data.network.rest.entity.response.workspaces.toEntity
import com.dorvario.data.storage.team.TeamStorage
import com.dorvario.domain.entity.chat.GetAttachmentListEntity
import com.dorvario.domain.entity.chat.GetChatMessageListEntity
import com.dorvario.domain.entity.chat.team.NewAttachmentEntity
import com.dorvario.domain.entity.chat.team.ReadChatEntity
import com.dorvario.domain.entity.chat.team.RemovedAttachmentEntity
import com.dorvario.domain.entity.chat.team.TeamFollowedChatEntity
import com.dorvario.domain.entity.chat.team.TeamMainChatEntity
import com.dorvario.domain.entity.chat.team.TeamMainChatEventEntity
import com.dorvario.domain.entity.chat.team.TeamMemberTypingEventEntity
import com.dorvario.domain.entity.chat.team.message.TeamChatMessageEntity
import com.dorvario.domain.entity.chat.team.message.TeamChatSystemMessageEntity
import com.dorvario.domain.entity.chat.team.message.TeamGetChatMessageListEntity
import com.dorvario.domain.entity.common.OkEntity
import com.dorvario.domain.entity.workspace.WorkspaceSearchMemberListEntity
import com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository
import com.dorvario.domain.repository.team.chat.message.ITeamChatMessageApiRepository
import com.dorvario.domain.repository.team.chat.message.ITeamChatMessageAttachmentSocketRepository
import com.dorvario.domain.repository.team.chat.message.ITeamChatMessageSocketRepository
import com.dorvario.domain.type.chat.TeamChatEventTypeEnum
import com.dorvario.domain.usecase.chat.team.request.chat.TeamFollowMessageUseCase
import com.dorvario.domain.usecase.chat.team.request.chat.TeamReadChatUseCase
import com.dorvario.domain.usecase.chat.team.request.chat.TeamRenameGroupChatUseCase
import com.dorvario.domain.usecase.chat.team.request.chat.TeamTypingMessageUseCase
import com.dorvario.domain.usecase.chat.team.request.chat.create.TeamCreateDirectChatUseCase
import com.dorvario.domain.usecase.chat.team.request.chat.create.TeamCreateGroupChatUseCase
import com.dorvario.domain.usecase.chat.team.request.message.old.TeamAddMessageAttachmentUseCase
import com.dorvario.domain.usecase.chat.team.request.message.old.TeamDeleteAttachmentUseCase
import com.dorvario.domain.usecase.chat.team.request.message.old.TeamDeleteMessageUseCase
import com.dorvario.domain.usecase.chat.team.request.message.old.TeamEditMessageUseCase
import com.dorvario.domain.usecase.chat.team.request.message.old.TeamGetAttachmentListUseCase
import com.dorvario.domain.usecase.chat.team.request.message.old.TeamSendMessageUseCase
import com.dorvario.domain.usecase.chat.team.request.message.params.TeamGetChatMessageListParams
import com.dorvario.domain.usecase.chat.team.request.message.rest.TeamGetChatMessageByIdUseCase
import com.dorvario.domain.usecase.chat.team.request.user.TeamHideFromChatUseCase
import com.dorvario.domain.usecase.chat.team.request.user.TeamInviteToChatUseCase
import com.dorvario.domain.usecase.chat.team.request.user.TeamRemoveFromChatUseCase
import com.dorvario.domain.usecase.user.SearchUserByTextForInviteToGroupChatUseCase

import javax.inject.Inject

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * Any member of the three delegated interfaces that this class does not override goes straight to
 * the matching constructor argument, so changing those calls means changing the injected
 * implementations.
 */
class TeamBaseChatRepository @Inject constructor(
    private val teamChatApi: TeamChatApi,
    private val myProfileDataStore: MyProfileDataStore,
    private val teamStorage: TeamStorage,

    private val iTeamChatMessageSocketRepository: ITeamChatMessageSocketRepository,
    private val iTeamChatMessageApiRepository: ITeamChatMessageApiRepository,
    private val iTeamChatMessageAttachmentSocketRepository: ITeamChatMessageAttachmentSocketRepository,
) : ITeamBaseChatRepository,
    ITeamChatMessageSocketRepository by iTeamChatMessageSocketRepository,
    ITeamChatMessageApiRepository by iTeamChatMessageApiRepository,
    ITeamChatMessageAttachmentSocketRepository by iTeamChatMessageAttachmentSocketRepository
{
    // Hands the reload to TeamStorage; the new list reaches callers through subscribeOnChatList
    // rather than through a return value.
    override suspend fun refreshChatList() {
        teamStorage.refreshChatList()
    }

    // Each time the storage flow emits, every cached chat is converted, and the current user's id
    // is read again for each item. A flow that emits three chats therefore makes three getMyId
    // calls.
    override suspend fun subscribeOnChatList(): Flow<List<TeamMainChatEntity>> {
        return teamStorage.subscribeOnChatList().map { data ->
            data.map { item ->
                item.toEntity(myProfileDataStore.getMyId())
            }
        }
    }

    // A null id, or an id that storage does not know, gives null instead of an error.
    override suspend fun getChatById(id: Int?): TeamMainChatEntity? {
        return teamStorage.getChatById(id)?.toEntity(myProfileDataStore.getMyId())
    }

    // Reads from the API rather than the cache, and takes the caller's myId instead of reading the
    // data store, so the result may be built for a user other than the stored profile.
    override suspend fun getChatByIdNetwork(id: Int, myId: Int): TeamMainChatEntity {
        return teamChatApi.getChat(id).toEntity(myId)
    }

    // The request is built from the use case params, and the returned chat is seen from the
    // current user's side.
    override suspend fun createDirectChat(entity: TeamCreateDirectChatUseCase.Params): TeamMainChatEntity {
        return teamChatApi.createDirectChat(TeamCreateDirectChatRequest.fromEntity(entity))
            .toEntity(myProfileDataStore.getMyId())
    }

    override suspend fun createGroupChat(entity: TeamCreateGroupChatUseCase.Params): TeamMainChatEntity {
        return teamChatApi.createGroupChat(CreateGroupChatRequest.fromEntity(entity))
            .toEntity(myProfileDataStore.getMyId())
    }

    // The chat id goes in the path and the new name goes in the request body, both taken from the
    // same params.
    override suspend fun renameGroupChat(entity: TeamRenameGroupChatUseCase.Params): TeamMainChatEntity {
        return teamChatApi.renameGroupChat(
            entity.chatId,
            TeamRenameGroupChatRequest.fromEntity(entity)
        )
            .toEntity(myProfileDataStore.getMyId())
    }

    // No current-user id is needed here, since the result is a member search list and not a chat.
    override suspend fun searchUserByTextForInviteToGroupChat(
        params: SearchUserByTextForInviteToGroupChatUseCase.Params
    ): WorkspaceSearchMemberListEntity {
        return teamChatApi.searchUserByTextForInviteInGroupChat(SearchUsersByTextForInviteInGroupChatRequest.fromEntity(params))
            .toEntity()
    }

    // Returns the updated chat as the server sends it back after the invite.
    override suspend fun inviteToChat(entity: TeamInviteToChatUseCase.Params): TeamMainChatEntity {
        return teamChatApi.inviteToChat(
            entity.chatId,
            TeamInviteToChatRequest.fromEntity(entity)
        ).toEntity(myProfileDataStore.getMyId())
    }

    // Unlike inviteToChat, removal goes through TeamStorage, which gets both the chat id and the
    // request, so storage decides how the API call and the cached copy are kept in step.
    override suspend fun removeFromChat(entity: TeamRemoveFromChatUseCase.Params): TeamMainChatEntity {
        return teamStorage.removeFromChat(
            entity.chatId,
            TeamRemoveFromChatRequest.fromEntity(entity)
        ).toEntity(myProfileDataStore.getMyId())
    }

    // Only the chat id is passed on; the params carry nothing else that is used here.
    override suspend fun hideFromChat(entity: TeamHideFromChatUseCase.Params): TeamMainChatEntity {
        return teamStorage.hideFromChat(entity.chatId).toEntity(myProfileDataStore.getMyId())
    }

    // The server's read response is tagged with the chat id from the params. The entity is then
    // sent on readChatFlow before it is returned, so subscribers see it before the caller does.
    override suspend fun readChat(entity: TeamReadChatUseCase.Params): ReadChatEntity {
        return teamChatApi.readChat(ReadChatRequest.fromEntity(entity)).toEntity(entity.chatId)
            .also {
                // With SUSPEND overflow, this emit can hold up readChat until a slow collector
                // frees room in the one-slot replay buffer.
                readChatFlow.emit(it)
            }
    }

    // The property initializer runs during construction, so the flow exists before any readChat
    // call even though it is declared below it. The tryEmit(null) fills the replay slot, and
    // replay = 1 lets each new subscriber get the most recent read result.
    private val readChatFlow: MutableSharedFlow<ReadChatEntity?> = MutableSharedFlow<ReadChatEntity?>(
        replay = 1,
        onBufferOverflow = BufferOverflow.SUSPEND
    ).apply { tryEmit(null) }

    // Drops the null that seeds the replay slot, so a subscriber that joins before any read gets
    // nothing until the first real read, and later subscribers get the latest one.
    override suspend fun onSubscribeReadChat(): Flow<ReadChatEntity> {
        return readChatFlow.filterNotNull()
    }

    // Each storage event becomes a domain event: the chat is converted for the current user and
    // the raw type string is matched against the enum.
    override suspend fun subscribeOnChatEvent(): Flow<TeamMainChatEventEntity> {
        return teamStorage.teamChatEventFlow.map {
            // The current user's id is read again for every event, so a profile change affects
            // later events.
            val mainChat = it.chat.toEntity(myProfileDataStore.getMyId())
            // The type is kept as a raw value and compared against each enum entry's typeString
            // below.
            val eventType = it.event.type
            // An entry without a type string ends the lookup as unknown
            val finalEvent = run findEvent@{
                // Entries are checked in declaration order, so any entry after the first one
                // without a type string can never match. If nothing matches, the first entry's
                // unknown value is used.
                TeamChatEventTypeEnum.values().find { event ->
                    (event.typeString() ?: return@findEvent event.returnUnknown<TeamChatEventTypeEnum>()) == eventType
                } ?: TeamChatEventTypeEnum.values().first().returnUnknown<TeamChatEventTypeEnum>()
            }
            // The chat and the resolved event kind are paired; the remaining fields of the storage
            // event are not passed on.
            TeamMainChatEventEntity(
                chat = mainChat,
                event = finalEvent
            )
        }
    }

    // Sends a typing signal and returns only the server's acknowledgement as an OkEntity.
    override suspend fun typingMessage(params: TeamTypingMessageUseCase.Params): OkEntity {
        return teamChatApi.typingMessage(TeamTypingInChatRequest.fromParams(params)).toEntity()
    }

    // The chat id is passed separately from the request body built from the same params; the
    // result is a followed-chat entity, not a full chat.
    override suspend fun followChat(params: TeamFollowMessageUseCase.Params): TeamFollowedChatEntity {
        return teamChatApi.followChat(
            chatId = params.chatId,
            request = TeamFollowChatRequest.fromParams(params)
        ).toEntity()
    }
}
