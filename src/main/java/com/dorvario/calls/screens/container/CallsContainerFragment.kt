/*
 * Hosts the calls flow as a middle-level MVP fragment. It inflates its layout, names the view that
 * child screens are placed into, and takes its presenter from its dependency scope.
 */
package com.dorvario.calls.screens.container

import com.dorvario.calls.R
import com.dorvario.mvp.base.BaseArgs
import com.dorvario.mvp.base.fragment.middle.BaseMvpMiddleFragment
import moxy.ktx.moxyPresenter

class CallsContainerFragment :
    BaseMvpMiddleFragment<CallsContainerView, CallsContainerFragment.Args>(),
    CallsContainerView {

    override val layoutRes: Int = R.layout.fragment_calls_container
    /**
     * Child screens opened by the presenter's router are placed into this view.
     */
    override val idLayoutContainer: Int = R.id.fragment_calls_container_layout

    // region MvpPresenter
    override val presenter: CallsContainerPresenter by moxyPresenter {
        // The moxyPresenter delegate runs this lambda only when it needs a new presenter, so the
        // instance survives configuration changes.
        scope.getInstance(CallsContainerPresenter::class.java)
    }
    // endregion //////////////////////////////////////////////////////////////////////////////////////////

    data class Args(
        override val parentScope: String
    ) : BaseArgs

    companion object {

        fun newInstance(): CallsContainerFragment =
            CallsContainerFragment()
    }
}
