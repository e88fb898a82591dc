/*
 * Declares the team chat message operations that run as request and response calls. They cover
 * listing, fetching, sending, editing and deleting messages, and listing, adding and deleting
 * attachments. Each call suspends and takes either its use case's Params or the shared list
 * params.
 */
package com.dorvario.domain.repository.team.chat.message

import com.dorvario.domain.entity.chat.GetAttachmentListEntity
import com.dorvario.domain.entity.chat.GetChatMessageListEntity
import com.dorvario.domain.entity.chat.team.message.TeamChatMessageEntity
import com.dorvario.domain.entity.chat.team.message.TeamGetChatMessageListEntity
import com.dorvario.domain.usecase.chat.team.request.message.old.TeamAddMessageAttachmentUseCase
import com.dorvario.domain.usecase.chat.team.request.message.old.TeamDeleteAttachmentUseCase
import com.dorvario.domain.usecase.chat.team.request.message.old.TeamDeleteMessageUseCase
import com.dorvario.domain.usecase.chat.team.request.message.old.TeamEditMessageUseCase
import com.dorvario.domain.usecase.chat.team.request.message.old.TeamGetAttachmentListUseCase
import com.dorvario.domain.usecase.chat.team.request.message.old.TeamSendMessageUseCase
import com.dorvario.domain.usecase.chat.team.request.message.params.TeamGetChatMessageListParams
import com.dorvario.domain.usecase.chat.team.request.message.rest.TeamGetChatMessageByIdUseCase

interface ITeamChatMessageApiRepository {

    /**
     * Takes the same TeamGetChatMessageListParams as getMessageList but returns
     * GetChatMessageListEntity rather than TeamGetChatMessageListEntity.
     */
    suspend fun getMessageListOld(params: TeamGetChatMessageListParams): GetChatMessageListEntity

    suspend fun getMessageList(params: TeamGetChatMessageListParams): TeamGetChatMessageListEntity

    suspend fun getMessageById(params: TeamGetChatMessageByIdUseCase.Params): TeamChatMessageEntity

    suspend fun sendMessage(params: TeamSendMessageUseCase.Params): TeamChatMessageEntity

    /**
     * addMessageAttachment, deleteMessage and deleteAttachment return Unit, so the caller learns
     * the outcome only through normal completion or a thrown exception.
     */
    suspend fun addMessageAttachment(params: TeamAddMessageAttachmentUseCase.Params)

    suspend fun deleteMessage(params: TeamDeleteMessageUseCase.Params)

    /**
     * Like sendMessage, returns the resulting message entity.
     */
    suspend fun editMessage(params: TeamEditMessageUseCase.Params): TeamChatMessageEntity

    suspend fun getAttachmentsList(params: TeamGetAttachmentListUseCase.Params): GetAttachmentListEntity

    suspend fun deleteAttachment(params: TeamDeleteAttachmentUseCase.Params)
}
