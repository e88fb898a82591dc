/*
 * Dialog button listener whose first-button click runs the inherited handling, then asks the
 * chat-list presenter to leave the group with the chat id given at construction.
 */
package com.dorvario.teams.screens.content.main

import com.dorvario.navigation.screens.dialog.CustomizableDialogFragment

class TeamsChatListLeaveGroupListener internal constructor(
    private val presenter: TeamsChatListPresenter,
    private val chatId: Int
) : CustomizableDialogFragment.OnClickButtonListener {

    override fun onClickFirst(customizableDialogFragment: CustomizableDialogFragment) {
        super.onClickFirst(customizableDialogFragment)
        presenter.leaveGroup(
            chatId
        )
    }
}
