/*
 * Drives a bottom sheet that builds a group chat in two stages: first picking members from a paged
 * workspace search, then naming the chat and confirming. Search text goes into a state flow and is
 * debounced. Each new text resets paging and asks the view to run searchMembers, which loads pages
 * by offset and pushes rebuilt rows to the view. Selection is held twice: as ids in
 * selectUserIdList for the counter and for chat creation, and as sorted rows in
 * memberSelectedDataList for the create stage. openState picks which list is shown and whether the
 * counter adds one for the current user.
 */
package com.dorvario.teams.screens.content.createchat.group

import com.dorvario.data.datastore.data.myprofile.MyProfileDataStore
import com.dorvario.domain.entity.common.user.UserEntity
import com.dorvario.domain.entity.workspace.WorkspaceSearchMemberListEntity
import com.dorvario.domain.type.chat.TeamChatTypeEnum
import com.dorvario.domain.usecase.base.Result
import com.dorvario.domain.usecase.user.SearchUserByTextInWorkspaceUseCase
import com.dorvario.domain.usecase.user.SearchUserByTextInWorkspaceWithoutMeUseCase
import com.dorvario.mvp.base.bottomsheetdialog.BaseMvpBottomSheetDialogPresenter
import com.dorvario.teams.R
import com.dorvario.teams.entity.chat.create.group.TeamCreateGroupChatMemberData
import com.dorvario.teams.entity.chat.create.group.TeamCreateGroupChatOpenState
import com.dorvario.teams.navigation.TeamsScreens
import com.dorvario.teams.screens.content.chat.chat.TeamChatMessageFragment

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce

import timber.log.Timber

