/*
 * A base bottom sheet dialog fragment that reads typed arguments, opens a Toothpick child scope
 * under the scope those arguments name, injects itself, and then builds the sheet window. The
 * order in onCreate is fixed: arguments, then parent scope, then scope name, then child scope and
 * injection, then super.onCreate and the optional style change. In full-screen mode the sheet is
 * sized from the height ratio in the arguments and expanded once it is shown. Back presses reach
 * the presenter through the LocalBackNotifier bound in the sheet's own scope, and the sheet
 * registers with it on every resume.
 */
package com.dorvario.mvp.base.bottomsheetdialog

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dorvario.mvp.R
import com.dorvario.mvp.base.BaseBottomSheetArgs
import com.dorvario.mvp.notifire.LocalBackNotifier
import com.dorvario.mvp.util.extension.getMvpArguments
import com.dorvario.mvp.util.extension.showSnackbar
import com.dorvario.mvp.util.extension.ShowSnackbarDuration
import javax.inject.Inject
import moxy.MvpBottomSheetDialogFragment
import timber.log.Timber
import toothpick.Scope
import toothpick.Toothpick
import toothpick.config.Module

abstract class BaseMvpBottomSheetDialog<MvpBottomSheetDialogView : BaseMvpBottomSheetDialogView, Args : BaseBottomSheetArgs> :
    MvpBottomSheetDialogFragment(), BaseMvpBottomSheetDialogView,
    LocalBackNotifier.OnBackPressedListener {

    /**
     * This is resolved from the sheet's own child scope, where initScope binds it as a singleton.
     */
    @Inject
    lateinit var localBackNotifier: LocalBackNotifier

    protected abstract val presenter : BaseMvpBottomSheetDialogPresenter<MvpBottomSheetDialogView>

    private val EMPTY_SCOPE_NANE = ""
    /**
     * afterInitArgs sets this, so an override that skips super must assign it, or initScope fails
     * on an uninitialized property.
     */
    protected lateinit var parentScope: Scope
    protected lateinit var scope: Scope
        private set

    protected lateinit var scopeName: String
        private set

    protected lateinit var args: Args
        private set

    protected abstract val layoutRes: Int

    protected open fun getBeforeInjectScopeModule(): Module = object: Module() {}
    protected open fun getAfterInjectScopeModule(): Module = object: Module() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Arguments are read first because both afterInitArgs and the scope name fallback depend
        // on them.
        args = getMvpArguments<Args>()
        afterInitArgs()

        scopeName = setScopeName()
        // When setScopeName gives no name, the parent scope name and the class name are joined;
        // for example, parent "Main" and class PickerSheet give "Main--->PickerSheet".
        if (scopeName.isEmpty()) {
            scopeName = args.parentScope + "--->" + javaClass.simpleName
        }
        // Injection runs before super.onCreate, so injected fields are already set when the base
        // fragment's onCreate runs.
        initScope()
        super.onCreate(savedInstanceState)
        // setStyle has to come before onCreateDialog, which reads the theme it sets.
        if (!args.isDraggable) {
            setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        }
    }

    protected open fun afterInitArgs() {
        parentScope = Toothpick.openScope(args.parentScope)
    }

    protected open fun setScopeName(): String {
        return EMPTY_SCOPE_NANE
    }

    private fun initScope() {
        /**
        inject in this only what will be used in BaseMvpBottomSheetDialog
        because BaseMvpBottomSheetDialogPresenter, during navigating will be destroyed and close scope
         */
        Timber.e("inject in this only what will be used in BaseMvpBottomSheetDialog\nbecause BaseMvpBottomSheetDialogPresenter, during navigating will be destroyed and close scope")
        scope = parentScope.openSubScope(scopeName)
        // Opening by scopeName returns the child scope just created. Scope is bound to it before
        // the first inject.
        // The sheet's window takes the back key itself, so it and the screens inside it register
        // with a LocalBackNotifier of their own, not with the one of the container below, whose
        // shown screen must keep it once the sheet is gone.
        Toothpick.openScope(scopeName).installModules(getBeforeInjectScopeModule().apply {
            bind(Scope::class.java).toInstance(scope)
            bind(LocalBackNotifier::class.java).singleton()
        })
        // The first pass fills what the before module binds, and the after module is built only
        // afterwards, so an override of getAfterInjectScopeModule can use fields injected here.
        Toothpick.inject(this, scope)
        Toothpick.openScope(scopeName).installModules(getAfterInjectScopeModule())
        // The second pass fills the fields whose bindings come from the after module.
        Toothpick.inject(this, scope)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the dialog adds this view to its own window.
        return inflater.inflate(layoutRes, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Only the full-screen path builds its own dialog; otherwise the base class's dialog is
        // returned unchanged.
        if (args.isFullScreen) {
            val dialog = BottomSheetDialog(requireContext(), theme)

            // Sizing waits for the show event; if the sheet container is not found, nothing
            // changes.
            dialog.setOnShowListener {
                val d = it as BottomSheetDialog
                val sheet =
                    d.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)

                if (sheet != null) {
                    val behavior = BottomSheetBehavior.from(sheet)

                    setupFullHeight(sheet)

                    // Expanding makes the sheet open at the height just set rather than a
                    // collapsed state.
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

            return dialog
        }
        return super.onCreateDialog(savedInstanceState)
    }

    protected open fun setListeners() {

    }

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams

        val windowManager: WindowManager = requireActivity().getWindowManager()
        val defaultDisplay: Display = windowManager.defaultDisplay
        val displayMetrics = DisplayMetrics()
        defaultDisplay.getMetrics(displayMetrics)
        val height: Int = displayMetrics.heightPixels
        // A ratio of exactly 1 keeps MATCH_PARENT and sets the root view's minimum height to the
        // display height; any other ratio sets the height to ratio times display height,
        // truncated, so 0.98 on a 2000 px display gives 1960 px.
        if (args.bottomSheetDialogHeight == 1f) {
            bottomSheet.rootView.minimumHeight = height
        } else {
            bottomSheet.layoutParams?.height = (args.bottomSheetDialogHeight * height).toInt()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after the layout is inflated, so overrides can look up views from layoutRes.
        setListeners()
    }

    override fun showSnackbar(idResMessage: Int, duration: ShowSnackbarDuration) {
        // The snackbar is drawn on the dialog window's decor view so it shows over the sheet, and
        // with no dialog or window nothing is shown.
        this.dialog?.window?.decorView?.showSnackbar(idResMessage, duration)
    }

    override fun showSnackbar(idResMessage: Int, vararg formatArgs: String, duration: ShowSnackbarDuration) {
        this.dialog?.window?.decorView?.showSnackbar(idResMessage, arrayOf(*formatArgs), duration)
    }

    fun showSnackbar(id: Int) {
        // This uses the fragment's own view rather than the dialog window, so nothing shows before
        // the view exists.
        this.view?.showSnackbar(id)
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // The listener is set on each resume rather than once, so it is registered again whenever
        // the sheet comes back to the front.
        localBackNotifier.setListener(this)
    }
}
