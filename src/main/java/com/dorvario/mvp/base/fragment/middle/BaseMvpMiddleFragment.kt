package com.dorvario.mvp.base.fragment.middle

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.NavigatorHolder
import com.dorvario.mvp.base.BaseArgs
import com.dorvario.mvp.base.ScopeMiddleContainer
import com.dorvario.mvp.base.fragment.BaseMvpFragment
import com.dorvario.mvp.notifire.LocalBackNotifier
import com.dorvario.mvp.notifire.MiddleBackNotifier
import com.dorvario.navigation.CiceroneHolder
import com.dorvario.navigation.anim.ChangeAnimListener
import com.dorvario.navigation.anim.NavigationAnim
import com.dorvario.navigation.custom.CustomSupportAppNavigator
import com.dorvario.navigation.custom.router.CustomRouter
import toothpick.config.Module
import javax.inject.Inject

/**
 * Middle-фрагмент с собственной навигацией и функциями для работы с mvp
 * */
abstract class BaseMvpMiddleFragment<MvpView: BaseMvpMiddleFragmentView, Args: BaseArgs> :
    BaseMvpFragment<MvpView, Args>(),
    BaseMvpMiddleFragmentView,
    MiddleBackNotifier.OnBackPressedListener,
    ChangeAnimListener {

    @Inject
    lateinit var middleBackNotifier: MiddleBackNotifier
    private lateinit var navigator: Navigator
    lateinit var navigatorHolder: NavigatorHolder
    protected var navigationAnim =
        NavigationAnim.SLIDE

    /**
     * Если [BaseMvpMiddleFragment] использует модули, то нужно их указать здесь при помощи
     * [super.getBeforeInjectScopeModule()]
     * */
    override fun getBeforeInjectScopeModule(): Module {
        return object : Module() {
            init {

                // Singleton within this scope, so all local fragments injected here share one
                // LocalBackNotifier.
                bind(LocalBackNotifier::class.java).singleton()
                bind(ScopeMiddleContainer::class.java).toInstance(
                    ScopeMiddleContainer(scopeName)
                )
                // Holder and router are looked up by scopeName, so each scope name has its
                // own navigation. This also assigns navigatorHolder, so the module must be built
                // before onResume reads it.
                navigatorHolder = CiceroneHolder.getNavigatorHolder(scopeName)
                val router: CustomRouter = CiceroneHolder.getRouter(scopeName)
                bind(CustomRouter::class.java).toInstance(router)

            }
        }
    }
    /**
     * No bindings are added after injection.
     */
    override fun getAfterInjectScopeModule(): Module = object : Module() {}

    /**
     * Создание навигатора для вложенных фрагментов
     * */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Built in onCreate because the navigator needs requireActivity() and
        // childFragmentManager, which are not ready at construction.
        navigator = initNavigator()

    }

    override fun onResume() {
        super.onResume()

        // The navigator is attached again on every resume.
        navigatorHolder.setNavigator(navigator)

    }

    override fun onPause() {
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    /**
     * Если в ui используются не стандартные заменники Fragment'ов, то нужно переопределить эту
     * функцию
     * */
    protected open fun initNavigator() : Navigator {
        // The base setup runs first, then this fragment's hook. Subclasses can change animations
        // by overriding the hook without rebuilding the navigator.
        return object : CustomSupportAppNavigator(
            requireActivity(),
            childFragmentManager, idLayoutContainer
        ) {
            override fun setupFragmentTransaction(
                command: Command?,
                currentFragment: Fragment?,
                nextFragment: Fragment?,
                fragmentTransaction: FragmentTransaction?
            ) {
                super.setupFragmentTransaction(
                    command,
                    currentFragment,
                    nextFragment,
                    fragmentTransaction
                )

                this@BaseMvpMiddleFragment.setupFragmentTransaction(
                    command,
                    currentFragment,
                    nextFragment,
                    fragmentTransaction
                )

            }
        }
    }

    protected open fun setupFragmentTransaction(
        command: Command?,
        currentFragment: Fragment?,
        nextFragment: Fragment?,
        fragmentTransaction: FragmentTransaction?
    ) {

        /**
         * Если текущий фрагмент [currentFragment] есть, то применяем к [fragmentTransaction]
         * анимацию из [navigationAnim].
         * */
        if (currentFragment != null && fragmentTransaction != null) {
            val transactionAnim =
                navigationAnim.anim
            transactionAnim.setAnim(fragmentTransaction)
        }

    }

    /**
     * Affects only transactions set up after this call; navigationAnim starts as SLIDE.
     */
    final override fun setAnim(anim: NavigationAnim) {
        this.navigationAnim = anim
    }
    /**
     * Передает нажатие кнопки назад в презентер
     * */
    override fun onBackPressed() {
        /** Дефолтное исполнение */
        presenter.onBackPressed()
    }

    abstract override val presenter: BaseMvpMiddlePresenter<MvpView>
    abstract override val layoutRes: Int

    protected abstract val idLayoutContainer: Int

}
