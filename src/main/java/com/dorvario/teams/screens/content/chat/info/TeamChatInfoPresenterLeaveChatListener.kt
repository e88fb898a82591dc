/*
 * Dialog button listener whose first button makes the given user leave the chat, through the
 * presenter's removeMember with the LEAVE action.
 */
package com.dorvario.teams.screens.content.chat.info

import com.dorvario.navigation.screens.dialog.CustomizableDialogFragment

class TeamChatInfoPresenterLeaveChatListener(
    private val presenter: TeamChatInfoPresenter,
    private val userId: Int
) : CustomizableDialogFragment.OnClickButtonListener {

    override fun onClickFirst(customizableDialogFragment: CustomizableDialogFragment) {
        super.onClickFirst(customizableDialogFragment)
        presenter.removeMember(userId, TeamChatInfoPresenter.MemberManage.LEAVE)
    }
}
