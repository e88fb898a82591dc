/*
 * Shows an incoming call as a non-cancellable bottom sheet with the caller's avatar, name and
 * formatted number, and reports the user's choice to an outside listener. The caller data arrives
 * in args as InitParams. onViewCreated loads the avatar with Coil and fills the text views.
 * setListeners wires the two buttons to listener, passing true for answer and false for hang up.
 */
package com.dorvario.teams.screens.content.incomingcall

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.dorvario.mvp.base.BaseBottomSheetArgs
import com.dorvario.mvp.base.bottomsheetdialog.BaseMvpBottomSheetDialog
import com.dorvario.teams.R
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.io.Serializable
import java.util.Locale
import moxy.ktx.moxyPresenter

class TeamIncomingCallBottomSheetDialog :
    BaseMvpBottomSheetDialog<TeamIncomingCallBottomSheetView, TeamIncomingCallBottomSheetDialog.Args>(),
    TeamIncomingCallBottomSheetView {
    companion object {
        fun newInstance() = TeamIncomingCallBottomSheetDialog()
    }

    interface Listener {
        fun onAcceptCall(isAccept: Boolean)
    }

    /**
     * Set by the host; while it is null, button taps do nothing.
     */
    var listener: Listener? = null

    //region registration MVP
    override val presenter: TeamIncomingCallPresenter by moxyPresenter {
        scope.getInstance(TeamIncomingCallPresenter::class.java)
    }

    override val layoutRes: Int = R.layout.fragment_incoming_call
    //endregion

    data class Args(
        val initParams: InitParams,
        override var bottomSheetDialogHeight: Float = 1f,
        override var isDraggable: Boolean = false,
        override val parentScope: String,
    ) : BaseBottomSheetArgs()

    data class InitParams(
        val avatar: String?,
        val fullName: String,
        val number: String?,
    ) : Serializable

    //region Overrides
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back presses and outside touches do not dismiss the sheet, which leaves the two buttons
        // as the way to respond.
        isCancelable = false
    }

    override fun setListeners() {
        // Uses requireView, so it throws if called before the view exists.
        with(requireView()) {
            findViewById<ExtendedFloatingActionButton>(R.id.hang_up_call_btn).setOnClickListener { listener?.onAcceptCall(false) }
            findViewById<ExtendedFloatingActionButton>(R.id.answer_call_btn).setOnClickListener { listener?.onAcceptCall(true) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(requireView().findViewById<ImageView>(R.id.avatar_iv)) {
            // A missing avatar is still requested so the fallback drawable is shown
            val data = args.initParams.avatar
            val imageLoader = Coil.imageLoader(context)
            val request = ImageRequest.Builder(context).data(data).target(this)
                .transformations(CircleCropTransformation())
                .apply {
                    // Coil shows fallback when the data is null, placeholder while loading and
                    // error on failure, so all three states show the same icon.
                    fallback(R.drawable.ic_avatar_place_holder)
                    placeholder(R.drawable.ic_avatar_place_holder)
                    error(R.drawable.ic_avatar_place_holder)
                }.build()
            imageLoader.enqueue(request)
        }

        requireView().findViewById<AppCompatTextView>(R.id.user_name_tv).text = args.initParams.fullName
        // A null number becomes an empty string, which the formatter loop skips, so the number
        // text ends up empty.
        requireView().findViewById<AppCompatTextView>(R.id.number_tv).text = (args.initParams.number ?: "").getFormatNumber()
    }
    //endregion

    //region Formats number
    private fun String.getFormatNumber(): String {
        val phoneNumberUtil: PhoneNumberUtil = PhoneNumberUtil.createInstance(requireContext())
        // Formats with US region rules whatever the device locale, and a new PhoneNumberUtil is
        // built on each call.
        val formatNumber = phoneNumberUtil.getAsYouTypeFormatter(Locale.US.country)

        var result = ""
        // The as-you-type formatter returns the whole formatted text after each character, so the
        // last result is the full number.
        this.forEach { char -> result = formatNumber.inputDigit(char) }
        return result
    }
    //endregion
}
