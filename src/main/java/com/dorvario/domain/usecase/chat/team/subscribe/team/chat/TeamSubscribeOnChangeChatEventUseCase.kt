/*
 * Turns the repository's stream of team chat events into TeamChatEventEntity values whose chat is
 * converted by ChatEntity.fromMainTeamChatEntity with the own profile's id. The profile is fetched
 * once, before the flow is built.
 */
package com.dorvario.domain.usecase.chat.team.subscribe.team.chat

import com.dorvario.domain.entity.chat.ChatEntity
import com.dorvario.domain.entity.chat.team.TeamChatEventEntity
import com.dorvario.domain.repository.other.IUserRepository
import com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository
import com.dorvario.domain.usecase.base.UseCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import toothpick.InjectConstructor

@InjectConstructor
class TeamSubscribeOnChangeChatEventUseCase(
    private val iTeamBaseChatRepository: ITeamBaseChatRepository,
    private val iUserRepository: IUserRepository
): UseCase<Unit, Flow<TeamChatEventEntity>>() {

    override suspend fun execute(params: Unit): Flow<TeamChatEventEntity> {
        val myProfile = iUserRepository.getMyProfile()

        // Mapping runs per emitted event and reuses the captured profile id, so a later profile
        // change is not reflected; the event passes through unchanged.
        return iTeamBaseChatRepository.subscribeOnChatEvent().map {
            TeamChatEventEntity(
                ChatEntity.fromMainTeamChatEntity(it.chat, myProfile.id),
                it.event
            )
        }
    }
}
