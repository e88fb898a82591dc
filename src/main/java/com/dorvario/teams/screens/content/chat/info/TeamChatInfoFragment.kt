/*
 * Shows the info screen for one team chat: the presenter pushes the chat type, title, member list,
 * profile data and attachment settings into the view methods, and the fragment forwards button and
 * menu clicks back to it. Before injection the scope module binds the chat's InitParams and a
 * singleton AttachmentSettings. The three attachment pages (images, documents, videos) are built
 * with this fragment's scope as their parent scope and shown in a ViewPager with tabs. The
 * list/grid toggle is visible only while the first tab is selected.
 */
package com.dorvario.teams.screens.content.chat.info

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.CircleCropTransformation
import com.google.android.material.tabs.TabLayout
import com.dorvario.domain.entity.common.user.UserEntity
import com.dorvario.domain.type.chat.TeamChatTypeEnum
import com.dorvario.domain.type.chat.TeamChatTypeEnum.DIRECT
import com.dorvario.domain.type.chat.TeamChatTypeEnum.GENERAL
import com.dorvario.domain.type.chat.TeamChatTypeEnum.GROUP
import com.dorvario.domain.type.chat.TeamChatTypeEnum.SELF
import com.dorvario.domain.type.mediastorage.MediaStorageEnumType
import com.dorvario.domain.type.user.TeamMemberStatusTypeEnum
import com.dorvario.mvp.base.BaseArgs
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragment
import com.dorvario.navigation.extension.visible
import com.dorvario.teams.R
import com.dorvario.teams.adapters.info.TeamChatInfoMemberListController
import com.dorvario.teams.adapters.info.attachment.AttachmentsViewPagerAdapter
import com.dorvario.teams.navigation.info.AttachmentScreens
import com.dorvario.teams.screens.content.chat.info.attachment.image.AttachmentSettings
import com.dorvario.teams.screens.content.chat.info.attachment.image.AttachmentsFragment
import java.io.Serializable
import kotlinx.android.synthetic.main.fragment_team_chat_info.*
import moxy.ktx.moxyPresenter
import toothpick.config.Module

class TeamChatInfoFragment : BaseMvpLocalFragment<TeamChatInfoView, TeamChatInfoFragment.Args>(), TeamChatInfoView {

    override val layoutRes = R.layout.fragment_team_chat_info

    /**
     * Resolved from this fragment's Toothpick scope, so its dependencies can use the InitParams
     * and AttachmentSettings bound in getBeforeInjectScopeModule.
     */
    override val presenter: TeamChatInfoPresenter by moxyPresenter {
        scope.getInstance(TeamChatInfoPresenter::class.java)
    }

    /**
     * Lazy, so the presenter reference is read on first use in setupMemberEpoxy rather than while
     * the fragment is being constructed; member manage clicks go straight to the presenter.
     */
    private val controller by lazy {
        TeamChatInfoMemberListController(
            onClickMemberManage = presenter::onClickMemberManage
        )
    }

    companion object {
        fun newInstance(): TeamChatInfoFragment {
            return TeamChatInfoFragment()
        }
    }

    data class Args(
        val initParams: InitParams,
        override val parentScope: String
    ) : BaseArgs

    data class InitParams(
        val chatId: Int
    ) : Serializable

    /**
     * The Args' InitParams instance is what the presenter sees as the chat id. AttachmentSettings
     * is a singleton in this scope, which the attachment pages name as their parentScope.
     */
    override fun getBeforeInjectScopeModule(): Module {
        return super.getBeforeInjectScopeModule().apply {
            bind(InitParams::class.java).toInstance(args.initParams)
            bind(AttachmentSettings::class.java).singleton()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupMemberEpoxy()
        setupTabLayoutAndViewPager()
    }

    override fun setListeners() {
        arrow_back.setOnClickListener { onBackPressed() }
        rename_btn.setOnClickListener { presenter.renameChat() }
        invite_members_btn.setOnClickListener { presenter.onClickInviteMembersBtn() }
        sort_by_date_btn.setOnClickListener { showSortByPopupMenu() }
        view_as_list_btn.setOnClickListener { presenter.setViewAs(AttachmentSettings.ViewAs.LIST) }
        view_as_grid_btn.setOnClickListener { presenter.setViewAs(AttachmentSettings.ViewAs.GRID) }
    }

    private fun setupMemberEpoxy() {
        epoxy_member_list.setController(controller)
        epoxy_member_list.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    private fun setupTabLayoutAndViewPager() {
        // Pages go through childFragmentManager so the attachment fragments are nested under this
        // fragment; the list is rebuilt each time the view is created.
        view_pager.adapter = AttachmentsViewPagerAdapter(childFragmentManager, getPageList())
        tab_layout.setupWithViewPager(view_pager)
        tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Меняем видимость view_as_group в зависимоти от текущей вкладки
                view_as_group.visibility = when (tab.position) {
                    0 -> View.VISIBLE
                    else -> View.GONE
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) = Unit

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
        })
        // setupWithViewPager has already created one tab per page with the page title as text. The
        // custom layout replaces the default label, so its title_tv is filled from that text.
        for (i in 0 until tab_layout.tabCount) {
            tab_layout.getTabAt(i)?.apply {
                setCustomView(R.layout.tab_item_attachments)
                view?.findViewById<TextView>(R.id.title_tv)?.text = text
            }
        }
    }

