/*
 * Shows a list of thread messages in an Epoxy recycler view, with a back arrow that leaves the
 * screen. The presenter comes from the injection scope through moxy, and the controller's two
 * click callbacks call back into that presenter. Once the view exists, the controller is attached
 * and a data loader on the same recycler view is given a lambda that calls
 * presenter.loadThreadList. The presenter hands results back through fillThreadList, which passes
 * them to the controller.
 */
package com.dorvario.teams.screens.content.thread.list

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.dorvario.chatfilling.ChatFillingHandler
import com.dorvario.mvp.base.BaseArgs
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragment
import com.dorvario.teams.R
import com.dorvario.teams.adapters.thread.thread.TeamThreadListController
import com.dorvario.teams.util.epoxy.RecyclerViewDataLoader
import kotlinx.coroutines.launch
import moxy.ktx.moxyPresenter
import toothpick.config.Module

class TeamThreadListFragment:
    BaseMvpLocalFragment<TeamThreadListView, TeamThreadListFragment.Args>(), TeamThreadListView {

    override val presenter: TeamThreadListPresenter by moxyPresenter {
        scope.getInstance(TeamThreadListPresenter::class.java)
    }

    override val layoutRes = R.layout.fragment_team_thread_list

    /**
     * Lazy, so the presenter is read only on first use; the bound references send item clicks to
     * onClickMoreReplies and onClickReplyInThread.
     */
    private val controller by lazy {
        with(presenter) {
            TeamThreadListController(::onClickMoreReplies, ::onClickReplyInThread)
        }
    }

    override fun getBeforeInjectScopeModule(): Module {
        val module = super.getBeforeInjectScopeModule()
        // Each fragment scope gets its own new ChatFillingHandler, bound before injection so
        // scoped objects can receive it.
        module.bind(ChatFillingHandler::class.java).toInstance(ChatFillingHandler())
        return module
    }

    /**
     * Plain top-to-bottom fill: neither reversed nor stacked from the end.
     */
    private val epoxyDataLoader by lazy {
        RecyclerViewDataLoader(
            RecyclerViewDataLoader.FillParams(isReverseLayout = false, isStackFromEnd = false)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupEpoxy()
    }

    override fun setListeners() {
        view!!.findViewById<AppCompatImageView>(R.id.thread_list_arrow_back).setOnClickListener {
            onBackPressed()
        }
    }

    private fun setupEpoxy() {
        view!!.findViewById<EpoxyRecyclerView>(R.id.epoxy_thread_list).setController(controller)
        // Runs in lifecycleScope, so the coroutine is cancelled when the fragment's lifecycle is
        // destroyed.
        lifecycleScope.launch {
            epoxyDataLoader.setDataLoader(view!!.findViewById<RecyclerView>(R.id.epoxy_thread_list)) {
                presenter.loadThreadList()
            }
        }
    }

    override fun fillThreadList(threadMessageDataList: List<TeamThreadListPresenter.ThreadMessageData>) {
        // Passes the whole list to the controller, which builds the list items from it.
        controller.setData(threadMessageDataList)
    }

    data class Args(
        override val parentScope: String
    ): BaseArgs

    companion object {
        /**
         * Creates the fragment without attaching any arguments.
         */
        fun newInstance() = TeamThreadListFragment()
    }
}
