/*
 * Shows one bottom navigation tab at a time through the router, and preloads the other tab
 * fragments as hidden when the screen resumes. Call addTabFragments first: it stores the tab
 * screens and registers for the next onResume. Until then the map is empty, so selectTab and the
 * other methods do nothing. selectTab and onResume share tabAlreadyAdd, so each tab's fragment is
 * added through the router only once. The class also relays the login and team-stream callbacks to
 * their listeners.
 */
package com.dorvario.main.navigation.call

import androidx.lifecycle.LifecycleCoroutineScope
import com.github.terrakok.cicerone.Screen
import com.dorvario.calls.navigation.call.CustomersNavigationCallListener
import com.dorvario.main.navigation.TabFragmentType
import com.dorvario.mvp.notifire.MiddleBackNotifier
import com.dorvario.mvp.notifire.OnResumeNotifier
import com.dorvario.navigation.NavigationCall
import com.dorvario.navigation.anim.ChangeAnimListener
import com.dorvario.navigation.anim.NavigationAnim
import com.dorvario.navigation.custom.SupportAppScreen
import com.dorvario.navigation.custom.router.CustomRouter
import com.dorvario.settings.navigation.call.SettingsNavigationCallListener
import com.dorvario.teams.navigation.call.CloseTeamStreamBottomSheetListener

class MainContainerNavigationCall(
    router: CustomRouter,
    scopeName: String,
    changeAnimListener: ChangeAnimListener,
    lifeCycleScope: LifecycleCoroutineScope,
    private val middleBackNotifier: MiddleBackNotifier,
    private val onResumeNotifier: OnResumeNotifier,
    private val mainNavigationCallListener: MainNavigationCallListener
) : NavigationCall(
    router = router,
    scopeName = scopeName,
    changeAnimListener = changeAnimListener,
    lifeCycleScope = lifeCycleScope,
    defaultAnim = NavigationAnim.NONE
), MainNavigationCallListener.Listener,
    SettingsNavigationCallListener.Listener,
    CustomersNavigationCallListener.Listener,
    OnResumeNotifier.OnResumeListener {

    /**
     * Keyed by tab. Each screen must be a SupportAppScreen, because selectTab and
     * closeTeamStreamBottomSheet cast it to reach its fragment.
     */
    private var tabFragmentMap: Map<TabFragmentType, Screen> = emptyMap()
    /**
     * These are the tabs whose fragments have already been added. It stops selectTab and onResume
     * from adding the same fragment twice.
     */
    private val tabAlreadyAdd: MutableList<TabFragmentType> = mutableListOf()

    fun addTabFragments(
        tabFragmentMap: Map<TabFragmentType, Screen>
    ) {
        // Registers for a single resume. onResume clears the registration again, so the preload
        // runs once for each call here.
        onResumeNotifier.setListener(this)
        this.tabFragmentMap = tabFragmentMap
    }

    fun selectTab(tabSelected: TabFragmentType) {
        // Every tab except the selected one is hidden. With five tabs and CALLS selected, four
        // hide calls and one show call are queued.
        tabFragmentMap.forEach { entry ->
            if (entry.key != tabSelected) {
                routerLaunch {
                    hide(entry.value)
                }
            } else {
                // The selected tab's fragment must implement OnBackPressedListener, or the cast
                // throws ClassCastException. That fragment then receives back presses.
                val secondaryListener: MiddleBackNotifier.OnBackPressedListener =
                    (entry.value as SupportAppScreen).fragment as MiddleBackNotifier.OnBackPressedListener
                middleBackNotifier.setListener(listener = secondaryListener)
                // A tab is added on its first selection and only shown after that.
                if (!tabAlreadyAdd.contains(entry.key)) {
                    tabAlreadyAdd.add(entry.key)
                    routerLaunch {
                        add(entry.value)
                    }
                }
                routerLaunch {
                    show(entry.value)
                }
            }
        }
    }

    /**
     * Passes the request straight to mainNavigationCallListener.
     */
    override fun openLoginContainerScreen() {
        mainNavigationCallListener.openLoginContainerScreen()
    }

    override fun onResume() {
        // Clearing the listener keeps later resumes from running the preload again.
        onResumeNotifier.setListener(listener = null)
        // Adds every tab not added yet, kept hidden
        tabFragmentMap.forEach { entry ->
            if (!tabAlreadyAdd.contains(entry.key)) {
                tabAlreadyAdd.add(entry.key)
                routerLaunch {
                    add(entry.value)
                    hide(entry.value)
                }
            }
        }
    }

    override fun closeTeamStreamBottomSheet() {
        // Only the TEAMS entry is used. A null fragment is skipped by the safe call.
        tabFragmentMap.forEach { entry ->
            if (entry.key == TabFragmentType.TEAMS) {
                val fragment =
                    ((entry.value as SupportAppScreen).fragment as CloseTeamStreamBottomSheetListener?)
                fragment?.closeTeamStreamBottomSheet()
            }
        }
    }
}
