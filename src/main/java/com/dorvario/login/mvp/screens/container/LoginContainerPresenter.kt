/*
 * Presenter of the login container, whose only job is to start the flow by making the login screen
 * the root of its navigation.
 */
package com.dorvario.login.mvp.screens.container

import com.dorvario.login.mvp.LoginScreens
import com.dorvario.login.mvp.screens.login.LoginFragment
import com.dorvario.mvp.base.fragment.middle.BaseMvpMiddlePresenter
import javax.inject.Inject

internal class LoginContainerPresenter @Inject constructor() : BaseMvpMiddlePresenter<LoginContainerView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Moxy calls onFirstViewAttach once per presenter, so recreating the view does not reset
        // the stack again; scopeName becomes the child screen's parent scope.
        routerLaunch { router ->
            router.newRootScreen(LoginScreens.LoginScreen(LoginFragment.Args(scopeName)))
        }
    }
}
