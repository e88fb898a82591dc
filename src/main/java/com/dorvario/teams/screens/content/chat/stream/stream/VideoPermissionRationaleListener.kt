/*
 * Reacts to the first button of a CustomizableDialogFragment: after the default super handling, it
 * runs OpenVideoSettingsAndHide with the presenter and router inside presenter.launchMain, passing
 * that block's scope.
 */
package com.dorvario.teams.screens.content.chat.stream.stream

import com.dorvario.navigation.custom.router.CustomRouter
import com.dorvario.navigation.screens.dialog.CustomizableDialogFragment

class VideoPermissionRationaleListener(
    private val presenter: TeamStreamBottomSheetPresenter,
    private val router: CustomRouter
) : CustomizableDialogFragment.OnClickButtonListener {

    override fun onClickFirst(customizableDialogFragment: CustomizableDialogFragment) {
        super.onClickFirst(customizableDialogFragment)
        presenter.launchMain { OpenVideoSettingsAndHide(presenter, router)(this) }
    }
}
