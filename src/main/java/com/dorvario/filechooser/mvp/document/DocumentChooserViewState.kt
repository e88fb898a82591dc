/*
 * Relays each DocumentChooserView call to every attached view while recording it as a Moxy
 * command, so a view that attaches later, or again after recreation, gets the recorded state
 * replayed. Every method follows the same order: build the command, hand it to the command queue,
 * return early if no view is attached, call each view, then let the queue finish the command. The
 * list and selection commands use a replace-previous strategy, so only the latest of each is kept;
 * snackbar commands run once and are not replayed.
 */
package com.dorvario.filechooser.mvp.document

import com.dorvario.filechooser.entity.DocumentDataItem
import com.dorvario.filechooser.fileloader.filetype.DocumentChoice
import com.dorvario.mvp.util.extension.ShowSnackbarDuration
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `DocumentChooserView$$State` : MvpViewState<DocumentChooserView>(), DocumentChooserView {

    override fun fillDocumentList(documentDataList: List<DocumentDataItem>) {
        val command = FillDocumentListCommand(documentDataList)
        // Queued before the view check so a call made while no view is attached is not lost.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.fillDocumentList(documentDataList)
        }

        // For the one-execution snackbar commands, this step removes them from the queue after
        // delivery.
        viewCommands.afterApply(command)
    }

    override fun selectedItem(selectedItem: List<DocumentChoice>) {
        val command = SelectedItemCommand(selectedItem)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.selectedItem(selectedItem)
        }

        viewCommands.afterApply(command)
    }

    override fun showSnackbar(resId: Int, duration: ShowSnackbarDuration) {
        val command = ShowSnackbarCommand(resId, duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showSnackbar(resId, duration)
        }

        viewCommands.afterApply(command)
    }

    override fun showSnackbar(
        resId: Int,
        messages: Array<String>,
        duration: ShowSnackbarDuration
    ) {
        val command = ShowSnackbar1Command(resId, messages, duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showSnackbar(resId, messages, duration)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Tagged "fillDocumentList" with AddToEndSingle: queuing a new list drops any earlier queued
     * one, so three calls while detached leave a single command.
     */
    inner class FillDocumentListCommand(
        val documentDataList: List<DocumentDataItem>
    ) : ViewCommand<DocumentChooserView>(
        "fillDocumentList",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: DocumentChooserView) {
            view.fillDocumentList(documentDataList)
        }
    }

    inner class SelectedItemCommand(
        val selectedItem: List<DocumentChoice>
    ) : ViewCommand<DocumentChooserView>(
        "selectedItem",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: DocumentChooserView) {
            view.selectedItem(selectedItem)
        }
    }

    inner class ShowSnackbarCommand(
        val resId: Int,
        val duration: ShowSnackbarDuration
    ) : ViewCommand<DocumentChooserView>(
        "showSnackbar",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: DocumentChooserView) {
            view.showSnackbar(resId, duration)
        }
    }

    /**
     * Both snackbar overloads share the tag "showSnackbar"; the numeric suffix only keeps the
     * class names distinct.
     */
    inner class ShowSnackbar1Command(
        val resId: Int,
        val messages: Array<String>,
        val duration: ShowSnackbarDuration
    ) : ViewCommand<DocumentChooserView>(
        "showSnackbar",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: DocumentChooserView) {
            view.showSnackbar(resId, messages, duration)
        }
    }
}
