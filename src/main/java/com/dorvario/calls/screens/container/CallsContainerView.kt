/*
 * Contract for the calls container; it declares nothing beyond BaseMvpMiddleFragmentView.
 */
package com.dorvario.calls.screens.container

import com.dorvario.mvp.base.fragment.middle.BaseMvpMiddleFragmentView

interface CallsContainerView : BaseMvpMiddleFragmentView {


}
