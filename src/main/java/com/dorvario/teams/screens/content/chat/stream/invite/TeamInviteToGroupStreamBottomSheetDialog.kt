/*
 * Bottom sheet for choosing chat members to invite to a group stream. Before injection it binds
 * the chat id from its args into the DI scope. It then passes search text, member taps and the
 * invite button to the presenter. The presenter's results come back through fillMemberList,
 * fillSelectMembersCounter and searchMembers, which drive the Epoxy list and the counter label.
 */
package com.dorvario.teams.screens.content.chat.stream.invite

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import com.dorvario.mvp.base.BaseBottomSheetArgs
import com.dorvario.mvp.base.bottomsheetdialog.BaseMvpBottomSheetDialog
import com.dorvario.teams.R
import com.dorvario.teams.adapters.stream.TeamInviteToGroupStreamMemberListController
import com.dorvario.teams.entity.stream.group.invite.TeamInviteToGroupStreamMemberData
import com.dorvario.teams.util.epoxy.RecyclerViewDataLoader
import kotlinx.android.synthetic.main.dialog_bottom_sheet_team_invite_to_group_stream.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import moxy.ktx.moxyPresenter
import toothpick.config.Module
import java.io.Serializable
import kotlin.coroutines.CoroutineContext

class TeamInviteToGroupStreamBottomSheetDialog :
    BaseMvpBottomSheetDialog<TeamInviteToGroupStreamBottomSheetView, TeamInviteToGroupStreamBottomSheetDialog.Args>(),
    TeamInviteToGroupStreamBottomSheetView {

    companion object {

        fun newInstance() = TeamInviteToGroupStreamBottomSheetDialog()

    }

    data class Args(
        val initParams: InitParams,
        override val parentScope: String,
    ) : BaseBottomSheetArgs()

    /**
     * Carries the chat id that getBeforeInjectScopeModule binds into the scope, where injected
     * classes such as the presenter can receive it.
     */
    data class InitParams(val chatId: Int) : Serializable

    override val layoutRes: Int = R.layout.dialog_bottom_sheet_team_invite_to_group_stream

    /**
     * The presenter is taken from this dialog's scope, so the InitParams binding added below must
     * already exist when it is created.
     */
    override val presenter: TeamInviteToGroupStreamBottomSheetPresenter by moxyPresenter {
        scope.getInstance(TeamInviteToGroupStreamBottomSheetPresenter::class.java)
    }

    /**
     * Each member click in the list goes straight to the presenter's onClickMember.
     */
    private val controller by lazy {
        TeamInviteToGroupStreamMemberListController(
            presenter::onClickMember
        )
    }

    /**
     * One loader is created and reused for every search request.
     */
    private val epoxyDataLoader by lazy {
        RecyclerViewDataLoader(
            RecyclerViewDataLoader.FillParams(
                false,
                false
            )
        )
    }

    /**
     * Adds the InitParams binding on top of the base module, so the scope can supply the chat id.
     */
    override fun getBeforeInjectScopeModule(): Module {
        val beforeInjectScopeModule = super.getBeforeInjectScopeModule()
        beforeInjectScopeModule.bind(InitParams::class.java).toInstance(args.initParams)
        return beforeInjectScopeModule
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupEpoxy()
    }

    override fun setListeners() {
        arrow_back.setOnClickListener { onBackPressed() }
        invite_to_call_btn.setOnClickListener { presenter.onClickInviteToStream() }
        // Expands the search view so the field is shown at once, then clears focus so it does not
        // take focus when the sheet opens.
        search_members_sv.onActionViewExpanded()
        search_members_sv.clearFocus()
        search_members_sv.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?) = false
            override fun onQueryTextChange(newText: String?): Boolean {
                // Each change, including an empty or null text, starts its own coroutine that
                // hands the text to the presenter. Returning false leaves further handling to
                // SearchView.
                lifecycleScope.launch {
                    presenter.addTextForSearch(newText)
                }
                return false
            }
        })
    }

    private fun setupEpoxy() {
        epoxy_member_list.setController(controller)
    }

    override fun searchMembers(coroutineContext: CoroutineContext) {
        // Runs in the context given by the caller rather than in lifecycleScope, so the caller
        // decides where the loader setup runs and when it is cancelled.
        CoroutineScope(coroutineContext).launch {
            epoxyDataLoader.setDataLoader(epoxy_member_list) { presenter.searchMembers() }
        }
    }

    override fun fillSelectMembersCounter(count: Int, isLimitExceeded: Boolean) {
        // When over the limit, the label turns red and shows the limit message. Otherwise it turns
        // grey and shows the bare count, for example 3 shows "3".
        when (isLimitExceeded) {
            true -> {
                members_counter_tv.setTextColor(
                    ResourcesCompat.getColor(
                        resources, R.color.red_medium, null
                    )
                )
                // The limit in this message is the presenter's cap, the same one isLimitExceeded
                // is measured against.
                members_counter_tv.setText(
                    getString(
                        R.string.invite_to_group_stream_limit_exceeded,
                        TeamInviteToGroupStreamBottomSheetPresenter.MAX_MEMBERS_COUNT.toString()
                    )
                )
            }

            else -> {
                members_counter_tv.setTextColor(
                    ResourcesCompat.getColor(
                        resources, R.color.grey, null
                    )
                )
                members_counter_tv.setText(count.toString())
            }
        }
    }

    override fun fillMemberList(memberList: List<TeamInviteToGroupStreamMemberData>) {
        // Hands the whole list to the controller, which rebuilds the Epoxy models from it.
        controller.setData(memberList)
    }

}
