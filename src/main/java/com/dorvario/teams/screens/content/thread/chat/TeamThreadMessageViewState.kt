/*
 * Buffers and forwards every TeamThreadMessageView call, so a presenter can issue UI commands
 * whether or not a fragment is attached. Each override wraps its arguments in an inner ViewCommand
 * and lets the command queue record it by the command's strategy. It then calls the method on
 * every attached view and tells the queue the call was applied. AddToEndSingleStrategy commands
 * keep only their latest copy and are replayed to a view that attaches later, while
 * OneExecutionStateStrategy commands reach a view once and are then dropped. The queue and the
 * view set come from MvpViewState and are shared by all methods.
 */
package com.dorvario.teams.screens.content.thread.chat

import android.net.Uri
import com.linkedin.android.spyglass.tokenization.QueryToken
import com.dorvario.chatfilling.ChatFillingItem
import com.dorvario.domain.entity.chat.team.AttachmentEntity
import com.dorvario.domain.entity.common.user.UserEntity
import com.dorvario.domain.entity.mediastorage.DownloadFileEntity
import com.dorvario.mvp.util.extension.ShowSnackbarDuration
import com.dorvario.teams.util.chat.helper.TeamChatMessageHelper
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Acts as the view object the presenter talks to; MvpViewState supplies viewCommands and views,
 * and replays the stored commands by calling apply on each one when a view attaches.
 */
class `TeamThreadMessageView$$State` : MvpViewState<TeamThreadMessageView>(), TeamThreadMessageView {
    /**
     * Сообщения
     */
    override fun fillMessageList(messageList: List<ChatFillingItem>) {
        // The command keeps the list reference, so the same list is what a view that attaches
        // later receives on replay.
        val command = FillMessageListCommand(messageList)
        // Under AddToEndSingleStrategy this drops any earlier fillMessageList command and appends
        // this one: after fillMessageList(A) and then fillMessageList(B) with no view attached,
        // only B is replayed. Recording happens before the view check, so calls made while
        // detached are not lost.
        viewCommands.beforeApply(command)

        // With no view attached, the command stays queued and afterApply is skipped; the view
        // receives it through apply when it attaches.
        if (hasNotView()) return

        // Each attached view gets the call directly; apply is used only for replay.
        for (view in views) {
            view.fillMessageList(messageList)
        }

        // Lets the strategy update the queue now that the call has reached the views; an
        // AddToEndSingleStrategy command stays there for future attaches.
        viewCommands.afterApply(command)
    }

