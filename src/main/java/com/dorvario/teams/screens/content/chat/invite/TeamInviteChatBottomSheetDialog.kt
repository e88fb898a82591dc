/*
 * A bottom sheet for a chat, identified by chatId, where the user searches members, selects some
 * and taps the invite button. Before the presenter is created, the dialog puts its InitParams into
 * the injection scope. Member rows are drawn by an Epoxy controller whose clicks go to the
 * presenter, and each search-text change is forwarded to it. The view methods redraw the list and
 * the selection counter, and start loading results that come from presenter.searchMembers.
 */
package com.dorvario.teams.screens.content.chat.invite

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.dorvario.mvp.base.BaseBottomSheetArgs
import com.dorvario.mvp.base.bottomsheetdialog.BaseMvpBottomSheetDialog
import com.dorvario.teams.R
import com.dorvario.teams.adapters.createchat.group.TeamCreateGroupChatMemberListController
import com.dorvario.teams.entity.chat.create.group.TeamCreateGroupChatMemberData
import com.dorvario.teams.entity.chat.create.group.TeamCreateGroupChatOpenState
import com.dorvario.teams.util.epoxy.RecyclerViewDataLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import moxy.ktx.moxyPresenter
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import toothpick.config.Module

class TeamInviteChatBottomSheetDialog :
    BaseMvpBottomSheetDialog<TeamInviteChatBottomSheetView, TeamInviteChatBottomSheetDialog.Args>(),
    TeamInviteChatBottomSheetView {
    override val layoutRes: Int = R.layout.dialog_bottom_sheet_team_invite_chat
    override val presenter: TeamInviteChatBottomSheetPresenter by moxyPresenter {
        scope.getInstance(TeamInviteChatBottomSheetPresenter::class.java)
    }

    /**
     * Binding args.initParams here lets anything resolved from this scope, including the
     * presenter, be injected with the chat parameters.
     */
    override fun getBeforeInjectScopeModule(): Module = super.getBeforeInjectScopeModule().apply {
            bind(InitParams::class.java).toInstance(args.initParams)
        }

    /**
     * Built lazily, so the presenter reference is taken on first use; each member click is passed
     * to presenter.onClickMember.
     */
    private val controller: TeamCreateGroupChatMemberListController by lazy {
        TeamCreateGroupChatMemberListController(presenter::onClickMember)
    }

    /**
     * Both FillParams flags are false; what they control lives in RecyclerViewDataLoader.
     */
    private val epoxyDataLoader: RecyclerViewDataLoader by lazy {
        RecyclerViewDataLoader(RecyclerViewDataLoader.FillParams(false, false))
    }

    companion object {
        fun newInstance(): TeamInviteChatBottomSheetDialog {
            return TeamInviteChatBottomSheetDialog()
        }
    }

    data class Args(
        val initParams: InitParams,
        override val parentScope: String
    ) : BaseBottomSheetArgs()

    data class InitParams(val chatId: Int) : Serializable

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupEpoxy()
    }


    override fun setListeners() {
        view!!.findViewById<AppCompatImageView>(R.id.arrow_back).setOnClickListener {
            onBackPressed()
        }
        view!!.findViewById<AppCompatTextView>(R.id.invite_members_btn).setOnClickListener {
            presenter.onClickInviteMembersBtn()
        }
        // Expands the search field as soon as listeners are set, so the user can type right away.
        view!!.findViewById<SearchView>(R.id.search_members_sv).onActionViewExpanded()
        view!!.findViewById<SearchView>(R.id.search_members_sv)
            .setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String?): Boolean {

                    // Runs on the fragment's lifecycle scope, so a pending call is cancelled when
                    // that lifecycle ends; returning false leaves the text change to SearchView's
                    // default handling.
                    lifecycleScope.launch {
                        presenter.addTextForSearch(newText)
                    }
                    return false
                }

                override fun onQueryTextSubmit(query: String?): Boolean {

                    // Returning false keeps SearchView's default submit handling; searching
                    // already follows every text change.
                    return false
                }

            })
    }

    private fun setupEpoxy() {
        view!!.findViewById<EpoxyRecyclerView>(R.id.epoxy_member_list).setController(controller)
    }

     /**
      * The scope is built from the caller's context, so if that context carries a Job, cancelling
      * it also stops this load; the loader is tied to the member RecyclerView and gets its data
      * from presenter.searchMembers.
      */
     override fun searchMembers(coroutineContext: CoroutineContext) {
         CoroutineScope(coroutineContext).launch {
             epoxyDataLoader.setDataLoader(view!!.findViewById<RecyclerView>(R.id.epoxy_member_list)) {
                 presenter.searchMembers()
             }
         }
    }

    override fun fillMemberList(
        memberList: List<TeamCreateGroupChatMemberData>,
        openState: TeamCreateGroupChatOpenState
    ) {
        // The list and the open state go to the controller in one call, so both are rendered
        // together.
        controller.setData(memberList, openState)
    }

    override fun fillSelectMembersCounter(count: Int) {
        view!!.findViewById<AppCompatTextView>(R.id.members_counter_tv).text = "$count"
        // With count 0 the button is disabled and grey; with 3 it is enabled and blue_light. The
        // counter always shows the raw number.
        if (count > 0) {
            view!!.findViewById<AppCompatTextView>(R.id.invite_members_btn).isEnabled =
                true
            view!!.findViewById<AppCompatTextView>(R.id.invite_members_btn)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.blue_light))
        } else {
            view!!.findViewById<AppCompatTextView>(R.id.invite_members_btn).isEnabled =
                false
            view!!.findViewById<AppCompatTextView>(R.id.invite_members_btn)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.grey))
        }
    }
}
