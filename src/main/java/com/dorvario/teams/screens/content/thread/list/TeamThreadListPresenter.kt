/*
 * Tracks a team's threads and their messages and hands the view a ready-to-show list. Each
 * thread-list emission rebuilds one ThreadMessageData per thread, keeping loaded messages and the
 * expanded flag, and then starts a message subscription for each thread id not yet subscribed.
 * Every message update stores that thread's messages and re-maps all threads into display items.
 * Threads with more replies than MAX_SHOW_MESSAGES are cut to three messages plus a "more replies"
 * item until expanded. The mutex guards threadDataList, and the semaphore lets only one thread's
 * subscription start at a time.
 */
package com.dorvario.teams.screens.content.thread.list

import com.dorvario.chatfilling.ChatFillingItem
import com.dorvario.domain.entity.chat.ChatMessageEntity
import com.dorvario.domain.entity.chat.team.thread.TeamThreadEntity
import com.dorvario.domain.usecase.chat.team.request.message.params.TeamGetChatMessageListParams
import com.dorvario.domain.usecase.chat.team.request.thread.local.TeamThreadListSubscribableUseCase
import com.dorvario.domain.usecase.chat.team.request.thread.params.TeamGetThreadListParams
import com.dorvario.domain.usecase.chat.team.subscribe.team.message.local.TeamChatMessageListSubscribableUseCase
import com.dorvario.domain.usecase.chat.team.subscribe.team.message.local.one.thread.TeamSubscribeOnThreadMessageListUseCase
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalPresenter
import com.dorvario.teams.entity.chat.message.TeamChatMessageItemEntity
import com.dorvario.teams.entity.chat.message.TeamThreadMoreRepliesItemEntity
import com.dorvario.teams.navigation.TeamsScreens
import com.dorvario.teams.screens.content.thread.chat.TeamThreadMessageFragment
import com.dorvario.teams.util.filling.TeamChatMessageFillingMapper
import com.dorvario.teams.util.params.TeamChatInitParams

import javax.inject.Inject

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock

import timber.log.Timber

