/*
 * Shows a searchable member list for starting a direct chat and relays its events to the
 * presenter. Typed search text goes to presenter.addTextForSearch. The presenter later calls
 * searchMembers with a coroutine context, and the sheet then attaches a data loader to the member
 * RecyclerView that fetches results through presenter.searchMembers. Results arrive in
 * fillMemberList and go to the Epoxy controller, whose item clicks call presenter.onClickMember.
 */
package com.dorvario.teams.screens.content.createchat.direct

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.dorvario.domain.entity.common.user.UserEntity
import com.dorvario.mvp.base.BaseBottomSheetArgs
import com.dorvario.mvp.base.bottomsheetdialog.BaseMvpBottomSheetDialog
import com.dorvario.teams.R
import com.dorvario.teams.adapters.createchat.direct.TeamCreateDirectChatMemberListController
import com.dorvario.teams.util.epoxy.RecyclerViewDataLoader
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import moxy.ktx.moxyPresenter

class TeamCreateDirectChatBottomSheetDialog :
    BaseMvpBottomSheetDialog<TeamCreateDirectChatBottomSheetView, TeamCreateDirectChatBottomSheetDialog.Args>(),
    TeamCreateDirectChatBottomSheetView {

    override val layoutRes = R.layout.dialog_bottom_sheet_team_create_direct_chat

    /**
     * Resolved from the sheet's scope on first access; moxyPresenter keeps the same instance
     * across configuration changes.
     */
    override val presenter: TeamCreateDirectChatBottomSheetPresenter by moxyPresenter {
        scope.getInstance(TeamCreateDirectChatBottomSheetPresenter::class.java)
    }

    /**
     * Lazy, so presenter is first touched when the controller is built; member taps go straight to
     * presenter.onClickMember.
     */
    private val controller by lazy { TeamCreateDirectChatMemberListController(presenter::onClickMember) }
    private val epoxyDataLoader by lazy {
        RecyclerViewDataLoader(
            RecyclerViewDataLoader.FillParams(false, false)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupEpoxy()
    }

    override fun setListeners() {
        // Every findViewById here goes through view!!, so this must only run while the sheet's
        // view exists.
        view!!.findViewById<AppCompatImageView>(R.id.arrow_back).setOnClickListener { onBackPressed() }
        // Expands the search field at once instead of showing only its icon.
        view!!.findViewById<SearchView>(R.id.search_members_sv).onActionViewExpanded()
        view!!.findViewById<SearchView>(R.id.search_members_sv).setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            // Returning false leaves submit handling to SearchView; searching is driven by text
            // changes only.
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Each keystroke starts its own coroutine in the fragment's lifecycleScope, which
                // is cancelled when that lifecycle is destroyed.
                lifecycleScope.launch {
                    presenter.addTextForSearch(newText)
                }
                return false
            }

        })
    }

    private fun setupEpoxy() {
        view!!.findViewById<EpoxyRecyclerView>(R.id.epoxy_member_list).setController(controller)
    }

    /**
     * The coroutine runs in a scope built from the presenter's context, so cancelling that
     * context's Job also stops the loader setup.
     */
    override fun searchMembers(coroutineContext: CoroutineContext) {
        CoroutineScope(coroutineContext).launch {
            epoxyDataLoader.setDataLoader(
                view!!.findViewById<RecyclerView>(R.id.epoxy_member_list),
                { presenter.searchMembers() }
            )
        }
    }

    override fun fillMemberList(memberList: List<UserEntity>) {
        controller.setData(memberList)
    }

    data class Args(override val parentScope: String) : BaseBottomSheetArgs()

    companion object {
        fun newInstance() = TeamCreateDirectChatBottomSheetDialog()
    }

}
