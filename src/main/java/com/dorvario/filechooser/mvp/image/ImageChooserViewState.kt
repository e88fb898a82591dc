/*
 * Implements ImageChooserView as a Moxy view state that forwards each call to every attached view
 * and keeps it as a command for views that attach later. Each method wraps its arguments in a
 * command and registers it before applying. It returns early when no view is attached and marks
 * the command applied afterwards. List and selection commands use add-to-end-single, so only the
 * newest of each kind is kept. Snackbar commands use one-execution and are dropped once shown.
 */
package com.dorvario.filechooser.mvp.image

import com.dorvario.filechooser.entity.ImageDataItem
import com.dorvario.filechooser.fileloader.filetype.ImageChoice
import com.dorvario.mvp.util.extension.ShowSnackbarDuration
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

internal open class `ImageChooserView$$State` : MvpViewState<ImageChooserView>(), ImageChooserView {
    override fun fillImageList(imageDataList: List<ImageDataItem>) {
        val command = FillImageListCommand(imageDataList)
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so the command stays queued and is applied when a view
        // attaches.
        if (hasNotView()) return
        views.forEach { it.fillImageList(imageDataList) }
        viewCommands.afterApply(command)
    }

    override fun selectedItem(selectedItem: List<ImageChoice>) {
        val command = SelectedItemCommand(selectedItem)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.selectedItem(selectedItem) }
        viewCommands.afterApply(command)
    }

    override fun showSnackbar(messageId: Int, duration: ShowSnackbarDuration) {
        val command = ShowSnackbarCommand(messageId, duration)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showSnackbar(messageId, duration) }
        viewCommands.afterApply(command)
    }

    override fun showSnackbar(messageId: Int, messages: Array<String>, duration: ShowSnackbarDuration) {
        val command = ShowSnackbar1Command(messageId, messages, duration)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showSnackbar(messageId, messages, duration) }
        viewCommands.afterApply(command)
    }

    /**
     * The "fillImageList" tag lets add-to-end-single replace an earlier list command with this
     * one.
     */
    inner class FillImageListCommand(val imageDataList: List<ImageDataItem>) : ViewCommand<ImageChooserView>("fillImageList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ImageChooserView) {
            view.fillImageList(imageDataList)
        }
    }

    inner class SelectedItemCommand(val selectedItem: List<ImageChoice>) : ViewCommand<ImageChooserView>("selectedItem", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ImageChooserView) {
            view.selectedItem(selectedItem)
        }
    }

    inner class ShowSnackbarCommand(val messageId: Int, val duration: ShowSnackbarDuration) : ViewCommand<ImageChooserView>("showSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ImageChooserView) {
            view.showSnackbar(messageId, duration)
        }
    }

    /**
     * Shares the "showSnackbar" tag with ShowSnackbarCommand; under one-execution, afterApply
     * removes it after it has run once.
     */
    inner class ShowSnackbar1Command(val messageId: Int, val messages: Array<String>, val duration: ShowSnackbarDuration) : ViewCommand<ImageChooserView>("showSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ImageChooserView) {
            view.showSnackbar(messageId, messages, duration)
        }
    }
}
