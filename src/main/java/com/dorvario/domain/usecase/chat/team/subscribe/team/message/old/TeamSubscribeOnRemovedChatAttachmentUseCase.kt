/*
 * Passes on the team chat repository's stream of removed-attachment events unchanged, and takes no
 * parameters.
 */
package com.dorvario.domain.usecase.chat.team.subscribe.team.message.old

import com.dorvario.domain.entity.chat.team.RemovedAttachmentEntity
import com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository
import com.dorvario.domain.usecase.base.UseCase

import kotlinx.coroutines.flow.Flow

import toothpick.InjectConstructor

@InjectConstructor
class TeamSubscribeOnRemovedChatAttachmentUseCase(
    private val iTeamBaseChatRepository: ITeamBaseChatRepository
) : UseCase<Unit, Flow<RemovedAttachmentEntity>>() {


    /**
     * Returns the repository flow directly, so collection, cancellation and any errors follow that
     * flow's own behaviour.
     */
    override suspend fun execute(params: Unit): Flow<RemovedAttachmentEntity> {
        return iTeamBaseChatRepository.onSubscribeRemovedAttachment()
    }
}
