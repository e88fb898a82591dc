package com.dorvario.mvp.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.dorvario.mvp.base.BaseArgs
import com.dorvario.mvp.util.extension.ShowSnackbarDuration
import com.dorvario.mvp.util.extension.getMvpArguments
import com.dorvario.mvp.util.extension.showSnackbar
import moxy.MvpAppCompatFragment
import toothpick.Scope
import toothpick.Toothpick
import toothpick.config.Module

/**
 * Базовый класс для всех фрагментов.
 * Включает в себя инициализацию аргументов при помощи [BaseArgs] и создание
 * [Scope] для каждого отдельного фрагмента.
 */
abstract class BaseMvpFragment<MvpFragmentView : BaseMvpFragmentView, Args : BaseArgs> :
    MvpAppCompatFragment(),
    BaseMvpFragmentView {

    protected lateinit var parentScope: Scope

    protected lateinit var scope: Scope
        private set

    protected lateinit var scopeName: String
        private set

    @get:LayoutRes
    protected abstract val layoutRes: Int

    protected open fun getBeforeInjectScopeModule(): Module = object : Module() {}

    protected open fun getAfterInjectScopeModule(): Module = object : Module() {}

    /**
     * Presenter фрагмента.
     * Нужно в [BaseMvpFragment] наследниках заинжектить свой Presenter.
     */
    protected abstract val presenter: BaseMvpPresenter<MvpFragmentView>

    protected lateinit var args: Args
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        args = getMvpArguments()
        afterInitArgs()
        // The name nests under the parent scope's name. For example, a parent scope "App" and a
        // fragment class LoginFragment give "App--->LoginFragment".
        scopeName = "${args.parentScope}--->${setScopeName()}"
        initScope()
        // The scope is opened and fields injected before super.onCreate, so injected members
        // already exist when the base class runs.
        super.onCreate(savedInstanceState)
    }

    /**
     * Вызывается в [onCreate] после инициализации [args].
     * По умолчанию открывает родительский [Scope].
     */
    protected open fun afterInitArgs() {
        // An override must still assign parentScope, or initScope fails on an uninitialized
        // lateinit.
        parentScope = Toothpick.openScope(args.parentScope)
    }

    /**
     * Устанавливает имя [Scope] (будет добавлено родительское имя).
     *
     * По умолчанию имя будет именем класса фрагмента
     *
     * @return имя [Scope].
     */
    protected open fun setScopeName(): String {
        return javaClass.simpleName
    }

    /**
     * Открывает субскоуп родительского скоупа
     * Имя нового скоупа задается переопределением [setScopeName]
     *
     * @see [parentScope]
     * @see [setScopeName]
     */
    private fun initScope() {

        parentScope.let { parentScope ->
            scope = parentScope.openSubScope(scopeName)
            // Toothpick.openScope with this name returns the subscope just opened, so its modules
            // apply to scope.
            with(Toothpick.openScope(scopeName)) {
                // Built once: the module that gets the Scope binding is the one installed.
                val beforeInjectScopeModule = getBeforeInjectScopeModule()
                // Binding Scope to this fragment's own scope lets injected classes reach it.
                beforeInjectScopeModule.bind(Scope::class.java).toInstance(scope)
                installModules(beforeInjectScopeModule)
            }
            Toothpick.inject(this, scope)
            Toothpick.openScope(scopeName).apply {
                installModules(getAfterInjectScopeModule())
            }
            // A second injection fills fields whose bindings come only from
            // afterInjectScopeModule.
            Toothpick.inject(this, scope)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot stays false because the fragment manager attaches the view itself.
        return inflater.inflate(layoutRes, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
    }

    /**
     * Устанавливает слушатели отдельно от инициализации вью.
     */
    protected open fun setListeners() {}

    override fun showSnackbar(idResMessage: Int, duration: ShowSnackbarDuration) {
        // view is null before onCreateView and after onDestroyView, and then no snackbar is shown.
        view?.let { view ->
            view.showSnackbar(idResMessage, duration)
        }
    }

    override fun showSnackbar(
        idResMessage: Int,
        formatArgs: Array<String>,
        duration: ShowSnackbarDuration
    ) {
        view?.let { view ->
            view.showSnackbar(idResMessage, formatArgs, duration)
        }
    }

    fun showSnackbar(id: Int) {
        view?.let { view ->
            view.showSnackbar(id)
        }
    }

    /**
     * Получение расширений [Intent].
     *
     * @param key Имя расширения.
     */
    protected fun getIntentStringExtra(key: String): String? {
        // requireActivity throws if the fragment is not attached.
        return requireActivity().intent.getStringExtra(key)
    }
}
