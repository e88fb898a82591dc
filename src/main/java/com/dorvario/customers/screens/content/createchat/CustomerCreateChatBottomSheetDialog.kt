/*
 * Bottom sheet that collects a phone number, checks it locally and passes valid numbers to its
 * presenter to create a chat. onViewCreated loads the normal and error backgrounds for the input
 * field and pre-fills it from Args. The back arrow, create button and keyboard Done action are
 * wired in setListeners, and the last two both lead into onClickCreateButton. That method either
 * calls presenter.createChat or shows the error background and message, and any later edit to the
 * field clears the error again. enableCreateButton is the view callback that switches the create
 * button on or off.
 */
package com.dorvario.customers.screens.content.createchat

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.dorvario.customers.R
import com.dorvario.mvp.base.BaseBottomSheetArgs
import com.dorvario.mvp.base.bottomsheetdialog.BaseMvpBottomSheetDialog
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.util.Locale
import moxy.ktx.moxyPresenter

class CustomerCreateChatBottomSheetDialog :
    BaseMvpBottomSheetDialog<CustomerCreateChatBottomSheetView, CustomerCreateChatBottomSheetDialog.Args>(),
    CustomerCreateChatBottomSheetView {

    companion object {
        fun newInstance(): CustomerCreateChatBottomSheetDialog =
            CustomerCreateChatBottomSheetDialog()
    }


    override val layoutRes: Int
        get() = R.layout.dialog_bottom_sheet_customer_create_chat


    /**
     * The presenter comes from the injected scope rather than being built here, and moxyPresenter
     * ties its lifetime to this dialog.
     */
    override val presenter: CustomerCreateChatBottomSheetPresenter by moxyPresenter {
        scope.getInstance(CustomerCreateChatBottomSheetPresenter::class.java)
    }

    /**
     * Both drawables stay null until onViewCreated loads them, so the text watcher and the create
     * handler only show the intended backgrounds after the view exists.
     */
    private var correctBackground: Drawable? = null
    private var errorBackground: Drawable? = null

    /**
     * This is read fresh from the field on every access and trimmed, so " 555 " is seen as "555".
     * Reading it before the view exists throws from requireView.
     */
    private val phoneNumber: String
        get() {
            return requireView().findViewById<AppCompatEditText>(R.id.phone_number_et)
                .text.toString().trim()
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        correctBackground = ContextCompat.getDrawable(
            requireContext(), R.drawable.bg_white_corner10_stroke1_grey_light
        )

        errorBackground = ContextCompat.getDrawable(
            requireContext(), R.drawable.bg_white_corner10_stroke1_red_medium
        )
        // A null startingNumber leaves the field as the layout defines it.
        args.startingNumber?.let {
            requireView().findViewById<AppCompatEditText>(R.id.phone_number_et).setText(it)
        }
    }

    override fun setListeners() {

        requireView().findViewById<AppCompatImageView>(R.id.arrow_back).setOnClickListener {
            onBackPressed()
        }

        requireView().findViewById<AppCompatButton>(R.id.create_btn).setOnClickListener {
            onClickCreateButton()
        }

        requireView().findViewById<AppCompatEditText>(R.id.phone_number_et)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Every edit resets the error state, so an error message stays visible only until
                // the user changes the text.
                override fun afterTextChanged(s: Editable?) {
                    requireView().findViewById<AppCompatEditText>(R.id.phone_number_et).background =
                        correctBackground
                    requireView().findViewById<View>(R.id.phone_number_error_tv).visibility =
                        View.GONE
                }
            })

        requireView().findViewById<AppCompatEditText>(R.id.phone_number_et)
            .setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onClickCreateButton()
                }
                // Returning true for every action consumes it, including actions other than Done.
                true
            }

    }

    override fun enableCreateButton(isEnable: Boolean) {
        requireView().findViewById<AppCompatButton>(R.id.create_btn).isEnabled = isEnable
    }

    /**
     * An empty errorTvText means the input passed. Blank input gets the empty-number message, and
     * non-blank input that fails isValidPhoneNumber gets the invalid-number message. Only when
     * neither message was set does it call createChat and restore the normal field state.
     */
    private fun onClickCreateButton() {
        var errorTvText: CharSequence = ""

        if (phoneNumber.isBlank()) {
            errorTvText = getText(R.string.customers_create_chat_phone_number_empty).toString()
        } else if (!isValidPhoneNumber(phoneNumber)) {
            errorTvText = getText(R.string.customers_create_chat_phone_number_invalid).toString()
        }

        if (errorTvText.isBlank()) {
            presenter.createChat(phoneNumber)
            requireView().findViewById<AppCompatEditText>(R.id.phone_number_et).background =
                correctBackground
            requireView().findViewById<View>(R.id.phone_number_error_tv).visibility = View.GONE
        } else {
            requireView().findViewById<AppCompatEditText>(R.id.phone_number_et).background =
                errorBackground
            requireView().findViewById<AppCompatTextView>(R.id.phone_number_error_tv).text =
                errorTvText
            requireView().findViewById<View>(R.id.phone_number_error_tv).visibility = View.VISIBLE
        }
    }

    /**
     * Parsing uses US as the default region, so a number without a leading plus is read as a US
     * national number, while one starting with a plus keeps its own country code. Any parse
     * exception counts as invalid rather than crashing.
     */
    private fun isValidPhoneNumber(number: String): Boolean {
        if (number.isBlank()) {
            return false
        }

        // A new PhoneNumberUtil is created from the dialog's context on every validation.
        val phoneNumberUtil = PhoneNumberUtil.createInstance(context)
        return try {
            val phoneNumber = phoneNumberUtil.parse(number, Locale.US.country)
            phoneNumberUtil.isValidNumber(phoneNumber)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * startingNumber is an optional pre-fill for the field, and parentScope is the value the base
     * arguments type requires.
     */
    data class Args(
        val startingNumber: String?,
        override val parentScope: String
    ) : BaseBottomSheetArgs()
}
