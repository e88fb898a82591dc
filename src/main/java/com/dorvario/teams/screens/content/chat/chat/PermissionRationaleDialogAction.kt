/*
 * Shows a permission rationale dialog whose description is the string resource given at
 * construction, and gives its buttons a PermissionRationaleDialogListener bound to the same
 * presenter.
 */
package com.dorvario.teams.screens.content.chat.chat

import androidx.annotation.StringRes
import com.dorvario.navigation.custom.router.CustomRouter
import com.dorvario.navigation.screens.dialog.CustomizableDialogFragment.Args
import com.dorvario.teams.R

class PermissionRationaleDialogAction(
    private val presenter: TeamChatMessagePresenter,
    @StringRes private val stringRes: Int
) {
    /**
     * Must run in a coroutine; the listener overrides only onClickFirst, so the second button
     * keeps the interface's default handling.
     */
    suspend fun showCustomizableDialog(customRouter: CustomRouter) {
        // Explains the missing permission and offers to open the settings
        customRouter.showCustomizableDialog(
            Args(
                title = R.string.chat_add_attachment_dialog_permission_title,
                description = stringRes,
                titleFirstBtn = R.string.chat_delete_message_dialog_permission_settings_btn,
                titleSecondBtn = R.string.chat_delete_message_dialog_permission_cancel_btn
            ),
            listener = PermissionRationaleDialogListener(
                presenter
            )
        )
    }
}