    /**
     * Holds the arguments for replay; the tag string is what AddToEndSingleStrategy matches when
     * it replaces an older command.
     */
    inner class FillMessageListCommand(val messageList: List<ChatFillingItem>) : ViewCommand<TeamThreadMessageView>(
        "fillMessageList", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TeamThreadMessageView) {
            view.fillMessageList(messageList)
        }
    }

    /**
     * Follows the same record, forward and confirm steps as fillMessageList; the command has no
     * arguments, and the queue holds at most one copy however often it is called.
     */
    override fun cancelDeleteMessage() {
        val command = CancelDeleteMessageCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.cancelDeleteMessage()
        }

        viewCommands.afterApply(command)
    }

    inner class CancelDeleteMessageCommand : ViewCommand<TeamThreadMessageView>(
        "cancelDeleteMessage", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TeamThreadMessageView) {
            view.cancelDeleteMessage()
        }
    }

    /**
     * Отправка сообщений
     */
    override fun enableSendMessageBtn(isEnable: Boolean) {
        // Only the last flag is kept: a view that attaches after enableSendMessageBtn(true) and
        // then enableSendMessageBtn(false) gets only false and never sees the button enabled.
        val command = EnableSendMessageBtnCommand(isEnable)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.enableSendMessageBtn(isEnable)
        }

        viewCommands.afterApply(command)
    }

    inner class EnableSendMessageBtnCommand(val isEnable: Boolean) : ViewCommand<TeamThreadMessageView>(
        "enableSendMessageBtn", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TeamThreadMessageView) {
            view.enableSendMessageBtn(isEnable)
        }
    }

    override fun clearSendMessageField() {
        val command = ClearSendMessageFieldCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.clearSendMessageField()
        }

        viewCommands.afterApply(command)
    }

    inner class ClearSendMessageFieldCommand : ViewCommand<TeamThreadMessageView>(
        "clearSendMessageField", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TeamThreadMessageView) {
            view.clearSendMessageField()
        }
    }

    override fun startEditingMessage(messageText: String) {
        // The text is kept in the command, so a view that attaches later is given the same text
        // again until another startEditingMessage replaces it.
        val command = StartEditingMessageCommand(messageText)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.startEditingMessage(messageText)
        }

        viewCommands.afterApply(command)
    }

    inner class StartEditingMessageCommand(val messageText: String) : ViewCommand<TeamThreadMessageView>(
        "startEditingMessage", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TeamThreadMessageView) {
            view.startEditingMessage(messageText)
        }
    }

    override fun scrollToLastPosition() {
        // Stays queued under AddToEndSingleStrategy, so a view that attaches later also gets a
        // scroll to the end, in queue order after the commands recorded before this call.
        val command = ScrollToLastPositionCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.scrollToLastPosition()
        }

        viewCommands.afterApply(command)
    }

    inner class ScrollToLastPositionCommand : ViewCommand<TeamThreadMessageView>(
        "scrollToLastPosition", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TeamThreadMessageView) {
            view.scrollToLastPosition()
        }
    }

    /**
     * Файлы
     */
    override fun openDocumentAttachment(uri: Uri, downloadFileEntity: DownloadFileEntity, documentAttachment: AttachmentEntity) {
        // Uses OneExecutionStateStrategy: with no view attached, the command waits in the queue
        // and reaches the view that attaches next. It is then removed, so a recreated screen does
        // not open the document a second time.
        val command = OpenDocumentAttachmentCommand(uri, downloadFileEntity, documentAttachment)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openDocumentAttachment(uri, downloadFileEntity, documentAttachment)
        }

        viewCommands.afterApply(command)
    }

    inner class OpenDocumentAttachmentCommand(val uri: Uri, val downloadFileEntity: DownloadFileEntity, val documentAttachment: AttachmentEntity) :
        ViewCommand<TeamThreadMessageView>(
            "openDocumentAttachment", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: TeamThreadMessageView) {
            view.openDocumentAttachment(uri, downloadFileEntity, documentAttachment)
        }
    }

    override fun getDocument() {
        // Also one-shot: queued while detached, delivered once, then dropped.
        val command = GetDocumentCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.getDocument()
        }

        viewCommands.afterApply(command)
    }

    inner class GetDocumentCommand : ViewCommand<TeamThreadMessageView>(
        "getDocument", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: TeamThreadMessageView) {
            view.getDocument()
        }
    }

    override fun fillMyAttachmentImageList(myAttachmentImageList: List<TeamChatMessageHelper.MyAttachment>) {
        // Image and document attachment lists use separate commands with separate tags, so
        // updating one list does not replace the other in the queue.
        val command = FillMyAttachmentImageListCommand(myAttachmentImageList)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.fillMyAttachmentImageList(myAttachmentImageList)
        }

        viewCommands.afterApply(command)
    }

    inner class FillMyAttachmentImageListCommand(val myAttachmentImageList: List<TeamChatMessageHelper.MyAttachment>) :
        ViewCommand<TeamThreadMessageView>(
            "fillMyAttachmentImageList", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: TeamThreadMessageView) {
            view.fillMyAttachmentImageList(myAttachmentImageList)
        }
    }

    override fun fillMyAttachmentDocumentList(myAttachmentDocumentList: List<TeamChatMessageHelper.MyAttachment>) {
        val command = FillMyAttachmentDocumentListCommand(myAttachmentDocumentList)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.fillMyAttachmentDocumentList(myAttachmentDocumentList)
        }

        viewCommands.afterApply(command)
    }

    inner class FillMyAttachmentDocumentListCommand(val myAttachmentDocumentList: List<TeamChatMessageHelper.MyAttachment>) :
        ViewCommand<TeamThreadMessageView>(
            "fillMyAttachmentDocumentList", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: TeamThreadMessageView) {
            view.fillMyAttachmentDocumentList(myAttachmentDocumentList)
        }
    }

    override fun openSettings() {
        // One-shot like getDocument, so a view that attaches after this call has been applied does
        // not open settings again.
        val command = OpenSettingsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openSettings()
        }

        viewCommands.afterApply(command)
    }

    inner class OpenSettingsCommand : ViewCommand<TeamThreadMessageView>("openSettings", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TeamThreadMessageView) {
            view.openSettings()
        }
    }

    /**
     * Заголовок
     */
    override fun setTypingMemberNames(typingMemberNames: String) {
        // The latest names string replaces any earlier one, so a reattached view shows only the
        // most recent text.
        val command = SetTypingMemberNamesCommand(typingMemberNames)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setTypingMemberNames(typingMemberNames)
        }

        viewCommands.afterApply(command)
    }

    inner class SetTypingMemberNamesCommand(val typingMemberNames: String) : ViewCommand<TeamThreadMessageView>(
        "setTypingMemberNames", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TeamThreadMessageView) {
            view.setTypingMemberNames(typingMemberNames)
        }
    }

    override fun setSubtitle(text: String) {
        // The subtitle and the typing names have different tags, so each keeps its own latest
        // value in the queue.
        val command = SetSubtitleCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setSubtitle(text)
        }

        viewCommands.afterApply(command)
    }

    inner class SetSubtitleCommand(val text: String) : ViewCommand<TeamThreadMessageView>(
        "setSubtitle", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TeamThreadMessageView) {
            view.setSubtitle(text)
        }
    }

    override fun setFollowed(isFollowed: Boolean) {
        // Replay restores the last follow state sent, not each change in turn.
        val command = SetFollowedCommand(isFollowed)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setFollowed(isFollowed)
        }

        viewCommands.afterApply(command)
    }

    inner class SetFollowedCommand(val isFollowed: Boolean) : ViewCommand<TeamThreadMessageView>(
        "setFollowed", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TeamThreadMessageView) {
            view.setFollowed(isFollowed)
        }
    }

    /**
     * Участники
     */
    override fun onUserMentionResults(queryToken: QueryToken, users: List<UserEntity>) {
        // The query token and the user list travel in one command, so on replay the view gets the
        // results paired with the query they answer; a newer call replaces both.
        val command = OnUserMentionResultsCommand(queryToken, users)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onUserMentionResults(queryToken, users)
        }

        viewCommands.afterApply(command)
    }

    inner class OnUserMentionResultsCommand(val queryToken: QueryToken, val users: List<UserEntity>) : ViewCommand<TeamThreadMessageView>(
        "onUserMentionResults", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TeamThreadMessageView) {
            view.onUserMentionResults(queryToken, users)
        }
    }

    /**
     * Общее
     */
    override fun showSnackbar(resId: Int, duration: ShowSnackbarDuration) {
        // Handles the two showSnackbar overloads from the base view; both are one-shot, so a
        // message already shown is not repeated when the view is recreated.
        val command = ShowSnackbarCommand(resId, duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSnackbar(resId, duration)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowSnackbarCommand(val resId: Int, val duration: ShowSnackbarDuration) : ViewCommand<TeamThreadMessageView>(
        "showSnackbar", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: TeamThreadMessageView) {
            view.showSnackbar(resId, duration)
        }
    }

    override fun showSnackbar(resId: Int, args: Array<String>, duration: ShowSnackbarDuration) {
        // The overload with format arguments needs its own command class. Both classes share the
        // tag "showSnackbar", which OneExecutionStateStrategy does not use when queuing or
        // removing.
        val command = ShowSnackbar1Command(resId, args, duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSnackbar(resId, args, duration)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Carries the format arguments together with the resource id and duration, so a view that
     * attaches later gets the full message.
     */
    inner class ShowSnackbar1Command(val resId: Int, val args: Array<String>, val duration: ShowSnackbarDuration) : ViewCommand<TeamThreadMessageView>(
        "showSnackbar", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: TeamThreadMessageView) {
            view.showSnackbar(resId, args, duration)
        }
    }
}
