/*
 * Base presenter for bottom-sheet dialogs. On first attach it records its injected Toothpick
 * scope's name and its parent's name, and it drives navigation through a CustomRouter taken lazily
 * from that scope. Loading-screen, snackbar and router calls all run on the main dispatcher in
 * presenterScope via launchMain. Back presses from the dialog or the loading fragment both end in
 * onBackPressed. onDestroy tears down the scope and the Cicerone entry named by this presenter's
 * own scope.
 */
package com.dorvario.mvp.base.bottomsheetdialog

import com.dorvario.mvp.util.extension.ShowSnackbarDuration
import com.dorvario.navigation.CiceroneHolder
import com.dorvario.navigation.custom.router.CustomRouter
import com.dorvario.navigation.screens.loading.LoadingDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.MvpPresenter
import moxy.presenterScope
import toothpick.Scope
import toothpick.Toothpick
import javax.inject.Inject

@InjectViewState
abstract class BaseMvpBottomSheetDialogPresenter
<MvpBottomSheetDialogView : BaseMvpBottomSheetDialogView> :
    MvpPresenter<MvpBottomSheetDialogView>(),
    LoadingDialogFragment.OnBackPressedListener {

    @Inject
    protected lateinit var scope: Scope

    // Lazy, so the lookup waits until the injected scope is set; reading it before injection fails
    // on the lateinit.
    private val router by lazy { scope.getInstance(CustomRouter::class.java) }

    private lateinit var thisScopeName: String
    // Parent scope's name, kept for subclasses; thisScopeName is this presenter's own name and
    // drives cleanup. Both are set in onFirstViewAttach.
    lateinit var scopeName: String
        protected set

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        thisScopeName = scope.getName().toString()
        scopeName = scope.getParentScope().getName().toString()
    }

    fun routerLaunch(block: suspend CustomRouter.() -> Unit) {
        launchMain { router.block() }
    }

    fun launchMain(block: suspend CoroutineScope.() -> Unit): Job {
        return presenterScope.launch(Dispatchers.Main, block = block)
    }

    protected fun launchIO(block: suspend CoroutineScope.() -> Unit): Job {
        return presenterScope.launch(Dispatchers.IO, block = block)
    }

    // With no listener given, this presenter receives the loading dialog's back press, which
    // routes to onBackPressed.
    protected fun showLoadingScreen(listener: LoadingDialogFragment.OnBackPressedListener? = null) {
        routerLaunch {
            showLoadingScreenRouter(
                listener ?: this@BaseMvpBottomSheetDialogPresenter
            )
        }
    }

    fun hideLoadingScreen() {
        routerLaunch { hideLoadingScreenRouter() }
    }

    override fun onBackPressedLoadingDialogFragment() {
        onBackPressed()
    }

    fun showSnackbar(idStringRes: Int, duration: ShowSnackbarDuration = ShowSnackbarDuration.SHORT) {
        launchMain { viewState.showSnackbar(idStringRes, duration) }
    }

    fun showSnackbar(
        idStringRes: Int,
        formatArgs: Array<String>,
        duration: ShowSnackbarDuration = ShowSnackbarDuration.SHORT
    ) {
        launchMain { viewState.showSnackbar(idStringRes, *formatArgs, duration = duration) }
    }

    fun dismiss() {
        onBackPressed()
    }

    open fun onBackPressed() {
        routerLaunch {
            hideLoadingScreenRouter()
            hideOneBottomSheetDialogFragmentRouter()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Only this presenter's own scope is closed; the parent scope named by scopeName stays
        // open.
        Toothpick.closeScope(thisScopeName)
        CiceroneHolder.clear(thisScopeName)
    }
}
