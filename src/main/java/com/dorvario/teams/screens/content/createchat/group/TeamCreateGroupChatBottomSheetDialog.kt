/*
 * Shows a bottom sheet for making a group chat in two steps: CHOOSE, where members are picked, and
 * CREATE, where the chat is named. The class is a passive Moxy view. Input from the back arrow,
 * top-right button, search field, name field and keyboard goes straight to the presenter. The
 * presenter then calls setOpenState, fillMemberList, fillSelectMembersCounter, enableCreateButton
 * and searchMembers to redraw the sheet. Every view lookup uses view!!, so these methods must only
 * run while the dialog's view exists.
 */
package com.dorvario.teams.screens.content.createchat.group

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.dorvario.mvp.base.BaseBottomSheetArgs
import com.dorvario.mvp.base.bottomsheetdialog.BaseMvpBottomSheetDialog
import com.dorvario.navigation.extension.visible
import com.dorvario.teams.R
import com.dorvario.teams.adapters.createchat.group.TeamCreateGroupChatMemberListController
import com.dorvario.teams.entity.chat.create.group.TeamCreateGroupChatMemberData
import com.dorvario.teams.entity.chat.create.group.TeamCreateGroupChatOpenState
import com.dorvario.teams.util.epoxy.RecyclerViewDataLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import moxy.ktx.moxyPresenter
import kotlin.coroutines.CoroutineContext

