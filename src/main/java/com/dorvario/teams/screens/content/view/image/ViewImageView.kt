/*
 * Lists the commands the image presenter can send to its fragment view, adding openSettings to the
 * base view's commands.
 */
package com.dorvario.teams.screens.content.view.image

import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragmentView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface ViewImageView : BaseMvpLocalFragmentView {

    fun openSettings()
}
