/*
 * Injectable presenter with no dependencies; its first-attach hook only defers to the base class.
 */
package com.dorvario.calls.screens.content.settings

import com.dorvario.mvp.base.fragment.local.BaseMvpLocalPresenter
import javax.inject.Inject

class CallSettingsPresenter @Inject constructor(
) : BaseMvpLocalPresenter<CallSettingsView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
    }
}
