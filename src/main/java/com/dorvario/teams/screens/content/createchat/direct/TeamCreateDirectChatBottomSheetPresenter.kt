/*
 * Drives a bottom sheet that searches workspace members page by page and opens a direct chat with
 * the member tapped. Search text goes into a state flow and is debounced for 500 ms. Each new
 * value cancels the running request, resets memberList and the offset, and asks the view to search
 * within a new main-thread job. searchMembers fetches one page at a time, appends it and pushes
 * the whole list to the view.
 */
package com.dorvario.teams.screens.content.createchat.direct

import com.dorvario.domain.entity.common.user.UserEntity
import com.dorvario.domain.type.chat.TeamChatTypeEnum
import com.dorvario.domain.usecase.user.SearchUserByTextInWorkspaceUseCase
import com.dorvario.mvp.base.bottomsheetdialog.BaseMvpBottomSheetDialogPresenter
import com.dorvario.teams.R
import com.dorvario.teams.navigation.TeamsScreens
import com.dorvario.teams.screens.content.chat.chat.TeamChatMessageFragment
import timber.log.Timber
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

class TeamCreateDirectChatBottomSheetPresenter @Inject constructor(
    private val searchUserByTextInWorkspaceUseCase: SearchUserByTextInWorkspaceUseCase
) : BaseMvpBottomSheetDialogPresenter<TeamCreateDirectChatBottomSheetView>() {

    private val GET_ALL_WORKSPACE_MEMBERS = ""
    private val SEARCH_DEBOUNCE = 500L
    internal val MEMBERS_LOAD_LIMIT = 20

    /**
     * Offset of the next page: it grows by MEMBERS_LOAD_LIMIT for each non-empty page (0, 20, 40)
     * and is reset to 0 on every new search.
     */
    internal var offsetMembersLoadLimit = 0
    internal val memberList = mutableListOf<UserEntity>()
    /**
     * The collector skips the initial null, and a StateFlow drops an emission equal to its current
     * value, so retyping the same text does not restart the search.
     */
    private val searchFlow = MutableStateFlow<String?>(null)
    internal var searchText = GET_ALL_WORKSPACE_MEMBERS
    private var lastSearchRequest: Job? = null
    /**
     * Text whose results are on screen; searchMembers compares it with searchText to tell when the
     * query has changed.
     */
    internal var lastSearchText: String? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Emitting before subscribing still works, because a StateFlow hands its latest value to a
        // new collector.
        launchIO {
            addTextForSearch(GET_ALL_WORKSPACE_MEMBERS)
            subscribeOnSearchMembers()
        }
    }

    suspend fun addTextForSearch(search: String?) {
        searchFlow.emit(search)
    }

    private suspend fun subscribeOnSearchMembers() {
        // The collector runs on the main dispatcher as a child of the calling coroutine, so it is
        // cancelled along with it.
        CoroutineScope(coroutineContext).launch(Dispatchers.Main) {
            // If "a", "ab" and "abc" arrive within 500 ms, only "abc" reaches collect.
            searchFlow
                .debounce(SEARCH_DEBOUNCE)
                .collect { search ->
                    if (search == null) return@collect

                    // Cancelling the previous job keeps a late page from the old query from being
                    // appended to the new list.
                    lastSearchRequest?.cancel()
                    searchText = search
                    memberList.clear()
                    offsetMembersLoadLimit = 0
                    lastSearchRequest = launchMain {
                        viewState.searchMembers(coroutineContext)
                    }
                }
        }
    }

    /**
     * Returns false after appending a page and true on an empty page, an error or a null result.
     * For example, 45 matches give pages of 20, 20 and 5, then an empty page returns true.
     */
    suspend fun searchMembers() = searchUserByTextInWorkspaceUseCase
        .invoke(
            SearchUserByTextInWorkspaceUseCase.Params(
                search = searchText,
                limit = MEMBERS_LOAD_LIMIT,
                offset = offsetMembersLoadLimit
            )
        ).handle(
            onSuccess = { page ->

                if (searchText != lastSearchText) {

                    /**
                     * Запрос пишем последним. При смене запроса очищаем список ранее
                     * для избежания наложения результата
                     */
                    clearMemberListView()
                    // Recorded after clearing, so later pages of the same query append instead of
                    // clearing.
                    lastSearchText = searchText
                }

                if (page.list.isNotEmpty()) {
                    offsetMembersLoadLimit += MEMBERS_LOAD_LIMIT
                    memberList.addAll(page.list)
                    fillSearchMemberList()
                    false
                } else true
            },
            onError = {
                clearMemberListView()
                showSnackbar(R.string.create_direct_chat_error_get_search_members)
                Timber.e(it)
                true
            }
        ) ?: true

    internal fun clearMemberListView() {
        memberList.clear()
        fillSearchMemberList()
    }

    /**
     * Passes memberList itself to the view on the main thread.
     */
    internal fun fillSearchMemberList() {
        launchMain {
            viewState.fillMemberList(memberList)
        }
    }

    fun onClickMember(member: UserEntity) {
        openChat(member)
    }

    /**
     * Builds CREATE parameters for a direct chat from only the member's id and full name, then
     * navigates inside routerLaunch with this presenter's scopeName.
     */
    private fun openChat(member: UserEntity) {
        TeamChatMessageFragment.InitParams(
            openType = TeamChatMessageFragment.OpenType.CREATE,
            chatType = TeamChatTypeEnum.DIRECT,
            chatId = null,
            userId = member.id,
            chatName = member.fullName,
            userIdListForInvite = null,
            chatAvatar = null,
        ).let {
            routerLaunch {
                navigateTo(TeamsScreens.TeamChatMessageScreen(TeamChatMessageFragment.Args(it, scopeName)))
            }
        }
    }
}
