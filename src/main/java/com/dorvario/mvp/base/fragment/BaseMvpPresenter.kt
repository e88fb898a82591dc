/*
 * Gives screen presenters a router from their injected Toothpick scope, coroutine helpers bound to
 * presenterScope, and loading-screen, snackbar and back-navigation commands. Router and view
 * commands are launched on the main dispatcher. The scope name is recorded on first view attach
 * and read in onDestroy to close that scope and clear CiceroneHolder, so onFirstViewAttach must
 * run before onDestroy.
 */
package com.dorvario.mvp.base.fragment

import com.dorvario.mvp.util.extension.ShowSnackbarDuration
import com.dorvario.navigation.CiceroneHolder
import com.dorvario.navigation.custom.router.CustomRouter
import com.dorvario.navigation.screens.loading.LoadingDialogFragment

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import moxy.InjectViewState
import moxy.MvpPresenter
import moxy.presenterScope

import toothpick.Scope
import toothpick.Toothpick

@InjectViewState
abstract class BaseMvpPresenter<MvpFragmentView : BaseMvpFragmentView> :
    MvpPresenter<MvpFragmentView>(), LoadingDialogFragment.OnBackPressedListener {

    @Inject
    protected lateinit var scope: Scope
    lateinit var scopeName: String
        protected set

    /**
     * Resolved on first access, so scope must already be injected before any router call.
     */
    internal val router: CustomRouter by lazy {
        scope.getInstance(CustomRouter::class.java)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // If the presenter is destroyed without this having run, the lateinit read in onDestroy
        // throws.
        scopeName = scope.getName().toString()
    }

    fun routerLaunch(block: suspend (CustomRouter) -> Unit) {
        launchMain { block.invoke(router) }
    }

    fun launchMain(block: suspend CoroutineScope.() -> Unit): Job = presenterScope.launch(Dispatchers.Main, block = block)
    /**
     * Coroutines from both helpers are cancelled when presenterScope is cancelled on destroy.
     */
    fun launchIO(block: suspend CoroutineScope.() -> Unit): Job = presenterScope.launch(Dispatchers.IO, block = block)

    // Without an explicit listener the presenter itself handles back presses on the loading dialog.
    fun showLoadingScreen(listener: LoadingDialogFragment.OnBackPressedListener? = null) {
        routerLaunch { it.showLoadingScreenRouter(listener ?: this) }
    }

    fun hideLoadingScreen() {
        routerLaunch { it.hideLoadingScreenRouter() }
    }

    fun showSnackbar(idStringRes: Int, duration: ShowSnackbarDuration = ShowSnackbarDuration.SHORT) {
        launchMain { viewState.showSnackbar(idStringRes, duration) }
    }

    fun showSnackbar(idStringRes: Int, formatArgs: Array<String>, duration: ShowSnackbarDuration = ShowSnackbarDuration.SHORT) {
        launchMain { viewState.showSnackbar(idStringRes, formatArgs, duration) }
    }

    /**
     * A back press on the loading dialog goes through onBackPressed, so subclass overrides apply
     * here too.
     */
    override fun onBackPressedLoadingDialogFragment() {
        onBackPressed()
    }

    open fun onBackPressed() {
        routerLaunch { it.exit() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both calls use the same recorded name, dropping this screen's scope and whatever
        // CiceroneHolder keeps under it.
        Toothpick.closeScope(scopeName)
        CiceroneHolder.clear(scopeName)
    }
}
