package com.dorvario.teams.screens.content.chat.cannotopenfile

import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragmentView
import moxy.viewstate.strategy.alias.OneExecution

interface TeamCannotOpenFileView : BaseMvpLocalFragmentView {

    /**
     * Each call is executed once and is not replayed to views that attach later.
     */
    @OneExecution
    fun openSettings()

}