class TeamCreateGroupChatBottomSheetPresenter @Inject constructor(
    private val searchUserByTextInWorkspaceWithoutMeUseCase: SearchUserByTextInWorkspaceWithoutMeUseCase,
    private val myProfileDataStore: MyProfileDataStore
): BaseMvpBottomSheetDialogPresenter<TeamCreateGroupChatBottomSheetView>() {

    /**
     * Job running the search for the latest debounced text; it is cancelled when newer text
     * arrives.
     */
    private var lastSearchRequest: Job? = null
    /**
     * Text of the last successful page; when searchText differs from it, the old rows are cleared
     * before new ones are added.
     */
    private var lastSearchText: String? = null

    /**
     * Offset sent with each search; it grows by MEMBERS_LOAD_LIMIT per non-empty page (0, 20, 40…)
     * and resets to 0 on new text.
     */
    private var offsetMembersLoadLimit: Int = 0
    private var memberList: MutableList<UserEntity> = mutableListOf()
    private var memberDataList: List<TeamCreateGroupChatMemberData> = emptyList()
    private var openState: TeamCreateGroupChatOpenState = TeamCreateGroupChatOpenState.CHOOSE
    private val memberSelectedDataList: MutableList<TeamCreateGroupChatMemberData> = mutableListOf()

    /**
     * Starts as null, which the collector ignores, so only emitted text starts a search.
     */
    private val searchFlow: MutableStateFlow<String?> = MutableStateFlow(null)
    private var searchText: String = ""

    private val selectUserIdList: MutableList<Int> = mutableListOf()
    private var chatName: String = ""

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The empty text is emitted before subscribing, and a state flow keeps its latest value,
        // so the collector still receives it as its first search.
        launchIO {
            addTextForSearch(GET_ALL_WORKSPACE_MEMBERS)
            subscribeOnSearchMembers()
        }
        fillSelectMembersCounter()
    }

    suspend fun addTextForSearch(search: String?) {
        searchFlow.emit(search)
    }

    @OptIn(FlowPreview::class)
    private suspend fun subscribeOnSearchMembers() {
        // Collection runs on the main dispatcher in a new scope built from the caller's context,
        // so the endless collect does not block the launching coroutine.
        CoroutineScope(currentCoroutineContext()).launch(Dispatchers.Main) {
            searchFlow
                .debounce(SEARCH_DEBOUNCE)
                .collect {
                    if (it != null) {
                        // Cancels the previous search, then resets the list and offset so paging
                        // restarts from the first page.
                        lastSearchRequest?.cancel()
                        searchText = it
                        memberList.clear()
                        offsetMembersLoadLimit = 0
                        // The view gets this coroutine's context to run the search; the job is
                        // kept so the next text can cancel it.
                        lastSearchRequest = launchMain { viewState.searchMembers(coroutineContext) }
                    }
                }
        }
    }

    /**
     * Loads one page for searchText at the current offset. Returns false only when a non-empty
     * page was appended; an empty page, an error or a null from handle all give true.
     */
    suspend fun searchMembers(): Boolean {
        val params = SearchUserByTextInWorkspaceUseCase.Params(
            searchText, MEMBERS_LOAD_LIMIT, this.offsetMembersLoadLimit
        )
        val result: Result<WorkspaceSearchMemberListEntity> =
            searchUserByTextInWorkspaceWithoutMeUseCase.invoke(params)
        return result.handle(
            onSuccess = {
                if (searchText != lastSearchText) {
                    // On the first page of a new text, old rows are dropped before the new page is
                    // appended.
                    clearMemberListView()
                    lastSearchText = searchText
                }
                if (it.list.isNotEmpty()) {
                    this.offsetMembersLoadLimit += MEMBERS_LOAD_LIMIT
                    memberList.addAll(it.list)
                    fillMemberList()
                    return@handle false
                }
                return@handle true
            },
            onError = {
                clearMemberListView()
                showSnackbar(R.string.create_group_chat_error_get_search_members)
                Timber.e(it)
                return@handle true
            }
        ) ?: true
    }

    private fun clearMemberListView() {
        memberList.clear()
        fillMemberList()
    }

    private fun fillMemberList() {
        createMemberList()
        launchMain {
            viewState.fillMemberList(memberDataList, openState)
            fillSelectMembersCounter()
        }
    }

    private fun createMemberList() {
        memberDataList = memberList.map {
            TeamCreateGroupChatMemberData(it, selectUserIdList.contains(it.id))
        }
    }

    private fun fillSelectedMemberList() {
        launchMain {

            viewState.fillMemberList(
                if (openState != TeamCreateGroupChatOpenState.CREATE)
                    memberSelectedDataList
                else
                    getSelectedMemberDataListWithMe(),
                openState
            )
            fillSelectMembersCounter()
        }
    }

    /**
     * In the create stage the current user's profile is put first as a selected row, which matches
     * the counter's extra one.
     */
    private suspend fun getSelectedMemberDataListWithMe(): List<TeamCreateGroupChatMemberData> {
        val data = TeamCreateGroupChatMemberData(
            myProfileDataStore.getMyProfile(), true
        )
        val list: MutableList<TeamCreateGroupChatMemberData> = mutableListOf()
        list.add(data)
        list.addAll(memberSelectedDataList)
        return list
    }

    /**
     * Toggles a member. The id is always recorded, but a row is added to memberSelectedDataList
     * only if the member is in the current memberDataList.
     */
    fun onClickMember(memberId: Int) {
        if (!selectUserIdList.contains(memberId)) {
            selectUserIdList.add(memberId)
            memberDataList.firstOrNull { it.member.id == memberId }?.let {
                memberSelectedDataList.add(TeamCreateGroupChatMemberData(it.member, true))
                if (memberSelectedDataList.size > 1)
                    // Sorting by lowercased full name keeps the create-stage list alphabetical
                    // whatever the click order.
                    memberSelectedDataList.sortBy { it.member.fullName.lowercase() }
            }
        } else {
            selectUserIdList.remove(memberId)
            memberSelectedDataList.removeIf { it.member.id == memberId }
        }
        // Rebuilding the rows refreshes each row's checked flag from selectUserIdList.
        fillMemberList()
    }

    private fun fillSelectMembersCounter() {
        launchMain {
            viewState.fillSelectMembersCounter(
                selectUserIdList.size.let {
                    // For example, three picked members show 3 while choosing and 4 in the create
                    // stage, counting the user.
                    if (openState == TeamCreateGroupChatOpenState.CREATE) it + PLUS_ONE_IN_COUNTER_FOR_ME
                    else it
                }
            )
        }
    }

    fun enterGroupChatName(chatName: String) {
        this.chatName = chatName
        checkEnableCreateButton()
    }

    private fun checkEnableCreateButton() {
        launchMain {
            viewState.enableCreateButton(chatName.isNotBlank())
        }
    }

    /**
     * The same button first moves from choosing to creating, and on the next press creates the
     * chat.
     */
    fun onClickRightTopBtn() {
        if (openState == TeamCreateGroupChatOpenState.CHOOSE) {
            openState = TeamCreateGroupChatOpenState.CREATE
            viewState.setOpenState(openState)
            checkEnableCreateButton()
            fillSelectedMemberList()
        } else {
            createGroupChat()
        }
    }

    /**
     * From the choose stage, back leaves the sheet; from the create stage it returns to the search
     * list.
     */
    fun onClickBack() {
        if (openState == TeamCreateGroupChatOpenState.CHOOSE) {
            onBackPressed()
        } else {
            openState = TeamCreateGroupChatOpenState.CHOOSE
            viewState.setOpenState(openState)
            fillMemberList()
        }
    }

    private fun createGroupChat() {
        // The chat is created by opening the chat message screen in CREATE mode with the entered
        // name and the selected ids.
        val params = TeamChatMessageFragment.InitParams(
            TeamChatMessageFragment.OpenType.CREATE,
            TeamChatTypeEnum.GROUP,
            null, null, chatName, selectUserIdList
        )
        routerLaunch { navigateTo(
            TeamsScreens.TeamChatMessageScreen(TeamChatMessageFragment.Args(params, scopeName))
        ) }
    }

    companion object {

        private const val MEMBERS_LOAD_LIMIT: Int = 20
        /**
         * Empty text, emitted on first attach as the initial search.
         */
        private const val GET_ALL_WORKSPACE_MEMBERS = ""
        /**
         * Milliseconds the text must stay unchanged before it is searched.
         */
        private const val SEARCH_DEBOUNCE: Long = 500
        private const val PLUS_ONE_IN_COUNTER_FOR_ME: Int = 1
    }

}
