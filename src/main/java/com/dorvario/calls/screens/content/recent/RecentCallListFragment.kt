/*
 * Shows the recent-call list in an Epoxy recycler view and covers it with a skeleton until the
 * presenter reports that the list is ready. When the view is created, the controller is attached
 * to the recycler, and then the skeleton is built over that recycler from the skeleton item
 * layout. Later, fillRecentCallList feeds the controller and reveals the real rows. Row clicks go
 * through the controller to the presenter.
 */
package com.dorvario.calls.screens.content.recent

import android.os.Bundle
import android.view.View

import com.airbnb.epoxy.EpoxyRecyclerView
import com.faltenreich.skeletonlayout.Skeleton
import com.dorvario.calls.R
import com.dorvario.calls.adapters.recentlist.RecentCallListController
import com.dorvario.mvp.base.BaseArgs
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragment
import com.dorvario.skeleton.applyEpoxySkeleton

import moxy.ktx.moxyPresenter

class RecentCallListFragment :
    BaseMvpLocalFragment<RecentCallListView, RecentCallListFragment.Args>(),
    RecentCallListView {

    companion object {
        fun newInstance() = RecentCallListFragment()
    }

    data class Args(
        val openState: OpenState,
        override val parentScope: String
    ) : BaseArgs

    enum class OpenState {
        ALL,
        MISSED
    }

    override val layoutRes: Int = R.layout.fragment_recent_call_list

    /**
     * moxyPresenter keeps this presenter alive across configuration changes, and the instance
     * itself is resolved from the fragment's scope.
     */
    override val presenter: RecentCallListPresenter by moxyPresenter {
        scope.getInstance(RecentCallListPresenter::class.java)
    }

    /**
     * Built on first use in setupEpoxy. The bound reference reads presenter at that moment, so the
     * presenter is created no later than the controller.
     */
    private val controller by lazy {
        RecentCallListController(
            onClickRecent = presenter::onClickRecent
        )
    }

    /**
     * Stays null until setupSkeleton runs, which is why fillRecentCallList uses a safe call.
     */
    private var skeleton: Skeleton? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupEpoxy()
        setupSkeleton()
    }

    private fun setupEpoxy() {
        requireView().findViewById<EpoxyRecyclerView>(R.id.epoxy_recent_call_list).setController(controller)
    }

    private fun setupSkeleton() {
        skeleton = requireView().findViewById<EpoxyRecyclerView>(R.id.epoxy_recent_call_list).applyEpoxySkeleton(
            R.layout.skeleton_item_recent_call_list,
            controller,
            10
        ).apply {
            maskCornerRadius = 100F
            showSkeleton()
        }
    }

    /**
     * Passes two string entries to the controller, then swaps the skeleton for the real rows. If
     * no skeleton exists, only the data is set.
     */
    override fun fillRecentCallList() {
        controller.setData(listOf("1", "2"))
        skeleton?.showOriginal()
    }
}
