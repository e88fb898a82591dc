/*
 * Drives the bottom bar's selection. It registers itself with BottomNavigationNotifier on first
 * attach, turns a tab's string resource id into a TabFragmentType and pushes that selection to the
 * view state. It also forwards keyboard hiding for the fragment.
 */
package com.dorvario.main.screens.bottomnavigation

import androidx.annotation.StringRes

import com.dorvario.main.R
import com.dorvario.main.navigation.TabFragmentType
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalPresenter
import com.dorvario.mvp.util.keyboard.KeyboardHandlerListener
import com.dorvario.navigation.notifier.BottomNavigationNotifier

import javax.inject.Inject

class BottomNavigationPresenter
@Inject
constructor(
    private val keyboardHandlerListener: KeyboardHandlerListener,
    private val bottomNavigationNotifier: BottomNavigationNotifier
) : BaseMvpLocalPresenter<BottomNavigationView>(),
    BottomNavigationNotifier.Listener {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // onFirstViewAttach runs once per presenter instance, so the listener is set only once
        // even when the fragment view is recreated.
        bottomNavigationNotifier.setListener(this)
    }

    // For example R.string.bottom_navigation_teams yields TEAMS. Any id not listed yields UNKNOWN,
    // which is still sent to the view.
    override fun selectTab(@StringRes tabName: Int) {
        val selectedTab = when (tabName) {
            R.string.bottom_navigation_calls -> TabFragmentType.CALLS
            R.string.bottom_navigation_teams -> TabFragmentType.TEAMS
            R.string.bottom_navigation_customers -> TabFragmentType.CUSTOMERS
            R.string.bottom_navigation_contacts -> TabFragmentType.CONTACTS
            R.string.bottom_navigation_settings -> TabFragmentType.SETTINGS
            else -> TabFragmentType.UNKNOWN
        }

        // The call goes through viewState, so if no view is attached the command waits and is
        // applied when one attaches.
        launchMain {
            viewState.selectCurrentTab(selectedTab)
        }
    }

    fun hideKeyboard() {
        keyboardHandlerListener.hide()
    }
}
