/*
 * Contract through which the presenter hands loaded thread messages to the screen; the fragment
 * implements it.
 */
package com.dorvario.teams.screens.content.thread.list

import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragmentView

interface TeamThreadListView: BaseMvpLocalFragmentView {

    fun fillThreadList(threadMessageDataList: List<TeamThreadListPresenter.ThreadMessageData>)
}
