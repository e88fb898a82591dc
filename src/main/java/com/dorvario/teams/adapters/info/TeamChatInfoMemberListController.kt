/*
 * Renders the chat-info member list as one Epoxy row per entry. When a row's manage button is
 * tapped, the whole entry is sent to the constructor callback.
 */
package com.dorvario.teams.adapters.info

import com.airbnb.epoxy.TypedEpoxyController
import com.dorvario.teams.screens.content.chat.info.TeamChatInfoPresenter

class TeamChatInfoMemberListController(private val onClickMemberManage: (TeamChatInfoPresenter.MemberListData) -> Unit) :
    TypedEpoxyController<List<TeamChatInfoPresenter.MemberListData>>() {

    override fun buildModels(data: List<TeamChatInfoPresenter.MemberListData>?) {
        data?.forEach {
            val member = it.member
            teamChatInfoMemberListItem {
                id(member.id)
                avatar(member.avatarM)
                fullName("${member.firstName} ${member.lastName}")
                userStatus(member.status)
                memberManage(it.memberManage)
                onClickMemberManage {
                    // Here `it` is the forEach entry, so the callback receives the full
                    // MemberListData, not only the member id.
                    this@TeamChatInfoMemberListController.onClickMemberManage.invoke(it)
                }
                onClick {
                }
            }
        }
    }
}
