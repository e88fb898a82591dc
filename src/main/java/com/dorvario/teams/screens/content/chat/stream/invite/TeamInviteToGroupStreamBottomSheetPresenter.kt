/*
 * Runs a bottom sheet where the user picks users to invite into a group stream. On first attach it
 * does four things: it sends an initial search text, starts a debounced search listener,
 * subscribes to stream member params and loads the chat's members. Each of these sources updates
 * the shared lists and calls fillMemberList, which rebuilds the row data on the main thread and
 * pushes a sorted list and a selection counter to the view. The view drives search paging by
 * calling searchMembers, and onClickInviteToStream checks the selected ids against
 * MAX_MEMBERS_COUNT before sending the invite behind a loading dialog.
 */
package com.dorvario.teams.screens.content.chat.stream.invite

import android.content.Context
import com.dorvario.domain.entity.common.user.UserEntity
import com.dorvario.domain.entity.stream.event.TeamStreamMemberParamsEventEntity
import com.dorvario.domain.type.stream.TeamCallStatusTypeEnum
import com.dorvario.domain.type.stream.TeamStreamTypeEnum
import com.dorvario.domain.usecase.chat.team.request.user.TeamGetChatMemberListUseCase
import com.dorvario.domain.usecase.stream.request.invite.TeamInviteToStreamUseCase
import com.dorvario.domain.usecase.stream.request.invite.TeamSearchMembersForInviteToStreamUseCase
import com.dorvario.domain.usecase.stream.subscribe.TeamSubscribeOnStreamMemberListParamsUseCase
import com.dorvario.mvp.base.bottomsheetdialog.BaseMvpBottomSheetDialogPresenter
import com.dorvario.mvp.util.extension.ShowToastDuration
import com.dorvario.mvp.util.extension.showToast
import com.dorvario.navigation.screens.loading.LoadingDialogFragment
import com.dorvario.teams.R
import com.dorvario.teams.entity.stream.group.invite.TeamInviteToGroupStreamMemberData
import com.dorvario.teams.entity.stream.group.invite.TeamInviteToGroupStreamMemberState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject
import kotlin.comparisons.compareBy

