/*
 * Binds each calls screen to its fragment and typed Args, so navigation can open a screen from a
 * single constructor call. Every screen class builds a new fragment through that fragment's
 * newInstance() when it is constructed, and hands the fragment together with the args to its base
 * class. The args always carry a parentScope, which the fragment side uses to find its dependency
 * scope. Most entries are full-screen fragment screens; CallSipScreen is the one shown as a bottom
 * sheet dialog.
 */
package com.dorvario.calls.navigation

import com.dorvario.calls.screens.container.CallsContainerFragment
import com.dorvario.calls.screens.container.CallsContainerView
import com.dorvario.calls.screens.content.call.CallSipFragment
import com.dorvario.calls.screens.content.call.CallSipView
import com.dorvario.calls.screens.content.callspager.CallsPagerFragment
import com.dorvario.calls.screens.content.callspager.CallsPagerView
import com.dorvario.calls.screens.content.history.CallHistoryFragment
import com.dorvario.calls.screens.content.history.CallHistoryView
import com.dorvario.calls.screens.content.main.MainCallEnterNumberFragment
import com.dorvario.calls.screens.content.main.MainCallEnterNumberView
import com.dorvario.calls.screens.content.recent.RecentCallListFragment
import com.dorvario.calls.screens.content.recent.RecentCallListView
import com.dorvario.calls.screens.content.settings.CallSettingsFragment
import com.dorvario.calls.screens.content.settings.CallSettingsView
import com.dorvario.mvp.navigation.screen.MvpBottomSheetDialogScreen
import com.dorvario.mvp.navigation.screen.MvpFragmentScreen

object CallsScreens {

    /**
     * Outer container for the calls flow; its presenter makes MainCallEnterNumberScreen the first
     * root screen inside it.
     */
    class CallsContainerScreen(
        args: CallsContainerFragment.Args
    ) : MvpFragmentScreen<CallsContainerView, CallsContainerFragment.Args>(
        CallsContainerFragment.newInstance(),
        args
    )

    class MainCallEnterNumberScreen(
        args: MainCallEnterNumberFragment.Args
    ) : MvpFragmentScreen<MainCallEnterNumberView, MainCallEnterNumberFragment.Args>(
        MainCallEnterNumberFragment.newInstance(),
        args
    )

    /**
     * Unlike its siblings, this screen extends MvpBottomSheetDialogScreen, so the SIP call opens
     * as a bottom sheet over the current screen.
     */
    class CallSipScreen(
        args: CallSipFragment.Args
    ) : MvpBottomSheetDialogScreen<CallSipView, CallSipFragment.Args>(
        CallSipFragment.newInstance(),
        args
    )

    /**
     * Because the fragment is created in the constructor, each new screen object gets its own
     * fragment instance, so screen objects should not be reused for a second navigation.
     */
    class CallsPagerScreen(
        args: CallsPagerFragment.Args
    ) : MvpFragmentScreen<CallsPagerView, CallsPagerFragment.Args>(
        CallsPagerFragment.newInstance(),
        args
    )

    class RecentCallListScreen(
        args: RecentCallListFragment.Args
    ) : MvpFragmentScreen<RecentCallListView, RecentCallListFragment.Args>(
        RecentCallListFragment.newInstance(),
        args
    )

    class CallHistoryScreen(
        args: CallHistoryFragment.Args
    ) : MvpFragmentScreen<CallHistoryView, CallHistoryFragment.Args>(
        CallHistoryFragment.newInstance(),
        args
    )

    class CallSettingsScreen(
        args: CallSettingsFragment.Args
    ) : MvpFragmentScreen<CallSettingsView, CallSettingsFragment.Args>(
        CallSettingsFragment.newInstance(),
        args
    )
}
