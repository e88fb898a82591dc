/*
 * Keeps a live list of team members who are typing, fed by the repository's typing-event stream.
 * Each event is added to a mutex-guarded list and a snapshot is published through a state flow;
 * after a fixed delay that event is removed and a new snapshot is published. getSubscribe yields
 * only the empty list until initSubscribe runs.
 */
package com.dorvario.domain.usecase.chat.team.request.chat.typing

import com.dorvario.domain.entity.chat.team.TeamMemberTypingEventEntity
import com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository
import com.dorvario.domain.usecase.base.SubscribableUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import toothpick.InjectConstructor

@InjectConstructor
class TeamMemberTypingSubscribableUseCase(private val iTeamBaseChatRepository: ITeamBaseChatRepository) : SubscribableUseCase<Unit, List<TeamMemberTypingEventEntity>>() {
    private val mutex = Mutex()
    /**
     * Shared by every per-event coroutine, so it is only touched while holding the mutex.
     */
    private val memberTypingList = mutableListOf<TeamMemberTypingEventEntity>()
    private val memberTypingFlow = MutableStateFlow<List<TeamMemberTypingEventEntity>>(emptyList())

    companion object {
        // Milliseconds, so each event stays listed for five seconds.
        private const val DELAY_FOR_REMOVE_TYPING_MEMBER = 5000L
    }

    override fun getSubscribe(): Flow<List<TeamMemberTypingEventEntity>> {
        return memberTypingFlow
    }

    override fun CoroutineScope.initSubscribe(params: Unit): TeamMemberTypingSubscribableUseCase {
        // This collection runs in the calling scope, so cancelling that scope stops it.
        launch {
            iTeamBaseChatRepository.subscribeOnTypeMessage().collect {
                // A child coroutine per event keeps its delay from stalling collection of later
                // events.
                launch {
                    mutex.withLock {
                        memberTypingList.add(it)
                        launch { memberTypingFlow.emit(memberTypingList.toList()) }
                    }
                    // A typing member is dropped again once the timeout has passed
                    delay(DELAY_FOR_REMOVE_TYPING_MEMBER)
                    mutex.withLock {
                        // Removes the first equal entry, so duplicate events each leave after
                        // their own delay.
                        memberTypingList.remove(it)
                        memberTypingFlow.emit(memberTypingList.toList())
                    }
                }
            }
        }
        return this@TeamMemberTypingSubscribableUseCase
    }

}
