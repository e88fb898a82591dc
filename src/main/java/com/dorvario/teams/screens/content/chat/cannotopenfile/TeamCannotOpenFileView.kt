package com.dorvario.teams.screens.content.chat.cannotopenfile

import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragmentView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface TeamCannotOpenFileView : BaseMvpLocalFragmentView {

    /**
     * Only the latest call is kept and is replayed to views that attach later.
     */
    @AddToEndSingle
    fun openSettings()

}
