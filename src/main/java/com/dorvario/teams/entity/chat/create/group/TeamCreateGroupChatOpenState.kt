/*
 * Enumerates three named states, CHOOSE, CREATE and INVITE, in that order.
 */
package com.dorvario.teams.entity.chat.create.group

enum class TeamCreateGroupChatOpenState {
    CHOOSE,
    CREATE,
    INVITE
}
