/*
 * On the first view attach, sets the calls container's root to the enter-number screen.
 */
package com.dorvario.calls.screens.container

import com.dorvario.calls.navigation.CallsScreens
import com.dorvario.calls.screens.content.main.MainCallEnterNumberFragment
import com.dorvario.mvp.base.fragment.middle.BaseMvpMiddlePresenter
import javax.inject.Inject

class CallsContainerPresenter @Inject constructor(

) : BaseMvpMiddlePresenter<CallsContainerView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // onFirstViewAttach runs once per presenter, so the root is set once. The child's
        // parentScope is this presenter's scopeName.
        routerLaunch { router ->
            router.newRootScreen(
                CallsScreens.MainCallEnterNumberScreen(
                    MainCallEnterNumberFragment.Args(
                        parentScope = scopeName
                    )
                )
            )
        }
    }
}
