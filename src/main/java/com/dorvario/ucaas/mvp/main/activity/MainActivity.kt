/*
 * Hosts the main screen: it builds a Toothpick scope chain, injects itself, attaches a Cicerone
 * navigator and lets the window show over the lock screen. Lifecycle events go outward: onStart
 * and onStop fire the global notifiers, back presses go to GlobalBackNotifier, and new intents
 * with extras are re-sent as local broadcasts.
 */
package com.dorvario.ucaas.mvp.main.activity

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.NavigatorHolder
import com.dorvario.data.di.HttpClientModule
import com.dorvario.data.di.NetworkModuleFirst
import com.dorvario.mvp.notifire.GlobalBackNotifier
import com.dorvario.mvp.notifire.GlobalOnStartNotifier
import com.dorvario.mvp.notifire.GlobalOnStopNotifier
import com.dorvario.mvp.util.keyboard.KeyboardHandlerListener
import com.dorvario.navigation.custom.CustomSupportAppNavigator
import com.dorvario.ucaas.R
import com.dorvario.ucaas.di.DINamedScope
import com.dorvario.ucaas.di.module.MainModule
import com.dorvario.ucaas.di.module.NavigationModule
import javax.inject.Inject
import javax.inject.Named
import moxy.MvpAppCompatActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import toothpick.Toothpick

class MainActivity : MvpAppCompatActivity(), MainView {
    @Inject
    lateinit var globalOnStartNotifier: GlobalOnStartNotifier

    @Inject
    lateinit var globalOnStopNotifier: GlobalOnStopNotifier

    @Inject
    @field:Named(NavigationModule.DI_NAMED_MAIN_ACTIVITY_CICERONE)
    lateinit var navigatorHolder: NavigatorHolder

    @Inject
    lateinit var globalBackNotifier: GlobalBackNotifier

    @Inject
    lateinit var keyboardHandlerListener: KeyboardHandlerListener

    @InjectPresenter
    lateinit var presenter: MainPresenter

    /**
     * openScope returns the scope already opened in initScope, so the presenter resolves with
     * every module installed there.
     */
    @ProvidePresenter
    fun providePresenter(): MainPresenter = Toothpick
        .openScope(DINamedScope.MAIN_ACTIVITY_SCOPE)
        .getInstance(MainPresenter::class.java)

    private lateinit var navigator: Navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate, because Moxy binds the presenter through
        // providePresenter during it, and the injected fields are used right after.
        initScope()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The navigator targets R.id.activity_main_layout, so it is created after setContentView
        // inflates that container.
        initNavigator()
        navigatorHolder.setNavigator(navigator)
        allowOnLockScreen()
    }

    override fun onStart() {
        super.onStart()
        globalOnStartNotifier.notifyListeners()
    }

    override fun onStop() {
        super.onStop()
        globalOnStopNotifier.notifyListeners()
    }

    override fun onDestroy() {
        // Detached before super.onDestroy so the holder does not keep a navigator tied to a
        // destroyed activity.
        navigatorHolder.removeNavigator()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val extra = intent.extras
        // Intents without extras are not forwarded. Example: action X with extra k=v becomes
        // action.ON_NEW_INTENT carrying extra.ORIGIN_ACTION=X and k=v.
        if (extra != null) {
            val localBroadcastManager = LocalBroadcastManager.getInstance(this)
            val newIntent = Intent("action.ON_NEW_INTENT")
            newIntent.putExtra("extra.ORIGIN_ACTION", intent.action)
            newIntent.putExtras(extra)
            localBroadcastManager.sendBroadcast(newIntent)
        }
    }

    private fun allowOnLockScreen() {
        // API 27 and later use the Activity methods and ask the keyguard to dismiss; older
        // versions use window flags, which also keep the screen on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
            (getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager)
                .requestDismissKeyguard(this, null)
        } else {
            window.addFlags(
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            )
        }
    }

    private fun initScope() {
        val scope = Toothpick.openScopes(DINamedScope.APP_SCOPE, DINamedScope.MAIN_ACTIVITY_SCOPE)
        scope.installModules(
            HttpClientModule(),
            NavigationModule(),
            MainModule(this)
        )
        Toothpick.inject(this, scope)
        // NetworkModuleFirst receives the scope itself, so it is installed only after the other
        // modules are in it, and the activity is injected again afterward.
        scope.installModules(NetworkModuleFirst(scope))
        Toothpick.inject(this, scope)
    }

    private fun initNavigator() {
        navigator = object : CustomSupportAppNavigator(
            this,
            supportFragmentManager,
            R.id.activity_main_layout
        ) {}
    }

    /**
     * super is not called, so the activity does not finish on back by itself; listeners on
     * globalBackNotifier decide.
     */
    override fun onBackPressed() {
        globalBackNotifier.notifyListener()
    }
}
