/*
 * Groups the login flow's navigation screens; each one pairs a new fragment instance with its Args
 * through the shared MvpFragmentScreen base.
 */
package com.dorvario.login.mvp

import com.dorvario.login.mvp.screens.container.LoginContainerFragment
import com.dorvario.login.mvp.screens.container.LoginContainerView
import com.dorvario.login.mvp.screens.login.LoginFragment
import com.dorvario.login.mvp.screens.login.LoginView
import com.dorvario.mvp.navigation.screen.MvpFragmentScreen

internal object LoginScreens {

    class LoginContainerScreen(
        args: LoginContainerFragment.Args
    ) : MvpFragmentScreen<LoginContainerView, LoginContainerFragment.Args>(
        LoginContainerFragment.newInstance(), args
    )

    /**
     * LoginContainerPresenter opens this as its new root screen, passing its own scopeName as the
     * parent scope.
     */
    class LoginScreen(
        args: LoginFragment.Args
    ) : MvpFragmentScreen<LoginView, LoginFragment.Args>(
        LoginFragment.newInstance(), args
    )
}
