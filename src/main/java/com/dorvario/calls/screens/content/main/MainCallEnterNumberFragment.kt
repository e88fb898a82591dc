/*
 * A dial-pad screen that builds a phone number from key presses, shows it formatted, and asks the
 * presenter to place a call once microphone permission is granted. The raw characters live in
 * `number`; the num pad, delete button and clipboard paste menu each rewrite it and then redraw
 * number_tv through getFormatNumber. Numbers can also arrive by local broadcast, and those go
 * straight to the presenter without touching `number`. The permission and settings flows run
 * through activity-result launchers registered when the fragment is constructed.
 */
package com.dorvario.calls.screens.content.main

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.ContextMenu
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import com.dorvario.calls.R
import com.dorvario.calls.di.module.MainCallEnterNumberModule
import com.dorvario.calls.utils.numpad.DtmfToneHelper
import com.dorvario.calls.utils.numpad.NumPad
import com.dorvario.mvp.base.BaseArgs
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragment
import com.dorvario.mvp.notifire.OnResumeNotifier
import com.dorvario.mvp.util.brodcastreceiver.AbstractLocalBroadcastReceiver
import com.dorvario.mvp.util.extension.showToast
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.util.Locale
import java.util.regex.Pattern
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import timber.log.Timber
import toothpick.config.Module

