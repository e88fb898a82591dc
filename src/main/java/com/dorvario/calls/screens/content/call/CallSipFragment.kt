/*
 * Shows a SIP call as a bottom sheet that cannot be cancelled, with either an incoming-call or an
 * active-call layout, a numeric pad that sends tones, and controls for mute, speaker, answer and
 * hang-up. The launch parameters in Args are handed to CallSipModule when the scope module is
 * built. onViewCreated then picks the layout from the open state and fills in the caller's name
 * and formatted number. User actions go to the presenter, which calls back through onConnect,
 * refreshDurationCall and openSettings. Answering first requests the microphone permission.
 */
package com.dorvario.calls.screens.content.call

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.view.View
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.dorvario.calls.R
import com.dorvario.calls.di.module.CallSipModule
import com.dorvario.calls.utils.numpad.DtmfToneHelper
import com.dorvario.calls.utils.numpad.NumPad
import com.dorvario.mvp.base.BaseBottomSheetArgs
import com.dorvario.mvp.base.bottomsheetdialog.BaseMvpBottomSheetDialog
import com.dorvario.navigation.extension.visible
import io.michaelrocks.libphonenumber.android.AsYouTypeFormatter
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.io.Serializable
import java.util.Locale
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import toothpick.config.Module

class CallSipFragment :
    BaseMvpBottomSheetDialog<CallSipView, CallSipFragment.Args>(),
    CallSipView {

    companion object {
        fun newInstance(): CallSipFragment {
            return CallSipFragment()
        }
    }

    override val layoutRes = R.layout.fragment_call_sip

    /**
     * The presenter is resolved lazily from the fragment's injection scope, so that scope must
     * already hold the bindings added in getBeforeInjectScopeModule.
     */
    override val presenter by moxyPresenter {
        scope.getInstance(CallSipPresenter::class.java)
    }

    @Inject
    lateinit var dtmfToneHelper: DtmfToneHelper

    /**
     * Answering only proceeds once RECORD_AUDIO is granted. On denial, the presenter is asked to
     * show its rationale dialog only when the system reports that no rationale should be shown.
     */
    private val recordAudio =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                presenter.onClickAnswerBtn()
            } else {
                if (!shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
                    presenter.showPermissionRationaleDialog()
                }
            }
        }

    /**
     * The settings screen's result is ignored; the launcher only opens the app's details page.
     */
    private val startSettingScreen = registerForActivityResult(StartSettingsActivityContract()) { }

    /**
     * The defaults open the sheet at full height (1f) and stop it from being dragged.
     */
    data class Args(
        val initParams: InitParams,
        override var bottomSheetDialogHeight: Float = 1f,
        override var isDraggable: Boolean = false,
        override val parentScope: String
    ) : BaseBottomSheetArgs()

    data class InitParams(
        val openState: OpenState,
        val outgoingNumber: String?
            ) : Serializable

    enum class OpenState {
        INCOMING,
        CALL
    }

    override fun getBeforeInjectScopeModule(): Module {
        // CallSipModule adds the launch parameters to the module returned by the base class,
        // rather than replacing it.
        return super.getBeforeInjectScopeModule().apply {
            CallSipModule.getBeforeInject(this, args.initParams)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The sheet cannot be dismissed by back press or an outside touch, so the call screen
        // stays until the code closes it.
        isCancelable = false
    }

    override fun setListeners() {
        // Each key press appends the key to the visible input, plays its DTMF tone locally, and
        // passes the symbol to the presenter for sending.
        requireView().findViewById<NumPad>(R.id.num_pad).onItemClick = { key ->
            requireView().findViewById<AppCompatTextView>(R.id.num_pad_input_tv).text =
                requireView().findViewById<AppCompatTextView>(R.id.num_pad_input_tv).text.toString() + key

            dtmfToneHelper.play(key)

            presenter.sendSymbol(key)
        }
        requireView().findViewById<ExtendedFloatingActionButton>(R.id.microphone_btn)
            .addOnCheckedChangeListener { buttonView, isChecked ->
                presenter.enableMicrophone(isEnable = !isChecked)
            }
        requireView().findViewById<ExtendedFloatingActionButton>(R.id.num_pad_btn).setOnClickListener {
            showNumPad(true)
        }
        requireView().findViewById<ExtendedFloatingActionButton>(R.id.speaker_btn)
            .addOnCheckedChangeListener { buttonView, isChecked ->
                presenter.enableSpeakerphone(isEnable = !isChecked)
            }
        requireView().findViewById<ExtendedFloatingActionButton>(R.id.hang_up_call_btn)
            .setOnClickListener {
                presenter.onClickHangUpBtn()
            }
        requireView().findViewById<ExtendedFloatingActionButton>(R.id.answer_call_btn)
            .setOnClickListener {
                // Answering goes through the permission launcher, and the presenter's answer
                // handler runs from its callback.
                recordAudio.launch(Manifest.permission.RECORD_AUDIO)
            }
        requireView().findViewById<AppCompatTextView>(R.id.hide_num_pad_btn)
            .setOnClickListener {
                showNumPad(false)
            }
    }

    private fun showNumPad(isShow: Boolean) {
        // The call controls and the num pad swap places. The typed digits are cleared on both show
        // and hide, so each opening starts empty.
        requireView().findViewById<View>(R.id.call_container).visible(!isShow)
        requireView().findViewById<View>(R.id.num_pad_input_tv).visible(isShow)
        requireView().findViewById<AppCompatTextView>(R.id.num_pad_input_tv).text = ""
        requireView().findViewById<View>(R.id.num_pad).visible(isShow)
        requireView().findViewById<View>(R.id.hide_num_pad_btn).visible(isShow)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOpenState(openState = args.initParams.openState)

        val userInfo = presenter.getUserInfo()
        requireView().findViewById<AppCompatTextView>(R.id.user_name_tv).text = userInfo.name
        // Outgoing calls show the number they were opened with; incoming calls show the number
        // from the presenter's user info.
        val number = if(args.initParams.openState == OpenState.CALL) args.initParams.outgoingNumber else userInfo.number
        requireView().findViewById<AppCompatTextView>(R.id.number_tv).text = getFormatNumber(number = number.toString())

    }

    private fun getFormatNumber(number: String): String {
        // The number is fed one character at a time into a formatter built for the US region. The
        // returned value is the formatter's output after the last character, which is the fully
        // formatted number.
        val phoneUtil = PhoneNumberUtil.createInstance(requireContext())
        val formatter: AsYouTypeFormatter = phoneUtil.getAsYouTypeFormatter(Locale.US.country)
        var formattedNumber = ""
        var c: Char
        for (i in 0 until number.length) {
            c = number[i]
            formattedNumber = formatter.inputDigit(c)
        }
        return formattedNumber
    }

    private fun setOpenState(openState: OpenState) {
        // INCOMING hides the call controls and shows the answer button with an incoming status.
        // CALL shows the controls with a connecting status.
        when (openState) {
            OpenState.INCOMING -> {
                requireView().findViewById<AppCompatTextView>(R.id.status_tv).text =
                    getString(R.string.call_sip_status_incoming_call)
                requireView().findViewById<View>(R.id.call_control_container).visible(false)
                requireView().findViewById<View>(R.id.answer_call_btn).visible(true)
            }
            OpenState.CALL -> {
                requireView().findViewById<AppCompatTextView>(R.id.status_tv).text =
                    getString(R.string.call_sip_status_connecting)
                requireView().findViewById<View>(R.id.call_control_container).visible(true)
                requireView().findViewById<View>(R.id.answer_call_btn).visible(null)
            }
        }
    }

    override fun onConnect() {
        // Once connected, the sheet switches to the active-call layout, whatever layout it was
        // opened with.
        setOpenState(OpenState.CALL)
    }

    override fun openSettings() {
        // The Int input is not used by createIntent, so any value opens the same screen.
        startSettingScreen.launch(1)
    }

    override fun refreshDurationCall(durationCall: String) {
        // Each refresh flips the record icon's visibility, so repeated calls make it blink:
        // visible, hidden, visible and so on.
        requireView().findViewById<AppCompatTextView>(R.id.status_tv).text = durationCall
        requireView().findViewById<View>(R.id.ic_record_iv).visible(requireView().findViewById<View>(R.id.ic_record_iv).visibility != View.VISIBLE)
    }

    class StartSettingsActivityContract: ActivityResultContract<Int, String>() {
        override fun createIntent(context: Context, input: Int): Intent {
            // The intent opens the system details page for this app's own package, where
            // permissions can be changed by hand.
            return Intent(ACTION_APPLICATION_DETAILS_SETTINGS).setData(
                Uri.fromParts("package", context.packageName, null)
            )
        }

        override fun parseResult(resultCode: Int, intent: Intent?): String {
            return ""
        }
    }
}
