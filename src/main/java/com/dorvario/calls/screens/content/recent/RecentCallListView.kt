/*
 * The call the presenter makes to tell this screen to show its list.
 */
package com.dorvario.calls.screens.content.recent

import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragmentView

interface RecentCallListView : BaseMvpLocalFragmentView {

    fun fillRecentCallList()

}
