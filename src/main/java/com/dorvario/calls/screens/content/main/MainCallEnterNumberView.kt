/*
 * Adds one command to the base view, opening settings, which an attached view receives once before
 * it is dropped.
 */
package com.dorvario.calls.screens.content.main

import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragmentView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface MainCallEnterNumberView : BaseMvpLocalFragmentView {

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun openSettings()
}
