/*
 * Handles the permission rationale dialog's first button: after the default click handling it
 * launches presenter.viewState.openSettings through launchMain, while the second button keeps the
 * interface default.
 */
package com.dorvario.teams.screens.content.chat.chat

import com.dorvario.navigation.screens.dialog.CustomizableDialogFragment
import com.dorvario.navigation.screens.dialog.CustomizableDialogFragment.OnClickButtonListener

class PermissionRationaleDialogListener(
    private val presenter: TeamChatMessagePresenter
) : OnClickButtonListener {
    override fun onClickFirst(
        customizableDialogFragment: CustomizableDialogFragment
    ) {
        super.onClickFirst(customizableDialogFragment)
        presenter.launchMain {
            presenter.viewState.openSettings()
        }
    }
}
