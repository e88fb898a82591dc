/*
 * Login form screen. A button press reads the email and password and validates both. Only when
 * both pass are they sent to the presenter as LoginUseCase.Params. Validation marks each field by
 * swapping its background drawable and setting an error text under it, so one press updates the
 * feedback for both fields. A second tap target opens the password-reset web page in an outside
 * activity.
 */
package com.dorvario.login.mvp.screens.login

import android.content.Intent
import android.net.Uri
import android.util.Patterns
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.dorvario.domain.usecase.auth.LoginUseCase
import com.dorvario.login.R
import com.dorvario.mvp.base.BaseArgs
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragment
import moxy.ktx.moxyPresenter

internal class LoginFragment : BaseMvpLocalFragment<LoginView, LoginFragment.Args>(), LoginView {

    @LayoutRes
    override val layoutRes: Int = R.layout.fragment_login

    override val presenter: LoginPresenter by moxyPresenter { scope.getInstance(LoginPresenter::class.java) }

    private val RESET_PASSWORD_SCHEME = "https://"
    private val RESET_PASSWORD_ENDPOINT = "/reset-password"
    private val EMPTY_TEXT = ""

    /**
     * Both click handlers look up views with requireView(), so they rely on the fragment's view
     * still existing when tapped.
     */
    override fun setListeners() {
        requireView().findViewById<AppCompatButton>(R.id.login_btn).setOnClickListener {

            val email: String = requireView().findViewById<AppCompatEditText>(R.id.email_et).text.toString()
            val password: String = requireView().findViewById<AppCompatEditText>(R.id.password_et).text.toString()

            // Invalid input only changes the field decorations, and no login request is sent.
            if (isEnterParamsCorrect(email, password)) {
                val params = LoginUseCase.Params(email, password)
                presenter.login(params)
            }
        }
        requireView().findViewById<AppCompatTextView>(R.id.forgot_login_tv).setOnClickListener {
            // The address is built from the scheme constant, a fixed host and the endpoint
            // constant.
            val url = RESET_PASSWORD_SCHEME + "portal.example" + RESET_PASSWORD_ENDPOINT
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            requireActivity().startActivity(intent)
        }
    }

    /**
     * Both checks always run, so a single press refreshes both fields. For example, an empty email
     * with password "x" turns the email red with the empty-email text, clears the password error
     * and returns false.
     */
    private fun isEnterParamsCorrect(email: String, password: String): Boolean {

        val bgFrameEmptyOrInvalidEntry = ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_corner10_stroke1_red_medium)
        val bgFrameValidEntry = ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_corner10_stroke1_grey_light)

        // Emptiness is tested before the pattern so that an empty field gets its own message
        // instead of the incorrect-format one.
        val bIsEmailCorrect = when {
            email.isEmpty() -> {
                requireView().findViewById<AppCompatEditText>(R.id.email_et).background = bgFrameEmptyOrInvalidEntry
                requireView().findViewById<AppCompatTextView>(R.id.email_error_tv).setText(R.string.login_screen_error_email_empty)
                false
            }

            Patterns.EMAIL_ADDRESS.matcher(email).matches() -> {
                requireView().findViewById<AppCompatEditText>(R.id.email_et).background = bgFrameValidEntry
                requireView().findViewById<AppCompatTextView>(R.id.email_error_tv).text = EMPTY_TEXT
                true
            }
            else -> {
                requireView().findViewById<AppCompatEditText>(R.id.email_et).background = bgFrameEmptyOrInvalidEntry
                requireView().findViewById<AppCompatTextView>(R.id.email_error_tv).setText(R.string.login_screen_error_email_incorrect)
                false
            }
        }

        // Only emptiness is checked, so any non-empty password passes, even a single space.
        val bIsPasswordCorrect = when {
            password.isEmpty() -> {
                requireView().findViewById<AppCompatEditText>(R.id.password_et).background = bgFrameEmptyOrInvalidEntry
                requireView().findViewById<AppCompatTextView>(R.id.password_error_tv).setText(R.string.login_screen_error_password_empty)
                false
            }

            else -> {
                requireView().findViewById<AppCompatEditText>(R.id.password_et).background = bgFrameValidEntry
                requireView().findViewById<AppCompatTextView>(R.id.password_error_tv).text = EMPTY_TEXT
                true
            }
        }
        // Both when blocks have already run, so the short-circuit here cannot skip any field
        // update.
        return bIsEmailCorrect && bIsPasswordCorrect
    }

    companion object {
        fun newInstance() = LoginFragment()
    }

    data class Args(override val parentScope: String) : BaseArgs
}
