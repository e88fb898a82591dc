/*
 * Sends a follow request for a team chat and then updates the locally held thread to match the
 * server's answer. The steps run in order: the repository call, then a one-time read of the
 * current local thread, then a copy with the returned flag, then a write through the thread list
 * use case.
 */
package com.dorvario.domain.usecase.chat.team.request.chat

import com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository
import com.dorvario.domain.usecase.base.UseCase
import com.dorvario.domain.usecase.chat.team.request.thread.local.TeamThreadListSubscribableUseCase
import com.dorvario.domain.usecase.chat.team.subscribe.team.thread.local.TeamSubscribeOnThreadUseCase

import kotlinx.coroutines.flow.first

import toothpick.InjectConstructor

@InjectConstructor
class TeamFollowMessageUseCase(
    private val iTeamBaseChatRepository: ITeamBaseChatRepository,
    private val teamSubscribeOnThreadUseCase: TeamSubscribeOnThreadUseCase,
    private val teamThreadListSubscribableUseCase: TeamThreadListSubscribableUseCase
) : UseCase<TeamFollowMessageUseCase.Params, Unit>() {

    override suspend fun execute(params: Params) {
        val response = iTeamBaseChatRepository.followChat(params)

        // first() suspends until the thread subscription emits, takes that single value and stops
        // collecting.
        val localThread = teamSubscribeOnThreadUseCase.simpleRun(
            TeamSubscribeOnThreadUseCase.Params(params.chatId)
        ).first()

        // The flag comes from response.followed, not params.isFollowed, so the local thread shows
        // what the server returned.
        val newLocalThread = localThread.copy(
            isFollowed = response.followed
        )

        teamThreadListSubscribableUseCase.updateThread(newLocalThread)
    }


    data class Params(
        val chatId: Int,
        val isFollowed: Boolean
    )
}
