/*
 * Hosts the settings flow as a container fragment whose presenter, fetched from the fragment's
 * scope through Moxy, sets the first settings screen as the router root; the layout and container
 * id are supplied to the base class through overrides.
 */
package com.dorvario.settings.screens.container

import com.dorvario.mvp.base.BaseArgs
import com.dorvario.mvp.base.fragment.middle.BaseMvpMiddleFragment
import com.dorvario.settings.R
import moxy.ktx.moxyPresenter

class SettingsContainerFragment :
    BaseMvpMiddleFragment<SettingsContainerView, SettingsContainerFragment.Args>(),
    SettingsContainerView {

    override val presenter: SettingsContainerPresenter by moxyPresenter {
        scope.getInstance(SettingsContainerPresenter::class.java)
    }

    override val layoutRes = R.layout.fragment_settings_container
    override val idLayoutContainer = R.id.fragment_settings_container_layout

    companion object {
        fun newInstance() = SettingsContainerFragment()
    }

    data class Args(
        override val parentScope: String,
    ) : BaseArgs
}
