/*
 * Declares the video screen's view contract, which adds nothing to the base fragment view.
 */
package com.dorvario.teams.screens.content.view.video

import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragmentView

interface ViewVideoView : BaseMvpLocalFragmentView
