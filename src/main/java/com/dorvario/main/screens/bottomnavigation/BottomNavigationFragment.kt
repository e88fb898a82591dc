/*
 * Hosts the bottom tab bar. A tapped menu item is turned into a TabFragmentType and passed to
 * MainContainerNavigationCall. The presenter and local broadcasts move the selection by setting
 * the bar's selected item id. The receiver is registered in onViewCreated and unregistered in
 * onDestroyView, so it only reacts while the view exists. Both bar lookups use view!!, so they
 * must run while the fragment has a view.
 */
package com.dorvario.main.screens.bottomnavigation

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View

import com.dorvario.main.R
import com.dorvario.main.navigation.TabFragmentType
import com.dorvario.main.navigation.call.MainContainerNavigationCall
import com.dorvario.mvp.base.BaseArgs
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragment
import com.dorvario.mvp.util.brodcastreceiver.AbstractLocalBroadcastReceiver

import javax.inject.Inject

import moxy.ktx.moxyPresenter

class BottomNavigationFragment :
    BaseMvpLocalFragment<BottomNavigationView, BottomNavigationFragment.Args>(),
    BottomNavigationView {

    override val layoutRes = R.layout.fragment_bottom_navigation

    @Inject
    lateinit var mainContainerNavigationCall: MainContainerNavigationCall

    /**
     * The presenter is fetched from the DI scope instead of being constructed here, and
     * moxyPresenter keeps it across configuration changes.
     */
    override val presenter by moxyPresenter {
        scope.getInstance(BottomNavigationPresenter::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The starting tab from Args is selected before the receiver is registered. With the
        // Material bar, setting selectedItemId also runs the item-selected listener if one is
        // already set, so this can trigger navigation.
        selectCurrentTab(args.firstTabFragment)
        selectTabReceiver.register(requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        selectTabReceiver.unregister(requireContext())
    }

    /**
     * Moves the selection in response to local broadcasts, and CREATE_CUSTOMER_CHAT jumps to
     * CUSTOMERS. A CALL_PHONE_NUMBER broadcast passes the filter but matches no branch, so it
     * changes nothing.
     */
    private val selectTabReceiver =
        object : AbstractLocalBroadcastReceiver() {
            override fun getIntentFilter(): IntentFilter {
                return IntentFilter().apply {
                    addAction("action.ON_NEW_INTENT")
                    addAction("action.CREATE_CUSTOMER_CHAT")
                    addAction("action.CALL_PHONE_NUMBER")
                }
            }

            override fun onReceive(context: Context, intent: Intent) {
                when (intent.action) {
                    "action.CREATE_CUSTOMER_CHAT" -> selectCurrentTab(TabFragmentType.CUSTOMERS)

                    "action.ON_NEW_INTENT" -> {
                        val originAction = intent.getStringExtra("extra.ORIGIN_ACTION")
                        // Only the two video-call origin actions and the team-message origin
                        // action map to a tab. A missing extra or any other value gives null, and
                        // the current selection stays.
                        val tab = when (originAction) {
                            "action.SHOW_INCOMING_VIDEO_CALL_SCREEN",
                            "action.ACCEPT_VIDEO_CALL",
                            "action.TEAM_NEW_MESSAGE" -> TabFragmentType.TEAMS

                            else -> null
                        }
                        if (tab != null) {
                            selectCurrentTab(TabFragmentType.TEAMS)
                        }
                    }

                    else -> Unit
                }
            }
        }

    override fun setListeners() {
        // Each tap hides the keyboard first and then navigates. Returning true tells the Material
        // bar to show the tapped item as selected.
        view!!.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_navigation_view)
            .setOnNavigationItemSelectedListener { menuItem ->
                presenter.hideKeyboard()

                // A tab without a type id ends the lookup with the unknown tab
                val selectedTab = TabFragmentType.values()
                    .firstOrNull { it.typeInt() == null || it.typeInt() == menuItem.itemId }
                    ?.let { if (it.typeInt() == null) it.returnUnknown<TabFragmentType>() else it }
                    ?: TabFragmentType.values().first().returnUnknown<TabFragmentType>()

                mainContainerNavigationCall.selectTab(selectedTab)

                true
            }
    }

    /**
     * Called by the receiver and, through the view state, by the presenter. For example TEAMS
     * selects the menu item whose id is TEAMS.idResTab.
     */
    override fun selectCurrentTab(selectCurrentTab: TabFragmentType) {
        view!!.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_navigation_view)
            .selectedItemId = selectCurrentTab.idResTab
    }

    companion object {
        /**
         * Creates the fragment with no arguments attached.
         */
        fun newInstance(): BottomNavigationFragment {
            return BottomNavigationFragment()
        }
    }

    /**
     * firstTabFragment picks the tab selected in onViewCreated, and parentScope is required by
     * BaseArgs.
     */
    data class Args(val firstTabFragment: TabFragmentType, override val parentScope: String) : BaseArgs
}
