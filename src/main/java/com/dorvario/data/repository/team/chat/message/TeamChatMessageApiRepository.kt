/*
 * Implements the team chat message repository contract over REST: each method turns domain params
 * into a request object, awaits the injected TeamChatMessageApi, and maps the response back into a
 * domain entity. Every method follows the same three steps: build the request with a fromEntity or
 * fromParams factory, make the suspend API call, then convert with toEntity or toEntityOld. The
 * class keeps no state besides the API reference, so its calls are independent and need no
 * particular order. Nothing here catches errors, so exceptions from the API call or the mappers
 * reach the caller unchanged.
 */
package com.dorvario.data.repository.team.chat.message

import com.dorvario.data.common.entity.response.chat.toEntity
import com.dorvario.data.network.rest.api.chat.team.TeamChatMessageApi
import com.dorvario.data.network.rest.entity.request.chats.GetAttachmentListRequest
import com.dorvario.data.network.rest.entity.request.chats.GetMessageByIdRequest
import com.dorvario.data.network.rest.entity.request.chats.GetMessageListRequest
import com.dorvario.data.network.rest.entity.request.chats.team.AddMessageAttachmentRequest
import com.dorvario.data.network.rest.entity.request.chats.team.DeleteAttachmentRequest
import com.dorvario.data.network.rest.entity.request.chats.team.DeleteMessageRequest
import com.dorvario.data.network.rest.entity.request.chats.team.EditMessageRequest
import com.dorvario.data.network.rest.entity.request.chats.team.SendMessageRequest
import com.dorvario.data.network.rest.entity.response.chat.team.toEntity
import com.dorvario.data.network.rest.entity.response.chat.team.toEntityOld
import com.dorvario.domain.entity.chat.GetAttachmentListEntity
import com.dorvario.domain.entity.chat.GetChatMessageListEntity
import com.dorvario.domain.entity.chat.team.message.TeamChatMessageEntity
import com.dorvario.domain.entity.chat.team.message.TeamGetChatMessageListEntity
import com.dorvario.domain.repository.team.chat.message.ITeamChatMessageApiRepository
import com.dorvario.domain.usecase.chat.team.request.message.old.TeamAddMessageAttachmentUseCase
import com.dorvario.domain.usecase.chat.team.request.message.old.TeamDeleteAttachmentUseCase
import com.dorvario.domain.usecase.chat.team.request.message.old.TeamDeleteMessageUseCase
import com.dorvario.domain.usecase.chat.team.request.message.old.TeamEditMessageUseCase
import com.dorvario.domain.usecase.chat.team.request.message.old.TeamGetAttachmentListUseCase
import com.dorvario.domain.usecase.chat.team.request.message.old.TeamSendMessageUseCase
import com.dorvario.domain.usecase.chat.team.request.message.params.TeamGetChatMessageListParams
import com.dorvario.domain.usecase.chat.team.request.message.rest.TeamGetChatMessageByIdUseCase
import javax.inject.Inject

/**
 * The class only delegates and adds no caching or retries, so the behaviour of the injected API
 * decides how every call behaves.
 */
class TeamChatMessageApiRepository @Inject constructor(
    private val teamChatMessageApi: TeamChatMessageApi,
) : ITeamChatMessageApiRepository {

    /**
     * Sends the same request to the same endpoint as getMessageList and differs only in the
     * mapper, which yields the older GetChatMessageListEntity shape, so a change to the request
     * affects both methods.
     */
    override suspend fun getMessageListOld(params: TeamGetChatMessageListParams): GetChatMessageListEntity {
        val request = GetMessageListRequest.fromEntity(params)
        return teamChatMessageApi.getMessageList(request).toEntityOld()
    }

    /**
     * Maps the shared list response with toEntity into the team-specific list entity.
     */
    override suspend fun getMessageList(params: TeamGetChatMessageListParams): TeamGetChatMessageListEntity {
        val request = GetMessageListRequest.fromEntity(params)
        return teamChatMessageApi.getMessageList(request).toEntity()
    }

    /**
     * This request factory is fromParams rather than fromEntity, but the call still takes the
     * use-case Params.
     */
    override suspend fun getMessageById(params: TeamGetChatMessageByIdUseCase.Params): TeamChatMessageEntity {
        val request = GetMessageByIdRequest.fromParams(params)
        return teamChatMessageApi.getMessageById(request).toEntity()
    }

    override suspend fun sendMessage(params: TeamSendMessageUseCase.Params): TeamChatMessageEntity {
        val request = SendMessageRequest.fromEntity(params)
        return teamChatMessageApi.sendMessage(request).toEntity()
    }

    /**
     * Any value the API call returns is dropped, so the caller learns of success only because no
     * exception is thrown.
     */
    override suspend fun deleteMessage(params: TeamDeleteMessageUseCase.Params) {
        val request = DeleteMessageRequest.fromEntity(params)
        teamChatMessageApi.deleteMessage(request)
    }

    override suspend fun editMessage(params: TeamEditMessageUseCase.Params): TeamChatMessageEntity {
        val request = EditMessageRequest.fromEntity(params)
        return teamChatMessageApi.editMessage(request).toEntity()
    }

    /**
     * This method returns Unit like deleteMessage, so a failed delete shows up only as a thrown
     * exception.
     */
    override suspend fun deleteAttachment(params: TeamDeleteAttachmentUseCase.Params) {
        val request = DeleteAttachmentRequest.fromEntity(params)
        teamChatMessageApi.deleteAttachment(request)
    }

    override suspend fun addMessageAttachment(params: TeamAddMessageAttachmentUseCase.Params) {
        val request = AddMessageAttachmentRequest.fromEntity(params)
        teamChatMessageApi.addMessageAttachment(request)
    }

    /**
     * The request type comes from the general chats package rather than the team one, so changing
     * its factory also touches the other chats that use it.
     */
    override suspend fun getAttachmentsList(params: TeamGetAttachmentListUseCase.Params): GetAttachmentListEntity {
        val request = GetAttachmentListRequest.fromEntity(params)
        return teamChatMessageApi.getAttachmentList(request).toEntity()
    }
}
