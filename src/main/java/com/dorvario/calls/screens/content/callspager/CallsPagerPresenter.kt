/*
 * Presenter for the calls pager, adding no behaviour to BaseMvpLocalPresenter.
 */
package com.dorvario.calls.screens.content.callspager

import com.dorvario.mvp.base.fragment.local.BaseMvpLocalPresenter

import javax.inject.Inject

class CallsPagerPresenter @Inject constructor() : BaseMvpLocalPresenter<CallsPagerView>()
