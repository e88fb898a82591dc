/*
 * Keeps a locally stored thread list in step with the server and hands it to observers through the
 * thread storage's flow. initSubscribe loads the first page, then starts collectors for new
 * threads and for chat list changes, and all of them write into ITeamThreadStorage. Wherever a
 * thread is written, its assigned message is first written to the message storage. loadThreadList
 * fetches later pages and reports whether data is over, while createThread and updateThread pass
 * straight through.
 */
package com.dorvario.domain.usecase.chat.team.request.thread.local

import com.dorvario.domain.entity.chat.team.message.TeamChatCommonMessageEntity
import com.dorvario.domain.entity.chat.team.thread.TeamThreadEntity
import com.dorvario.domain.storage.team.ITeamThreadStorage
import com.dorvario.domain.storage.team.chat.ITeamChatMessageStorage
import com.dorvario.domain.usecase.base.SubscribableUseCase
import com.dorvario.domain.usecase.chat.team.request.chat.TeamSubscribeOnMainTeamChatListUseCase
import com.dorvario.domain.usecase.chat.team.request.thread.params.TeamCreateThreadParams
import com.dorvario.domain.usecase.chat.team.request.thread.params.TeamGetThreadListParams
import com.dorvario.domain.usecase.chat.team.request.thread.rest.TeamCreateThreadUseCase
import com.dorvario.domain.usecase.chat.team.request.thread.rest.TeamGetPagingThreadListUseCase
import com.dorvario.domain.usecase.chat.team.subscribe.team.thread.rest.TeamSubscribeOnNewThreadUseCase

import kotlin.Result

import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

import toothpick.InjectConstructor

@InjectConstructor
class TeamThreadListSubscribableUseCase(
    internal val iTeamThreadStorage: ITeamThreadStorage,
    private val iTeamChatMessageStorage: ITeamChatMessageStorage,
    private val teamCreateThreadUseCase: TeamCreateThreadUseCase,
    private val teamGetPagingThreadListUseCase: TeamGetPagingThreadListUseCase,
    private val teamSubscribeOnNewThreadUseCase: TeamSubscribeOnNewThreadUseCase,
    private val teamSubscribeOnMainTeamChatListUseCase: TeamSubscribeOnMainTeamChatListUseCase
) : SubscribableUseCase<TeamGetThreadListParams, List<TeamThreadEntity>>() {

    /**
     * Emissions here come from storage writes, such as those made by getInitThreadList,
     * loadThreadList, updateThread and the two subscriptions below.
     */
    override fun getSubscribe(): Flow<List<TeamThreadEntity>> {
        return iTeamThreadStorage.subscribeOnThreadList()
    }

    override fun CoroutineScope.initSubscribe(params: TeamGetThreadListParams): SubscribableUseCase<TeamGetThreadListParams, List<TeamThreadEntity>> {
        // This work runs in the caller's scope, so cancelling that scope stops it. The two
        // subscriptions start only after the initial load returns, and a
        // failure there means they never start.
        launch {
            getInitThreadList(params)
            // `this` is the launched coroutine's scope, so both collectors run as its children and
            // this launch stays active while they collect.
            subscribeOnNewThread(scope = this)
            subscribeOnChangeChatList(scope = this)
        }
        // Returns at once, before the initial load finishes, so an early collector of getSubscribe
        // may see the list before the first page arrives.
        return this@TeamThreadListSubscribableUseCase
    }

    private suspend fun getInitThreadList(params: TeamGetThreadListParams) {
        // Unlike loadThreadList, this call is not wrapped in handle, so its result is used
        // directly.
        val data = teamGetPagingThreadListUseCase.simpleRun(params)
        data.list.forEach {
            // Each message is stored before its thread list is added.
            updateMessage(it.assignedMessage)
        }
        iTeamThreadStorage.addThreadList(data.list)
    }

    /**
     * The success value is data.isDataOver, so a page with isDataOver = false yields
     * Result.success(false) and the caller may ask for the next page. Errors become
     * Result.failure, and a null from handle becomes a NullPointerException failure.
     */
    suspend fun loadThreadList(params: TeamGetThreadListParams): Result<Boolean> {
        return teamGetPagingThreadListUseCase.invoke(params)
            .handle(
                onSuccess = { data ->
                    data.list.forEach {
                        updateMessage(it.assignedMessage)
                    }
                    iTeamThreadStorage.addThreadList(data.list)
                    Result.success(data.isDataOver)
                },
                onError = { Result.failure(it) }) ?: Result.failure(
                NullPointerException("Thread list is null")
            )
    }

    /**
     * The success value is the Int from TeamCreateThreadUseCase, and nothing is written to storage
     * here.
     */
    suspend fun createThread(params: TeamCreateThreadParams): Result<Int> {
        return teamCreateThreadUseCase.invoke(params).handle(
            onSuccess = { Result.success(it) },
            onError = { Result.failure(it) }
        ) ?: Result.failure(NullPointerException("Created thread is null"))
    }

    suspend fun updateThread(thread: TeamThreadEntity) {
        iTeamThreadStorage.onUpdateThread(thread)
    }

    private fun subscribeOnNewThread(scope: CoroutineScope) {
        scope.launch {
            // Keeps the same order as the page loads: message storage first, then onNewThread.
            teamSubscribeOnNewThreadUseCase.simpleRun(params = Unit).collect {
                updateMessage(it.assignedMessage)
                iTeamThreadStorage.onNewThread(it)
            }
        }
    }

    private fun subscribeOnChangeChatList(scope: CoroutineScope) {
        scope.launch {
            // Errors are printed, not rethrown, so this launch ends quietly while
            // subscribeOnNewThread keeps collecting.
            teamSubscribeOnMainTeamChatListUseCase(params = Unit).handle(
                onSuccess = { flow ->
                    flow.collect {
                        iTeamThreadStorage.onChangeChatList(it)
                    }
                },
                onError = { it.printStackTrace() }
            )
        }
    }

    /**
     * Wraps the single message in a one-element list because onUpdateMessageList takes a list.
     */
    private suspend fun updateMessage(message: TeamChatCommonMessageEntity) {
        iTeamChatMessageStorage.onUpdateMessageList(listOf(message))
    }

}
