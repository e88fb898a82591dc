/*
 * Once per presenter lifetime, on the first view attach, gives DateFormat the injected Context and
 * then makes the main customers screen the navigation root, passing this presenter's scope name as
 * that screen's parent scope.
 */
package com.dorvario.customers.screens.container

import android.content.Context
import com.dorvario.customers.navigation.CustomersScreens
import com.dorvario.customers.screens.content.main.MainCustomersFragment
import com.dorvario.dateformat.DateFormat
import com.dorvario.mvp.base.fragment.middle.BaseMvpMiddlePresenter
import javax.inject.Inject

class CustomersContainerPresenter @Inject constructor(private val context: Context) :
    BaseMvpMiddlePresenter<CustomersContainerView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Assigned before navigating, so the screens opened next find it already set.
        DateFormat.appContext = context
        routerLaunch { router ->
            router.newRootScreen(
                CustomersScreens.CustomersScreen(
                    MainCustomersFragment.Args(scopeName)
                )
            )
        }
    }

}
