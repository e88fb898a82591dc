/*
 * Declares the commands a presenter sends to the invite-members bottom sheet: start a member
 * search in a coroutine context, show the member list with its open state, and show the
 * selected-member count.
 */
package com.dorvario.teams.screens.content.chat.invite

import com.dorvario.mvp.base.bottomsheetdialog.BaseMvpBottomSheetDialogView
import com.dorvario.teams.entity.chat.create.group.TeamCreateGroupChatMemberData
import com.dorvario.teams.entity.chat.create.group.TeamCreateGroupChatOpenState
import kotlin.coroutines.CoroutineContext
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface TeamInviteChatBottomSheetView : BaseMvpBottomSheetDialogView {

    /**
     * With AddToEndSingleStrategy the view state keeps only the latest call of each method and
     * replays it when a view attaches again.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun searchMembers(coroutineContext: CoroutineContext)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun fillMemberList(memberList: List<TeamCreateGroupChatMemberData>, openState: TeamCreateGroupChatOpenState)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun fillSelectMembersCounter(count: Int)
}
