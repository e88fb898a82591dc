/*
 * Hosts the customers flow: a fragment that inflates its container layout, exposes the view id
 * where child screens are placed, and gets its presenter from its scope.
 */
package com.dorvario.customers.screens.container

import com.dorvario.customers.R
import com.dorvario.mvp.base.BaseArgs
import com.dorvario.mvp.base.fragment.middle.BaseMvpMiddleFragment
import moxy.ktx.moxyPresenter

class CustomersContainerFragment :
    BaseMvpMiddleFragment<CustomersContainerView, CustomersContainerFragment.Args>(),
    CustomersContainerView {

    override val layoutRes: Int = R.layout.fragment_customers_container

    override val idLayoutContainer: Int = R.id.fragment_customers_container_layout

    /**
     * Moxy's delegate keeps the presenter across configuration changes, and the scope supplies it
     * with its injected Context.
     */
    override val presenter: CustomersContainerPresenter by moxyPresenter {
        scope.getInstance(CustomersContainerPresenter::class.java)
    }

    companion object {

        fun newInstance(): CustomersContainerFragment {
            return CustomersContainerFragment()
        }
    }

    data class Args(override val parentScope: String) : BaseArgs

}
