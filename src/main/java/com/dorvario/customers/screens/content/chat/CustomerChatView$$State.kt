package com.dorvario.customers.screens.content.chat

import com.dorvario.chatfilling.ChatFillingItem
import com.dorvario.domain.type.chat.CustomerChatStatusEnumType
import com.dorvario.mvp.util.extension.ShowSnackbarDuration
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Every method of CustomerChatView is AddToEndSingle (only the latest call of each is replayed);
 * the snackbars of the base view run once.
 */
class `CustomerChatView$$State` : MvpViewState<CustomerChatView>(), CustomerChatView {

    override fun setTitleText(text: String) {
        val command = SetTitleTextCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setTitleText(text) }
        viewCommands.afterApply(command)
    }

    override fun showSendMessageContainer(isShow: Boolean) {
        val command = ShowSendMessageContainerCommand(isShow)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showSendMessageContainer(isShow) }
        viewCommands.afterApply(command)
    }

    override fun setupChatState(chatStatus: CustomerChatStatusEnumType) {
        val command = SetupChatStateCommand(chatStatus)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setupChatState(chatStatus) }
        viewCommands.afterApply(command)
    }

    override fun fillChatMessageList(chatMessageList: List<ChatFillingItem>) {
        val command = FillChatMessageListCommand(chatMessageList)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.fillChatMessageList(chatMessageList) }
        viewCommands.afterApply(command)
    }

    override fun enableSendMessageBtn(isEnable: Boolean) {
        val command = EnableSendMessageBtnCommand(isEnable)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.enableSendMessageBtn(isEnable) }
        viewCommands.afterApply(command)
    }

    override fun clearSendMessageField() {
        val command = ClearSendMessageFieldCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.clearSendMessageField() }
        viewCommands.afterApply(command)
    }

    override fun scrollToLastPosition() {
        val command = ScrollToLastPositionCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.scrollToLastPosition() }
        viewCommands.afterApply(command)
    }

    override fun showChangeTitleProgressBar(isShow: Boolean) {
        val command = ShowChangeTitleProgressBarCommand(isShow)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showChangeTitleProgressBar(isShow) }
        viewCommands.afterApply(command)
    }

    override fun showSnackbar(idResMessage: Int, duration: ShowSnackbarDuration) {
        val command = ShowSnackbarCommand(idResMessage, duration)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showSnackbar(idResMessage, duration) }
        viewCommands.afterApply(command)
    }

    override fun showSnackbar(idResMessage: Int, formatArgs: Array<String>, duration: ShowSnackbarDuration) {
        val command = ShowSnackbar1Command(idResMessage, formatArgs, duration)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showSnackbar(idResMessage, formatArgs, duration) }
        viewCommands.afterApply(command)
    }

    inner class SetTitleTextCommand(val text: String) :
        ViewCommand<CustomerChatView>("setTitleText", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CustomerChatView) {
            view.setTitleText(text)
        }
    }

    inner class ShowSendMessageContainerCommand(val isShow: Boolean) :
        ViewCommand<CustomerChatView>("showSendMessageContainer", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CustomerChatView) {
            view.showSendMessageContainer(isShow)
        }
    }

    inner class SetupChatStateCommand(val chatStatus: CustomerChatStatusEnumType) :
        ViewCommand<CustomerChatView>("setupChatState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CustomerChatView) {
            view.setupChatState(chatStatus)
        }
    }

    inner class FillChatMessageListCommand(val chatMessageList: List<ChatFillingItem>) :
        ViewCommand<CustomerChatView>("fillChatMessageList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CustomerChatView) {
            view.fillChatMessageList(chatMessageList)
        }
    }

    inner class EnableSendMessageBtnCommand(val isEnable: Boolean) :
        ViewCommand<CustomerChatView>("enableSendMessageBtn", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CustomerChatView) {
            view.enableSendMessageBtn(isEnable)
        }
    }

    inner class ClearSendMessageFieldCommand() :
        ViewCommand<CustomerChatView>("clearSendMessageField", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CustomerChatView) {
            view.clearSendMessageField()
        }
    }

    inner class ScrollToLastPositionCommand() :
        ViewCommand<CustomerChatView>("scrollToLastPosition", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CustomerChatView) {
            view.scrollToLastPosition()
        }
    }

    inner class ShowChangeTitleProgressBarCommand(val isShow: Boolean) :
        ViewCommand<CustomerChatView>("showChangeTitleProgressBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CustomerChatView) {
            view.showChangeTitleProgressBar(isShow)
        }
    }

    inner class ShowSnackbarCommand(val idResMessage: Int, val duration: ShowSnackbarDuration) :
        ViewCommand<CustomerChatView>("showSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CustomerChatView) {
            view.showSnackbar(idResMessage, duration)
        }
    }

    inner class ShowSnackbar1Command(
        val idResMessage: Int,
        val formatArgs: Array<String>,
        val duration: ShowSnackbarDuration
    ) : ViewCommand<CustomerChatView>("showSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CustomerChatView) {
            view.showSnackbar(idResMessage, formatArgs, duration)
        }
    }
}
