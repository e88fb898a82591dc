/*
 * Declares one team chat repository contract that combines message request calls, message socket
 * streams and attachment socket streams with chat-level operations. The chat list is exposed as a
 * Flow for callers to collect. refreshChatList returns Unit, so it hands nothing back to its
 * caller directly. Chat-level calls take their use case's Params and return the resulting chat,
 * follow record, read record, member list or OkEntity. Every method suspends, so callers need a
 * coroutine even to get a Flow.
 */
package com.dorvario.domain.repository.team.chat

import com.dorvario.domain.entity.chat.team.ReadChatEntity
import com.dorvario.domain.entity.chat.team.TeamFollowedChatEntity
import com.dorvario.domain.entity.chat.team.TeamMainChatEntity
import com.dorvario.domain.entity.chat.team.TeamMainChatEventEntity
import com.dorvario.domain.entity.common.OkEntity
import com.dorvario.domain.entity.workspace.WorkspaceSearchMemberListEntity
import com.dorvario.domain.repository.team.chat.message.ITeamChatMessageApiRepository
import com.dorvario.domain.repository.team.chat.message.ITeamChatMessageAttachmentSocketRepository
import com.dorvario.domain.repository.team.chat.message.ITeamChatMessageSocketRepository
import com.dorvario.domain.usecase.chat.team.request.chat.TeamFollowMessageUseCase
import com.dorvario.domain.usecase.chat.team.request.chat.TeamReadChatUseCase
import com.dorvario.domain.usecase.chat.team.request.chat.TeamRenameGroupChatUseCase
import com.dorvario.domain.usecase.chat.team.request.chat.TeamTypingMessageUseCase
import com.dorvario.domain.usecase.chat.team.request.chat.create.TeamCreateDirectChatUseCase
import com.dorvario.domain.usecase.chat.team.request.chat.create.TeamCreateGroupChatUseCase
import com.dorvario.domain.usecase.chat.team.request.user.TeamHideFromChatUseCase
import com.dorvario.domain.usecase.chat.team.request.user.TeamInviteToChatUseCase
import com.dorvario.domain.usecase.chat.team.request.user.TeamRemoveFromChatUseCase
import com.dorvario.domain.usecase.user.SearchUserByTextForInviteToGroupChatUseCase

import kotlinx.coroutines.flow.Flow

/**
 * Implementers must also provide every member of the three parent interfaces, so one object serves
 * both chat-level and message-level calls.
 */
interface ITeamBaseChatRepository : ITeamChatMessageApiRepository,
    ITeamChatMessageSocketRepository,
    ITeamChatMessageAttachmentSocketRepository {

    /**
     * Each emission is a whole list of chats, not one changed chat.
     */
    suspend fun subscribeOnChatList(): Flow<List<TeamMainChatEntity>>

    suspend fun refreshChatList()

    /**
     * The create, invite, remove, hide and rename calls all return the chat entity as it is after
     * the change.
     */
    suspend fun createDirectChat(entity: TeamCreateDirectChatUseCase.Params): TeamMainChatEntity

    suspend fun createGroupChat(entity: TeamCreateGroupChatUseCase.Params): TeamMainChatEntity

    suspend fun inviteToChat(entity: TeamInviteToChatUseCase.Params): TeamMainChatEntity

    suspend fun removeFromChat(entity: TeamRemoveFromChatUseCase.Params): TeamMainChatEntity

    suspend fun hideFromChat(entity: TeamHideFromChatUseCase.Params): TeamMainChatEntity

    /**
     * Null when no chat has this id.
     */
    suspend fun getChatById(id: Int?): TeamMainChatEntity?

    suspend fun followChat(params: TeamFollowMessageUseCase.Params): TeamFollowedChatEntity

    suspend fun readChat(entity: TeamReadChatUseCase.Params): ReadChatEntity

    suspend fun renameGroupChat(entity: TeamRenameGroupChatUseCase.Params): TeamMainChatEntity

    suspend fun typingMessage(params: TeamTypingMessageUseCase.Params): OkEntity

    /**
     * Unlike subscribeOnChatList, this Flow emits single events rather than lists.
     */
    suspend fun subscribeOnChatEvent(): Flow<TeamMainChatEventEntity>

    suspend fun onSubscribeReadChat(): Flow<ReadChatEntity>

    /**
     * Unlike getChatById, the id and the result are both non-null, and the caller must also pass
     * myId.
     */
    suspend fun getChatByIdNetwork(id: Int, myId: Int): TeamMainChatEntity

    /**
     * Returns a member list entity rather than chat entities.
     */
    suspend fun searchUserByTextForInviteToGroupChat(params: SearchUserByTextForInviteToGroupChatUseCase.Params): WorkspaceSearchMemberListEntity
}
