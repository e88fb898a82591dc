/*
 * Dialog button listener that, on the first button, asks the presenter to remove the given user
 * from the chat with the REMOVE action.
 */
package com.dorvario.teams.screens.content.chat.info

import com.dorvario.navigation.screens.dialog.CustomizableDialogFragment

class TeamChatInfoPresenterExcludedMemberListener(
    private val presenter: TeamChatInfoPresenter,
    private val userId: Int
) : CustomizableDialogFragment.OnClickButtonListener {
    override fun onClickFirst(customizableDialogFragment: CustomizableDialogFragment) {
        // The default first-button handling runs before the removal starts.
        super.onClickFirst(customizableDialogFragment)
        presenter.removeMember(userId, TeamChatInfoPresenter.MemberManage.REMOVE)
    }
}
