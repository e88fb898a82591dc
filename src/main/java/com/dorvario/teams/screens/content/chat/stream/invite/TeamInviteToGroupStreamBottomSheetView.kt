/*
 * Declares the commands a presenter sends to the bottom sheet for choosing members to invite to a
 * group stream.
 */
package com.dorvario.teams.screens.content.chat.stream.invite

import com.dorvario.mvp.base.bottomsheetdialog.BaseMvpBottomSheetDialogView
import com.dorvario.teams.entity.stream.group.invite.TeamInviteToGroupStreamMemberData
import kotlin.coroutines.CoroutineContext
import moxy.viewstate.strategy.alias.AddToEndSingle

/**
 * Each command is AddToEndSingle, so the view state keeps only the latest call of each for replay
 * to a view that attaches later.
 */
interface TeamInviteToGroupStreamBottomSheetView : BaseMvpBottomSheetDialogView {

    /**
     * メンバー一覧を設定
     */
    @AddToEndSingle
    fun fillMemberList(memberList: List<TeamInviteToGroupStreamMemberData>)

    /**
     * 選択済みメンバーのカウンター
     * @param count 選択済みの人数
     * @param isLimitExceeded 制限値を超えているか否か
     */
    @AddToEndSingle
    fun fillSelectMembersCounter(count: Int, isLimitExceeded: Boolean)

    /**
     * メンバーを検索
     */
    @AddToEndSingle
    fun searchMembers(coroutineContext: CoroutineContext)
}
