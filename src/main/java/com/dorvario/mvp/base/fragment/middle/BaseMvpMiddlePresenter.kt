package com.dorvario.mvp.base.fragment.middle

import com.dorvario.mvp.base.fragment.BaseMvpPresenter

/**
 * Presenter tied to middle views; it adds nothing beyond BaseMvpPresenter.
 */
abstract class BaseMvpMiddlePresenter<MvpMiddleView : BaseMvpMiddleFragmentView> :
    BaseMvpPresenter<MvpMiddleView>() {



}
