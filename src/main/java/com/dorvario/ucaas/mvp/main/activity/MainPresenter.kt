/*
 * Starts the activity's navigation once per presenter. On the first view attach, it hands the
 * presenter's coroutine scope to the shared MainPresenterCoroutineScope holder. It then makes the
 * starting container the root screen of the global router.
 */
package com.dorvario.ucaas.mvp.main.activity

import com.dorvario.domain.di.MainPresenterCoroutineScope
import com.dorvario.navigation.custom.router.GlobalRouter
import com.dorvario.ucaas.navigation.screen.MainScreen
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter
import moxy.presenterScope

/**
 * The activity's presenter. It opens the starting container, which then chooses between the login
 * and the main screens.
 */
@InjectViewState
class MainPresenter @Inject constructor(
    private val mainPresenterCoroutineScope: MainPresenterCoroutineScope,
    private val globalRouter: GlobalRouter
) : MvpPresenter<MainView>() {

    /**
     * Runs once per presenter, so a recreated activity keeps its screens.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Work launched through MainPresenterCoroutineScope (logout, team helpers) lives as long as
        // this presenter.
        mainPresenterCoroutineScope.coroutineScope = presenterScope

        // The scope is assigned before this call, so anything the starting container triggers
        // through MainPresenterCoroutineScope already finds presenterScope. Moxy cancels
        // presenterScope when the presenter is destroyed.
        globalRouter.newRootScreen(MainScreen.StartingContainerScreen())
    }
}