class MainCallEnterNumberFragment :
    BaseMvpLocalFragment<MainCallEnterNumberView, MainCallEnterNumberFragment.Args>(), MainCallEnterNumberView {

    companion object {

        /**
         * The length check runs before a digit is appended, so at 18 characters one more is still
         * added and `number` can reach 19.
         */
        private const val MAX_NUMBER_LENGTH = 18

        fun newInstance(): MainCallEnterNumberFragment = MainCallEnterNumberFragment()

    }

    @Inject
    lateinit var dtmfToneHelper: DtmfToneHelper

    @Inject
    lateinit var onResumeNotifier: OnResumeNotifier

    override val layoutRes: Int = R.layout.fragment_main_call_enter_number

    override val presenter: MainCallEnterNumberPresenter by moxyPresenter {
        scope.getInstance(MainCallEnterNumberPresenter::class.java)
    }

    /**
     * Holds the unformatted entry; only the text shown in number_tv is formatted. It lives only in
     * memory, so each new instance starts empty.
     */
    private var number = ""

    /**
     * When permission is granted, the current number is passed to the presenter. When it is denied
     * and no rationale should be shown, the presenter shows its rationale dialog. A denial where a
     * rationale is still allowed does nothing.
     */
    private val recordAudio = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            presenter.onClickCallBth(number)
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO).not()) {
            presenter.showPermissionRationaleDialog()
        }
    }

    /**
     * The result is ignored, and the Int input is not read by the contract.
     */
    private val startSettingScreen = registerForActivityResult(StartSettingsActivityContract()) {
        // no op
    }

    /**
     * Registered in onCreate and unregistered in onDestroy, so it receives broadcasts only while
     * the fragment exists.
     */
    private val callPhoneNumberReceiver = object : AbstractLocalBroadcastReceiver() {

        override fun getIntentFilter(): IntentFilter = IntentFilter("action.CALL_PHONE_NUMBER")

        override fun onReceive(context: Context, intent: Intent) {
            // An intent without the phone number extra is ignored.
            intent.getStringExtra("extra.PHONE_NUMBER")?.let {
                presenter.onClickCallBth(it)
            }
        }
    }

    override fun getBeforeInjectScopeModule(): Module {
        val module = super.getBeforeInjectScopeModule()
        MainCallEnterNumberModule.getBeforeInject(module, scope)
        return module
    }

    override fun onResume() {
        super.onResume()

        onResumeNotifier.notifyListener()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        callPhoneNumberReceiver.register(requireContext())
    }

    override fun onDestroy() {
        super.onDestroy()

        callPhoneNumberReceiver.unregister(requireContext())
    }

    override fun onCreateContextMenu(menu: ContextMenu, view: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, view, menuInfo)

        // The menu item reuses number_tv's view id as its item id, which is how
        // onContextItemSelected recognises it.
        menu.add(Menu.NONE, requireView().findViewById<AppCompatTextView>(R.id.number_tv).id, Menu.NONE, android.R.string.paste)
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        if (item.itemId == requireView().findViewById<AppCompatTextView>(R.id.number_tv).id) {
            val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Only the first clip item is read. An empty clipboard or a clip with no text skips
            // everything without a toast.
            val numberInClipboard = clipboard.primaryClip?.getItemAt(0)?.text?.toString()
            numberInClipboard?.let {
                if (it.isEmpty()) {
                    requireContext().showToast(R.string.enter_number_clipboard_empty)
                } else {
                    // With a null default region, libphonenumber only finds numbers written in
                    // international form with a leading plus.
                    val matched = PhoneNumberUtil.createInstance(requireContext())
                        .findNumbers(it, null)
                        .firstOrNull()

                    matched?.let {
                        number = it.rawString()
                        requireView().findViewById<AppCompatTextView>(R.id.number_tv).text = getFormatNumber()
                    } ?: run {
                        // Fallback for plain dashed numbers, for example "call 555-123-4567 now"
                        // becomes "555-123-4567" and then "5551234567".
                        val phonePattern = Pattern.compile("\\d{3}-\\d{3}-\\d{4}")
                        val matcher = phonePattern.matcher(numberInClipboard)

                        if (matcher.find()) {
                            number = matcher.group(0)!!
                            number = number.replace("-", "")
                            requireView().findViewById<AppCompatTextView>(R.id.number_tv).text = getFormatNumber()
                        } else {
                            requireContext().showToast(R.string.enter_number_invalid_number_to_paste)

                            Timber.e("Invalid number to paste from clipboard: '$numberInClipboard'")
                        }
                    }
                }
            }

            // The item counts as handled even when the paste failed and only a toast was shown.
            return true
        }

        return super.onContextItemSelected(item)
    }

    override fun setListeners() = with(requireView()) {
        findViewById<AppCompatImageButton>(R.id.open_recent_calls_btn).setOnClickListener {
            presenter.onClickOpenRecentCallsBtn()
        }
        findViewById<CardView>(R.id.open_settings_btn).setOnClickListener {
            presenter.onClickOpenSettingsBtn()
        }

        val numberTv = findViewById<AppCompatTextView>(R.id.number_tv)
        registerForContextMenu(numberTv)

        // This watcher formats the text as it changes, in addition to the formatting done by
        // getFormatNumber.
        numberTv.addTextChangedListener(PhoneNumberFormattingTextWatcher())

        findViewById<NumPad>(R.id.num_pad).onItemClick = {
            if (number.length <= MAX_NUMBER_LENGTH) {
                number += it
                findViewById<AppCompatTextView>(R.id.number_tv).text = getFormatNumber()

                dtmfToneHelper.play(it)
            }
        }

        findViewById<AppCompatImageButton>(R.id.call_btn).setOnClickListener {
            // An empty or blank entry, or a lone "+", does not start a call.
            if (number.isNotBlank() && number != "+") {
                recordAudio.launch(Manifest.permission.RECORD_AUDIO)
            }
        }

        findViewById<AppCompatImageView>(R.id.delete_btn).setOnClickListener {
            // On an empty number, dropLast leaves it empty.
            number = number.dropLast(1)
            findViewById<AppCompatTextView>(R.id.number_tv).text = getFormatNumber()
        }

        findViewById<AppCompatImageButton>(R.id.video_call_btn).setOnClickListener {
            // no op
        }

        // `with` returns its last expression, so this makes the block return Unit.
        Unit
    }

    /**
     * Builds a fresh US as-you-type formatter on each call and feeds it every character of
     * `number`; the output after the last character is the result. For example, "6502530000" gives
     * "(650) 253-0000", and an empty number gives "".
     */
    private fun getFormatNumber(): String {
        val formatter = PhoneNumberUtil.createInstance(requireContext()).getAsYouTypeFormatter(Locale.US.country)

        var result = ""
        number.forEach {
            result = formatter.inputDigit(it)
        }

        return result
    }

    override fun openSettings() {
        // The value 1 is not used when the intent is created.
        startSettingScreen.launch(1)
    }

    /**
     * Opens this app's details page in the system settings, and its result is always an empty
     * string.
     */
    class StartSettingsActivityContract : ActivityResultContract<Int, String>() {

        override fun createIntent(context: Context, input: Int): Intent {
            return Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.fromParts("package", context.packageName, null)
            }
        }

        override fun parseResult(resultCode: Int, intent: Intent?): String = ""
    }

    data class Args(override val parentScope: String) : BaseArgs

}
