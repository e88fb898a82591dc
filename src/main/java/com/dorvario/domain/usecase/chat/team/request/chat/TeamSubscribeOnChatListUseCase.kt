/*
 * Exposes the team chat list as a Flow of ChatEntity lists seen from the current user's side. The
 * profile is fetched once when execute runs. Each list the repository emits is then mapped item by
 * item with that same profile id.
 */
package com.dorvario.domain.usecase.chat.team.request.chat

import com.dorvario.domain.entity.chat.ChatEntity
import com.dorvario.domain.repository.other.IUserRepository
import com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository
import com.dorvario.domain.usecase.base.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import toothpick.InjectConstructor

@InjectConstructor
class TeamSubscribeOnChatListUseCase(
    private val iUserRepository: IUserRepository,
    private val iTeamBaseChatRepository: ITeamBaseChatRepository
) : UseCase<Unit, Flow<List<ChatEntity>>>() {
    override suspend fun execute(params: Unit): Flow<List<ChatEntity>> {
        val myProfile = iUserRepository.getMyProfile()
        // myProfile is captured once per execute call, so a later change to the profile is not
        // seen by this flow.
        return iTeamBaseChatRepository.subscribeOnChatList().map { chatList ->
            chatList.map { chat ->
                ChatEntity.fromMainTeamChatEntity(
                    entity = chat,
                    myId = myProfile.id
                )
            }
        }
    }
}
