/*
 * View contract for the container, with nothing added to the middle-fragment base.
 */
package com.dorvario.login.mvp.screens.container

import com.dorvario.mvp.base.fragment.middle.BaseMvpMiddleFragmentView

internal interface LoginContainerView : BaseMvpMiddleFragmentView
