package com.dorvario.domain.usecase.user

import com.dorvario.domain.entity.common.user.UserEntity
import com.dorvario.domain.storage.user.IUserStorage
import com.dorvario.domain.usecase.base.SubscribableUseCase
import com.dorvario.domain.usecase.chat.team.request.chat.TeamSubscribeOnMainTeamChatListUseCase

import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

import toothpick.InjectConstructor

@InjectConstructor
class UserListSubscribableUseCase(
    private val iUserStorage: IUserStorage,
    private val teamSubscribeOnMainTeamChatListUseCase: TeamSubscribeOnMainTeamChatListUseCase
) : SubscribableUseCase<Unit, List<UserEntity>>() {

    /**
     * Emits what the chat-list collection writes into storage.
     */
    override fun getSubscribe(): Flow<List<UserEntity>> {
        return iUserStorage.subscribeOnUserList()
    }

    override fun CoroutineScope.initSubscribe(params: Unit): SubscribableUseCase<Unit, List<UserEntity>> {
        // The supervisor job ties this collection to the scope's job, so cancelling that scope
        // stops it, while a failure here does not cancel the scope.
        launch(SupervisorJob(coroutineContext[Job])){
            subscribeOnChangeChatList()
        }
        return this@UserListSubscribableUseCase
    }

    // Stores the users of every main team chat whenever the chat list changes
    private fun CoroutineScope.subscribeOnChangeChatList(){
        launch {
            teamSubscribeOnMainTeamChatListUseCase(Unit)
                .handle({ flow ->
                    flow.collect { state ->
                        state.forEach {
                            // Runs for every chat on every emission, so users already stored are
                            // added again whenever the list changes.
                            iUserStorage.addUserList(it.users)
                        }
                    }
                },{ error ->
                    error.printStackTrace()
                })
        }
    }
}
