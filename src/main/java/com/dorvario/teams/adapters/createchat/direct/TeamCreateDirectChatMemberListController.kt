/*
 * Builds one member row per user for an Epoxy list, keyed by the user's id so rows stay matched
 * across rebuilds. A null list builds no rows. Tapping a row passes that row's user to the
 * callback given at construction.
 */
package com.dorvario.teams.adapters.createchat.direct

import com.airbnb.epoxy.TypedEpoxyController
import com.dorvario.domain.entity.common.user.UserEntity

class TeamCreateDirectChatMemberListController(private val onClickMember: (UserEntity) -> Unit) :
    TypedEpoxyController<List<UserEntity>?>() {
    override fun buildModels(data: List<UserEntity>?) {
        data?.forEach { member ->
            teamCreateDirectChatMemberListItem {
                id(member.id)
                avatar(member.avatarM)
                fullName("${member.firstName} ${member.lastName}")
                userStatus(member.status)
                // The label makes this call the controller's callback rather than anything on the
                // model builder.
                onClick { this@TeamCreateDirectChatMemberListController.onClickMember(member) }
            }
        }
    }
}
