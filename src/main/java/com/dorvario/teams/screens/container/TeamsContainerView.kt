/*
 * Marker view contract for the teams container that adds nothing to the base middle-fragment view.
 */
package com.dorvario.teams.screens.container

import com.dorvario.mvp.base.fragment.middle.BaseMvpMiddleFragmentView

interface TeamsContainerView : BaseMvpMiddleFragmentView {

}
