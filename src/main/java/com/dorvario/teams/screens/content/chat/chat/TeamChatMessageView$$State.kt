/*
 * Records each call the presenter makes on TeamChatMessageView and forwards it to every attached
 * view, so that a view attached later, or a recreated one, can be brought back to the same screen
 * state by replay. Each interface method wraps its arguments in a matching inner ViewCommand and
 * hands it to viewCommands.beforeApply, where the command's strategy decides what stays queued. It
 * then returns early if no view is attached. Otherwise it calls the same method on each view and
 * finally calls afterApply. MvpViewState replays the commands left in the queue through their
 * apply() when a view attaches.
 */
package com.dorvario.teams.screens.content.chat.chat

import android.net.Uri
import com.linkedin.android.spyglass.tokenization.QueryToken
import com.dorvario.chatfilling.ChatFillingItem
import com.dorvario.domain.entity.chat.ChatEntity
import com.dorvario.domain.entity.chat.team.AttachmentEntity
import com.dorvario.domain.entity.common.user.UserEntity
import com.dorvario.domain.entity.mediastorage.DownloadFileEntity
import com.dorvario.mvp.util.extension.ShowSnackbarDuration
import com.dorvario.teams.util.chat.helper.TeamChatMessageHelper
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `TeamChatMessageView$$State` :
    MvpViewState<TeamChatMessageView>(),
    TeamChatMessageView {

    /**
     * beforeApply runs before the hasNotView check, so the command is queued even while no view is
     * attached. Under AddToEndSingleStrategy, any earlier FillMessageListCommand is dropped, and
     * only the newest list is kept for replay.
     */
    override fun fillMessageList(messageList: List<ChatFillingItem>) {
        val command = FillMessageListCommand(messageList)
        viewCommands.beforeApply(command)

        // With no view attached, the method stops here and skips afterApply. The queued command
        // then runs when a view attaches.
        if (hasNotView()) return

        for (view in views) {
            view.fillMessageList(messageList)
        }

        // afterApply lets the strategy prune the queue after the views have handled the call.
        // AddToEndSingleStrategy leaves the command queued, so the same list is shown again to a
        // view that attaches later.
        viewCommands.afterApply(command)
    }

    /**
     * apply() is the replay path. It passes the list reference held in messageList, so if that
     * list is changed after the call, a replay shows the changed contents.
     */
    inner class FillMessageListCommand(val messageList: List<ChatFillingItem>) :
        ViewCommand<TeamChatMessageView>("fillMessageList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TeamChatMessageView) {
            view.fillMessageList(messageList)
        }
    }

    /**
     * The strategy keys on the command class, so at most one CancelDeleteMessageCommand is queued.
     * It is replayed on every attach while it stays in the queue.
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

    inner class CancelDeleteMessageCommand :
        ViewCommand<TeamChatMessageView>("cancelDeleteMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TeamChatMessageView) {
            view.cancelDeleteMessage()
        }
    }

    /**
     * Only the latest state is kept. For example, calling true and then false leaves a single
     * command carrying false, so a recreated view restores a disabled send button.
     */
    override fun enableSendMessageBtn(isEnable: Boolean) {
        val command = EnableSendMessageBtnCommand(isEnable)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.enableSendMessageBtn(isEnable)
        }

        viewCommands.afterApply(command)
    }

    inner class EnableSendMessageBtnCommand(val isEnable: Boolean) :
        ViewCommand<TeamChatMessageView>("enableSendMessageBtn", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TeamChatMessageView) {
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

    inner class ClearSendMessageFieldCommand :
        ViewCommand<TeamChatMessageView>("clearSendMessageField", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TeamChatMessageView) {
            view.clearSendMessageField()
        }
    }

    /**
     * The latest text stays queued, so a recreated view re-enters editing mode with that text.
     */
    override fun startEditingMessage(messageText: String) {
        val command = StartEditingMessageCommand(messageText)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.startEditingMessage(messageText)
        }

        viewCommands.afterApply(command)
    }

    inner class StartEditingMessageCommand(val messageText: String) :
        ViewCommand<TeamChatMessageView>("startEditingMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TeamChatMessageView) {
            view.startEditingMessage(messageText)
        }
    }

    /**
     * This command is kept after it runs, so each reattached view scrolls to the last position
     * again.
     */
    override fun scrollToLastPosition() {
        val command = ScrollToLastPositionCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.scrollToLastPosition()
        }

        viewCommands.afterApply(command)

    }

    inner class ScrollToLastPositionCommand :
        ViewCommand<TeamChatMessageView>("scrollToLastPosition", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TeamChatMessageView) {
            view.scrollToLastPosition()
        }
    }

    override fun openDocumentAttachment(
        uri: Uri,
        downloadFileEntity: DownloadFileEntity,
        documentAttachment: AttachmentEntity
    ) {
        // Under OneExecutionStateStrategy, beforeApply appends the command and afterApply removes
        // it, so the document opens once. If no view is attached, the early return skips
        // afterApply. The command then waits, runs on the next attach and is dropped.
        val command = OpenDocumentAttachmentCommand(uri, downloadFileEntity, documentAttachment)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openDocumentAttachment(uri, downloadFileEntity, documentAttachment)
        }

        viewCommands.afterApply(command)
    }

    inner class OpenDocumentAttachmentCommand(val uri: Uri,
                                              val downloadFileEntity: DownloadFileEntity,
                                              val documentAttachment: AttachmentEntity) :
        ViewCommand<TeamChatMessageView>("openDocumentAttachment", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TeamChatMessageView) {
            view.openDocumentAttachment(uri, downloadFileEntity, documentAttachment)
        }
    }

    /**
     * This is a one-shot request like the document opening above. Calls made while detached are
     * queued, and each one runs once on attach.
     */
    override fun getDocument() {
        val command = GetDocumentCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.getDocument()
        }

        viewCommands.afterApply(command)
    }

    inner class GetDocumentCommand :
        ViewCommand<TeamChatMessageView>("getDocument", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TeamChatMessageView) {
            view.getDocument()
        }
    }

    /**
     * Image and document attachments use separate command classes, so the newest image list and
     * the newest document list are each kept for replay, independently of each other.
     */
    override fun fillMyAttachmentImageList(myAttachmentImageList: List<TeamChatMessageHelper.MyAttachment>) {
        val command = FillMyAttachmentImageListCommand(myAttachmentImageList)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.fillMyAttachmentImageList(myAttachmentImageList)
        }

        viewCommands.afterApply(command)
    }

    inner class FillMyAttachmentImageListCommand(val myAttachmentImageList: List<TeamChatMessageHelper.MyAttachment>) :
        ViewCommand<TeamChatMessageView>("fillMyAttachmentImageList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TeamChatMessageView) {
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
        ViewCommand<TeamChatMessageView>("fillMyAttachmentDocumentList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TeamChatMessageView) {
            view.fillMyAttachmentDocumentList(myAttachmentDocumentList)
        }
    }

    /**
     * Only the most recent visibility flag survives, so replay shows the status the presenter set
     * last.
     */
    override fun showOnlineStatus(isShow: Boolean) {
        val command = ShowOnlineStatusCommand(isShow)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showOnlineStatus(isShow)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowOnlineStatusCommand(val isShow: Boolean) :
        ViewCommand<TeamChatMessageView>("showOnlineStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TeamChatMessageView) {
            view.showOnlineStatus(isShow)
        }
    }

    /**
     * Navigation is one-shot, so a recreated view does not open settings again. A call made while
     * detached still runs once on the next attach.
     */
    override fun openSettings() {
        val command = OpenSettingsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openSettings()
        }

        viewCommands.afterApply(command)
    }

    inner class OpenSettingsCommand :
        ViewCommand<TeamChatMessageView>("openSettings", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TeamChatMessageView) {
            view.openSettings()
        }
    }

    /**
     * The last chat passed in is replayed, so a new view shows the chat as it was most recently
     * updated.
     */
    override fun updateChat(chat: ChatEntity) {
        val command = UpdateChatCommand(chat)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.updateChat(chat)
        }

        viewCommands.afterApply(command)
    }

    inner class UpdateChatCommand(val chat: ChatEntity) :
        ViewCommand<TeamChatMessageView>("updateChat", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TeamChatMessageView) {
            view.updateChat(chat)
        }
    }

    /**
     * Only the latest stream flag is kept, so a reattached view reflects the current stream state
     * rather than each change in turn.
     */
    override fun currentChatHasRunStream(isStreamRun: Boolean) {
        val command = CurrentChatHasRunStreamCommand(isStreamRun)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.currentChatHasRunStream(isStreamRun)
        }

        viewCommands.afterApply(command)
    }

    inner class CurrentChatHasRunStreamCommand(val isStreamRun: Boolean) :
        ViewCommand<TeamChatMessageView>("currentChatHasRunStream", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TeamChatMessageView) {
            view.currentChatHasRunStream(isStreamRun)
        }
    }

    /**
     * OneExecutionStateStrategy appends without removing earlier entries. For example, two calls
     * made while detached both run on attach, in order, once each.
     */
    override fun openIncomingStream(chatId: Int) {
        val command = OpenIncomingStreamCommand(chatId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openIncomingStream(chatId)
        }

        viewCommands.afterApply(command)
    }

    inner class OpenIncomingStreamCommand(val chatId: Int) :
        ViewCommand<TeamChatMessageView>("openIncomingStream", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TeamChatMessageView) {
            view.openIncomingStream(chatId)
        }
    }

    /**
     * Each call replaces the previously queued names, so replay shows the latest typing line.
     */
    override fun setTypingMemberNames(typingMemberNames: String) {
        val command = SetTypingMemberNamesCommand(typingMemberNames)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setTypingMemberNames(typingMemberNames)
        }

        viewCommands.afterApply(command)
    }

    inner class SetTypingMemberNamesCommand(val typingMemberNames: String) :
        ViewCommand<TeamChatMessageView>("setTypingMemberNames", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TeamChatMessageView) {
            view.setTypingMemberNames(typingMemberNames)
        }
    }

    /** Mentions */

    override fun onUserMentionResults(queryToken: QueryToken, users: List<UserEntity>) {
        // The token and the users are stored together, so replay delivers the latest results with
        // the query they answer.
        val command = OnUserMentionResultsCommand(queryToken, users)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onUserMentionResults(queryToken, users)
        }

        viewCommands.afterApply(command)
    }

    inner class OnUserMentionResultsCommand(val queryToken: QueryToken, val users: List<UserEntity>) :
        ViewCommand<TeamChatMessageView>("onUserMentionResults", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TeamChatMessageView) {
            view.onUserMentionResults(queryToken, users)
        }
    }

    /**
     * Snackbars are one-shot. Several raised while detached are all shown, in call order, on the
     * next attach, and none is shown again after that.
     */
    override fun showSnackbar(messageId: Int, duration: ShowSnackbarDuration) {
        val command = ShowSnackbarCommand(messageId, duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSnackbar(messageId, duration)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowSnackbarCommand(val messageId: Int, val duration: ShowSnackbarDuration) :
        ViewCommand<TeamChatMessageView>("showSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TeamChatMessageView) {
            view.showSnackbar(messageId, duration)
        }
    }

    override fun showSnackbar(messageId: Int, formatArgs: Array<String>, duration: ShowSnackbarDuration) {
        // The overload with format arguments needs its own command class. Both classes share the
        // "showSnackbar" tag, and because this strategy queues by appending, neither class
        // displaces the other.
        val command = ShowSnackbar1Command(messageId, formatArgs, duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSnackbar(messageId, formatArgs, duration)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowSnackbar1Command(val messageId: Int, val formatArgs: Array<String>, val duration: ShowSnackbarDuration) :
        ViewCommand<TeamChatMessageView>("showSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TeamChatMessageView) {
            view.showSnackbar(messageId, formatArgs, duration)
        }
    }

}