class TeamCreateGroupChatBottomSheetDialog :
    BaseMvpBottomSheetDialog<TeamCreateGroupChatBottomSheetView, TeamCreateGroupChatBottomSheetDialog.Args>(),
    TeamCreateGroupChatBottomSheetView {

    /**
     * Only carries parentScope for the base dialog; nothing in this class reads it.
     */
    data class Args(override val parentScope: String) : BaseBottomSheetArgs()

    companion object {
        fun newInstance(
        ): TeamCreateGroupChatBottomSheetDialog = TeamCreateGroupChatBottomSheetDialog()
    }

    override val layoutRes = R.layout.dialog_bottom_sheet_team_create_group_chat

    /**
     * The presenter comes from the dialog's scope, and the moxyPresenter delegate ties it to this
     * view instead of building it on each access.
     */
    override val presenter: TeamCreateGroupChatBottomSheetPresenter by moxyPresenter {
        scope.getInstance(TeamCreateGroupChatBottomSheetPresenter::class.java)
    }
    /**
     * Built on first use; each member row click goes directly to presenter.onClickMember.
     */
    private val controller by lazy {
        TeamCreateGroupChatMemberListController(
            presenter::onClickMember,
        )
    }

    /**
     * One loader per dialog, reused by every searchMembers call.
     */
    private val epoxyDataLoader by lazy {
        RecyclerViewDataLoader(RecyclerViewDataLoader.FillParams(false, false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated so that view!! in setupEpoxy finds the inflated layout.
        setupEpoxy()
    }

    override fun setListeners() {
        view!!.findViewById<AppCompatImageView>(R.id.arrow_back).setOnClickListener {
            onBackPressed()
        }
        view!!.findViewById<AppCompatTextView>(R.id.right_top_btn).setOnClickListener {
            presenter.onClickRightTopBtn()
        }

        // Expands the search field at once, so the user can type without first tapping its icon.
        view!!.findViewById<SearchView>(R.id.search_members_sv).onActionViewExpanded()
        view!!.findViewById<SearchView>(R.id.search_members_sv).setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            // Returning false leaves the submit action to SearchView's own handling.
            override fun onQueryTextSubmit(query: String?) = false

            override fun onQueryTextChange(newText: String?): Boolean {
                // Each keystroke starts a new coroutine in the fragment's lifecycleScope, which is
                // cancelled when that lifecycle ends. Earlier launches are not cancelled by later
                // ones.
                lifecycleScope.launch {
                    presenter.addTextForSearch(newText)
                }
                return false
            }

        })

        view!!.findViewById<TextView>(R.id.enter_name_group_chat_et).addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Sends the whole current name after every edit, so the presenter always holds the
            // latest text.
            override fun afterTextChanged(s: Editable?) {
                presenter.enterGroupChatName(s.toString())
            }

        })

        // Done triggers the same path as the top-right button. Returning true for every action
        // keeps the keyboard from running its default behaviour.
        view!!.findViewById<AppCompatEditText>(R.id.enter_name_group_chat_et).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                presenter.onClickRightTopBtn()
            }
            true
        }
    }

    private fun setupEpoxy() {
        view!!.findViewById<EpoxyRecyclerView>(R.id.epoxy_member_list).setController(controller)
    }

    /**
     * CHOOSE shows the search field and force-enables a blue Next button. CREATE shows the name
     * field and sets a grey Create label but leaves isEnabled as it was. In the CREATE step,
     * enableCreateButton decides whether the button works.
     */
    override fun setOpenState(openState: TeamCreateGroupChatOpenState) {
        when (openState) {
            TeamCreateGroupChatOpenState.CHOOSE -> {
                view!!.findViewById<View>(R.id.search_members_sv).visible(true)
                view!!.findViewById<View>(R.id.enter_name_group_chat_et).visible(false)
                view!!.findViewById<AppCompatTextView>(R.id.right_top_btn).isEnabled = true
                view!!.findViewById<AppCompatTextView>(R.id.right_top_btn).text = getString(R.string.create_group_chat_next)
                view!!.findViewById<AppCompatTextView>(R.id.right_top_btn).setTextColor(ContextCompat.getColor(requireContext(), R.color.blue_light))
            }
            TeamCreateGroupChatOpenState.CREATE -> {
                view!!.findViewById<View>(R.id.search_members_sv).visible(false)
                view!!.findViewById<View>(R.id.enter_name_group_chat_et).visible(true)
                view!!.findViewById<AppCompatTextView>(R.id.right_top_btn).text = getString(R.string.create_group_chat_create)
                view!!.findViewById<AppCompatTextView>(R.id.right_top_btn).setTextColor(ContextCompat.getColor(requireContext(), R.color.grey))
            }
            else -> {}
        }
    }

    /**
     * The open state goes to the controller with the list, so rows can draw differently in each
     * step.
     */
    override fun fillMemberList(memberList: List<TeamCreateGroupChatMemberData>, openState: TeamCreateGroupChatOpenState) {
        controller.setData(memberList, openState)
    }

    /**
     * The coroutine runs in a scope built from the presenter's context, so the presenter picks its
     * thread and lifetime. presenter.searchMembers is passed as the loader's fetch callback for
     * the member list.
     */
    override fun searchMembers(coroutineContext: CoroutineContext) {
        CoroutineScope(coroutineContext).launch {
            epoxyDataLoader.setDataLoader(
                view!!.findViewById<RecyclerView>(R.id.epoxy_member_list),
                { presenter.searchMembers() },
            )
        }
    }

    override fun fillSelectMembersCounter(count: Int) {
        view!!.findViewById<AppCompatTextView>(R.id.members_counter_tv).text = count.toString()
    }

    /**
     * Color follows state, as in setOpenState: blue when enabled, grey when disabled.
     */
    override fun enableCreateButton(isEnable: Boolean) {
        if (isEnable) {
            view!!.findViewById<AppCompatTextView>(R.id.right_top_btn).isEnabled = true
            view!!.findViewById<AppCompatTextView>(R.id.right_top_btn).setTextColor(ContextCompat.getColor(requireContext(), R.color.blue_light))
        } else {
            view!!.findViewById<AppCompatTextView>(R.id.right_top_btn).isEnabled = false
            view!!.findViewById<AppCompatTextView>(R.id.right_top_btn).setTextColor(ContextCompat.getColor(requireContext(), R.color.grey))
        }
    }

    /**
     * Both the arrow and system back go to the presenter instead of closing the dialog, so the
     * presenter decides what back means in each step.
     */
    override fun onBackPressed() {
        presenter.onClickBack()
    }
}
