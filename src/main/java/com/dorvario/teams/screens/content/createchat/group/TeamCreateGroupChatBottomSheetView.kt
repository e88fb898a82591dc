/*
 * Declares the commands a presenter sends to the group-chat creation sheet: the member list with
 * its open state, the selected-member count, the create button state and a member search in a
 * given coroutine context.
 */
package com.dorvario.teams.screens.content.createchat.group

import com.dorvario.mvp.base.bottomsheetdialog.BaseMvpBottomSheetDialogView
import com.dorvario.teams.entity.chat.create.group.TeamCreateGroupChatMemberData
import com.dorvario.teams.entity.chat.create.group.TeamCreateGroupChatOpenState
import kotlin.coroutines.CoroutineContext
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Set on the whole interface, so Moxy keeps only the latest call of each method for replay to a
 * re-attached view.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface TeamCreateGroupChatBottomSheetView : BaseMvpBottomSheetDialogView {
    fun fillMemberList(
        memberList: List<TeamCreateGroupChatMemberData>,
        openState: TeamCreateGroupChatOpenState,
    )

    fun fillSelectMembersCounter(count: Int)

    fun setOpenState(openState: TeamCreateGroupChatOpenState)

    fun enableCreateButton(isEnable: Boolean)

    fun searchMembers(coroutineContext: CoroutineContext)
}
