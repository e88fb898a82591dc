/*
 * Hosts the app's main screen: five tab container screens, a bottom navigation fragment and a
 * banner ad, all tied to this fragment's DI scope. Before injection it adds shared bindings to
 * that scope; after injection it builds the MainContainerNavigationCall from scope instances and
 * hands it to the settings and customers listeners. onViewCreated builds the tab screens, adds the
 * bottom navigation and passes the tab map to the presenter, which must happen in that order
 * because the presenter receives the filled map. FCM token broadcasts are forwarded to the
 * presenter while the view exists, and showBottomNavigation slides the bar in or out, sharing the
 * running animator between calls.
 */
package com.dorvario.main.screens.container

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.github.terrakok.cicerone.Screen
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.dorvario.calls.navigation.CallsScreens
import com.dorvario.calls.navigation.call.CustomersNavigationCallListener
import com.dorvario.calls.screens.container.CallsContainerFragment
import com.dorvario.contacts.navigation.ContactsScreens
import com.dorvario.contacts.screens.container.ContactsContainerFragment
import com.dorvario.customers.navigation.CustomersScreens
import com.dorvario.customers.screens.container.CustomersContainerFragment
import com.dorvario.data.di.NetworkModuleSecond
import com.dorvario.main.R
import com.dorvario.main.navigation.MainScreens
import com.dorvario.main.navigation.TabFragmentType
import com.dorvario.main.navigation.call.MainContainerNavigationCall
import com.dorvario.main.navigation.call.MainNavigationCallListener
import com.dorvario.main.screens.bottomnavigation.BottomNavigationFragment
import com.dorvario.mvp.base.BaseArgs
import com.dorvario.mvp.base.fragment.middle.BaseMvpMiddleFragment
import com.dorvario.mvp.notifire.OnResumeNotifier
import com.dorvario.mvp.util.Constants
import com.dorvario.mvp.util.brodcastreceiver.AbstractLocalBroadcastReceiver
import com.dorvario.navigation.custom.router.CustomRouter
import com.dorvario.navigation.extension.visible
import com.dorvario.navigation.notifier.BottomNavigationNotifier
import com.dorvario.navigation.screens.ShowBottomNavigationHandler
import com.dorvario.settings.navigation.SettingsScreens
import com.dorvario.settings.navigation.call.SettingsNavigationCallListener
import com.dorvario.settings.screens.container.SettingsContainerFragment
import com.dorvario.teams.navigation.TeamsScreens
import com.dorvario.teams.screens.container.TeamsContainerFragment
import moxy.ktx.moxyPresenter
import toothpick.config.Module

