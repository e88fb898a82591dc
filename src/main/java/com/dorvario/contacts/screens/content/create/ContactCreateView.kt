package com.dorvario.contacts.screens.content.create

import android.net.Uri

import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragmentView

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * One-off actions run once, and the other commands keep only their latest call in the view state,
 * so a re-attached view is replayed one call of each such kind.
 */
interface ContactCreateView : BaseMvpLocalFragmentView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun addPhoneNumber(phoneNumber: ContactCreatePresenter.PhoneNumber)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun addEmail(email: ContactCreatePresenter.Email)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAvatarImage(uri: Uri?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun takePicture(uri: Uri)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSettings()
}
