/*
 * Picks the first screen of the start flow from the refresh token's expiry state and opens it
 * through StartingContainerNavigationCall. Back handling exits either the local router or the
 * global one. Destroying the presenter closes the "startingContainerFragment" scope that the
 * fragment fills.
 */
package com.dorvario.ucaas.mvp.main.fragment

import com.dorvario.data.datastore.data.token.RefreshTokenDataStore
import com.dorvario.navigation.custom.router.CustomRouter
import com.dorvario.navigation.custom.router.GlobalRouter
import com.dorvario.ucaas.navigation.call.StartingContainerNavigationCall
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.MvpPresenter
import moxy.presenterScope
import toothpick.Toothpick

@InjectViewState
class StartingContainerPresenter @Inject constructor(
    private val globalRouter: GlobalRouter, private val router: CustomRouter, private val refreshTokenDataStore: RefreshTokenDataStore,
    private val startingContainerNavigationCall: StartingContainerNavigationCall,
) : MvpPresenter<StartingContainerView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        presenterScope.launch {
            // filterNotNull skips unknown states, and first stops collecting after the first true
            // or false, so exactly one screen opens. For example, null followed by false opens the
            // main screens, and any later change is ignored.
            refreshTokenDataStore.isTokenExpiresFlow.filterNotNull().first {
                when (it) {
                    true -> openLoginContainerScreen()
                    false -> openMainContainerScreen()
                }
                return@first true
            }
        }
    }

    /**
     * Открытие экранов регистрации/авторизации
     */
    private fun openLoginContainerScreen() {
        startingContainerNavigationCall.openLoginContainerScreen()
    }

    /**
     * Открытие главных экранов
     */
    private fun openMainContainerScreen() {
        startingContainerNavigationCall.openMainContainerScreen()
    }

    fun onBackPressed(hasFragments: Boolean) {
        if (hasFragments) {
            router.exit()
        } else {
            globalRouter.exit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closing the scope drops the bindings installed by initScope; the fragment installs them
        // again on its next onCreate.
        Toothpick.closeScope("startingContainerFragment")
    }
}