class MainContainerFragment
	: BaseMvpMiddleFragment<MainContainerView, MainContainerFragment.Args>(), MainContainerView {
	
	companion object {
		
		fun newInstance() = MainContainerFragment()
	}
	
	// parentScope is the name of the DI scope this fragment's scope is opened under.
	data class Args(override val parentScope: String): BaseArgs
	
	@LayoutRes
	override val layoutRes = R.layout.fragment_main_container
	override val idLayoutContainer = R.id.main_container
	
	// The presenter comes from this fragment's DI scope, so its dependencies resolve from the
	// bindings added below.
	override val presenter by moxyPresenter { scope.getInstance(MainContainerPresenter::class.java) }
	
	// Each tab type maps to the screen the presenter shows for that tab.
	private val tabFragmentMap = mutableMapOf<TabFragmentType, Screen>()
	private var tabFragmentList = listOf<Fragment>()
	
	// Kept so addBottomNavigation can detach it; null when no listener is attached.
	private var onBackStackChangedListener: FragmentManager.OnBackStackChangedListener? = null

	// The bottom navigation's slide last started, stopped by the next call
	private var runningBottomNavMoveAnim: ObjectAnimator? = null
	
	// Forwards each new FCM token sent by local broadcast to the presenter; it is registered only
	// between onViewCreated and onDestroyView.
	private val fcmOnNewTokenReceiver = object: AbstractLocalBroadcastReceiver() {
		
		override fun getIntentFilter() = IntentFilter("action.fcm.ON_NEW_TOKEN")
		
		override fun onReceive(context: Context, intent: Intent) {
			val token = intent.getStringExtra("extra.fcm.NEW_TOKEN")
			presenter.onFcmNewToken(token!!)
		}
	}
	
	override fun getBeforeInjectScopeModule(): Module {
		val module = super.getBeforeInjectScopeModule()
		// NetworkModuleSecond is installed straight into the scope, while the other bindings go
		// into the returned module.
		scope.installModules(NetworkModuleSecond(scope))
		module.bind(ShowBottomNavigationHandler::class.java).toInstance(ShowBottomNavigationHandler())
		module.bind(OnResumeNotifier::class.java).singleton()
		module.bind(BottomNavigationNotifier::class.java).toInstance(BottomNavigationNotifier())
		return module
	}
	
	// Runs after injection because it reads the router, notifier and listener out of the scope, so
	// they must already be bound.
	override fun getAfterInjectScopeModule(): Module {
		val module = super.getAfterInjectScopeModule()
		val router = scope.getInstance(CustomRouter::class.java)
		val onResumeNotifier = scope.getInstance(OnResumeNotifier::class.java)
		val mainNavigationCallListener = scope.getInstance(MainNavigationCallListener::class.java)
		// One navigation call serves the settings and customers listeners, which wrap the same
		// instance.
		val mainContainerNavigationCall = MainContainerNavigationCall(
				router,
				scopeName,
				this,
				lifecycleScope,
				middleBackNotifier,
				onResumeNotifier,
				mainNavigationCallListener)
		module.bind(MainContainerNavigationCall::class.java).toInstance(mainContainerNavigationCall)
		module.bind(SettingsNavigationCallListener::class.java).toInstance(SettingsNavigationCallListener(mainContainerNavigationCall))
		module.bind(CustomersNavigationCallListener::class.java).toInstance(CustomersNavigationCallListener(mainContainerNavigationCall))
		return module
	}
	
	// The tabs and bottom navigation are added on every view creation, and the receiver is
	// registered last.
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		fillTabFragments()
		addTabFragments()
		fcmOnNewTokenReceiver.register(requireContext())
	}
	
	override fun onDestroyView() {
		super.onDestroyView()
		fcmOnNewTokenReceiver.unregister(requireContext())
	}
	
	override fun loadAds() {
		MobileAds.initialize(requireContext())
		val mAdView = view?.findViewById<AdView>(R.id.banner_ad_view)
		val adRequest = AdRequest.Builder().build()
		mAdView!!.loadAd(adRequest)
	}
	
	// Every tab screen gets this fragment's scopeName, so each tab's scope opens under this one.
	private fun fillTabFragments() {
		val callsContainerScreen = CallsScreens.CallsContainerScreen(CallsContainerFragment.Args(scopeName))
		val teamsContainerScreen = TeamsScreens.TeamsContainerScreen(TeamsContainerFragment.Args(scopeName))
		val customersContainerScreen = CustomersScreens.CustomersContainerScreen(CustomersContainerFragment.Args(scopeName))
		val contactsContainerScreen = ContactsScreens.ContactsContainerScreen(ContactsContainerFragment.Args(scopeName))
		val settingsContainerScreen = SettingsScreens.SettingsContainerScreen(SettingsContainerFragment.Args(scopeName))
		// The five screens become the tabs. The back-stack listener checks this list, so it
		// must hold the same fragments whose screens go into tabFragmentMap.
		tabFragmentList = listOf(
				callsContainerScreen.fragment,
				teamsContainerScreen.fragment,
				customersContainerScreen.fragment,
				contactsContainerScreen.fragment,
				settingsContainerScreen.fragment)
		tabFragmentMap[TabFragmentType.CALLS] = callsContainerScreen
		tabFragmentMap[TabFragmentType.TEAMS] = teamsContainerScreen
		tabFragmentMap[TabFragmentType.CUSTOMERS] = customersContainerScreen
		tabFragmentMap[TabFragmentType.CONTACTS] = contactsContainerScreen
		tabFragmentMap[TabFragmentType.SETTINGS] = settingsContainerScreen
	}
	
	private fun addTabFragments() {
		addBottomNavigation()
		presenter.addTabFragments(tabFragmentMap)
	}
	
	// The listener re-adds the bottom navigation once the child manager again holds every tab
	// fragment, for example after a screen that replaced them is popped.
	private fun addOnBackStackChangedListener() {
		onBackStackChangedListener = FragmentManager.OnBackStackChangedListener {
			if (childFragmentManager.fragments.containsAll(tabFragmentList)) {
				addBottomNavigation()
			}
		}
		childFragmentManager.addOnBackStackChangedListener(onBackStackChangedListener!!)
	}
	
	// The back-stack listener is removed first, so after one re-add it stops firing until it is
	// attached again.
	private fun addBottomNavigation() {
		removeOnBackStackChangedListener()
		// The bottom navigation gets the tab to open first and the scope name, then is added into
		// its own container.
		val bottomNavigationScreen = MainScreens.BottomNavigationScreen(
				BottomNavigationFragment.Args(getFirstTabFragment(), scopeName))
		childFragmentManager
				.beginTransaction()
				.add(
						R.id.bottom_navigation_container,
						bottomNavigationScreen.fragment)
				.commit()
	}
	
	// Picks the starting tab from the "category" extra: "team-new-message" or any video-call
	// category opens TEAMS; a missing or other value, e.g. null, falls through to CALLS.
	private fun getFirstTabFragment(): TabFragmentType {
		val category = getIntentStringExtra("category")
		if (category != null) {
			when {
				category == "team-new-message" -> {
					return TabFragmentType.TEAMS
				}
				Constants.Notif.isVideoCallCategory(category) -> {
					return TabFragmentType.TEAMS
				}
			}
		}
		return TabFragmentType.CALLS
	}
	
	private fun removeOnBackStackChangedListener() {
		if (onBackStackChangedListener != null) {
			childFragmentManager.removeOnBackStackChangedListener(onBackStackChangedListener!!)
			onBackStackChangedListener = null
		}
	}
	
	// null leaves the bar unanimated after calling visible(null) on both views; true or false
	// shows the container and then slides it in or out.
	override fun showBottomNavigation(isShow: Boolean?) {
		// A hide still sliding is stopped first, so its end can't hide a bar shown since.
		runningBottomNavMoveAnim?.cancel()
		if (isShow == null) {
			view?.findViewById<View>(R.id.bottom_navigation_container)!!.visible(null)
			view?.findViewById<View>(R.id.banner_ad_view)!!.visible(null)
			return
		} else {
			view?.findViewById<View>(R.id.bottom_navigation_container)!!.visible(true)
			// The banner switches at once, without the slide.
			view?.findViewById<View>(R.id.banner_ad_view)!!.visibility = if(isShow) View.VISIBLE else View.GONE
		}
		// TRANSLATION_Y moves the bar down by its height; for a height of 120 px, showing goes
		// from 120 to 0 and hiding from 0 to 120.
		val startY: Float
		val endY: Float
		if (isShow) {
			startY = resources.getDimension(R.dimen.bottom_navigation_height)
			endY = 0f
		} else {
			startY = 0f
			endY = resources.getDimension(R.dimen.bottom_navigation_height)
		}
		val bottomNavMoveAnim = ObjectAnimator.ofFloat(
			view?.findViewById<View>(R.id.bottom_navigation_container),
			View.TRANSLATION_Y,
			startY,
			endY
		)
		bottomNavMoveAnim.addListener(object : Animator.AnimatorListener {
			override fun onAnimationStart(animator: Animator) {
				// The handler's flag reads true for as long as a slide is running.
				ShowBottomNavigationHandler.isBottomNavigationMoved = true
			}
			override fun onAnimationEnd(animator: Animator) {
				// Also reached after a cancel, so the flag is reset there too.
				ShowBottomNavigationHandler.isBottomNavigationMoved = false
				// When hiding, the container stays visible(true) until the slide ends, so the
				// move is on screen.
				if (isShow == false) view?.findViewById<View>(R.id.bottom_navigation_container)?.visible(null)
			}
			// Nothing is done on cancel, since onAnimationEnd still runs afterwards.
			override fun onAnimationCancel(animator: Animator) {
			}
			override fun onAnimationRepeat(animator: Animator) {
			}
		})
		runningBottomNavMoveAnim = bottomNavMoveAnim
		bottomNavMoveAnim.start()
	}
}
