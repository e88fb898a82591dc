/*
 * Turns a list of member entries plus an open state into Epoxy rows, one per member, each showing
 * avatar, name, status and a selection checkbox. A tap on a row's checkbox is reported to the
 * constructor callback as that member's id.
 */
package com.dorvario.teams.adapters.createchat.group

import com.airbnb.epoxy.Typed2EpoxyController
import com.dorvario.teams.entity.chat.create.group.TeamCreateGroupChatMemberData
import com.dorvario.teams.entity.chat.create.group.TeamCreateGroupChatOpenState

class TeamCreateGroupChatMemberListController(private val onClickMember: (userid: Int) -> Unit) :
    Typed2EpoxyController<List<TeamCreateGroupChatMemberData>, TeamCreateGroupChatOpenState>() {

    override fun buildModels(
        data: List<TeamCreateGroupChatMemberData>?,
        openState: TeamCreateGroupChatOpenState
    ) {

        // The CREATE state passes null and every other state passes true, so the open state alone
        // decides the checkbox flag for all rows.
        val isShowCheckBox =
            if (openState == TeamCreateGroupChatOpenState.CREATE) null else true

        // A null list builds no rows.
        data?.forEach {
            val member = it.member
            teamCreateGroupChatMemberListItem {
                // The member id is the model id Epoxy uses to match rows between rebuilds, so ids
                // should be unique within the list.
                id(member.id)
                isShowCheckBox(isShowCheckBox)
                isSelect(it.isSelect)
                avatar(member.avatarM)
                // For example, firstName "Ann" and lastName "Lee" give "Ann Lee".
                fullName("${member.firstName} ${member.lastName}")
                userStatus(member.status)
                onClick {
                    this@TeamCreateGroupChatMemberListController.onClickMember.invoke(member.id)
                }
            }
        }
    }
}
