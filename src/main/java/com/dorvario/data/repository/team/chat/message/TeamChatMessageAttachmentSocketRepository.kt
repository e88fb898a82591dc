/*
 * Turns the team chat attachment socket's raw event streams into domain flows for new, edited and
 * removed attachments. Each subscribe method converts every element with toEntity, and that
 * conversion runs only as the flow is collected.
 */
package com.dorvario.data.repository.team.chat.message

import com.dorvario.data.network.socket.entity.response.chat.team.toEntity
import com.dorvario.data.network.socket.socket.chat.team.TeamChatMessageAttachmentSocket
import com.dorvario.domain.entity.chat.team.NewAttachmentEntity
import com.dorvario.domain.entity.chat.team.RemovedAttachmentEntity
import com.dorvario.domain.repository.team.chat.message.ITeamChatMessageAttachmentSocketRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The injected socket is the only dependency, so this repository holds no state of its own.
 */
class TeamChatMessageAttachmentSocketRepository @Inject constructor(
    private val teamChatMessageAttachmentSocket: TeamChatMessageAttachmentSocket
) : ITeamChatMessageAttachmentSocketRepository {

    /* 새로운 첨부파일을 업로드 받은 메세지를 받는 Flow ********************************************************/
    override suspend fun onSubscribeNewAttachment(): Flow<NewAttachmentEntity> {
        return teamChatMessageAttachmentSocket.subscribeOnNewAttachment().map { it.toEntity() }
    }

    /* 이미 보냈던 첨부파일 메세지를 수정한 메세지를 받는 Flow ********************************************************/
    override suspend fun onSubscribeEditedAttachment(): Flow<NewAttachmentEntity> {
        // Edited events become NewAttachmentEntity, the same type as new ones, so collectors tell
        // them apart only by which flow they subscribed to.
        return teamChatMessageAttachmentSocket.subscribeOnEditedAttachment().map { it.toEntity() }
    }

    /* 이미 보냈던 첨부파일 메세지를 삭제된 메세지를 받는 Flow ********************************************************/
    override suspend fun onSubscribeRemovedAttachment(): Flow<RemovedAttachmentEntity> {
        // Removed events map to the separate RemovedAttachmentEntity type.
        return teamChatMessageAttachmentSocket.subscribeOnRemovedAttachment().map { it.toEntity() }
    }
}
