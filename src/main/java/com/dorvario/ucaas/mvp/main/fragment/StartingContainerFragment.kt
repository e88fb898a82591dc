/*
 * Hosts the child screens of the start flow. On create it fills the "startingContainerFragment"
 * Toothpick scope with a local router, a shared MiddleBackNotifier and a
 * StartingContainerNavigationCall, then injects itself from that scope. Moxy takes the presenter
 * from the same scope. The navigator built in onViewCreated places screens into the child
 * container and is attached only from onResume to onPause. Back presses from the global notifier
 * go either to the child's notifier or to the local router's exit.
 */
package com.dorvario.ucaas.mvp.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.NavigatorHolder
import com.dorvario.login.navigation.call.LoginNavigationCallListener
import com.dorvario.main.navigation.call.MainNavigationCallListener
import com.dorvario.mvp.notifire.GlobalBackNotifier
import com.dorvario.mvp.notifire.MiddleBackNotifier
import com.dorvario.navigation.LifeCycleListener
import com.dorvario.navigation.anim.ChangeAnimListener
import com.dorvario.navigation.anim.NavigationAnim
import com.dorvario.navigation.anim.SetAnim
import com.dorvario.navigation.custom.CustomSupportAppNavigator
import com.dorvario.navigation.custom.router.CustomRouter
import com.dorvario.ucaas.R
import com.dorvario.ucaas.navigation.call.StartingContainerNavigationCall
import javax.inject.Inject
import javax.inject.Named
import moxy.MvpAppCompatFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Toothpick
import toothpick.config.Module

class StartingContainerFragment : MvpAppCompatFragment(), StartingContainerView,
    GlobalBackNotifier.OnBackPressedListener, ChangeAnimListener {

    companion object {

        /**
         * Создаем стартовый экран
         */
        fun newInstance(): Fragment {
            return StartingContainerFragment()
        }
    }

    @Inject
    lateinit var globalBackNotifier: GlobalBackNotifier

    @Inject
    lateinit var middleBackNotifier: MiddleBackNotifier

    @Inject
    @field:Named("startingContainerFragmentCicerone")
    lateinit var navigatorHolder: NavigatorHolder

    @Inject
    lateinit var localRouter: CustomRouter

    /**
     * Built in onViewCreated and first read in onResume, so it is always set before use; reading
     * it earlier would throw as a lateinit.
     */
    lateinit var navigator: Navigator

    /**
     * Анимация навигаци с которой был открыт текущий показываемый экран
     */
    private var navigationAnim = NavigationAnim.NONE

    @InjectPresenter
    lateinit var presenter: StartingContainerPresenter

    @ProvidePresenter
    fun providePresenter(): StartingContainerPresenter {
        // Works only after initScope has installed the module, because the presenter needs the
        // CustomRouter and StartingContainerNavigationCall bound there.
        return Toothpick.openScope("startingContainerFragment").getInstance(StartingContainerPresenter::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The scope is filled before super.onCreate because MvpAppCompatFragment asks for the
        // presenter during its own onCreate, and that request reaches providePresenter.
        initScope()
        super.onCreate(savedInstanceState)
    }

    private fun initScope() {
        // openScopes returns the "startingContainerFragment" scope opened under "mainActivity", so
        // lookups in parentScope fall back to the bindings of "mainActivity".
        val parentScope = Toothpick.openScopes("mainActivity", "startingContainerFragment")

        Toothpick.openScope("startingContainerFragment").installModules(
            object : Module() {
                init {
                    // The router is fetched by name through the scope chain and rebound without a
                    // name, so the unnamed localRouter field and the presenter's CustomRouter get
                    // this same instance.
                    val router = parentScope.getInstance(CustomRouter::class.java, "startingContainerFragmentCicerone")
                    bind(CustomRouter::class.java).toInstance(router)

                    // One MiddleBackNotifier per fragment scope, so this fragment, its children and
                    // the navigation call notify through the same object.
                    val middleBackNotifier = MiddleBackNotifier()
                    bind(MiddleBackNotifier::class.java).toInstance(middleBackNotifier)
                    // Gets this fragment, its lifecycleScope, and the same router and
                    // MiddleBackNotifier bound above.
                    val startingContainerNavigationCall = StartingContainerNavigationCall(
                        router, "startingContainerFragment", this@StartingContainerFragment, this@StartingContainerFragment.lifecycleScope,
                        middleBackNotifier
                    )
                    bind(StartingContainerNavigationCall::class.java).toInstance(startingContainerNavigationCall)
                    bind(LoginNavigationCallListener::class.java).toInstance(LoginNavigationCallListener(startingContainerNavigationCall))
                    bind(MainNavigationCallListener::class.java).toInstance(MainNavigationCallListener(startingContainerNavigationCall))

                }
            }
        )
        // Runs after installModules so that localRouter and middleBackNotifier receive the
        // instances bound just above; navigatorHolder is resolved by name through the scope chain.
        Toothpick.inject(this, parentScope)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_starting_container, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initNavigator()
    }

    override fun onResume() {
        super.onResume()
        // The navigator, back listener and lifecycle call are set again on every resume. The cast
        // throws if navigator is not a LifeCycleListener.
        navigatorHolder.setNavigator(navigator)
        globalBackNotifier.setListener(this)
        (navigator as LifeCycleListener).onResume()
    }

    override fun onPause() {
        // Removed before super.onPause, so a paused fragment has no navigator attached.
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    private fun initNavigator() {
        navigator = object : CustomSupportAppNavigator(requireActivity(), childFragmentManager, R.id.main_container_fragment_layout) {
            /**
             * Переопределяем анимацию переходов при навигации внутри [StartingContainerFragment]
             */
            override fun setupFragmentTransaction(
                command: Command?,
                currentFragment: Fragment?,
                nextFragment: Fragment?,
                fragmentTransaction: FragmentTransaction?,
            ) {
                super.setupFragmentTransaction(command, currentFragment, nextFragment, fragmentTransaction)

                // Each transaction runs the base setup, then the stored navigationAnim, then
                // SetAnim with NONE. Both animation steps are skipped for the first screen, where
                // currentFragment is null.
                this@StartingContainerFragment.setupFragmentTransaction(command, currentFragment, nextFragment, fragmentTransaction)
                if (currentFragment != null) {
                    SetAnim.setupAnim(NavigationAnim.NONE, fragmentTransaction!!)
                }
            }
        }
    }

    private fun setupFragmentTransaction(
        command: Command?,
        currentFragment: Fragment?,
        nextFragment: Fragment?,
        fragmentTransaction: FragmentTransaction?,
    ) {
        // Only a transaction that replaces a shown screen gets the stored animation; the first
        // screen added to the empty container gets none.
        if (currentFragment != null && fragmentTransaction != null) {
            navigationAnim.anim.setAnim(fragmentTransaction)
        }
    }

    override fun onBackPressed() {
        val mainContainerFragment = childFragmentManager.fragments.firstOrNull()

        // The check uses a nullable type, so an empty container (null) also goes to
        // middleBackNotifier. Only a shown child that is not a
        // MiddleBackNotifier.OnBackPressedListener leads to localRouter.exit().
        if (mainContainerFragment is MiddleBackNotifier.OnBackPressedListener?) {
            middleBackNotifier.notifyListener()
        } else {
            localRouter.exit()
        }
    }

    override fun setAnim(anim: NavigationAnim) {
        navigationAnim = anim
    }
}
