/*
 * Gives Moxy a new ViewImageView$$State for ViewImagePresenter on every getViewState call.
 */
package com.dorvario.teams.screens.content.view.image

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ViewImagePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `ViewImageView$$State`()
}
