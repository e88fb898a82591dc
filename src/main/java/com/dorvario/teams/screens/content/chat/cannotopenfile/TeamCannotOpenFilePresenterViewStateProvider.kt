/*
 * Gives the presenter a new TeamCannotOpenFileView$$State instance each time getViewState is
 * called.
 */
package com.dorvario.teams.screens.content.chat.cannotopenfile

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TeamCannotOpenFilePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `TeamCannotOpenFileView$$State`()

}
