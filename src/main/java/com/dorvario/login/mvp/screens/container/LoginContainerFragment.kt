/*
 * Hosts the login flow as a middle fragment. It inflates the container layout and exposes the id
 * of the layout that child screens go into. Its presenter is taken through Moxy from the
 * fragment's scope, so the scope must exist before the presenter is first read.
 */
package com.dorvario.login.mvp.screens.container

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.dorvario.login.R
import com.dorvario.mvp.base.BaseArgs
import com.dorvario.mvp.base.fragment.middle.BaseMvpMiddleFragment
import moxy.ktx.moxyPresenter

internal class LoginContainerFragment : BaseMvpMiddleFragment<LoginContainerView, LoginContainerFragment.Args>(),
                                        LoginContainerView {

    @LayoutRes
    override val layoutRes: Int = R.layout.fragment_login_container

    @IdRes
    override val idLayoutContainer: Int = R.id.fragment_login_container_layout

    override val presenter: LoginContainerPresenter by moxyPresenter { scope.getInstance(LoginContainerPresenter::class.java) }

    companion object {
        fun newInstance() = LoginContainerFragment()
    }

    /**
     * Holds only the parent scope name that BaseArgs requires.
     */
    data class Args(override val parentScope: String) : BaseArgs
}
