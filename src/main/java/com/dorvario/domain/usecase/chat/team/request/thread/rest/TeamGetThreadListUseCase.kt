/*
 * Loads a page of team threads with the given paging params and returns copies of them, each with
 * its chat filled from the base chat repository by the chat id of its assigned message, in the
 * repository's order.
 */
package com.dorvario.domain.usecase.chat.team.request.thread.rest

import com.dorvario.domain.entity.chat.team.thread.TeamThreadEntity
import com.dorvario.domain.repository.team.ITeamThreadRepository
import com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository
import com.dorvario.domain.usecase.base.UseCase
import com.dorvario.domain.usecase.chat.team.request.thread.params.TeamGetThreadListParams

import toothpick.InjectConstructor

@InjectConstructor
class TeamGetThreadListUseCase(
    private val iTeamBaseChatRepository: ITeamBaseChatRepository,
    private val iTeamThreadRepository: ITeamThreadRepository
) : UseCase<TeamGetThreadListParams, List<TeamThreadEntity>>() {
    override suspend fun execute(params: TeamGetThreadListParams): List<TeamThreadEntity> {
        // Lookups run one after another, one per thread; a thread with no assigned message passes
        // a null chat id.
        return iTeamThreadRepository.getThreadList(params)
            .threadList
                // attach the chat each thread's assigned message belongs to
                .map { thread ->
                    thread.copy(
                        chat = iTeamBaseChatRepository.getChatById(
                            thread.assignedMessage?.chatId
                        )
                    )
                }
    }
}
