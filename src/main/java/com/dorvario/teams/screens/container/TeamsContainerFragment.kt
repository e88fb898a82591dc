/*
 * Container fragment for the teams section: it installs TeamBaseModule into its scope, takes its
 * Moxy presenter from that scope, and hosts child screens in the container layout. Close requests
 * for the team stream bottom sheet arrive through CloseTeamStreamBottomSheetListener and go
 * straight to the presenter.
 */
package com.dorvario.teams.screens.container

import com.dorvario.data.di.TeamBaseModule
import com.dorvario.mvp.base.BaseArgs
import com.dorvario.mvp.base.fragment.middle.BaseMvpMiddleFragment
import com.dorvario.teams.navigation.call.CloseTeamStreamBottomSheetListener
import com.dorvario.teams.R
import moxy.ktx.moxyPresenter
import toothpick.config.Module

class TeamsContainerFragment : BaseMvpMiddleFragment<TeamsContainerView, TeamsContainerFragment.Args>(),
    TeamsContainerView, CloseTeamStreamBottomSheetListener {
    companion object {
        fun newInstance() = TeamsContainerFragment()
    }

    override val presenter: TeamsContainerPresenter by moxyPresenter {
        scope.getInstance(
            TeamsContainerPresenter::class.java
        )
    }

    override val layoutRes: Int = R.layout.fragment_teams_container
    override val idLayoutContainer: Int
        get() = R.id.fragment_dms_container_layout

    /**
     * Installs TeamBaseModule directly on the scope as a side effect; the returned module is the
     * superclass's, unchanged.
     */
    override fun getBeforeInjectScopeModule(): Module {
        val module = super.getBeforeInjectScopeModule()
        scope.installModules(
            TeamBaseModule(scope)
        )

        return module
    }

    override fun closeTeamStreamBottomSheet() {
        presenter.closeTeamStreamBottomSheet()
    }

    data class Args(override val parentScope: String) : BaseArgs
}
