/*
 * Handles the delete-message confirmation dialog for one message id: the first button runs
 * deleteMessageOnClickFirst with the presenter and that id inside presenter.launchIO, and the
 * second tells the view state to cancel the deletion.
 */
package com.dorvario.teams.screens.content.chat.chat

import com.dorvario.navigation.screens.dialog.CustomizableDialogFragment
import com.dorvario.navigation.screens.dialog.CustomizableDialogFragment.OnClickButtonListener

class DeleteMessageDialogListener(
    private val presenter: TeamChatMessagePresenter,
    private val messageId: Int
) : OnClickButtonListener {
    override fun onClickFirst(
        customizableDialogFragment: CustomizableDialogFragment
    ) {
        super.onClickFirst(customizableDialogFragment)
        presenter.launchIO { deleteMessageOnClickFirst(presenter, messageId) }
    }

    override fun onClickSecond(
        customizableDialogFragment: CustomizableDialogFragment
    ) {
        super.onClickSecond(customizableDialogFragment)
        presenter.viewState.cancelDeleteMessage()
    }
}
