/*
 * Supplies Moxy with a new TeamsContainerViewState each time the container presenter needs a view
 * state to record and replay commands.
 */
package com.dorvario.teams.screens.container

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy a TeamsContainerViewState for the container presenter.
 */
class `TeamsContainerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = TeamsContainerViewState()
}
