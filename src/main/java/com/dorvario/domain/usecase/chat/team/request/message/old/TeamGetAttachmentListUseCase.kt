/*
 * Fetches a team chat's attachment list by passing Params unchanged to the repository's
 * getAttachmentsList and returning its GetAttachmentListEntity.
 */
package com.dorvario.domain.usecase.chat.team.request.message.old

import com.dorvario.domain.entity.chat.GetAttachmentListEntity
import com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository
import com.dorvario.domain.type.mediastorage.MediaStorageEnumType
import com.dorvario.domain.usecase.base.UseCase

import toothpick.InjectConstructor

@InjectConstructor
class TeamGetAttachmentListUseCase (
    private val iTeamBaseChatRepository: ITeamBaseChatRepository
) : UseCase<TeamGetAttachmentListUseCase.Params, GetAttachmentListEntity>() {
    override suspend fun execute(params: Params): GetAttachmentListEntity {
        return iTeamBaseChatRepository.getAttachmentsList(params)
    }

    /**
     * lastAttachmentId may be null, and limit and type are passed on as given, with no range check
     * here.
     */
    data class Params(
        val chatId: Int,
        val limit: Int,
        val type: MediaStorageEnumType,
        val lastAttachmentId: Int?
    )
}
