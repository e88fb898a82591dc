/*
 * Declares the attachment event streams for team chat messages. Edited attachments use
 * NewAttachmentEntity, the same type as new ones, so collectors can tell them apart only by which
 * Flow emitted them.
 */
package com.dorvario.domain.repository.team.chat.message

import com.dorvario.domain.entity.chat.team.NewAttachmentEntity
import com.dorvario.domain.entity.chat.team.RemovedAttachmentEntity

import kotlinx.coroutines.flow.Flow

interface ITeamChatMessageAttachmentSocketRepository {

    suspend fun onSubscribeNewAttachment(): Flow<NewAttachmentEntity>

    suspend fun onSubscribeEditedAttachment(): Flow<NewAttachmentEntity>

    suspend fun onSubscribeRemovedAttachment(): Flow<RemovedAttachmentEntity>
}
