/*
 * Drives the login form by running LoginUseCase in a coroutine started with launchIO. A loading
 * screen covers the form for the whole request and is removed on both outcomes. The presenter then
 * either navigates through LoginNavigationCallListener or logs the error and shows a snackbar with
 * the text pulled from the error message.
 */
package com.dorvario.login.mvp.screens.login

import android.content.Context
import com.dorvario.domain.usecase.auth.LoginUseCase
import com.dorvario.login.R
import com.dorvario.login.navigation.call.LoginNavigationCallListener
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalPresenter
import javax.inject.Inject
import timber.log.Timber

internal class LoginPresenter @Inject constructor(
    private val context: Context,
    private val loginUseCase: LoginUseCase,
    private val loginNavigationCallListener: LoginNavigationCallListener
) : BaseMvpLocalPresenter<LoginView>() {

    /**
     * LoginUseCase stores the tokens, sends the push token and saves the profile; on success the
     * main screens open, on failure the server's message is shown and the form stays.
     */
    fun login(params: LoginUseCase.Params) {
        // This is shown before the coroutine starts, so it is visible for the whole request; each
        // branch below hides it first.
        showLoadingScreen()
        launchIO {
            // Example: "401 --> Wrong password --> details" shows "Wrong password". A message
            // without " --> " is shown whole, and a null message becomes an empty string.
            loginUseCase(params).handle(
                onSuccess = {
                    hideLoadingScreen()
                    loginNavigationCallListener.openMainContainerScreen()
                },
                onError = { t ->
                    hideLoadingScreen()
                    Timber.e(t)
                    // A server error reads "<status> --> <the server's message> --> <details>"
                    // (HandlerException): the form shows the server's message.
                    val message = t.message.orEmpty()
                    showSnackbar(R.string.login_screen_error_login, arrayOf(message.split(" --> ").getOrNull(1) ?: message))
                }
            )
        }
    }
}
