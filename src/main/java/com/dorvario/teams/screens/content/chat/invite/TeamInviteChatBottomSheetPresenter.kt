/*
 * Drives a bottom sheet that picks users to invite into an existing chat. On first attach it loads
 * the chat on IO, pushes the first search text into a state flow and starts a debounced collector.
 * Each debounced text cancels the previous search job, resets the gathered members and paging
 * offset, and asks the view to search; the view is expected to call searchMembers, which fetches
 * pages of 20, appends them and pushes a list marked with the selected ids. onClickMember toggles
 * ids in a shared selection list that feeds both the counter and the invite request, whose loading
 * dialog can cancel it on back press.
 */
package com.dorvario.teams.screens.content.chat.invite

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dorvario.domain.entity.chat.ChatEntity
import com.dorvario.domain.entity.common.user.UserEntity
import com.dorvario.domain.usecase.chat.team.request.chat.TeamGetChatByIdUseCase
import com.dorvario.domain.usecase.chat.team.request.user.TeamInviteToChatUseCase
import com.dorvario.domain.usecase.user.SearchUserByTextForInviteToGroupChatUseCase
import com.dorvario.mvp.base.bottomsheetdialog.BaseMvpBottomSheetDialogPresenter
import com.dorvario.navigation.screens.loading.LoadingDialogFragment
import com.dorvario.teams.R
import com.dorvario.teams.entity.chat.create.group.TeamCreateGroupChatMemberData
import com.dorvario.teams.entity.chat.create.group.TeamCreateGroupChatOpenState
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import timber.log.Timber

/**
 * Добавление пользователей в группу
 */
