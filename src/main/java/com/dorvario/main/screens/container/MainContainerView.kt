/*
 * Declares the commands the main container presenter can send to its view.
 */
package com.dorvario.main.screens.container

import com.dorvario.mvp.base.fragment.middle.BaseMvpMiddleFragmentView

interface MainContainerView
	: BaseMvpMiddleFragmentView {
	
	fun loadAds()
	fun showBottomNavigation(isShow: Boolean?)
}