class TeamThreadListPresenter @Inject constructor(
    private val teamThreadListSubscribableUseCase: TeamThreadListSubscribableUseCase,
    private val teamChatMessageListSubscribableUseCase: TeamChatMessageListSubscribableUseCase,
    private val teamSubscribeOnThreadMessageListUseCase: TeamSubscribeOnThreadMessageListUseCase,
    private val chatMessageFillingMapper: TeamChatMessageFillingMapper,
) : BaseMvpLocalPresenter<TeamThreadListView>() {

    /**
     * One thread's state: allMessageList stays null until its message flow first emits,
     * showMessageList stays null until it is mapped, totalMessageCount comes from
     * thread.totalReplies, and isExpand is set only by onClickMoreReplies.
     */
    data class ThreadMessageData(
        val thread: TeamThreadEntity,
        val allMessageList: List<ChatMessageEntity>?,
        val showMessageList: List<ChatFillingItem>?,
        val totalMessageCount: Int,
        val isExpand: Boolean,
    )

    companion object {
        /**
         * A thread whose reply count is above this is collapsed unless expanded.
         */
        const val MAX_SHOW_MESSAGES = 2
    }

    /**
     * Id of the last thread in the latest emission, in emission order, used as the paging cursor.
     */
    private var lastThreadId: Int? = null
    private val mutex = Mutex()
    /**
     * Held from the duplicate check until the thread's message flow starts, so two coroutines
     * can't both register the same thread id.
     */
    private var semaphore = Semaphore(1)
    private var threadDataList = emptyList<ThreadMessageData>()
    /**
     * Thread ids that already have a message subscription, so repeated thread emissions don't
     * subscribe twice.
     */
    private var alreadySubscribeOnThreadMessage = mutableListOf<Int>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        subscribeOnThreadList()
    }

    private fun subscribeOnThreadList() {
        launchIO {
            teamThreadListSubscribableUseCase.subscribe().collect { threads ->
                mutex.withLock {
                    // Threads missing from the new emission are dropped; threads still present
                    // keep their messages and expansion.
                    val newThreadDataList = threads.map { thread ->
                        val oldThreadData = threadDataList.firstOrNull { it.thread.id == thread.id }
                        ThreadMessageData(
                            thread = thread,
                            allMessageList = oldThreadData?.allMessageList,
                            showMessageList = oldThreadData?.showMessageList,
                            totalMessageCount = thread.totalReplies,
                            isExpand = oldThreadData?.isExpand ?: false,
                        )
                    }
                    // Orders threads by the second message's createdAt, newest first; Kotlin sorts
                    // null keys lowest, so threads with fewer than two loaded messages go last.
                    threadDataList = newThreadDataList.sortedByDescending { it.allMessageList?.getOrNull(1)?.createdAt }
                    lastThreadId = threads.lastOrNull()?.id
                }
                // Runs for every thread on each emission; duplicates are filtered in
                // subscribeOnThreadMessageList.
                threadDataList.forEach { threadData ->
                    subscribeOnThreadMessageList(threadData.thread.id)
                }
            }
        }
    }

    suspend fun loadThreadList(): Boolean {
        // The list's first ask comes before this presenter's subscription has received the stored
        // threads: the cursor is then read from the store itself, so the stored page isn't loaded
        // again.
        val cursor = lastThreadId ?: teamThreadListSubscribableUseCase.subscribe().first().lastOrNull()?.id
        val params = TeamGetThreadListParams(limit = TeamGetThreadListParams.LIMIT, lastThreadId = cursor)
        // Failures are logged and reported as true.
        return teamThreadListSubscribableUseCase.loadThreadList(params).onFailure {
            Timber.e(it)
        }.getOrDefault(true)
    }

    private fun subscribeOnThreadMessageList(threadId: Int) {
        launchIO {
            semaphore.acquire()
            if (alreadySubscribeOnThreadMessage.contains(threadId)) {
                semaphore.release()
                return@launchIO
            }
            alreadySubscribeOnThreadMessage.add(threadId)
            // This launches its own coroutine, so the fetch is not awaited; its results arrive
            // through the subscription below.
            loadThreadMessageList(threadId = threadId)
            val params = TeamSubscribeOnThreadMessageListUseCase.Params(
                threadId = threadId,
            )
            val result = teamSubscribeOnThreadMessageListUseCase.invoke(params)
            result.handle(
                onSuccess = { flow ->
                    flow
                        .onStart { semaphore.release() }
                        .collect {
                            mutex.withLock {
                                threadDataList = threadDataList.map { threadMessageData ->
                                    when (threadMessageData.thread.id == threadId) {
                                        true -> threadMessageData.copy(allMessageList = it.chatMessageList)
                                        false -> threadMessageData
                                    }
                                }
                                // This launches a new coroutine that takes the mutex itself, so it
                                // only runs after this lock is released.
                                fillThreadMessageDataList()
                            }
                        }
                },
                onError = {
                    semaphore.release()
                    Timber.e(it)
                },
            )
        }
    }

    /**
     * Results are not returned here; they reach threadDataList through the thread's message flow.
     */
    private fun loadThreadMessageList(threadId: Int, limit: Int = 20) {
        launchIO {
            val params = TeamGetChatMessageListParams(chatId = threadId, limit = limit)
            teamChatMessageListSubscribableUseCase.loadChatMessageList(params = params).onFailure {
                Timber.e(it)
            }
        }
    }

    private fun fillThreadMessageDataList() {
        launchIO {
            createFillingMessageList()
            launchMain {
                viewState.fillThreadList(threadDataList.toList())
            }
        }
    }

    private suspend fun createFillingMessageList() {
        mutex.withLock {
            threadDataList = threadDataList.map { threadMessageData ->
                threadMessageData.allMessageList?.let { list ->
                    // Until the replies are loaded the list may hold fewer than three messages:
                    // it is then shown as it is.
                    val isNeedMore = !(threadMessageData.isExpand || threadMessageData.totalMessageCount <= MAX_SHOW_MESSAGES) &&
                        list.size > MAX_SHOW_MESSAGES
                    val filteredList = when (isNeedMore) {
                        // subList excludes toIndex, so this keeps indices 0, 1 and 2, three
                        // messages in total.
                        true -> listOf(list.first()) + list.subList(fromIndex = 1, toIndex = 3)
                        false -> list
                    }
                    val fillingMessageList = chatMessageFillingMapper.getFillingMessageList(messageList = filteredList, isThread = false)
                    val newFillingMessageList = when (isNeedMore) {
                        true -> fillingMessageList.toMutableList().apply {
                            // Inserts the "more replies" item just before the thread's first
                            // message (the list is newest first, with date dividers and the
                            // new-message marker among the messages), so it shows between that
                            // message and the two latest replies.
                            val lastIndex = fillingMessageList.indexOfFirst { (it as? TeamChatMessageItemEntity)?.id == list.first().id }
                            // The item carries the total reply count so the view can show how many
                            // replies exist.
                            add(lastIndex,
                                TeamThreadMoreRepliesItemEntity(
                                    TeamThreadMoreRepliesItemEntity::class.java.simpleName,
                                    threadMessageData.totalMessageCount,
                                ),
                            )
                        }
                        false -> fillingMessageList
                    }
                    // A thread whose messages haven't arrived keeps its previous state.
                    threadMessageData.copy(showMessageList = newFillingMessageList)
                } ?: threadMessageData
            }
        }
    }

    fun onClickMoreReplies(threadId: Int) {
        launchIO {
            mutex.withLock {
                threadDataList = threadDataList.map { threadMessageData ->
                    when (threadMessageData.thread.id == threadId) {
                        true -> {
                            // Asks for as many messages as the thread has replies, and the
                            // isExpand flag stops later passes from collapsing it.
                            loadThreadMessageList(threadId = threadId, limit = threadMessageData.totalMessageCount)
                            threadMessageData.copy(isExpand = true)
                        }
                        false -> threadMessageData
                    }
                }
            }
            // Called after the lock is released, because filling takes the same mutex and Mutex is
            // not reentrant.
            fillThreadMessageDataList()
        }
    }

    fun onClickReplyInThread(threadId: Int) {
        // Opens the thread screen and passes this presenter's scopeName as the parent scope.
        routerLaunch {
            val args = TeamThreadMessageFragment.Args(
                initParams = TeamChatInitParams.OpenThread(threadId),
                parentScope = this@TeamThreadListPresenter.scopeName,
            )
            it.navigateTo(TeamsScreens.TeamThreadMessageScreen(args))
        }
    }
}