class TeamInviteChatBottomSheetPresenter @Inject constructor(
    private val initParams: TeamInviteChatBottomSheetDialog.InitParams,
    private val getChatByIdUseCase: TeamGetChatByIdUseCase,
    private val searchUserByTextForInviteToGroupChatUseCase: SearchUserByTextForInviteToGroupChatUseCase,
    private val teamInviteToChatUseCase: TeamInviteToChatUseCase,
) : BaseMvpBottomSheetDialogPresenter<TeamInviteChatBottomSheetView>() {

    private var chat: ChatEntity? = null
    private var lastSearchRequest: Job? = null
    private var lastSearchText: String? = null

    /**
     * Постоянный текст для получения юзеров
     */
    private val GET_ALL_WORKSPACE_MEMBERS =
        ""
    private val SEARCH_DEBOUNCE =
        500L       //время ожидания для нового запроса на получения юзеров

    private val MEMBERS_LOAD_LIMIT = 20        //сколько записей запрашиваем

    private var offsetMembersLoadLimit = 0      //отступ начала получения данных

    private var memberList = mutableListOf<UserEntity>()
    private var memberDataList: List<TeamCreateGroupChatMemberData> = listOf()

    /**
     * Flow для поиска по тексту
     */
    private val searchFlow = MutableStateFlow<String?>(null)

    /**
     * Текст для поиска
     */
    private var searchText = ""

    /**
     * id пользователей которые были выбраны
     */
    private val selectUserIdList = mutableListOf<Int>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()


        // The selection counter is pushed right away, without waiting for the chat load.
        launchIO {
            getChat()
        }

        fillSelectMembersCounter()
    }

    /**
     * Получить текущий чат
     */
    private suspend fun getChat() {
        CoroutineScope(coroutineContext).launch(Dispatchers.IO) {
            getChatByIdUseCase.invoke(initParams.chatId).handle(
                onSuccess = {
                    chat = it


                    addTextForSearch(GET_ALL_WORKSPACE_MEMBERS)
                    subscribeOnSearchMembers()
                },
                onError = {
                    Timber.e(it)
                },
            )

        }
    }

    /**
     * Добавить текст для поиска пользователей
     */
    suspend fun addTextForSearch(search: String?) {
        searchFlow.emit(search)
    }

    /**
     * Подписаться на ожидание для поиска участников
     */
    private suspend fun subscribeOnSearchMembers() {
        CoroutineScope(coroutineContext).launch(Dispatchers.Main) {
            // A StateFlow drops a value equal to the current one, so repeating the same text does
            // not start a new search.
            searchFlow
                .debounce(SEARCH_DEBOUNCE)
                .collect {
                    // Skips the flow's initial null.
                    if (it == null) return@collect

                    // Cancels the earlier page load so its results cannot be appended to the list
                    // for the new text.
                    lastSearchRequest?.cancel()

                    searchText = it
                    memberList.clear()
                    offsetMembersLoadLimit = 0

                    lastSearchRequest = launchMain {
                        // The view receives the coroutine context of the job just stored in
                        // lastSearchRequest.
                        viewState.searchMembers(coroutineContext)
                    }
                }
        }
    }

    /**
     * Загрузить следующую порцию участников; true, если загружать больше нечего
     */
    suspend fun searchMembers(): Boolean {
        // Searches with -1 when the chat has not been loaded.
        val chatId = chat?.id ?: -1

        val response = searchUserByTextForInviteToGroupChatUseCase
            .invoke(
                SearchUserByTextForInviteToGroupChatUseCase.Params(
                    chatId = chatId,
                    search = searchText,
                    limit = MEMBERS_LOAD_LIMIT,
                    offset = offsetMembersLoadLimit,
                )
            )

        // Returns false while pages keep coming and true on an empty page, on error or when handle
        // yields null.
        return response.handle(
            onSuccess = {
                if (searchText != lastSearchText) {
                    clearMemberListView()

                    lastSearchText = searchText
                }

                if (it.list.isNotEmpty()) {
                    // The offset advances by the limit per non-empty page: 0, then 20, then 40. A
                    // short page still returns false; the following call gets an empty page and
                    // ends paging.
                    offsetMembersLoadLimit += MEMBERS_LOAD_LIMIT
                    memberList.addAll(it.list)

                    createMemberList()
                    fillMemberList()

                    false
                } else {
                    true
                }
            },
            onError = {
                clearMemberListView()
                showSnackbar(R.string.invite_chat_error_get_search_members)
                Timber.e(it)
                true
            },
        ) ?: true
    }

    /**
     * Очистить список пользователей
     */
    private fun clearMemberListView() {
        memberList.clear()

        createMemberList()
        fillMemberList()
    }

    private fun createMemberList() {
        // Rebuilds the display list from the gathered users, marking each one whose id is in the
        // selection.
        memberDataList = memberList.map {
            TeamCreateGroupChatMemberData(
                member = it,
                isSelect = selectUserIdList.contains(it.id)
            )
        }
    }

    private fun fillMemberList() {
        launchMain {
            viewState.fillMemberList(
                memberList = memberDataList,
                openState = TeamCreateGroupChatOpenState.INVITE,
            )
        }
    }

    fun onClickMember(memberId: Int) {
        // Tapping a user toggles their id: first tap adds it, second removes it.
        if (selectUserIdList.contains(memberId)) {
            selectUserIdList.remove(memberId)
        } else {
            selectUserIdList.add(memberId)
        }

        // Only the counter is refreshed here; the isSelect flags in memberDataList change on the
        // next rebuild.
        fillSelectMembersCounter()
    }

    /**
     * Заполнить счетчик выбранных участников
     */
    private fun fillSelectMembersCounter() {
        launchMain {
            viewState.fillSelectMembersCounter(selectUserIdList.size)
        }
    }

    fun onClickInviteMembersBtn() {
        launchIO { inviteMembers() }
    }

    /**
     * Добавить участников
     */
    private suspend fun inviteMembers() {
        // The request is launched before the loading dialog so the dialog's back handler can hold
        // and cancel this job.
        val inviteRequestJob = launchIO {
            teamInviteToChatUseCase.invoke(
                TeamInviteToChatUseCase.Params(
                    chatId = initParams.chatId,
                    userIdList = selectUserIdList,
                )
            ).handle(
                onSuccess = {
                    dismiss()
                },
                onError = {
                    hideLoadingScreen()

                    showSnackbar(R.string.invite_chat_error_invite)
                    Timber.e(it)

                    FirebaseCrashlytics.getInstance().recordException(it)
                },
            )
        }

        // Pressing back on the loading dialog closes it and cancels the pending invite.
        showLoadingScreen(object : LoadingDialogFragment.OnBackPressedListener {
            override fun onBackPressedLoadingDialogFragment() {
                hideLoadingScreen()

                inviteRequestJob.cancel()
            }
        })
    }
}
