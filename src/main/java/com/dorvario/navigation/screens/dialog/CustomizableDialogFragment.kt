/*
 * Shows a configurable dialog with an optional title, an optional description, up to two text
 * fields and three text buttons, all described by a serializable Args stored in the fragment
 * arguments. newInstance puts Args into the bundle, onCreate reads it back, and onViewCreated
 * fills the views from it before setupEditText prepares the fields and setListenersBtn wires the
 * buttons. When isCheckEditTextInput is set, text watchers keep the first button disabled and grey
 * until every visible field holds non-blank text. Button presses go to the OnClickButtonListener
 * given through setListener, and a shared isClicked flag lets only the first press of any button
 * reach it.
 */
package com.dorvario.navigation.screens.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.dorvario.navigation.R
import com.dorvario.navigation.extension.visible
import java.io.Serializable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CustomizableDialogFragment: DialogFragment() {

    private lateinit var args: Args

    /**
     * Integer fields other than the flags are resource ids: string ids for titles, descriptions
     * and hints, and color ids for the button colors, while the field contents are plain strings.
     * Only titleFirstBtn has no default, so the first button always gets a label.
     */
    data class Args (
        val title: Int? = null,
        val description: Int? = null,
        val isCheckEditTextInput: Boolean = false,
        val textFirstEt: String? = null,
        val hintFirstEt: Int? = null,
        val textSecondEt: String? = null,
        val hintSecondEt: Int? = null,
        val titleThirdBtn: Int? = null,
        val colorThirdBtn: Int? = null,
        val titleSecondBtn: Int? = null,
        val colorSecondBtn: Int? = null,
        val titleFirstBtn: Int,
        val colorFirstBtn: Int = R.color.blue_light,
        val isCancelable: Boolean = true
    ) : Serializable

    /**
     * Every button callback dismisses the dialog by default, so an implementation that overrides
     * one must call dismiss itself if the dialog should close; returnEditTextContent does nothing
     * unless overridden.
     */
    interface OnClickButtonListener {

        fun returnEditTextContent(
            firstEtText: String?,
            secondEtText: String?
        ) {}

        fun onClickFirst(
            customizableDialogFragment: CustomizableDialogFragment
        ) {
            customizableDialogFragment.dismiss()
        }

        fun onClickSecond(
            customizableDialogFragment: CustomizableDialogFragment
        ) {
            customizableDialogFragment.dismiss()
        }

        fun onClickThird(
            customizableDialogFragment: CustomizableDialogFragment
        ) {
            customizableDialogFragment.dismiss()
        }

    }

    /**
     * Stays null until setListener is called; while null, a button press only sets isClicked.
     */
    private var listener: OnClickButtonListener? = null

    /**
     * Shared by all three buttons and never reset in this class, so after one press every later
     * press on any button is ignored for this fragment instance.
     */
    private var isClicked = false

    companion object{

        const val ARGS = "args"

        fun newInstance(args: Args): CustomizableDialogFragment {

            val cdf = CustomizableDialogFragment()
            val bundle = Bundle()
            // Args travels as a Serializable inside the arguments bundle, so it comes back with
            // the arguments when the fragment is recreated.
            bundle.putSerializable(ARGS, args)
            cdf.arguments = bundle
            return cdf

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment must be created through newInstance; if the arguments or this key are
        // missing, the cast to Args fails.
        args = arguments?.get(ARGS) as Args
        // Copies the flag into DialogFragment.isCancelable, which decides whether back press or a
        // touch outside can cancel the dialog.
        isCancelable = args.isCancelable
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_fragment_customizable, container, false)
        // The window gets a transparent background and no title feature, so it adds nothing of its
        // own around the inflated layout.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Optional text views get their string resource only when the id is set; otherwise the
        // view is passed to the visible extension with null.
        args.title?.let {
            requireView().findViewById<AppCompatTextView>(R.id.title_tv).setText(it)
        }
        if (args.title == null) { requireView().findViewById<View>(R.id.title_tv).visible(null) }

        args.description?.let {
            requireView().findViewById<AppCompatTextView>(R.id.description_tv).setText(it)
        }
        if (args.description == null) { requireView().findViewById<View>(R.id.description_tv).visible(null) }

        setupEditText()

        // The first button's label and color are always applied, while the second and third change
        // only for non-null Args values and otherwise keep what the layout gives them.
        requireView().findViewById<AppCompatTextView>(R.id.first_btn).setText(args.titleFirstBtn)

        args.titleSecondBtn?.let {
            requireView().findViewById<AppCompatTextView>(R.id.second_btn).setText(it)
        }

        args.titleThirdBtn?.let {
            requireView().findViewById<AppCompatTextView>(R.id.third_btn).setText(it)
        }

        requireView().findViewById<AppCompatTextView>(R.id.first_btn)
            .setTextColor(getColor(args.colorFirstBtn))

        args.colorSecondBtn?.let {
            requireView().findViewById<AppCompatTextView>(R.id.second_btn)
                .setTextColor(getColor(it))
        }

        args.colorThirdBtn?.let {
            requireView().findViewById<AppCompatTextView>(R.id.third_btn)
                .setTextColor(getColor(it))
        }

        // Listeners are attached last, after every view has been filled from Args.
        setListenersBtn()

    }

    private fun setListenersBtn() {
        requireView().findViewById<AppCompatTextView>(R.id.first_btn).setOnClickListener {
            if(!isClicked) {
                isClicked = true
                // Blank fields are reported as null
                val firstEtText = requireView().findViewById<AppCompatEditText>(R.id.first_et)
                    .text.let {
                        if (it.isNullOrBlank()) null else it.toString()
                    }
                val secondEtText = requireView().findViewById<AppCompatEditText>(R.id.second_et)
                    .text.let {
                        if (it.isNullOrBlank()) null else it.toString()
                    }
                // Text is delivered before onClickFirst, so with the default callbacks the
                // listener receives the fields' contents before the dialog is dismissed.
                listener?.returnEditTextContent(
                    firstEtText,
                    secondEtText,
                )
                listener?.onClickFirst(
                    this
                )
            }
        }
        requireView().findViewById<AppCompatTextView>(R.id.second_btn).setOnClickListener {
            if(!isClicked) {
                isClicked = true
                listener?.onClickSecond(
                    this
                )
            }
        }
        requireView().findViewById<AppCompatTextView>(R.id.third_btn).setOnClickListener {
            if(!isClicked) {
                isClicked = true
                listener?.onClickThird(
                    this
                )
            }
        }
    }

    private fun setupEditText() {
        // A field with neither initial text nor hint is passed to the visible extension with null;
        // otherwise the first field takes focus.
        if (args.textFirstEt == null && args.hintFirstEt == null) { requireView().findViewById<View>(R.id.first_et).visible(null) }
        else {

            requireView().findViewById<AppCompatEditText>(R.id.first_et).requestFocus()
            // The keyboard request runs in lifecycleScope after a 200 ms delay, so it is cancelled
            // if the fragment is destroyed first; the field is looked up again through view at
            // that moment instead of being captured earlier.
            lifecycleScope.launch {
                delay(200)
                val imm = ContextCompat.getSystemService(
                    requireContext(),
                    InputMethodManager::class.java)
                imm?.showSoftInput(
                    this@CustomizableDialogFragment.view?.findViewById(R.id.first_et),
                    InputMethodManager.SHOW_IMPLICIT)
            }

        }
        if (args.textSecondEt == null && args.hintSecondEt == null) { requireView().findViewById<View>(R.id.second_et).visible(null) }
        // Watchers are attached before the initial text is appended below, so appending prefilled
        // text runs afterTextChanged and sets the button from it. Example: with textFirstEt "abc"
        // and a visible, empty second field, the button is first disabled, and the append then
        // finds the second field blank and leaves it disabled.
        if (args.isCheckEditTextInput) { setListenersEt() }
        args.textFirstEt?.let {
            requireView().findViewById<AppCompatEditText>(R.id.first_et).append(it)
        }
        args.hintFirstEt?.let {
            requireView().findViewById<AppCompatEditText>(R.id.first_et).setHint(it)
        }
        args.textSecondEt?.let {
            requireView().findViewById<AppCompatEditText>(R.id.second_et).append(it)
        }
        args.hintSecondEt?.let {
            requireView().findViewById<AppCompatEditText>(R.id.second_et).setHint(it)
        }
    }

    private fun setListenersEt() {
        // Both colors are resolved once here and reused by both watchers.
        val colorFirstBtnEnable = getColor(args.colorFirstBtn)
        val colorFirstBtnDisable = getColor(R.color.grey_medium)
        val isFirstEtVisible = requireView().findViewById<View>(R.id.first_et).isVisible
        val isSecondEtVisible = requireView().findViewById<View>(R.id.second_et).isVisible
        // Starting state is disabled and grey when at least one field is visible, judged by
        // isVisible after the visible calls made in setupEditText.
        if (isFirstEtVisible || isSecondEtVisible) {
            requireView().findViewById<AppCompatTextView>(R.id.first_btn).isEnabled = false
            requireView().findViewById<AppCompatTextView>(R.id.first_btn).setTextColor(colorFirstBtnDisable)
        }
        requireView().findViewById<TextView>(R.id.first_et)
            .addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
                // Rechecks both fields on every edit of the first one. A field counts as empty
                // only when it is visible and blank, so "  " keeps the button disabled, while a
                // non-visible blank field never blocks it.
                override fun afterTextChanged(p0: Editable?) {

                    val firstEt = requireView().findViewById<View>(R.id.first_et)
                    val firstText = requireView().findViewById<AppCompatEditText>(R.id.first_et).text.takeIf{ it.isNullOrBlank() == false }
                    val secondEt = requireView().findViewById<View>(R.id.second_et)
                    val secondText = requireView().findViewById<AppCompatEditText>(R.id.second_et).text.takeIf{ it.isNullOrBlank() == false }

                    val isFirstEtVisible = firstEt.isVisible
                    val isSecondEtVisible = secondEt.isVisible

                    // Only visible fields must be filled in
                    val isEmptyFirstEt = isFirstEtVisible && firstText.isNullOrBlank()
                    val isEmptySecondEt = isSecondEtVisible && secondText.isNullOrBlank()

                    val btn = requireView().findViewById<AppCompatTextView>(R.id.first_btn)
                    if (isEmptyFirstEt || isEmptySecondEt) {
                        btn.isEnabled = false
                        btn.setTextColor(colorFirstBtnDisable)
                    } else {
                        btn.isEnabled = true
                        btn.setTextColor(colorFirstBtnEnable)
                    }

                }
            })
        // Applies the same rule as the first watcher with the checks written inline, so typing in
        // either field updates the first button.
        requireView().findViewById<TextView>(R.id.second_et)
            .addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
                override fun afterTextChanged(p0: Editable?) {

                    val secondEtText = requireView().findViewById<AppCompatEditText>(R.id.second_et)
                        .text.takeIf{ it.isNullOrBlank() == false }
                    val firstEtText = requireView().findViewById<AppCompatEditText>(R.id.first_et)
                        .text.takeIf{ it.isNullOrBlank() == false }

                    val btn = requireView().findViewById<AppCompatTextView>(R.id.first_btn)
                    if ((secondEtText.isNullOrBlank() && requireView().findViewById<View>(R.id.second_et).isVisible) || (firstEtText.isNullOrBlank() && requireView().findViewById<View>(R.id.first_et).isVisible)) {
                        btn.isEnabled = false
                        btn.setTextColor(colorFirstBtnDisable)
                    } else {
                        btn.isEnabled = true
                        btn.setTextColor(colorFirstBtnEnable)
                    }

                }
            })
    }

    override fun onResume() {
        super.onResume()
        // The width is applied again on every resume.
        setDialogWidth()
    }

    private fun setDialogWidth() {
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val widthPx = displayMetrics.widthPixels
        val layoutParams = dialog?.window?.decorView
            ?.findViewById<ConstraintLayout>(R.id.dialog_fragment_customizable_layout)
            ?.layoutParams
        // Example: a display 1080 px wide gives (1080 * 0.9).toInt() = 972 px. Nothing changes if
        // the layout is not found in the decor view.
        layoutParams?.width = (widthPx * DIALOG_WIDTH).toInt()
    }

    private val DIALOG_WIDTH = 0.9f // 90% ширины экрана

    /**
     * Turns a color resource id into a color int; it needs the fragment to be attached because it
     * uses requireContext.
     */
    private fun getColor(res: Int) =
        ContextCompat.getColor(
            requireContext(),
            res
        )

    fun setListener(listener: OnClickButtonListener?) {
        // A null listener is replaced by an empty implementation, so presses still run the default
        // callbacks, which dismiss the dialog.
        this.listener = listener ?: object : OnClickButtonListener {}
    }

}
