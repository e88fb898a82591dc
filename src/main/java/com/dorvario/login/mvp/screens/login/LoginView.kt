/*
 * View contract for the login screen, with nothing added to the local-fragment base.
 */
package com.dorvario.login.mvp.screens.login

import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragmentView

internal interface LoginView : BaseMvpLocalFragmentView