class TeamInviteToGroupStreamBottomSheetPresenter @Inject constructor(
    private val context: Context,
    private val initParams: TeamInviteToGroupStreamBottomSheetDialog.InitParams,
    private val teamGetChatMemberListUseCase: TeamGetChatMemberListUseCase,
    private val teamSearchMembersForInviteToStreamUseCase: TeamSearchMembersForInviteToStreamUseCase,
    private val teamSubscribeOnStreamMemberListParamsUseCase: TeamSubscribeOnStreamMemberListParamsUseCase,
    private val teamInviteToStreamUseCase: TeamInviteToStreamUseCase

) : BaseMvpBottomSheetDialogPresenter<TeamInviteToGroupStreamBottomSheetView>() {

    /**
     * Job of the current paging context. It is cancelled when a newer search text arrives, so
     * pages for stale text stop loading.
     */
    private var lastSearchRequest: Job? = null
    /**
     * Text whose results were last applied. When it differs from searchText in searchMembers, the
     * old rows are cleared before the new page is added.
     */
    private var lastSearchText: String? = null

    /**
     * Offset for the next search page. It is reset to 0 for each new search text and grows by
     * MEMBERS_LOAD_LIMIT for each non-empty page, for example 0, 20, 40.
     */
    private var offsetMembersLoadLimit: Int = 0
    /**
     * Latest stream params of USER type. They count toward the member limit and mark rows as
     * IN_STREAM or INVITED.
     */
    private var memberStreamParamsList = listOf<TeamStreamMemberParamsEventEntity>()
    private var chatMemberList = listOf<UserEntity>()
    private val memberList = mutableListOf<UserEntity>()
    private var memberDataList = listOf<TeamInviteToGroupStreamMemberData>()
    /**
     * Selected rows, kept sorted by lowercase full name. Each row is copied from memberDataList at
     * the moment it is tapped.
     */
    private val memberSelectedDataList = mutableListOf<TeamInviteToGroupStreamMemberData>()

    /**
     * Starts as null, and the collector skips null values, so only an emitted text starts a
     * search.
     */
    private val searchFlow = MutableStateFlow<String?>(null)
    private var searchText: String = ""
    private val selectUserIdList = mutableListOf<Int>()

    companion object {
        private const val SEARCH_DEBOUNCE: Long = 500

        private const val MEMBERS_LOAD_LIMIT: Int = 20

        // Search text emitted on first attach, before the user types anything.
        private const val GET_ALL_WORKSPACE_MEMBERS: String = ""

        // The counter shows full and the invite is refused when in-stream users plus selected
        // users exceed this, for example 10 + 3 = 13 > 12.
        const val MAX_MEMBERS_COUNT: Int = 12
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // The text is emitted before the collector starts. This still works because a StateFlow
        // keeps its latest value and hands it to the collector once the debounce passes.
        launchIO {
            addTextForSearch(GET_ALL_WORKSPACE_MEMBERS)
            subscribeOnSearchMembers(this)
            subscribeOnMembersInCall(this)
            getChatMemberList(this)
        }

        // Shows the counter at once as 0 + 0, before any async data arrives.
        fillSelectMembersCounter()
    }

    /**
     * Subscriptions on updates
     */

    private fun subscribeOnMembersInCall(scope: CoroutineScope) {
        // Collects for the life of the scope. Each emission replaces the whole params list and
        // rebuilds the rows, so row states and the counter follow call changes.
        scope.launch {
            val request = teamSubscribeOnStreamMemberListParamsUseCase.invoke(Unit)
            request.handle(
                onSuccess = { flow ->
                    flow.collect { response ->
                        memberStreamParamsList = response.filter { it.streamType == TeamStreamTypeEnum.USER }
                        fillMemberList()
                    }
                },
                onError = { error ->
                    Timber.e(error)
                }
            )
        }
    }

    /**
     * Work with search members
     */

    private fun getChatMemberList(scope: CoroutineScope) {
        scope.launch {
            val params = TeamGetChatMemberListUseCase.Params(initParams.chatId)
            val request = teamGetChatMemberListUseCase.invoke(params)
            // The loaded list decides isChatMember for rows that have no call status. The check
            // uses UserEntity equality through contains.
            request.handle(
                onSuccess = { result ->
                    chatMemberList = result
                    fillMemberList()
                },
                onError = { error ->
                    Timber.e(error)
                }
            )
        }
    }

    /**
     * Lets the view push typed text. A StateFlow drops a value equal to its current one, so
     * entering the same text again does not restart the search.
     */
    suspend fun addTextForSearch(search: String?) {
        searchFlow.emit(search)
    }

    private fun subscribeOnSearchMembers(scope: CoroutineScope) {
        // Collects on Main so the shared lists change on the same thread as fillMemberList and
        // member taps.
        scope.launch(Dispatchers.Main) {
            @OptIn(FlowPreview::class)
            searchFlow.debounce(SEARCH_DEBOUNCE)
                .collect { newSearchText ->
                    newSearchText ?: return@collect

                    // The old paging job is cancelled before the offset is reset, so a late page
                    // cannot be added at the new offset.
                    lastSearchRequest?.cancel()

                    searchText = newSearchText

                    // Clears only the backing list. The rows on screen are replaced when the first
                    // page for the new text returns.
                    memberList.clear()
                    offsetMembersLoadLimit = 0

                    // The view drives paging by calling searchMembers within this context
                    lastSearchRequest = launchMain {
                        viewState.searchMembers(this.coroutineContext)
                    }
                }
        }
    }

    /**
     * Loads the next page for searchText. It returns false when a page was appended and true when
     * there is nothing more to load (empty page, error or a null handle result), so the view knows
     * whether to keep paging.
     */
    suspend fun searchMembers(): Boolean {
        val params = TeamSearchMembersForInviteToStreamUseCase.Params(
            chatId = initParams.chatId,
            search = searchText,
            limit = MEMBERS_LOAD_LIMIT,
            offset = offsetMembersLoadLimit
        )

        val result = teamSearchMembersForInviteToStreamUseCase.invoke(params)
        return result.handle(
            onSuccess = { response ->
                if (searchText != lastSearchText) {
                    clearMemberListView()
                    lastSearchText = searchText
                }

                if (response.list.isNotEmpty()) {
                    // The offset moves only on a non-empty page, so after an empty page the next
                    // call asks for the same position.
                    offsetMembersLoadLimit += MEMBERS_LOAD_LIMIT

                    memberList.addAll(response.list)
                    fillMemberList()

                    false
                } else {
                    true
                }
            },
            onError = { error ->
                clearMemberListView()

                context.showToast(idResMessage = R.string.create_group_chat_error_get_search_members)
                Timber.e(error)
                true
            }
        ) ?: true
    }

    /**
     * Clears the backing list, then republishes it so the view shows no rows.
     */
    private fun clearMemberListView() {
        memberList.clear()
        fillMemberList()
    }

    /**
     * Rebuilds row data on the main thread, where search pages and taps change the lists too, then
     * publishes the sorted list and the counter.
     */
    private fun fillMemberList() {
        launchMain {
            createMemberList()
            viewState.fillMemberList(getSortedGroupAndWorkspaceMemberList())

            fillSelectMembersCounter()
        }
    }

    private fun createMemberList() {
        // Rows are built only from search results, so chat members that the search did not return
        // get no row.
        memberDataList = memberList.map { member ->
            val memberState = getMemberState(member)
            TeamInviteToGroupStreamMemberData(
                member = member,
                isChatMember = memberState.first,
                state = memberState.second
            )
        }
    }

    /**
     * Returns (isChatMember, state). A user whose status is ON_CALL or INVITED is removed from
     * selectUserIdList, so a selected user who joins or is invited is deselected on the next
     * rebuild. Such users keep isChatMember true whether or not they are in chatMemberList.
     */
    private fun getMemberState(member: UserEntity): Pair<Boolean, TeamInviteToGroupStreamMemberState> {
        val memberStream = memberStreamParamsList.find { it.userId == member.id }

        var isChatMember = true

        val state = when (memberStream?.callStatus) {
            TeamCallStatusTypeEnum.ON_CALL -> {
                selectUserIdList.remove(memberStream.userId)
                TeamInviteToGroupStreamMemberState.IN_STREAM
            }
            TeamCallStatusTypeEnum.INVITED -> {
                selectUserIdList.remove(memberStream.userId)
                TeamInviteToGroupStreamMemberState.INVITED
            }

            else -> {
                isChatMember = chatMemberList.contains(member)

                if (selectUserIdList.contains(member.id)) {
                    TeamInviteToGroupStreamMemberState.SELECTED
                } else {
                    TeamInviteToGroupStreamMemberState.NOT_SELECTED
                }
            }
        }

        return Pair(isChatMember, state)
    }

    /**
     * Sorts by group first: chat members and invited users (1) come before everyone else (2).
     * Within a group it sorts by the state's sorted value, then by lowercase name, so an invited
     * non-chat user sits among the chat members.
     */
    private fun getSortedGroupAndWorkspaceMemberList(): List<TeamInviteToGroupStreamMemberData> {
        return memberDataList.sortedWith(
            compareBy(
                { member ->
                    when {
                        member.isChatMember || member.state == TeamInviteToGroupStreamMemberState.INVITED -> 1
                        else -> 2
                    }
                },
                { it.state.sorted },
                { it.member.fullName.lowercase() }
            )
        )
    }

    /**
     * Toggles selection by id. Adding also copies the row, if it is found, into
     * memberSelectedDataList; removing deletes the id from both lists. No limit is checked here,
     * because the counter and onClickInviteToStream enforce it.
     */
    fun onClickMember(memberId: Int) {
        if (!selectUserIdList.contains(memberId)) {

            selectUserIdList.add(memberId)
            memberDataList.find { it.member.id == memberId }?.let { member ->
                memberSelectedDataList.add(member)

                if (memberSelectedDataList.size > 1) {
                    memberSelectedDataList.sortWith(
                        compareBy(
                            { it.member.fullName.lowercase() }
                        )
                    )
                }
            }
        } else {
            selectUserIdList.remove(memberId)
            memberSelectedDataList.removeIf { it.member.id == memberId }
        }

        fillMemberList()
    }

    private fun fillSelectMembersCounter() {
        launchMain {
            // For example, 4 users in stream params plus 9 selected gives 13, which exceeds 12 and
            // marks the counter full.
            val selectMembersCount = memberStreamParamsList.size + selectUserIdList.size
            val isFull = selectMembersCount > MAX_MEMBERS_COUNT

            viewState.fillSelectMembersCounter(selectMembersCount, isFull)
        }
    }

    fun onClickInviteToStream() {
        // With nothing selected, a long toast is shown and no request is sent.
        if (selectUserIdList.isEmpty()) {
            context.showToast(
                idResMessage = R.string.invite_to_group_stream_error_invite_empty,
                duration = ShowToastDuration.LONG
            )
            return
        }

        val selectMembersCount = memberStreamParamsList.size + selectUserIdList.size
        if (selectMembersCount > MAX_MEMBERS_COUNT) {
            context.showToast(
                idResMessage = R.string.invite_to_group_stream_error_limit_exceeded,
                formatArgs = arrayOf(MAX_MEMBERS_COUNT.toString(), selectMembersCount.toString()),
                duration = ShowToastDuration.LONG
            )
            return
        }

        val inviteToStreamRequestJob = launchIO {
            // toList copies the ids, so taps during the request do not change what is sent.
            val params = TeamInviteToStreamUseCase.Params(selectUserIdList.toList())
            val request = teamInviteToStreamUseCase.invoke(params)
            request.handle(
                onSuccess = { result ->
                    routerLaunch {
                        hideLoadingScreen()

                        hideOneBottomSheetDialogFragmentRouter()
                    }
                },
                onError = { error ->
                    launchMain { context.showToast(idResMessage = R.string.invite_to_group_stream_error_invite) }
                    hideLoadingScreen()
                    Timber.e(error)
                }
            )
        }

        // The dialog is shown after the job is launched. Pressing back shows the error toast,
        // hides the dialog and cancels the invite job.
        showLoadingScreen(
            listener = object : LoadingDialogFragment.OnBackPressedListener {
                override fun onBackPressedLoadingDialogFragment() {
                    launchMain { context.showToast(idResMessage = R.string.invite_to_group_stream_error_invite) }
                    hideLoadingScreen()
                    inviteToStreamRequestJob.cancel()
                }
            }
        )
    }
}
