/*
 * Contract the presenter drives. OneExecutionStateStrategy delivers a tab selection once, at once
 * or on the next attach, and does not replay it afterwards.
 */
package com.dorvario.main.screens.bottomnavigation

import com.dorvario.main.navigation.TabFragmentType
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragmentView

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface BottomNavigationView : BaseMvpLocalFragmentView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun selectCurrentTab(selectCurrentTab: TabFragmentType)
}
