package com.dorvario.mvp.base.fragment.middle

import com.dorvario.mvp.base.fragment.BaseMvpPresenter
import com.dorvario.mvp.notifire.LocalBackNotifier

/**
 * Presenter tied to middle views. A back press goes on to the local screen shown in this
 * container, which registers itself with the container's [LocalBackNotifier] when it resumes.
 */
abstract class BaseMvpMiddlePresenter<MvpMiddleView : BaseMvpMiddleFragmentView> :
    BaseMvpPresenter<MvpMiddleView>() {

    override fun onBackPressed() {
        scope.getInstance(LocalBackNotifier::class.java).notifyListener()
    }

}
