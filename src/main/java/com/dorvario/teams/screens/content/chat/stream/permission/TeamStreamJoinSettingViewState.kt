/*
 * Queues the join-setting screen's presenter commands and forwards them to attached views. Each
 * method builds a command and passes it to the queue's beforeApply. It stops there when no view is
 * attached; otherwise it calls every attached view and then afterApply. Commands that stay queued
 * are replayed by Moxy when a view attaches: setting and avatar updates keep only their latest
 * call, while openSettings and snackbars are removed after running once.
 */
package com.dorvario.teams.screens.content.chat.stream.permission

import com.dorvario.domain.entity.stream.datastore.TeamJoinToStreamSettingEntity
import com.dorvario.mvp.util.extension.ShowSnackbarDuration
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * The presenter talks to this object in place of the view, since it implements the same interface.
 */
class `TeamStreamJoinSettingView$$State` : MvpViewState<TeamStreamJoinSettingView>(), TeamStreamJoinSettingView {

    /**
     * パーミッションに対する設定画面を開く
     */
    override fun openSettings() {
        // OneExecution runs this command once, so a later-attached view does not open the settings
        // again.
        val viewCommand = OpenSettingsCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.openSettings()
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * 設定情報を更新
     * @param setting 設定情報
     */
    override fun updateSetting(setting: TeamJoinToStreamSettingEntity) {
        // Replacing the queued UpdateSettingCommand keeps one setting entry however often the
        // setting changes.
        val viewCommand = UpdateSettingCommand(setting)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.updateSetting(setting)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * 自分のアバターを設定
     * @param avatar アバター
     */
    override fun setMyAvatar(avatar: String?) {
        // A null avatar is queued and forwarded like any other value; nothing here filters it out.
        val viewCommand = SetMyAvatarCommand(avatar)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.setMyAvatar(avatar)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * スナックバーのメッセージIDを指定して、スナックバーを表示する
     * @param messageId メッセージID
     * @param duration 表示期間
     */
    override fun showSnackbar(messageId: Int, duration: ShowSnackbarDuration) {
        // Neither snackbar overload survives afterApply, because OneExecution removes the command
        // once every attached view has shown it.
        val viewCommand = ShowSnackbarCommand(messageId, duration)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.showSnackbar(messageId, duration)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * スナックバーのメッセージIDを指定して、スナックバーを表示する
     * @param messageId メッセージID
     * @param args メッセージに組み込む文字列
     * @param duration 表示期間
     */
    override fun showSnackbar(messageId: Int, args: Array<String>, duration: ShowSnackbarDuration) {
        // Unlike the vararg form in the invite sheet's view state, this overload takes args as a
        // plain array and passes it on unspread.
        val viewCommand = ShowSnackbar1Command(messageId, args, duration)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.showSnackbar(messageId, args, duration)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * arg0, arg1 and arg2 hold messageId, args and duration in that order.
     */
    inner class ShowSnackbar1Command(val arg0: Int, val arg1: Array<String>, val arg2: ShowSnackbarDuration) :
        ViewCommand<TeamStreamJoinSettingView>("showSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TeamStreamJoinSettingView) {
            view.showSnackbar(arg0, arg1, arg2)
        }
    }

    inner class ShowSnackbarCommand(val arg0: Int, val arg1: ShowSnackbarDuration) :
        ViewCommand<TeamStreamJoinSettingView>("showSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TeamStreamJoinSettingView) {
            view.showSnackbar(arg0, arg1)
        }
    }

    inner class SetMyAvatarCommand(
        val avatar: String?
    ) : ViewCommand<TeamStreamJoinSettingView>("setMyAvatar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TeamStreamJoinSettingView) {
            view.setMyAvatar(avatar)
        }
    }

    inner class UpdateSettingCommand(
        val setting: TeamJoinToStreamSettingEntity
    ) : ViewCommand<TeamStreamJoinSettingView>("updateSetting", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TeamStreamJoinSettingView) {
            view.updateSetting(setting)
        }
    }

    /**
     * Carries no arguments; apply simply calls openSettings on the view it is replayed to.
     */
    inner class OpenSettingsCommand : ViewCommand<TeamStreamJoinSettingView>("openSettings", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TeamStreamJoinSettingView) {
            view.openSettings()
        }
    }
}
