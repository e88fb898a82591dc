/*
 * Implements AttachmentsView on Moxy's MvpViewState. Each call becomes a tagged ViewCommand that
 * its strategy queues and that is then forwarded to every attached view. The list and layout
 * commands use AddToEndSingleStrategy, so only the latest of each is replayed to a view that
 * attaches later. Opening a document, opening settings and snackbars use OneExecutionStateStrategy
 * and are removed after they have been applied once.
 */
package com.dorvario.teams.screens.content.chat.info.attachment.image

import android.net.Uri
import com.dorvario.domain.entity.chat.team.AttachmentEntity
import com.dorvario.domain.entity.mediastorage.DownloadFileEntity
import com.dorvario.mvp.util.extension.ShowSnackbarDuration
import com.dorvario.teams.adapters.info.attachment.items.AttachmentItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Records each call as a command and forwards it to the attached views.
class `AttachmentsView$$State` : MvpViewState<AttachmentsView>(),
    AttachmentsView {

    /**
     * beforeApply runs first so the command is queued even when no view is attached. afterApply
     * runs only once the views have received the call.
     */
    override fun fillAttachmentList(list: List<AttachmentItem>) {
        val command = FillAttachmentListCommand(list)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) view.fillAttachmentList(list)
        viewCommands.afterApply(command)
    }

    /**
     * setLayoutManager and fillAttachmentList have separate tags, so the newest of each is
     * replayed, in the order they were last queued. For example, GRID then LIST sent while
     * detached replays only LIST.
     */
    override fun setLayoutManager(viewAs: AttachmentSettings.ViewAs) {
        val command = SetLayoutManagerCommand(viewAs)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) view.setLayoutManager(viewAs)
        viewCommands.afterApply(command)
    }

    /**
     * If no view is attached, this command stays queued and is applied once on the next attach,
     * then afterApply removes it.
     */
    override fun openDocumentAttachment(
        uri: Uri,
        downloadFileEntity: DownloadFileEntity,
        documentAttachment: AttachmentEntity
    ) {
        val command = OpenDocumentAttachmentCommand(uri, downloadFileEntity, documentAttachment)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) view.openDocumentAttachment(uri, downloadFileEntity, documentAttachment)
        viewCommands.afterApply(command)
    }

    override fun openSettings() {
        // Carries no arguments. With OneExecutionStateStrategy, a call made while detached is
        // still kept until a view attaches, and then it runs once.
        val command = OpenSettingsCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) view.openSettings()
        viewCommands.afterApply(command)
    }

    override fun showSnackbar(messageId: Int, duration: ShowSnackbarDuration) {
        val command = ShowSnackbarCommand(messageId, duration)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) view.showSnackbar(messageId, duration)
        viewCommands.afterApply(command)
    }

    /**
     * Shares the showSnackbar tag with the other overload. OneExecutionStateStrategy queues both
     * rather than replacing one with the other.
     */
    override fun showSnackbar(messageId: Int, formatArgs: Array<String>, duration: ShowSnackbarDuration) {
        val command = ShowSnackbar1Command(messageId, formatArgs, duration)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) view.showSnackbar(messageId, formatArgs, duration)
        viewCommands.afterApply(command)
    }

    inner class ShowSnackbar1Command(
        val messageId: Int,
        val formatArgs: Array<String>,
        val duration: ShowSnackbarDuration
    ) : ViewCommand<AttachmentsView>(
        "showSnackbar",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AttachmentsView) {
            view.showSnackbar(messageId, formatArgs, duration)
        }
    }

    inner class ShowSnackbarCommand(
        val messageId: Int,
        val duration: ShowSnackbarDuration
    ) : ViewCommand<AttachmentsView>(
        "showSnackbar",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AttachmentsView) {
            view.showSnackbar(messageId, duration)
        }
    }

    /**
     * Runs once and is not replayed to views that attach later.
     */
    inner class OpenSettingsCommand :
        ViewCommand<AttachmentsView>(
            "openSettings",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: AttachmentsView) {
            view.openSettings()
        }
    }

    inner class OpenDocumentAttachmentCommand(
        val uri: Uri,
        val downloadFileEntity: DownloadFileEntity,
        val documentAttachment: AttachmentEntity
    ) : ViewCommand<AttachmentsView>(
        "openDocumentAttachment",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AttachmentsView) {
            view.openDocumentAttachment(uri, downloadFileEntity, documentAttachment)
        }
    }

    inner class SetLayoutManagerCommand(
        val viewAs: AttachmentSettings.ViewAs
    ) : ViewCommand<AttachmentsView>(
        "setLayoutManager",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: AttachmentsView) {
            view.setLayoutManager(viewAs)
        }
    }

    /**
     * Keeps a reference to the given list and hands that same instance to each view it is applied
     * to.
     */
    inner class FillAttachmentListCommand(
        val list: List<AttachmentItem>
    ) : ViewCommand<AttachmentsView>(
        "fillAttachmentList",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: AttachmentsView) {
            view.fillAttachmentList(list)
        }
    }

}
