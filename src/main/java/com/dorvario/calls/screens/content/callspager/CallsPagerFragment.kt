/*
 * Hosts a two-tab pager of recent-call lists, one tab for all calls and one for missed calls, plus
 * a back arrow. Once the view exists, onViewCreated wires the back arrow, builds the page list,
 * hands it to RecentCallViewPagerAdapter on the child fragment manager, and links the TabLayout to
 * the ViewPager. CallsPagerPresenter adds no logic of its own and is resolved from the fragment's
 * scope.
 */
package com.dorvario.calls.screens.content.callspager

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.dorvario.calls.R
import com.dorvario.calls.adapters.recentpage.RecentCallViewPagerAdapter
import com.dorvario.calls.navigation.CallsScreens
import com.dorvario.calls.screens.content.recent.RecentCallListFragment
import com.dorvario.mvp.base.BaseArgs
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragment

import moxy.ktx.moxyPresenter

class CallsPagerFragment : BaseMvpLocalFragment<CallsPagerView, CallsPagerFragment.Args>(), CallsPagerView {

    /**
     * Moxy's delegate asks the fragment's scope for the presenter, so the presenter's dependencies
     * come from that scope.
     */
    protected override val presenter: CallsPagerPresenter by moxyPresenter {
        scope.getInstance(CallsPagerPresenter::class.java)
    }

    override val layoutRes: Int = R.layout.fragment_calls_pager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
    }

    private fun setupViewPager() {
        requireView().findViewById<AppCompatImageView>(R.id.arrow_back).setOnClickListener {
            onBackPressed()
        }

        val viewPager = requireView().findViewById<ViewPager>(R.id.view_pager)

        // Using the child fragment manager makes the page fragments children of this fragment, so
        // they follow its lifecycle.
        viewPager.adapter = RecentCallViewPagerAdapter(childFragmentManager, getPageList())

        val tabLayout = requireView().findViewById<TabLayout>(R.id.tab_layout)
        // The tab count and labels come from the pager's adapter, with one tab per page.
        tabLayout.setupWithViewPager(requireView().findViewById(R.id.view_pager))
    }

    /**
     * Builds the pages in tab order, so index 0 lists all calls and index 1 lists only missed
     * calls; each child gets this fragment's scopeName as its parent scope.
     */
    private fun getPageList(): List<RecentCallViewPagerAdapter.Page> {
        val allCallsFragment = CallsScreens.RecentCallListScreen(
            RecentCallListFragment.Args(
                openState = RecentCallListFragment.OpenState.ALL,
                parentScope = scopeName
            )
        )
            .getFragment()

        val missedCallsFragment = CallsScreens.RecentCallListScreen(
            RecentCallListFragment.Args(
                openState = RecentCallListFragment.OpenState.MISSED,
                parentScope = scopeName
            )
        )
            .getFragment()

        return listOf(
            RecentCallViewPagerAdapter.Page(
                tabTitle = getString(R.string.calls_main_screen_tab_all),
                page = allCallsFragment
            ),
            RecentCallViewPagerAdapter.Page(
                tabTitle = getString(R.string.calls_main_screen_tab_missed),
                page = missedCallsFragment
            )

        )
    }

    companion object {

        fun newInstance(): CallsPagerFragment {
            return CallsPagerFragment()
        }
    }

    data class Args(override val parentScope: String) : BaseArgs
}
