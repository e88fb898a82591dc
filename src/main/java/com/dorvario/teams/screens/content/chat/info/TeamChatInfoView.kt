/*
 * Declares the calls a presenter makes on this view: fill the member list and its counter, set the
 * title and profile, configure for a TeamChatTypeEnum, and reflect the AttachmentSettings view-as
 * and sort-by choices. showSnackbar comes from BaseMvpLocalFragmentView.
 */
package com.dorvario.teams.screens.content.chat.info

import com.dorvario.domain.entity.common.user.UserEntity
import com.dorvario.domain.type.chat.TeamChatTypeEnum
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragmentView
import com.dorvario.teams.screens.content.chat.info.attachment.image.AttachmentSettings

interface TeamChatInfoView : BaseMvpLocalFragmentView {

    fun fillMemberList(memberList: List<TeamChatInfoPresenter.MemberListData>)

    fun setTitle(title: String)

    fun setMembersCounter(count: Int)

    fun settingScreen(chatType: TeamChatTypeEnum)

    fun setProfileInfo(user: UserEntity?)

    fun updateViewAsButtons(viewAs: AttachmentSettings.ViewAs)

    fun updateSortByTv(sortBy: AttachmentSettings.SortBy)

}
