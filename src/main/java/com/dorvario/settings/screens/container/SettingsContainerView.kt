/*
 * View contract for the container that adds nothing beyond the base middle-fragment view.
 */
package com.dorvario.settings.screens.container

import com.dorvario.mvp.base.fragment.middle.BaseMvpMiddleFragmentView

interface SettingsContainerView : BaseMvpMiddleFragmentView
