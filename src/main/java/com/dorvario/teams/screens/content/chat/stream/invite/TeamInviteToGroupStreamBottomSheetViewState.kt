/*
 * Buffers the invite bottom sheet's presenter commands and forwards them to attached views. Each
 * method wraps its arguments in a command and hands it to the queue's beforeApply. It returns
 * there when no view is attached; otherwise it calls the same method on every view and then
 * afterApply. Moxy replays still-queued commands to a view that attaches: member list, counter and
 * search keep only their latest call, and snackbars are removed once they have run.
 */
package com.dorvario.teams.screens.content.chat.stream.invite

import com.dorvario.mvp.util.extension.ShowSnackbarDuration
import com.dorvario.teams.entity.stream.group.invite.TeamInviteToGroupStreamMemberData
import kotlin.coroutines.CoroutineContext
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements the view interface, so the presenter calls it exactly as it would call the view.
 */
class `TeamInviteToGroupStreamBottomSheetView$$State` : MvpViewState<TeamInviteToGroupStreamBottomSheetView>(),
    TeamInviteToGroupStreamBottomSheetView {

    /**
     * メンバー一覧を設定
     * @param memberList メンバー一覧
     */
    override fun fillMemberList(memberList: List<TeamInviteToGroupStreamMemberData>) {
        val viewCommand = FillMemberListCommand(memberList)
        // beforeApply comes before the view check, so the command is queued even with no view;
        // AddToEndSingle first drops any earlier queued command of this class.
        viewCommands.beforeApply(viewCommand)

        // Returning here also skips afterApply, so even a OneExecution command stays queued until
        // a view attaches and runs it.
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.fillMemberList(memberList)
        }
        // AddToEndSingle leaves the command queued here, so a view attaching later still receives
        // the latest list.
        viewCommands.afterApply(viewCommand)
    }

    /**
     * 選択済みメンバーのカウンター
     * @param count 選択済みの人数
     * @param isLimitExceeded 制限値を超えているか否か
     */
    override fun fillSelectMembersCounter(count: Int, isLimitExceeded: Boolean) {
        val viewCommand = FillSelectMembersCounterCommand(count, isLimitExceeded)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.fillSelectMembersCounter(count, isLimitExceeded)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * メンバーを検索
     * @param coroutineContext 検索処理のコルーチンコンテキスト
     */
    override fun searchMembers(coroutineContext: CoroutineContext) {
        // The context goes into the command, so a replay to a later view searches with the context
        // from the last call.
        val viewCommand = SearchMembersCommand(coroutineContext)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.searchMembers(coroutineContext)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * スナックバーのメッセージIDを指定して、スナックバーを表示する
     * @param messageId メッセージID
     * @param duration 表示期間
     */
    override fun showSnackbar(messageId: Int, duration: ShowSnackbarDuration) {
        // Both showSnackbar overloads share the tag showSnackbar but use separate command classes.
        val viewCommand = ShowSnackbarCommand(messageId, duration)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.showSnackbar(messageId, duration)
        }
        // OneExecution removes the command here after the views have shown it, so a view attaching
        // later does not show this snackbar again.
        viewCommands.afterApply(viewCommand)
    }

    /**
     * スナックバーのメッセージIDを指定して、スナックバーを表示する
     * @param messageId メッセージID
     * @param args メッセージに組み込む文字列
     * @param duration 表示期間
     */
    override fun showSnackbar(messageId: Int, vararg args: String, duration: ShowSnackbarDuration) {
        val viewCommand = ShowSnackbar1Command(messageId, args, duration)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }
        // args is spread back with *, and duration must be named because it follows the vararg
        // parameter.
        views.forEach { view ->
            view.showSnackbar(messageId, *args, duration = duration)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * arg0, arg1 and arg2 hold messageId, args and duration in call order.
     */
    inner class ShowSnackbar1Command(
        val arg0: Int, val arg1: Array<out String>, val arg2: ShowSnackbarDuration
    ) :
        ViewCommand<TeamInviteToGroupStreamBottomSheetView>("showSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TeamInviteToGroupStreamBottomSheetView) {
            view.showSnackbar(arg0, *arg1, duration = arg2)
        }
    }

    inner class ShowSnackbarCommand(
        val arg0: Int, val arg1: ShowSnackbarDuration
    ) :
        ViewCommand<TeamInviteToGroupStreamBottomSheetView>("showSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TeamInviteToGroupStreamBottomSheetView) {
            view.showSnackbar(arg0, arg1)
        }
    }

    inner class SearchMembersCommand(val coroutineContext: CoroutineContext) :
        ViewCommand<TeamInviteToGroupStreamBottomSheetView>("searchMembers", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TeamInviteToGroupStreamBottomSheetView) {
            view.searchMembers(coroutineContext)
        }
    }

    inner class FillSelectMembersCounterCommand(
        val count: Int, val isLimitExceeded: Boolean
    ) : ViewCommand<TeamInviteToGroupStreamBottomSheetView>("fillSelectMembersCounter", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TeamInviteToGroupStreamBottomSheetView) {
            view.fillSelectMembersCounter(count, isLimitExceeded)
        }
    }

    inner class FillMemberListCommand(
        val memberList: List<TeamInviteToGroupStreamMemberData>
    ) : ViewCommand<TeamInviteToGroupStreamBottomSheetView>("fillMemberList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TeamInviteToGroupStreamBottomSheetView) {
            view.fillMemberList(memberList)
        }
    }
}
