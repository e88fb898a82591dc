/*
 * Dialog listener that passes the first edit-text value to the presenter's renameChat.
 */
package com.dorvario.teams.screens.content.chat.info

import com.dorvario.navigation.screens.dialog.CustomizableDialogFragment

class TeamChatInfoPresenterRenameChatListener(
    private val presenter: TeamChatInfoPresenter
) : CustomizableDialogFragment.OnClickButtonListener {
    override fun returnEditTextContent(firstEtText: String?, secondEtText: String?) {
        // A null first value skips the rename, and the second value is not read.
        firstEtText?.let {
            presenter.renameChat(it)
        }
    }
}