    /**
     * The three pages differ only in attachment type and empty-list drawable; documents and videos
     * both use ic_no_files. The list order fixes the tab positions used by the tab listener.
     */
    private fun getPageList(): List<AttachmentsViewPagerAdapter.Page> {
        val fragmentImages = AttachmentScreens.Attachments(
            AttachmentsFragment.Args(
                AttachmentsFragment.InitParams(
                    chatId = args.initParams.chatId,
                    emptyListDrawableResId = R.drawable.ic_no_images,
                    attachmentType = MediaStorageEnumType.IMAGE
                ),
                parentScope = scopeName
            )
        ).getFragment()

        val fragmentDocuments = AttachmentScreens.Attachments(
            AttachmentsFragment.Args(
                AttachmentsFragment.InitParams(
                    chatId = args.initParams.chatId,
                    emptyListDrawableResId = R.drawable.ic_no_files,
                    attachmentType = MediaStorageEnumType.DOCUMENT
                ),
                parentScope = scopeName
            )
        ).getFragment()

        val fragmentVideos = AttachmentScreens.Attachments(
            AttachmentsFragment.Args(
                AttachmentsFragment.InitParams(
                    chatId = args.initParams.chatId,
                    emptyListDrawableResId = R.drawable.ic_no_files,
                    attachmentType = MediaStorageEnumType.VIDEO
                ),
                parentScope = scopeName
            )
        ).getFragment()

        return listOf(
            AttachmentsViewPagerAdapter.Page(
                tabTitle = getString(R.string.chat_info_attachment_images),
                page = fragmentImages
            ),
            AttachmentsViewPagerAdapter.Page(
                tabTitle = getString(R.string.chat_info_attachment_files),
                page = fragmentDocuments
            ),
            AttachmentsViewPagerAdapter.Page(
                tabTitle = getString(R.string.chat_info_attachment_videos),
                page = fragmentVideos
            )
        )
    }

    /**
     * For LIST or GRID, exactly one of the two buttons is highlighted and the other is greyed.
     */
    override fun updateViewAsButtons(viewAs: AttachmentSettings.ViewAs) {
        view_as_grid_btn.setActive(viewAs == AttachmentSettings.ViewAs.GRID)
        view_as_list_btn.setActive(viewAs == AttachmentSettings.ViewAs.LIST)
    }

    override fun updateSortByTv(sortBy: AttachmentSettings.SortBy) {
        // The when covers DATE, NAME and SIZE with no else branch, so a new SortBy value must be
        // added here as well.
        sort_by_tv.setText(
            when (sortBy) {
                AttachmentSettings.SortBy.DATE -> R.string.chat_info_menu_action_sort_by_date
                AttachmentSettings.SortBy.NAME -> R.string.chat_info_menu_action_sort_by_name
                AttachmentSettings.SortBy.SIZE -> R.string.chat_info_menu_action_sort_by_size
            }
        )
    }

    /**
     * Active means a light blue background with a white icon; inactive means a light grey
     * background with a grey icon tint.
     */
    private fun AppCompatImageButton.setActive(active: Boolean) {
        if (active) {
            setBackgroundResource(R.drawable.bg_corner10_light_blue)
            setColorFilter(Color.WHITE)
        } else {
            setBackgroundResource(R.drawable.bg_corner10_light_grey)
            setColorFilter(ContextCompat.getColor(context, R.color.grey))
        }
    }

    private fun showSortByPopupMenu() {
        val popup = PopupMenu(requireContext(), sort_by_date_popup_menu_anchor)
        popup.inflate(R.menu.menu_team_chat_info_sort_by)
        // Any item id other than the three known ones falls back to DATE. Returning true marks the
        // click as handled.
        popup.setOnMenuItemClickListener { item ->
            presenter.setSortBy(
                when (item.itemId) {
                    R.id.action_sort_by_date -> AttachmentSettings.SortBy.DATE
                    R.id.action_sort_by_name -> AttachmentSettings.SortBy.NAME
                    R.id.action_sort_by_size -> AttachmentSettings.SortBy.SIZE
                    else -> AttachmentSettings.SortBy.DATE
                }
            )
            true
        }
        popup.show()
    }

    /**
     * SELF and DIRECT show the single-user block, while GROUP and GENERAL show the member block.
     * Any other type hides both. Rename and invite appear only for GROUP, so a GENERAL chat lists
     * members without those actions.
     */
    override fun settingScreen(chatType: TeamChatTypeEnum) {
        user_info_group.visibility = when(chatType) {
            SELF, DIRECT -> View.VISIBLE
            else -> View.GONE
        }
        members_group.visibility = when(chatType) {
            GROUP, GENERAL -> View.VISIBLE
            else -> View.GONE
        }
        rename_btn.visible(chatType == GROUP)
        invite_members_btn.visible(chatType == GROUP)
    }

    override fun fillMemberList(memberList: List<TeamChatInfoPresenter.MemberListData>) {
        controller.setData(memberList)
    }

    override fun setTitle(title: String) {
        this.title_tv.text = title
    }

    override fun setMembersCounter(count: Int) {
        members_counter_tv.text = count.toString()
    }

    override fun setProfileInfo(user: UserEntity?) {
        // A null user leaves whatever profile data was shown before unchanged.
        user ?: return
        // The placeholder drawable is shown while loading, when the avatar URL is null (fallback)
        // and when loading fails. The image is always cropped to a circle.
        avatar_iv.load(user.avatar?.m) {
            transformations(CircleCropTransformation())
            placeholder(R.drawable.ic_avatar_place_holder)
            fallback(R.drawable.ic_avatar_place_holder)
            error(R.drawable.ic_avatar_place_holder)
        }
        status_iv.isVisible = user.status == TeamMemberStatusTypeEnum.ONLINE
        full_name_tv.text = "${user.firstName} ${user.lastName}"
        // Blank phone numbers and email are shown as a dash, so the rows never appear empty.
        company_phone_number_tv.text = user.companyPhoneNumber.ifBlank { "—" }
        phone_number_tv.text = user.ownPhoneNumber.ifBlank { "—" }
        email_tv.text = user.email.ifBlank { "—" }
    }

}
