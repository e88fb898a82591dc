/*
 * Exposes the team chat repository's stream of edited attachments as a parameterless use case,
 * returning that flow unchanged.
 */
package com.dorvario.domain.usecase.chat.team.subscribe.team.message.old

import com.dorvario.domain.entity.chat.team.NewAttachmentEntity
import com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository
import com.dorvario.domain.usecase.base.UseCase

import kotlinx.coroutines.flow.Flow

import toothpick.InjectConstructor

@InjectConstructor
class TeamSubscribeOnEditedChatAttachmentUseCase(
    private val iTeamBaseChatRepository: ITeamBaseChatRepository
) : UseCase<Unit, Flow<NewAttachmentEntity>>() {
    override suspend fun execute(params: Unit): Flow<NewAttachmentEntity> {
        // Nothing is mapped or filtered here, so each emission from the repository reaches the
        // collector as is.
        return iTeamBaseChatRepository.onSubscribeEditedAttachment()
    }
}
