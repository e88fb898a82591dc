/*
 * Presenter for the SIP call bottom sheet. On first attach it registers itself with CallSipHelper
 * as the connect-state listener and, if an outgoing number was passed in, places that call. When
 * the helper reports a connection, it tells the view and starts a one-second timer. The timer
 * increments the shared seconds counter and pushes an "mm:ss" string to the view. When the call is
 * released, the screen closes through back navigation. The button handlers pass straight through
 * to the helper, and onDestroy stops the timer and puts the audio routing back to normal.
 */
package com.dorvario.calls.screens.content.call

import android.content.Context
import android.media.AudioManager
import com.dorvario.calls.R
import com.dorvario.calls.navigation.call.CustomersNavigationCallListener
import com.dorvario.calls.utils.sip.CallSipHelper
import com.dorvario.calls.utils.timer.MyCountDownTimer
import com.dorvario.mvp.base.bottomsheetdialog.BaseMvpBottomSheetDialogPresenter
import com.dorvario.navigation.screens.dialog.CustomizableDialogFragment
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.delay

class CallSipPresenter @Inject constructor(
    private val context: Context,
    private val callSipHelper: CallSipHelper,
    private val initParams: CallSipFragment.InitParams,
    private val customersNavigationCallListener: CustomersNavigationCallListener
) : BaseMvpBottomSheetDialogPresenter<CallSipView>(), CallSipHelper.ConnectStateListener {

    /**
     * Whole seconds since the connection, changed only by the timer tick and never reset in this
     * class.
     */
    private var seconds = 0

    /**
     * Created lazily on first use, so onDestroy builds it just to cancel it if the call never
     * connected; a total of Long.MAX_VALUE with a 1000 ms interval makes it tick each second for
     * the life of the call.
     */
    private val timer by lazy {
        object : MyCountDownTimer(Long.MAX_VALUE, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                seconds++
                refreshDurationCall()
            }
            override fun onFinish() {}
        }
    }

    /**
     * Kept so onDestroy can restore the audio mode and speakerphone state.
     */
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The listener is added before the outgoing call is placed, so the connect and release
        // callbacks can reach this presenter; with a null number no call starts here and the
        // answer button is the only path.
        launchIO {
            callSipHelper.addListener(this@CallSipPresenter)
            initParams.outgoingNumber?.let {
                callSipHelper.outgoingCall(it)
            }
        }
    }

    override fun onConnect() {
        launchMain {
            viewState.onConnect()
        }
        // The timer is started outside launchMain, on whatever thread delivered the callback.
        runTimer()
    }

    private fun runTimer() {
        // Refreshing before start shows "00:00" at once instead of leaving the field stale until
        // the first tick.
        refreshDurationCall()
        timer.start()
    }

    /**
     * The minutes field only spans 0–59: for example, 75 s becomes 75000 ms and shows "01:15",
     * while 3661 s shows "01:01".
     */
    private fun refreshDurationCall()  {
        // Elapsed milliseconds are formatted as a time of day, so the zone must not add an offset
        val currentDuration = SimpleDateFormat("mm:ss", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(seconds * 1000)
        launchMain {
            viewState.refreshDurationCall(currentDuration)
        }
    }

    /**
     * Releasing the call closes the screen the same way the back button does.
     */
    override fun onReleased() {
        onBackPressed()
    }

    fun onClickHangUpBtn() {
        callSipHelper.hangUpCall()
    }

    fun onClickAnswerBtn() {
        // The answer is sent only after the team-stream sheet has been closed and 500 ms have
        // passed.
        launchMain {
            customersNavigationCallListener.closeTeamStreamBottomSheet()
            delay(500)
            callSipHelper.answerCall()
        }
    }

    fun getUserInfo(): CallSipHelper.UserInfo {
        return callSipHelper.getUserInfo()
    }

    /**
     * Only the first button is overridden here, and it asks the view to open settings; the second
     * button keeps the listener's default behaviour.
     */
    fun showPermissionRationaleDialog() {
        routerLaunch {
            showCustomizableDialog(
                CustomizableDialogFragment.Args(
                    title = R.string.enter_number_record_audio_dialog_permission_title,
                    description = R.string.enter_number_record_audio_dialog_permission_description,
                    titleSecondBtn = R.string.enter_number_record_audio_dialog_permission_cancel_btn,
                    titleFirstBtn = R.string.enter_number_record_audio_dialog_permission_settings_btn,
                    colorFirstBtn = R.color.red_medium
                ),
                object : CustomizableDialogFragment.OnClickButtonListener {
                    override fun onClickFirst(customizableDialogFragment: CustomizableDialogFragment) {
                        super.onClickFirst(customizableDialogFragment)
                        launchMain {
                            viewState.openSettings()
                        }
                    }
                }
            )
        }
    }

    fun enableMicrophone(isEnable: Boolean) {
        callSipHelper.enableMicrophone(isEnable)
    }

    fun enableSpeakerphone(isEnable: Boolean) {
        callSipHelper.enableSpeakerphone(isEnable)
    }

    fun sendSymbol(symbol: Char) {
        callSipHelper.sendSymbol(symbol)
    }

    /**
     * Audio is reset unconditionally, so any speakerphone state set through enableSpeakerphone
     * does not outlive the screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
        audioManager.mode = AudioManager.MODE_NORMAL
        audioManager.isSpeakerphoneOn = false
    }
}
