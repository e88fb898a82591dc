/*
 * Presenter base that only narrows its view type to BaseMvpLocalFragmentView, adding no members.
 */
package com.dorvario.mvp.base.fragment.local

import com.dorvario.mvp.base.fragment.BaseMvpPresenter

abstract class BaseMvpLocalPresenter<MvpLocalView: BaseMvpLocalFragmentView> :
    BaseMvpPresenter<MvpLocalView>()
