/*
 * Reacts to the dialog's first button by asking the presenter's view to open settings and then
 * closing one bottom sheet through the router.
 */
package com.dorvario.teams.screens.content.chat.stream.stream

import com.dorvario.navigation.custom.router.CustomRouter
import com.dorvario.navigation.screens.dialog.CustomizableDialogFragment

class AudioPermissionRationaleListener(
    private val presenter: TeamStreamBottomSheetPresenter,
    private val router: CustomRouter
) : CustomizableDialogFragment.OnClickButtonListener {
    override fun onClickFirst(customizableDialogFragment: CustomizableDialogFragment) {
        // Runs the interface's default handling first.
        super.onClickFirst(customizableDialogFragment)
        presenter.launchMain {
            presenter.viewState.openSettings()
            router.hideOneBottomSheetDialogFragmentRouter()
        }
    }

}
