/*
 * Builds the invite-to-stream member list: one row per member in input order, plus a single marker
 * row placed just before the first member who is not a chat member. Member taps report the
 * member's id to the constructor callback.
 */
package com.dorvario.teams.adapters.stream

import com.airbnb.epoxy.TypedEpoxyController
import com.dorvario.teams.entity.stream.group.invite.TeamInviteToGroupStreamMemberData

class TeamInviteToGroupStreamMemberListController(
    private val onClickMember: (Int) -> Unit
) : TypedEpoxyController<List<TeamInviteToGroupStreamMemberData>>() {

    private var isFindMarkOtherMembers = false

    override fun buildModels(data: List<TeamInviteToGroupStreamMemberData>?) {
        // The flag must be reset at the start of each build, since buildModels runs again on every
        // new data set; without this, later builds would never add the marker.
        isFindMarkOtherMembers = false
        // For members [chat, chat, non-chat, non-chat] the rows come out as chat, chat, marker,
        // non-chat, non-chat; with no non-chat members, no marker appears.
        data?.forEach { item ->
            if (!isFindMarkOtherMembers) {
                if (!item.isChatMember) {
                    isFindMarkOtherMembers = true
                    fillMarkOtherMembers()
                }
            }
            fillMemberData(item)
        }
    }

    private fun fillMemberData(item: TeamInviteToGroupStreamMemberData) {
        item.member.let { memberData ->
            teamInviteToGroupStreamMemberListItem {
                id(memberData.id.toString())
                state(item.state)
                avatar(memberData.avatarM)
                fullName("${memberData.firstName} ${memberData.lastName}")
                userStatus(memberData.status)
                onClick { this@TeamInviteToGroupStreamMemberListController.onClickMember.invoke(memberData.id) }
            }
        }
    }

    private fun fillMarkOtherMembers() {
        teamInviteToGroupStreamMarkOtherMembersItem {
            // A fixed id is enough because at most one marker is added per build.
            id(ID_MARK_OTHER_MEMBERS)
        }
    }

    companion object {
        private const val ID_MARK_OTHER_MEMBERS = "idMarkOtherMembers"
    }

}
