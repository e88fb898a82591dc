/*
 * Drives the number-entry screen of the calls flow. It starts the SIP helper when the first view
 * attaches, stops it on destroy, and turns button clicks and helper callbacks into navigation.
 * Clicking recent calls, settings or call, or receiving an incoming call, pushes a screen through
 * routerLaunch, and each of these screens gets this presenter's scopeName as its parent scope.
 * Helper errors become long toasts, and the permission rationale dialog sends its settings button
 * back to the view.
 */
package com.dorvario.calls.screens.content.main

import android.content.Context
import com.dorvario.calls.R
import com.dorvario.calls.navigation.CallsScreens
import com.dorvario.calls.screens.content.call.CallSipFragment
import com.dorvario.calls.screens.content.callspager.CallsPagerFragment
import com.dorvario.calls.screens.content.settings.CallSettingsFragment
import com.dorvario.calls.utils.sip.CallSipHelper
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalPresenter
import com.dorvario.mvp.util.extension.ShowToastDuration
import com.dorvario.mvp.util.extension.showToast
import com.dorvario.navigation.screens.dialog.CustomizableDialogFragment
import javax.inject.Inject

class MainCallEnterNumberPresenter @Inject constructor(
    private val callSipHelper: CallSipHelper,
    private val context: Context
) : BaseMvpLocalPresenter<MainCallEnterNumberView>(),
    CallSipHelper.IncomingCallListener,
    CallSipHelper.ErrorListener {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        launchIO {
            // The presenter registers itself before init, so an incoming-call or error callback
            // raised during init already reaches it. Both calls run inside launchIO rather than on
            // the caller's thread.
            callSipHelper.addListener(this@MainCallEnterNumberPresenter)
            callSipHelper.init()
        }
    }

    fun onClickOpenRecentCallsBtn() {
        routerLaunch { routerCalls ->
            routerCalls.navigateTo(CallsScreens.CallsPagerScreen(
                args = CallsPagerFragment.Args(scopeName)
            ))
        }
    }

    fun onClickOpenSettingsBtn() {
        routerLaunch { routerCalls ->
            routerCalls.navigateTo(CallsScreens.CallSettingsScreen(
                args = CallSettingsFragment.Args(scopeName)
            ))
        }
    }

    /**
     * Opens the SIP call screen in CALL state with the typed number passed through unchanged; this
     * method makes no check on the number.
     */
    fun onClickCallBth(number: String) {
        routerLaunch { routerCalls ->
            val initParams = CallSipFragment.InitParams(
                openState = CallSipFragment.OpenState.CALL,
                outgoingNumber = number
            )

            routerCalls.navigateTo(CallsScreens.CallSipScreen(
                args = CallSipFragment.Args(initParams = initParams, parentScope = scopeName)
            ))
        }
    }

    fun showPermissionRationaleDialog() {
        routerLaunch { routerCalls ->
            routerCalls.showCustomizableDialog(
                CustomizableDialogFragment.Args(
                    title = R.string.enter_number_record_audio_dialog_permission_title,
                    description = R.string.enter_number_record_audio_dialog_permission_description,
                    titleSecondBtn = R.string.enter_number_record_audio_dialog_permission_cancel_btn,
                    titleFirstBtn = R.string.enter_number_record_audio_dialog_permission_settings_btn,
                    isCancelable = true
                ),

                object : CustomizableDialogFragment.OnClickButtonListener {
                    // Only the first button, whose title is the settings label, is overridden; the
                    // second button and cancelling keep the listener's default behaviour.
                    override fun onClickFirst(customizableDialogFragment: CustomizableDialogFragment) {
                        super.onClickFirst(customizableDialogFragment)

                        launchMain { viewState.openSettings() }
                    }
                }
            )
        }
    }

    /**
     * Opens the same screen as onClickCallBth but in INCOMING state, so no outgoing number is
     * given.
     */
    override fun onIncomingReceived() {
        routerLaunch { routerCalls ->
            val initParams = CallSipFragment.InitParams(
                openState = CallSipFragment.OpenState.INCOMING,
                outgoingNumber = null
            )

            routerCalls.navigateTo(CallsScreens.CallSipScreen(
                args = CallSipFragment.Args(initParams = initParams, parentScope = scopeName)
            ))
        }
    }

    override fun onErrorReceived(errorMessage: String) {
        // Toasts need the main thread, so the message is posted through launchMain whatever thread
        // the helper calls from.
        launchMain { context.showToast(errorMessage, ShowToastDuration.LONG) }
    }

    override fun onDestroy() {
        super.onDestroy()
        callSipHelper.stop()
    }
}
